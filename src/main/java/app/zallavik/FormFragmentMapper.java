/*
 * Stateless function object, shared through INSTANCE, that maps a view to the ReceiptUsersFragment
 * hosted in it. It returns null when the view is not a FragmentContainerView.
 */
package app.zallavik;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.zallavik.subparts.ReceiptUsersFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FormFragmentMapper extends Lambda<ReceiptUsersFragment> implements Function1<View, ReceiptUsersFragment> {
    public static final FormFragmentMapper INSTANCE = new FormFragmentMapper();

    public FormFragmentMapper() {
        super(1);
    }

    @Override
    public ReceiptUsersFragment invoke(View view) {
        FragmentContainerView fragmentContainerView = view instanceof FragmentContainerView ? (FragmentContainerView) view : null;
        // The hosted fragment must be a ReceiptUsersFragment, or the cast throws
        // ClassCastException.
        return (fragmentContainerView != null) ? (ReceiptUsersFragment) app.ui.base.FragmentContainerViewsKt.getFragment(fragmentContainerView) : null;
    }
}
