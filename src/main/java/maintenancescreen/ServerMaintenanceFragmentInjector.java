package maintenancescreen;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.servermaintenance.ServerMaintenanceFragment;

/** Fragment component's injector for ServerMaintenanceFragment; ApplicationComponentImpl.FragmentComponentImpl implements it. */
public interface ServerMaintenanceFragmentInjector {

    /**
     * Called once per fragment instance from NavHostBaseFragment.injectFragment.
     */
    void injectServerMaintenanceFragment(ServerMaintenanceFragment fragment);
}
