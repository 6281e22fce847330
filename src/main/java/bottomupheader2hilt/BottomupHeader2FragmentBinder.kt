package bottomupheader2hilt

import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.ui.base.ArgumentStore
import app.ui.base.BaseFragment
import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader2.PartsBottomupHeader2Fragment
import com.dranora.w7.membersnaviandroidapp.fragments.parts.bottomupheader2.PartsBottomupHeader2ViewModel

/**
 * Copies the "title" argument into the close-only header's view model and writes later values
 * into the title view (BottomupHeaderFragmentBinder without the back button).
 */
class BottomupHeader2FragmentBinder : ArgumentStore() {

    override fun getConfiguration(): Map<String, ArgumentType> = ARGUMENT_TYPES

    override fun bindArguments(fragment: BaseFragment<*>, viewModel: ViewModel, bundle: Bundle?) {
        val headerViewModel = viewModel as PartsBottomupHeader2ViewModel
        // A missing title becomes "".
        headerViewModel.title.value = getFromBundle("title", bundle) as String? ?: ""
        headerViewModel.title.observe(fragment.viewLifecycleOwner) { putDefault(fragment, "title", it) }
    }

    override fun putDefault(fragment: BaseFragment<*>, key: String, data: Any) {
        val binding = (fragment as PartsBottomupHeader2Fragment).binding!!
        if (key == "title") {
            binding.titleText.text = data as String
        }
    }

    companion object {
        val ARGUMENT_TYPES = mapOf("title" to ArgumentType.STRING)
    }
}
