/*
 * HiltFragmentBase.inject() casts its generated component to this type to inject the fragment.
 */
package parts.header.support;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;

public interface HeaderInjector {
    void injectPartsHeaderFragment( PartsHeaderFragment fragment );
}
