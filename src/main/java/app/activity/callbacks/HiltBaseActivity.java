package app.activity.callbacks;

import android.os.Bundle;

import java.util.Objects;

import s2.k8_2;

public abstract class HiltBaseActivity extends BottomupBaseActivity implements e8.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        o(new MainActivityContextListener(this));
    }

    @Override
    public final Object e() {
        // Double-checked lazy creation: the volatile field plus the lock mean only one manager is
        // ever built, even when several threads call this.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.e();
    }

    @Override
    public androidx.lifecycle.d0_2.b_2 h() {
        androidx.lifecycle.d0_2.b_2 defaultFactory = super.h();
        c8.a_2.c_2 entryPoint = ((c8.a_2.a_3) k8_2.y(this, c8.a_2.a_3.class)).a();
        Bundle bundle = null;
        Objects.requireNonNull(entryPoint);
        // Extras stay null when the activity has no intent. The entry point gets them together
        // with the default factory from super.
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
        }
        return entryPoint.a(this, bundle, defaultFactory);
    }
}
