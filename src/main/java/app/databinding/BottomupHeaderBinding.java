package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader.PartsBottomupHeaderViewModel;

/**
 * Base binding for the bottom-up header. It exposes the close button container, the header
 * container and the title view.
 */
public abstract class BottomupHeaderBinding extends ViewDataBinding {

    public final FrameLayout closeButtonContainer;
    public final FrameLayout headerContainer;
    public final AppCompatTextView titleText;

    /**
     * Views are assigned in parameter order, so an implementation must pass the containers before
     * the title.
     */
    public BottomupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout closeButtonContainer
        , FrameLayout headerContainer
        , AppCompatTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButtonContainer = closeButtonContainer;
        this.headerContainer = headerContainer;
        this.titleText = titleText;
    }

    /**
     * The implementing binding decides how the title text follows the view model.
     */
    public abstract void setViewModel(PartsBottomupHeaderViewModel viewModel);

}
