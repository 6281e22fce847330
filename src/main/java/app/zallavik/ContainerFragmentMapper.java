/*
 * Stateless function object, shared through INSTANCE, that maps a view to the ZallaVikFragment
 * hosted in it. It returns null when the view is not a FragmentContainerView.
 */
package app.zallavik;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.zallavik.subparts.ZallaVikFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContainerFragmentMapper extends Lambda<ZallaVikFragment> implements Function1<View, ZallaVikFragment> {
    public static final ContainerFragmentMapper INSTANCE = new ContainerFragmentMapper();

    public ContainerFragmentMapper() {
        super(1);
    }

    @Override
    public ZallaVikFragment invoke(View view) {
        FragmentContainerView fragmentContainerView = view instanceof FragmentContainerView ? (FragmentContainerView) view : null;
        // The hosted fragment must be a ZallaVikFragment, or the cast throws ClassCastException.
        return (fragmentContainerView != null) ? (ZallaVikFragment) app.ui.base.FragmentContainerViewsKt.getFragment(fragmentContainerView) : null;
    }
}
