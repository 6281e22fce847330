package app.ui.base

import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

/**
 * The fragment shown in this container (FragmentContainerView.getFragment() of fragment 1.4; the
 * build has 1.3.6). A container inside a fragment's view holds a child of that fragment; one in
 * the activity's layout holds a fragment of the activity.
 */
@Suppress("UNCHECKED_CAST")
fun <F : Fragment?> FragmentContainerView.getFragment(): F {
    val manager = try {
        FragmentManager.findFragment<Fragment>(this).childFragmentManager
    } catch (e: IllegalStateException) {
        var context = context
        while (context !is FragmentActivity && context is ContextWrapper) {
            context = context.baseContext
        }
        (context as FragmentActivity).supportFragmentManager
    }
    return manager.findFragmentById(id) as F
}
