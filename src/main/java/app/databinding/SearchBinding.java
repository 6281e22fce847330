/*
 * Declares the search layout's single bound view, a FragmentContainerView, and creates the binding
 * from fragment_search through DataBindingUtil, while a subclass supplies setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.search.SearchViewModel;

public abstract class SearchBinding extends ViewDataBinding {

    public final FragmentContainerView container;

    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(SearchViewModel viewModel);

    public static SearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a parent given, the caller can add the view later and still
        // get the parent's layout parameters.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_search, root, attachToRoot);
    }

    /** This layout binds nothing from its view model, so none is kept. */
    public SearchViewModel getViewModel() {
        return null;
    }
}
