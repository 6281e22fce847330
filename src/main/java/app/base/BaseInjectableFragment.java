package app.base;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Includes AppInjector, so a subtype must also provide inject(MembersNaviApplication).
 */
public abstract class BaseInjectableFragment implements
        AppInjector,
        FragmentGetContextFix.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2,
        GeneratedComponent {
}
