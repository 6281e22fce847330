/*
 * Function that prefixes a value with the apply fragment's point label string and a fixed
 * separator character, producing label, separator, value.
 */
package app.zallavik;

import com.dranora.w7.membersnaviandroidapp.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PointLabel extends Lambda<String> implements Function1<String, String> {
    public final ZallaVikApplyFragment formFragment;

    @Override
    public String invoke(String value) {
        StringBuilder attempt = new StringBuilder();
        // The fragment must be attached to a context when invoke runs, or getString throws
        // IllegalStateException.
        attempt.append(this.formFragment.getString(R.string.app_point_inquiry_point));
        attempt.append((char) 65306);
        attempt.append(value);
        return attempt.toString();
    }

    public PointLabel(ZallaVikApplyFragment zallaVikApplyFragment) {
        super(1);
        this.formFragment = zallaVikApplyFragment;
    }
}
