/*
 * Contract for injecting dependencies into the MembersNaviApplication; BaseHiltApplication calls
 * it in onCreate.
 */
package app.base;

import com.dranora.w7.membersnaviandroidapp.app.MembersNaviApplication;

public interface AppInjector {
    void inject(MembersNaviApplication app);
}
