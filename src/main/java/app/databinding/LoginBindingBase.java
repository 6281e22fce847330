/*
 * Abstract base for the login screen binding. It exposes each login control as a public final
 * field set once in the constructor, plus the current PartsLoginViewModel. Subclasses supply the
 * views and implement setViewModel. inflate builds an instance for the fragment_parts_login layout
 * through DataBindingUtil, and getViewModel reads back whatever setViewModel last stored.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.login.PartsLoginViewModel;

public abstract class LoginBindingBase extends ViewDataBinding {
    public final AppCompatAutoCompleteTextView mUserIdInput;
    public final FrameLayout mBaseLayout;
    public final LinearLayoutCompat mEyeButton;
    public final LinearLayoutCompat mEyeNotButton;
    public final LinearLayoutCompat mFaqButton;
    public final LinearLayoutCompat mForgetPasswordButton;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton mHowToLoginButton;
    public final LinearLayoutCompat mInfoButton;
    public final AppCompatButton mLoginButton;
    public final AppCompatEditText mPasswordInput;
    public final FragmentContainerView mFragmentContainer;
    public final AppCompatTextView mPasswordWarningText;
    public final SwitchCompat mOmitSwitch;
    /** Names the callers use for the views above. */
    public final AppCompatTextView warningText;
    /**
     * Holds the same view object as mPasswordInput, just as warningText holds
     * mPasswordWarningText, so calls through either name act on one view.
     */
    public final AppCompatEditText inputEditText;
    /**
     * Null until setViewModel runs; LoginBinding writes this field before it marks its dirty bit
     * and requests a rebind.
     */
    public PartsLoginViewModel mViewModel;

    public static final int sLayoutIndex = 0;

    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount,
      AppCompatAutoCompleteTextView userIdInput, FrameLayout baseLayout,
      LinearLayoutCompat eyeButton, LinearLayoutCompat eyeNotButton,
      LinearLayoutCompat faqButton, LinearLayoutCompat forgetPasswordButton,
      FloatingActionButton howToLoginButton, LinearLayoutCompat infoButton,
      AppCompatButton loginButton, AppCompatEditText passwordInput,
      FragmentContainerView fragmentContainer,
      AppCompatTextView passwordWarningText, ScrollView scrollView, SwitchCompat omitSwitch) {
        // localFieldCount is how many observable slots ViewDataBinding reserves; LoginBinding
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.mUserIdInput = userIdInput;
        this.mBaseLayout = baseLayout;
        this.mEyeButton = eyeButton;
        this.mEyeNotButton = eyeNotButton;
        this.mFaqButton = faqButton;
        this.mForgetPasswordButton = forgetPasswordButton;
        this.mHowToLoginButton = howToLoginButton;
        this.mInfoButton = infoButton;
        this.mLoginButton = loginButton;
        this.mPasswordInput = passwordInput;
        this.mFragmentContainer = fragmentContainer;
        this.mPasswordWarningText = passwordWarningText;
        this.mOmitSwitch = omitSwitch;
        // The aliases copy the values already assigned above, so they point to the same two views
        // as the m-prefixed fields.
        this.warningText = this.mPasswordWarningText;
        this.inputEditText = this.mPasswordInput;
    }

    /**
     * LoginBinding's version stores the model in mViewModel, sets bit 0x1 and requests a rebind.
     */
    public abstract void setViewModel(PartsLoginViewModel viewModel);

    public static LoginBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The data binding library picks the binding class for this layout, and the generic
        // inflate signature returns it as this type without an explicit cast.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_login, root, attachToRoot);
    }

    public PartsLoginViewModel getViewModel() {
        return mViewModel;
    }
}
