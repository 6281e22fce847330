/*
 * Forwards LiveData changes to PartsHeaderBinder.putDefault, keyed by the constructor index. Index
 * 0 sends a String as "userName", index 1 sends a Boolean as "isEarnHealthPoint", and any other
 * index sends the current WebPath as "currentScreenPage". bindArguments registers indices 0, 1 and
 * 2 on the userName, isEarnHealthPoint and current screen page LiveData.
 */
package parts.header.support;

import screen.EmptyScreenPage;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;

import app.webview.WebPath;

public final class UserNameObserver implements Observer<Object> {
    public final int index;
    public final PartsHeaderBinder binder;
    public final PartsHeaderFragment fragment;

    public UserNameObserver(PartsHeaderBinder partsHeaderBinder, PartsHeaderFragment partsHeaderFragment, int n) {
        this.index = n;
        this.binder = partsHeaderBinder;
        this.fragment = partsHeaderFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.index) {
            case 0: {
                String value = (String) object;
                Intrinsics.checkNotNullParameter(this.binder, "this$0");
                Intrinsics.checkNotNullParameter(this.fragment, "$fm");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                this.binder.putDefault(this.fragment, "userName", value);
                return;
            }
            case 1: {
                Boolean value = (Boolean) object;
                Intrinsics.checkNotNullParameter(this.binder, "this$0");
                Intrinsics.checkNotNullParameter(this.fragment, "$fm");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                this.binder.putDefault(this.fragment, "isEarnHealthPoint", value);
                return;
            }
            default: {
                // Unlike the other branches, this one allows null. A null is replaced by an
                // EmptyScreenPage because putDefault rejects null data. That new object is never
                // WebPath.HOME, so the page case hides both indicators.
                Object page = (WebPath) object;
                Intrinsics.checkNotNullParameter(this.binder, "this$0");
                Intrinsics.checkNotNullParameter(this.fragment, "$fm");
                this.binder.putDefault(this.fragment, "currentScreenPage", page == null ? new EmptyScreenPage() : page);
                return;
            }
        }
    }
}
