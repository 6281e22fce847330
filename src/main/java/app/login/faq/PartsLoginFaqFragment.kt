/*
 * Shows questions and answers from two string-array resources in an animated expandable list, with
 * one group per question and its answer as the only child. The header's buttons arrive as fragment
 * results on the child fragment manager. "actionClose" and "actionBack" both call close, which
 * sends a result under the key held in the "backResultKey" argument, with isCloseButtonClicked set
 * to true or false. The binding is reached through binding!!, so these calls need the view to
 * exist.
 */
package app.login.faq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.databinding.LoginFaqBinding
import app.login.fragments.HiltScreenFragment
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.loginfaq.PartsLoginFaqViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import com.dranora.w7.membersnaviandroidapp.util.view.AnimatedExpandableListView

/**
 * How-to-login screen: questions that open to their answers. The header's close button closes
 * login too (isCloseButtonClicked true); its back button returns to login.
 */
class PartsLoginFaqFragment : HiltScreenFragment<LoginFaqBinding>() {

    val viewModel: PartsLoginFaqViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val questions = resources.getStringArray(R.array.app_login_faq_questions)
        val answers = resources.getStringArray(R.array.app_login_faq_answers)
        // Questions and answers are paired by index. A question with no matching answer shows an
        // empty text, and extra answers are never shown because the group count follows the
        // questions.
        binding!!.expandableList.setAdapter(FaqAdapter(questions, answers))

        // Both listeners are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again on the next onViewCreated.
        childFragmentManager.setFragmentResultListener("actionClose", viewLifecycleOwner) { _, _ -> close(true) }
        childFragmentManager.setFragmentResultListener("actionBack", viewLifecycleOwner) { _, _ -> close(false) }
    }

    private fun close(isCloseButtonClicked: Boolean) {
        // The result key is the backResultKey argument cast to a non-null String, so the cast
        // throws if getFromBundle returns null.
        setFragmentResult(
            argumentStore.getFromBundle("backResultKey", arguments) as String,
            bundleOf("isCloseButtonClicked" to isCloseButtonClicked)
        )
    }

    /** One group per question, holding its answer as the only child. */
    private class FaqAdapter(
        private val questions: Array<String>,
        private val answers: Array<String>
    ) : AnimatedExpandableListView.AnimatedExpandableListAdapter() {

        /**
         * Reuses convertView when one is given and otherwise inflates into parent, so parent must
         * be non-null when no view is recycled. Both platform layouts hold the android.R.id.text1
         * text view.
         */
        private fun row(convertView: View?, parent: ViewGroup?, layout: Int, text: String): View =
            (convertView ?: LayoutInflater.from(parent!!.context).inflate(layout, parent, false)).apply {
                findViewById<TextView>(android.R.id.text1).text = text
            }

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View =
            row(convertView, parent, android.R.layout.simple_expandable_list_item_1, questions[groupPosition])

        override fun getRealChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View =
            row(convertView, parent, android.R.layout.simple_list_item_1, answers.getOrElse(groupPosition) { "" })

        /**
         * Each group has exactly one child, so the child id from position is always 0. Ids are
         * positions and are reported as not stable.
         */
        override fun getRealChildrenCount(groupPosition: Int): Int = 1

        override fun getGroupCount(): Int = questions.size

        override fun getGroup(groupPosition: Int): Any = questions[groupPosition]

        override fun getChild(groupPosition: Int, childPosition: Int): Any = answers.getOrElse(groupPosition) { "" }

        override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

        override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

        override fun hasStableIds(): Boolean = false

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false
    }

    override fun getRootView(): View = binding!!.root

    override fun getFragmentState(): ScreenViewModel = viewModel

    override fun getWebFragment(): PartsWebViewFragment? = null

    override fun createArgumentStore(): ArgumentStore = LoginFaqBundleBuilder()

    override fun initViews() {
        binding!!.setViewModel(viewModel)
    }

    override fun initObservers() {
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginFaqBinding =
        LoginFaqBinding.inflate(inflater, container, false)
}
