/*
 * Binds a layout whose only view, slot 0 of the bindings array, is a WebView, and has no
 * expressions to evaluate. The constructor tags the root with this binding, sets one dirty bit and
 * requests a rebind. executeBindings only clears the flags, so hasPendingBindings turns false
 * after that first pass. setViewModel ignores its argument, and onFieldChange reports no change
 * because nothing is observed.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewViewModel;

public class WebViewBindingImpl extends PartsWebViewBinding {

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (WebView) ViewDataBinding.i(bindingComponent, root, 1, null)[0]
            );
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Any non-zero value would do here, since it only has to keep hasPendingBindings
                // true until the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(PartsWebViewViewModel viewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
