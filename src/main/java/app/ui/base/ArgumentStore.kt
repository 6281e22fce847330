/*
 * Holds screen arguments as one MutableLiveData per key and converts them to and from a Bundle,
 * with each key's allowed type fixed by the subclass's getConfiguration(). Every read and write
 * looks up the key's ArgumentType in args and rejects unknown keys and mismatched types with
 * IllegalAccessError. The matching enum entry then does the typed Bundle put or get. put2 stores a
 * value, can mirror it into a fragment's arguments Bundle, and observes it so putDefault is told
 * of it. getFromBundle prefers a valid Bundle value and falls back to the held one through get2,
 * and args calls getConfiguration() again on every access.
 */
package app.ui.base

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 引数保持機能
 *
 * キーごとの型設定に従って引数を保持し、Bundleとの相互変換を行う。
 */
abstract class ArgumentStore {
    //==============================================================================================
    // ■ 定数・変数
    //==============================================================================================
    /** タグ名 */
    val TAG: String = javaClass.simpleName
    /** 引数保持 */
    val arguments: MutableMap<String, MutableLiveData<Any>> = LinkedHashMap()
    /** 引数処理設定 */
    enum class ArgumentType{
        // Each entry pairs a type test with the matching typed Bundle put and get; within this
        // class writeToBundle is only reached after isValidType has passed, so its casts hold on
        // those paths.
        STRING{
            override fun isValidType(data:Any):Boolean {
                return (data is String)
            }
            override fun writeToBundle(bundle:Bundle, key:String, data:Any) {
                bundle.putString(key, (data as String))
            }
            override fun readFromBundle(bundle:Bundle, key:String):Any? {
                // Null when the key is absent, which lets getFromBundle fall back to the held
                // value.
                return bundle.getString(key)
            }
        },
        INT{
            override fun isValidType(data:Any):Boolean {
                return (data is Int)
            }
            override fun writeToBundle(bundle:Bundle, key:String, data:Any) {
                bundle.putInt(key, (data as Int))
            }
            override fun readFromBundle(bundle:Bundle, key:String):Any? {
                // getInt returns 0 for an absent key, so for an INT key readFromBundle never gives
                // null and getFromBundle returns 0 instead of falling back to the held value.
                return bundle.getInt(key)
            }
        },
        BOOLEAN{
            override fun isValidType(data:Any):Boolean {
                return (data is Boolean)
            }
            override fun writeToBundle(bundle:Bundle, key:String, data:Any) {
                bundle.putBoolean(key, (data as Boolean))
            }
            override fun readFromBundle(bundle:Bundle, key:String):Any? {
                // Likewise getBoolean yields false for a missing key, never null, so a BOOLEAN key
                // never falls back either.
                return bundle.getBoolean(key)
            }
        },
        BUNDLE{
            override fun isValidType(data:Any):Boolean {
                return (data is Bundle)
            }
            override fun writeToBundle(bundle:Bundle, key:String, data:Any) {
                bundle.putBundle(key, (data as Bundle))
            }
            override fun readFromBundle(bundle:Bundle, key:String):Any? {
                // Null when absent, as for STRING.
                return bundle.getBundle(key)
            }
        };
        /**
         * 引数のデータタイプをチェックする
         *
         * @param data 引数
         * @return チェック結果(true:有効）
         */
        abstract fun isValidType(data:Any):Boolean
        /**
         * Bundleへの保持処理
         *
         * @param bundle Bundleオブジェクト
         * @param key キー
         * @param data 設定Any
         */
        abstract fun writeToBundle(bundle:Bundle, key:String, data:Any)
        /**
         * Bundleからの取り出し処理
         *
         * @param bundle Bundleオブジェクト
         * @param key キー
         * @return Any
         */
        abstract fun readFromBundle(bundle:Bundle, key:String):Any?
    }

    /**
     * 引数をフラグメントとViewModelに紐付ける
     *
     * @param fragment フラグメント
     * @param viewModel ViewModel
     * @param bundle フラグメントの引数
     */
    abstract fun bindArguments(fragment: BaseFragment<*>, viewModel: ViewModel, bundle: Bundle?)

    /** キーごとの引数タイプ設定 */
    abstract fun getConfiguration(): Map<String, ArgumentType>

    /** キーごとの引数タイプ設定（getConfigurationの値） */
    val args: Map<String, ArgumentType> get() = getConfiguration()

    /**
     * 引数更新時のフラグメントへの通知
     *
     * @param fragment フラグメント
     * @param key キー
     * @param data 設定Any
     */
    abstract fun putDefault(fragment: BaseFragment<*>, key: String, data: Any)

    //==============================================================================================
    // ■ 一般メソッド
    //==============================================================================================
    /**
     * 全情報をBundle形式に変換する
     *
     * @return Bundleオブジェクト
     */
    fun toBundle():Bundle {
        val bundle = Bundle()
        // Entries are written in the LinkedHashMap's insertion order; the cast to Any assumes each
        // LiveData holds a value, as the containers created by put2 do.
        arguments.forEach { (key, value) ->
            putToBundle(bundle, key, value.value as Any)
        }
        return bundle
    }

    /**
     * 引数のgetメソッド
     *
     * @param key キー
     * @return Any?（null可能性あり）
     */
    fun get2(key:String):Any? {
        val type = args[key]
        if(type == null){
            // IllegalAccessError is an Error, not an Exception, so catch (e: Exception) blocks do
            // not intercept it.
            throw IllegalAccessError(
                "get() failed. unknown key:" + key + " /configuration:" + args)
        }
        // Fragmentにより値が未セット状態の可能性があり、Nullの場合はtypeチェックしない
        (arguments[key]?.value)?.let {
            // A stored value of the wrong type, e.g. an Int under a STRING key, fails here instead
            // of at the caller's cast.
            if(!type.isValidType(it)){
                throw IllegalAccessError(
                    "get() failed. key:" + key + " is configurated " + type.name + ", but data is " + it.javaClass.simpleName)
            }
        }
        // Null both when the key was never put and when its LiveData holds null.
        return arguments[key]?.value
    }

    /**
     * Bundleから初期処理用のgetメソッド
     *
     * @param key キー
     * @param bundle Bundle（nullの可能性あり）
     * @return Any?（null可能性あり）
     */
    fun getFromBundle(key:String, bundle:Bundle?):Any? {
        // Unknown keys fail even when bundle is null, before the fallback to get2.
        if(args[key] == null){
            throw IllegalAccessError(
                "get() failed. unknown key:" + key + " /bundle:" + bundle + " /configuration:" + args)
        }
        // Bundleなしの場合は保持値を返す
        bundle ?: return get2(key)

        val type = args[key]
        if(type == null){
            throw IllegalAccessError(
                "getFromBundle() failed. unknown key:" + key + " /configuration:" + args)
        }
        // Stays null when the Bundle lacks the key or holds a value of another type, and in both
        // cases the held value is returned instead. Example: a STRING key absent from the bundle
        // makes getString return null, so the result comes from get2(key).
        var value : Any? = null
        // Bundle内の有効データ確認
        type.readFromBundle(bundle,key)?.let {
            if (type.isValidType(it)) {
                value = it
            }
        }
        // Bundle内に有効データがなければ、保持値を返す
        value ?: return get2(key)
        return value
    }

    /**
     * 設定メソッド
     *
     * @param key キー
     * @param data 設定Any
     * @param fragment フラグメント
     */
    fun put2(key:String, data:Any, fragment:BaseFragment<*>? = null) {
        // Checks run in order: unknown key, then type, and only then any side effect, so a
        // rejected put leaves both the fragment Bundle and the map untouched.
        val type = args[key]
        if(type == null)
        {
            throw IllegalAccessError(
                "put() failed. unknown key:" + key + " /configuration:" + args)
        }
        if(!type.isValidType(data))
        {
            throw IllegalAccessError(
                "put() failed. key:" + key + " is configurated " + type.name + ", but data is " + data.javaClass.simpleName)
        }
        fragment?.let {
            // Bundle情報を生成して更新
            val argBundle = it.arguments
            // A fragment without arguments gets a fresh Bundle holding only this key; otherwise
            // the existing Bundle is updated in place and keeps its other keys.
            if(argBundle == null)
            {
                val bundle = Bundle()
                putToBundle(bundle, key, data)
                it.arguments = bundle
            }
            else {
                putToBundle(argBundle, key, data)
            }
        }

        /** LiveDataContainer用変数 */
        val dataContainer:MutableLiveData<Any> = MutableLiveData<Any>(data)
        // 更新イベントをフラグメントに通知
        fragment?.let { target ->
            dataContainer.observe(target.viewLifecycleOwner) { value ->
                putDefault(target, key, value)
            }
        }
        // The new LiveData replaces any earlier container for the key, so observers of the old one
        // see no later values. Because it starts with data, the observer above calls putDefault
        // with that value once the view lifecycle is at least STARTED; reading viewLifecycleOwner
        // requires the fragment's view to exist.
        arguments[key] = dataContainer
    }

    /** getFromBundleの別名（呼び出し元ごとの名前） */
    fun get(key: String, bundle: Bundle?): Any? = getFromBundle(key, bundle)
    /**
     * Each read alias behaves exactly like getFromBundle, including the fallback to get2.
     */
    fun getArgument(key: String, bundle: Bundle?): Any? = getFromBundle(key, bundle)
    fun getFromBundle2(key: String, bundle: Bundle?): Any? = getFromBundle(key, bundle)
    fun readArgument(key: String, bundle: Bundle?): Any? = getFromBundle(key, bundle)

    /** put2の別名（呼び出し元ごとの名前） */
    fun put(key: String, data: Any, fragment: BaseFragment<*>? = null) = put2(key, data, fragment)
    /**
     * Narrows the parameter to Boolean, but put2 still checks it against the configured type, so
     * it throws for keys not set to BOOLEAN.
     */
    fun putBoolean(key: String, data: Boolean, fragment: BaseFragment<*>? = null) = put2(key, data, fragment)

    /**
     * Bundleに設定メソッド
     *
     * @param bundle Bundle
     * @param key キー
     * @param data 設定Any
     */
    fun putToBundle(bundle:Bundle, key:String, data:Any) {
        // データ型チェック
        /** 引数タイプ */
        val type = args[key]
        if(type == null){
            throw IllegalAccessError(
                "putToBundle() failed. unknown key:" + key + " /configuration:" + args)
        }
        // The same two checks as put2, so toBundle and put2's Bundle mirroring cannot hand
        // writeToBundle a value its cast would reject.
        if(!type.isValidType(data)){
            throw IllegalAccessError(
                "putToBundle() failed. key:" + key + " is configurated " + type.name + ", but data is " + data.javaClass.simpleName)
        }
        type.writeToBundle(bundle,key,data)
    }
}
