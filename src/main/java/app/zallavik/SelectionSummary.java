/*
 * Function that summarises a receipt-users entry as its input text, a tab and the zero-based
 * relationship choice, or returns null when either is missing. It takes any view and returns null
 * unless that view is a FragmentContainerView hosting a fragment, which must be a
 * ReceiptUsersFragment.
 */
package app.zallavik;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.databinding.ApplyReceiptUsersBinding;
import app.zallavik.subparts.ReceiptUsersFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionSummary extends Lambda<String> implements Function1<View, String> {
    public static final SelectionSummary INSTANCE = new SelectionSummary();

    public SelectionSummary() {
        super(1);
    }

    @Override
    public String invoke(View view) {
        Object fragment;
        String summary;
        FragmentContainerView fragmentContainerView = view instanceof FragmentContainerView ? (FragmentContainerView) view : null;
        if (fragmentContainerView == null || (fragment = app.ui.base.FragmentContainerViewsKt.getFragment(fragmentContainerView)) == null) {
            return null;
        }
        ReceiptUsersFragment usersFragment = (ReceiptUsersFragment) fragment;
        ApplyReceiptUsersBinding applyReceiptUsersBinding = (ApplyReceiptUsersBinding) usersFragment.binding;
        CharSequence text = applyReceiptUsersBinding.input.getText();

        // The first spinner entry is a placeholder, so positions are shifted by one
        int selectedItemPosition = applyReceiptUsersBinding.relationshipSpinner.getSelectedItemPosition() - 1;
        boolean empty = true;

        if (text != null && text.length() != 0) {
            empty = false;
        }
        // Worked example: text "abc" with spinner position 3 gives "abc\t2". Position 0, the
        // placeholder, gives -1 and so null, and so does empty text.
        if (empty || selectedItemPosition < 0) {
            summary = null;
        } else {
            // text is non-null here, because empty is false only for non-null, non-empty text.
            summary = ((Object) text) + "\t" + selectedItemPosition;
        }
        return summary;
    }
}
