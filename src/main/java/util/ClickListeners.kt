package util

import android.view.View
import androidx.fragment.app.Fragment
import app.activity.callbacks.BottomupBaseActivity
import app.util.SafeClickListener

/** Sets a screen button's click handler through SafeClickListener (double taps are dropped). */
fun Fragment.setClickListener(view: View, block: (View) -> Unit) {
    view.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity, block))
}
