/*
 * Base for screens without a background fade; it only fixes isFadeBackEnabled() to false and
 * inherits everything else from BaseFragment.
 */
package app.ui.base

/**
 * 通常表示用ベースフラグメント
 *
 * @param BINDING ViewBindingの型
 */
abstract class PlainBaseFragment<BINDING> : BaseFragment<BINDING>() {

    //==============================================================================================
    // ■ 一般メソッド
    //==============================================================================================
    /**
     * 背景表示
     * @return true：背景表示あり
     */
    override fun isFadeBackEnabled(): Boolean {
        return false
    }
}
