package maintenancescreen;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceFragment;

import hometab.TabHostFragment;

/**
 * Hand-written Hilt base of ServerMaintenanceFragment (the part Hilt would generate): the host screens' Hilt base
 * with ServerMaintenanceFragment's own injection.
 */
public abstract class NavHostBaseFragment<BINDING> extends TabHostFragment<BINDING> {

    @Override
    protected void inject() {
        ((ServerMaintenanceFragmentInjector) generatedComponent()).injectServerMaintenanceFragment((ServerMaintenanceFragment) this);
    }
}
