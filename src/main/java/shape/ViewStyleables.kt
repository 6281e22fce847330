package shape

import com.dranora.w7.membersnaviandroidapp.R

/**
 * Attribute sets of the custom views (res/values/attrs_ui.xml). Index order: button {0 text};
 * rowAndCheckBox {0 bottom, 1 checked, 2 top, 3 content, 4 header}; indexHeader {0 required,
 * 1 text}; receiptButton {0 state, 1 text}.
 */
object ViewStyleables {
    @JvmField val button: IntArray = R.styleable.ViewButton
    @JvmField val rowAndCheckBox: IntArray = R.styleable.ViewRowAndCheckBox
    @JvmField val indexHeader: IntArray = R.styleable.ViewIndexHeader
    @JvmField val receiptButton: IntArray = R.styleable.ViewReceiptButton
}
