/*
 * Function that reads a ZallaVikFragment's input text and maps null to the empty string, so the
 * result is never null.
 */
package app.zallavik;

import app.zallavik.subparts.ZallaVikFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentTextMapper extends Lambda<String> implements Function1<ZallaVikFragment, String> {
    public static final FragmentTextMapper INSTANCE = new FragmentTextMapper();

    public FragmentTextMapper() {
        super(1);
    }

    @Override
    public String invoke(ZallaVikFragment zallaVikFragment) {
        // The fragment argument itself must be non-null.
        String inputText = zallaVikFragment.getInputText();
        return inputText == null ? "" : inputText;
    }
}
