/*
 * Declares the member-confirm screen's single string argument and ties the view model's
 * submittingState to the footer labels. bindArguments observes submittingState for the view's
 * lifetime and feeds each value through putDefault, which is the only part that touches the
 * binding.
 */
package app.memberconfirm

import android.view.View
import androidx.lifecycle.ViewModel
import app.databinding.MemberConfirmBinding
import app.ui.base.ArgumentStore
import app.ui.base.BaseFragment
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.memberconfirm.PartsMemberConfirmViewModel

/**
 * Arguments of PartsMemberConfirmFragment: only "backResultKey". While bound, submittingState
 * switches the footer labels the way BackResultBinder does for first registration.
 */
class MemberConfirmBundleBuilder : ArgumentStore() {

    override fun getConfiguration(): Map<String, ArgumentType> = mapOf("backResultKey" to ArgumentType.STRING)

    override fun bindArguments(fragment: BaseFragment<*>, viewModel: ViewModel, bundle: android.os.Bundle?) {
        val screen = fragment as PartsMemberConfirmFragment
        (viewModel as PartsMemberConfirmViewModel).submittingState.observe(screen.viewLifecycleOwner) {
            // Observing with viewLifecycleOwner means putDefault runs only while the view, and so
            // the binding it dereferences, exists.
            putDefault(screen, "isCloseOrLogout", it)
        }
    }

    override fun putDefault(fragment: BaseFragment<*>, key: String, data: Any) {
        val binding = (fragment as PartsMemberConfirmFragment).binding!!
        if (key == "isCloseOrLogout") {
            // true shows firstLabel and hides secondLabel, and false does the reverse; other keys
            // are ignored, and a non-Boolean value fails the cast.
            binding.firstLabel.visibility = if (data as Boolean) View.VISIBLE else View.GONE
            binding.secondLabel.visibility = if (data) View.GONE else View.VISIBLE
        }
    }
}
