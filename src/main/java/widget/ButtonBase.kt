package widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Base of the app's button views: a clickable frame whose label lives in an inner text view. */
abstract class ButtonBase(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    init {
        isClickable = true
    }

    /** ボタンの文言 */
    abstract var text: CharSequence?
}
