package parts.header.support;

import androidx.lifecycle.u;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;

import app.webview.WebPath;

/**
 * index 0 takes a String for userName, 1 a Boolean for isEarnHealthPoint, and any other index a
 * WebPath for currentScreenPage.
 */
public final class UserNameObserver implements u {
    public final int index;
    public final PartsHeaderBinder binder;
    public final PartsHeaderFragment fragment;

    public UserNameObserver(PartsHeaderBinder partsHeaderBinder, PartsHeaderFragment partsHeaderFragment, int n) {
        this.index = n;
        this.binder = partsHeaderBinder;
        this.fragment = partsHeaderFragment;
    }

    @Override
    public final void g(Object object) {
        switch (this.index) {
            case 0: {
                String value = (String) object;
                u8.i_2.e(this.binder, "this$0");
                u8.i_2.e(this.fragment, "$fm");
                u8.i_2.d(value, "it");
                this.binder.putDefault(this.fragment, "userName", value);
                return;
            }
            case 1: {
                Boolean value = (Boolean) object;
                u8.i_2.e(this.binder, "this$0");
                u8.i_2.e(this.fragment, "$fm");
                u8.i_2.d(value, "it");
                this.binder.putDefault(this.fragment, "isEarnHealthPoint", value);
                return;
            }
            default: {
                Object page = (WebPath) object;
                u8.i_2.e(this.binder, "this$0");
                u8.i_2.e(this.fragment, "$fm");
                // Unlike the other keys, a null page is allowed here and replaced with a ma.u
                // instance.
                this.binder.putDefault(this.fragment, "currentScreenPage", page == null ? new ma.u() : page);
                return;
            }
        }
    }
}
