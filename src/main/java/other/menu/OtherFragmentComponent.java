package other.menu;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;

/**
 * Injection entry point that BaseHiltFragment casts its fragment component to.
 */
public interface OtherFragmentComponent {
    void inject(OtherFragment fragment);
}
