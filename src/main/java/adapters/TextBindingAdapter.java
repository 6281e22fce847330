package adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * The android:text adapter of the bindings: sets the text only when it differs from the shown one,
 * so an edit text keeps its cursor and selection when the same value is bound again. Null shows as
 * an empty text.
 */
public class TextBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        final CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof android.text.Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
