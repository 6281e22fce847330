/*
 * Declares the views of the bottom-up header layout and inflates it through DataBindingUtil,
 * leaving setViewModel to a subclass. The constructor stores the three located views and then
 * points btnBack and btnClose at headerContainer and closeButtonContainer, so each pair of names
 * refers to the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderViewModel;

public abstract class BottomupHeaderBinding extends ViewDataBinding {

    public final FrameLayout closeButtonContainer;
    public final FrameLayout headerContainer;
    public final AppCompatTextView titleText;
    /** Names the callers use for the views above. */
    public final FrameLayout btnBack;
    public final FrameLayout btnClose;

    public BottomupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout closeButtonContainer
        , FrameLayout headerContainer
        , AppCompatTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButtonContainer = closeButtonContainer;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
        // These aliases must come after the fields they copy; if they were read earlier, the blank
        // finals would still be null.
        this.btnBack = this.headerContainer;
        this.btnClose = this.closeButtonContainer;
    }

    public abstract void setViewModel(PartsBottomupHeaderViewModel viewModel);

    public static BottomupHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root, and the returned
        // binding is typed as this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_bottomup_header, root, attachToRoot);
    }

    /** This layout binds nothing from its view model, so none is kept. */
    public PartsBottomupHeaderViewModel getViewModel() {
        return null;
    }
}
