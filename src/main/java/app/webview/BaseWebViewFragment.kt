/*
 * Hosts a WebView that sorts navigations with ordered URL rules. Most site pages are not loaded by
 * the WebView directly. They are fetched with Jsoup on a background coroutine, passed to
 * subclasses through onPageParsed, and injected with loadDataWithBaseURL. Subclasses supply the
 * site prefix, cookies, request data, page state and retry decision, and fill the rule lists that
 * the WebViewClient checks in a fixed order. A rule hit sends fragment results named after
 * NavAction values, opens the URL in an outside app or browser, rewrites it, or shows it in a
 * full-screen dialog. changeUrl and onPageFinished share pageState so that several fetched pages
 * load one after another, with drawing off until the last one finishes.
 */
package app.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.activity.callbacks.BottomupBaseActivity
import app.dialog.alert.AlertCommonDialog
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import app.databinding.PartsWebViewBinding
import app.dialogs.AlertCriticalErrorDialog
import androidx.fragment.app.setFragmentResult
import ui.fullscreenweb.FullScreenWebViewDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.network.DialogFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import app.ui.base.PlainBaseFragment
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.regex.Pattern

abstract class BaseWebViewFragment : PlainBaseFragment<PartsWebViewBinding>() {

    /**
     * Set only when onGeolocationPermissionsShowPrompt finds the runtime permission missing. The
     * pair is kept until locationPermissionLauncher's result answers the page.
     */
    var geolocationCallback: GeolocationPermissions.Callback? = null
    var geolocationOrigin: String? = null

    /**
     * URLとアクションと引数を保持するルールの一覧
     */
    val actionRules = mutableListOf<UrlActionRule>()

    interface UrlRule {
        /**
         * URLを検知する関数
         */
        val matchers: List<(String) -> Boolean>
    }

    /**
     * URLと動作と引数を保持するクラス
     */
    interface UrlActionRule : UrlRule {
        /**
         * アクションに渡すBundleを計算する関数
         */
        val bundleProvider: ((String) -> Bundle)?

        /**
         * 発火するアクション
         */
        val actions: Iterable<NavAction>

        /**
         * trueの場合、アクション発火後にURLをWebViewに読み込む
         */
        val isSingleUse: Boolean
    }

    /**
     * ターゲットのURLと書き換え後の飛び先のURLを保持するクラス
     */
    interface UrlRewriteRule : UrlRule {
        /**
         * 飛び先のURLに書き換えるロジック
         */
        fun rewrite(url: String): String
    }

    /**
     * マッチしたURLを取得する前に、fallbackUrlを先に取得する
     */
    interface UrlFallbackRule : UrlRule {
        /**
         * 先に取得するURL
         */
        val fallbackUrl: String
    }

    /**
     * マッチしたら、飛び先のURLに飛ぶ
     */
    interface UrlRedirectRule : UrlRule {
        val redirectUrl: String
    }

    /**
     * Checked by the main WebViewClient after actionRules. The first rule with any matching
     * matcher loads its fixed redirectUrl through changeUrl, and the original URL is dropped.
     */
    val navigationRules = mutableListOf<UrlRedirectRule>()
    /**
     * Checked first in the popup WebView and before the isSiteUrl test in the main one, so these
     * rules can send site URLs out too. A hit opens rule.rewrite(url) through openInChrome.
     */
    val externalRules = mutableListOf<UrlRewriteRule>()
    /**
     * Checked after navigationRules. A hit loads rule.rewrite(url) through changeUrl in place of
     * the original URL.
     */
    val internalRules = mutableListOf<UrlRewriteRule>()
    /**
     * Checked after internalRules. A hit makes the main WebView drop the navigation entirely.
     */
    val ignoredRules = mutableListOf<UrlRule>()
    /**
     * Read by changeUrl for each requested URL. On a match, fallbackUrl is fetched and loaded
     * first and the requested page second.
     */
    val fallbackRules = mutableListOf<UrlFallbackRule>()

    /**
     * Called from fetchPage on the background coroutine with the URL after redirects and the
     * parsed document. It runs before the document is serialized, so any change made to the
     * document here ends up in the loaded HTML.
     */
    abstract fun onPageParsed(url: String, document: Document)

    /**
     * Last step of the main shouldOverrideUrlLoading for site URLs that no rule claimed. It can be
     * replaced, and by default it fetches the URL through changeUrl.
     */
    var urlHandler: (String) -> Unit = { url ->
        changeUrl(url)
    }

    /**
     * URLs already sent to a full-screen dialog by a popup WebView. The main WebView's
     * shouldOverrideUrlLoading removes such a URL and drops that one navigation, so the page does
     * not open in both places. The set is emptied by onCloseWindow and by the
     * "popupHandledUrls.clear" child result.
     */
    val handledPopupUrls = mutableSetOf<String>()

    /**
     * Popup WebViews made in onCreateWindow. They are kept so that onDestroyView can destroy each
     * one together with the fragment's view.
     */
    private val popupWebViews = mutableListOf<WebView>()

    override fun onDestroyView() {
        popupWebViews.forEach { it.destroy() }
        popupWebViews.clear()
        super.onDestroyView()
    }

    /**
     * 内部のaタグまたはwindow_locationの移動URLとアクションを記憶し、アクション発火時に
     * 与えられた関数を実行できるようにする
     * matchersが空の場合は何もしない
     * @param matchers
     * @param actions
     * @param bundleProvider アクションに渡すBundleを計算する関数
     * @param isSingleUse アクション発火後にURLを読み込むかどうか
     */
    fun addNavCondition(
        matchers: Iterable<(String) -> Boolean>,
        actions: Iterable<NavAction>,
        bundleProvider: ((String) -> Bundle)?,
        isSingleUse: Boolean
    ) {
        // count() walks the iterable once. A rule with no matchers could never fire, so nothing is
        // stored.
        if (matchers.count() == 0) return
        actionRules += SimpleUrlActionRule(
            matcherSource = matchers,
            actionSource = actions,
            bundleProvider = bundleProvider,
            isSingleUse = isSingleUse
        )

    }

    // --> ActionRule,ExternalRule編集部
    private class SimpleUrlActionRule(
        private val matcherSource: Iterable<(String) -> Boolean>,
        private val actionSource: Iterable<NavAction>,
        override val bundleProvider: ((String) -> Bundle)?,
        override val isSingleUse: Boolean
    ) : UrlActionRule {
        /**
         * Rebuilt from matcherSource on every read, so later changes to a mutable source
         * collection are seen by the next match.
         */
        override val matchers get() = matcherSource.toList()
        override val actions: Iterable<NavAction> get() = actionSource
    }

    // <-- ActionRule,ExternalRule編集部

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets a child, such as the full-screen dialog, reset the popup de-duplication set.
        childFragmentManager.setFragmentResultListener("popupHandledUrls.clear", this, { _, _ ->
            handledPopupUrls.clear()
        })
        // The full-screen page's login redirect goes on to the host, as this view's own do.
        childFragmentManager.setFragmentResultListener("actionRedirectedLogin", this) { key, bundle -> setFragmentResult(key, bundle) }

        binding!!.webView.webChromeClient = object : WebChromeClient() {
            override fun onCloseWindow(window: WebView?) {
                // Closing a window dismisses the full-screen dialog if one is showing; without
                // one, the whole activity is finished.
                val f = childFragmentManager.findFragmentByTag("FullScreenWebViewDialog")
                if (f is FullScreenWebViewDialog) {
                    f.dismiss()
                } else {
                    activity?.finish()
                }
                handledPopupUrls.clear()
            }

            // Supplies a new WebView for window.open or a link opening a new window. This view
            // never shows pages itself. Its shouldOverrideUrlLoading returns true for every URL
            // and routes the URL to an outside browser, an app, a PDF viewer or a
            // FullScreenWebViewDialog.
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                val newWebView = WebView(this@BaseWebViewFragment.requireContext()).apply {
                    settings.javaScriptEnabled = true
                    settings.setSupportMultipleWindows(true)

                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            val url = request?.url.toString()
                            val uri = url.toUri()
                            val host = uri.host.orEmpty()

                            // --- 外部ルール ---
                            for (rule in externalRules) {
                                if (rule.matchers.any { it(url) }) {
                                    openInChrome(rule.rewrite(url), requireActivity())
                                    return true
                                }
                            }

                            // A request to this host is treated as a request for the reader app
                            // named below. The app is launched if installed. Otherwise its store
                            // page opens, and the web store page is used when nothing handles
                            // market: links.
                            if (host.equals("get.adobe.com", ignoreCase = true)) {
                                val intent = requireContext().packageManager
                                    .getLaunchIntentForPackage("com.adobe.reader")
                                if (intent != null) {
                                    this@BaseWebViewFragment.startActivity(intent)
                                } else {
                                    val marketIntent = Intent(
                                        Intent.ACTION_VIEW,
                                        "market://details?id=com.adobe.reader".toUri()
                                    )
                                    try {
                                        this@BaseWebViewFragment.startActivity(marketIntent)
                                    } catch (_: ActivityNotFoundException) {
                                        this@BaseWebViewFragment.startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                "https://play.google.com/store/apps/details?id=com.adobe.reader".toUri()
                                            )
                                        )
                                    }
                                }
                                return true // 通常のWebViewでは開かない
                            }


                            // --- ファイル拡張子をチェック ---
                            val segment = uri.lastPathSegment.orEmpty()

                            // about:blank loads are dropped before the dialog step, so they never
                            // open a dialog.
                            if (url.startsWith("about:blank")) {
                                return true
                            }
                            // Only the last path segment is tested, so a query after the file name
                            // still counts. The viewer gets the URI with the PDF type, and a
                            // missing viewer shows a notice instead.
                            if (segment.endsWith(".pdf", ignoreCase = true)) {
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW).apply {
                                        setDataAndType(uri, "application/pdf")
                                        flags =
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    }
                                    this@BaseWebViewFragment.startActivity(intent)
                                } catch (_: ActivityNotFoundException) {
                                    // PDFビューアがインストールされていない場合の案内
                                    AlertDialog.Builder(this@BaseWebViewFragment.requireContext())
                                        .setTitle("PDFビューアが見つかりません")
                                        .setMessage(
                                            "PDFを表示するアプリがインストールされていません。\n" +
                                                    "Google Play から PDF ビューアを\nダウンロードしてください。"
                                        )
                                        .setPositiveButton("OK", null)
                                        .show()
                                }
                                return true
                            }

                            // --- ポップアップをダイアログで表示 ---
                            if (handledPopupUrls.add(url)) {
                                val dialog = FullScreenWebViewDialog.newInstance(url)
                                dialog.show(
                                    this@BaseWebViewFragment.childFragmentManager,
                                    "FullScreenWebViewDialog"
                                )
                            }

                            // Every URL is consumed, so the popup WebView itself stays blank.
                            return true
                        }
                    }
                }

                // Kept for destruction in onDestroyView, because the WebView framework, not this
                // fragment, holds the view after it is handed over.
                popupWebViews.add(newWebView)
                // WebViewTransport経由でWebViewをセットする必要がある
                val transport = resultMsg?.obj as? WebView.WebViewTransport
                transport?.webView = newWebView
                resultMsg?.sendToTarget()

                return true
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
            ) {
                // If the location permission is already granted, the origin is answered at once.
                // Otherwise the request waits in geolocationOrigin and geolocationCallback until
                // the permission dialog returns.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // retain is false, so the grant covers this request only and is not remembered
                    // for the origin.
                    callback.invoke(origin, true, false)
                } else {
                    origin.also {
                        geolocationOrigin = it
                    }
                    geolocationCallback = callback
                    locationPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
            }

            /**
             * JavaScriptのconsoleメッセージを受け取るメソッド
             */
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Returning true marks every console message as handled, so none reaches the
                // default log output.
                return true
            }

            /**
             * JavaScriptの `alert()` を受け取るメソッド
             * @param view Alertを実行したWebView
             * @param url 表示中のWebページのURL
             * @param message Alertで表示するメッセージ内容
             * @param result 任意のタイミングでダイアログを閉じるための `result` オブジェクト
             *
             * falseを返す場合、デフォルトの `alert()` が表示される
             */
            override fun onJsAlert(
                view: WebView?, url: String?, message: String?, result: JsResult?
            ): Boolean {
                // The dialog cannot be cancelled, so it closes only through OK and the result is
                // always confirmed. The page's script stays paused until then.
                AlertDialog.Builder(view?.context)
                    .setTitle(null)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> result?.confirm() }
                    .setCancelable(false)
                    .create()
                    .show()
                return true
            }

            /**
             * JavaScriptの `confirm()` を受け取るメソッド
             * @param view Alertを実行したWebView
             * @param url 表示中のWebページのURL
             * @param message Alertで表示するメッセージ内容
             * @param result 任意のタイミングで結果を返すための `result` オブジェクト
             *
             * falseを返す場合、デフォルトの `confirm()` が表示される
             */
            override fun onJsConfirm(
                view: WebView?, url: String?, message: String?, result: JsResult?
            ): Boolean {
                // Cancel maps to result.cancel, so confirm() returns false in the page. Back and
                // outside taps are disabled, so one of the two buttons always resolves the result.
                AlertDialog.Builder(view?.context)
                    .setTitle(null)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> result?.confirm() }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> result?.cancel() }
                    .setCancelable(false)
                    .create()
                    .show()
                return true
            }

        }

        // setSupportMultipleWindows together with javaScriptCanOpenWindowsAutomatically routes
        // window.open to onCreateWindow above. Without multiple-window support, the WebView would
        // load such URLs in this same view.
        binding!!.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(true)
                setGeolocationEnabled(true)
            }
        }

        // The CookieManager is shared by the process. Third-party cookies are enabled only for
        // this fragment's WebView.
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(binding!!.webView, true)
        }

        binding!!.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                // A page can finish after its screen has gone (a tab switched while it loaded): nothing is left to update.
                if (binding == null || !isAdded) return
                // These two paths are loaded by the WebView itself, because
                // shouldOverrideUrlLoading returns false for them. onPageStarted hid drawing for
                // them, and this turns drawing back on.
                if (url?.contains("/travel/reservation/reserve-register/") == true || url?.contains("/life/online/cancel-confirm/") == true) {
                    hideLoading()
                    binding!!.webView.setWillNotDraw(false)
                }

                // canGoBack is cleared on every finish. changeUrl sets it before each
                // loadDataWithBaseURL and waits for it to drop before loading the next page, so
                // this lets a fallback page be followed by the requested page.
                pageState.title = url
                pageState.canGoBack = false

                // The host fragment receives the URL parts under "pageDomain". For a URL with no
                // query, "query" is an empty string.
                if (url != null) {
                    val uri = url.toUri()
                    val domain = uri.host.orEmpty()
                    val path = uri.path.orEmpty()
                    val query = uri.query.orEmpty()
                    val scheme = uri.scheme.orEmpty()
                    // The host fragment receives the parts of each finished URL under "pageDomain".
                    // Parts that are missing are sent as empty strings.
                    parentFragmentManager.setFragmentResult(
                        "pageDomain",
                        bundleOf(
                            "domain" to domain,
                            "path" to path,
                            "query" to query,
                            "scheme" to scheme
                        )
                    )
                }
                // isSecure is set only for the last page of a changeUrl batch. Drawing therefore
                // comes back only when the final page finishes, not after a fallback page.
                if (pageState.isSecure) {
                    pageState.isSecure = false
                    binding!!.webView.setWillNotDraw(false)
                    hideLoading()
                }
                super.onPageFinished(view, url)
                // The loading indicator is hidden on every finish. Only the drawing flag waits for
                // the last page of a batch.
                hideLoading()

            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                //通信始まる、ローディングスタンバイ
                if (url?.contains("/travel/reservation/reserve-register/") == true || url?.contains("/life/online/cancel-confirm/") == true) {
                    binding!!.webView.setWillNotDraw(true)
                    showLoading()
                }
            }

            // Runs for every resource request, off the main thread. For non-POST requests, each
            // configured cookie is written into the CookieManager under siteUrlPattern. The
            // request then proceeds unchanged.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {

                if (request?.method != "POST") {
                    // POST以外のリクエストではCookieをセットする
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    cookies.forEach {
                        cookieManager.setCookie(
                            siteUrlPattern,
                            "${it.key}=${it.value}"
                        )
                    }
                }

                if (request?.method.equals("POST", ignoreCase = false)) {
                    val requestHeaders = WebViewArgs.EMPTY
                    val headerMap = WebViewArgs.EMPTY
                }
                return super.shouldInterceptRequest(view, request)
            }

            // The order of the checks below decides which rule wins when several would match.
            // Returning true stops the WebView from loading the URL itself, and returning false
            // lets it load normally.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Non-site URLs reach the action, navigation, internal and ignore rules only if
                // they are caught earlier. The isSiteUrl branch consumes all other-domain URLs.
                val url = request?.url.toString()

                //ポップアップは無視
                if (handledPopupUrls.remove(url)) {
                    return true
                }
                // A page asks for printing by navigating to this URL. The current WebView content
                // is handed to the print framework.
                if(url == "android://window_print"){
                    val printManager = activity?.getSystemService(Context.PRINT_SERVICE) as? PrintManager
                    if (printManager != null) {
                        // WebView のドキュメントを PDF 化して印刷・保存
                        val jobName = "${getString(R.string.app_name)} Document"
                        val printAdapter = binding!!.webView.createPrintDocumentAdapter(jobName)
                        val printAttrs = PrintAttributes.Builder().build()

                        printManager.print(jobName, printAdapter, printAttrs)
                    }
                    return true
                }

                val uri = url.toUri()

                // --- PDF の直接リンク対策 ---
                val pathSegment = uri.lastPathSegment.orEmpty()


                // Example: a path ending in report.pdf followed by ?v=2 still opens the viewer. A
                // missing viewer shows a dialog that offers the store page instead.
                if (pathSegment.endsWith(".pdf", ignoreCase = true)) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(uri, "application/pdf")
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                    try {
                        startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                        val context = requireContext()
                        AlertDialog.Builder(context)
                            .setTitle("PDFビューアが見つかりません")
                            .setMessage(
                                """
                                    PDFを表示するアプリがインストールされていません。
                                    Google Play から PDF ビューア（例: Adobe Acrobat Reader など）を
                                    ダウンロードしてください。
                                    """.trimIndent()
                            )
                            .setPositiveButton("Play ストアを開く") { _, _ ->
                                val marketIntent = Intent(
                                    Intent.ACTION_VIEW,
                                    "market://details?id=com.adobe.reader".toUri()
                                )
                                try {
                                    startActivity(marketIntent)
                                } catch (_: ActivityNotFoundException) {
                                    // ストアアプリも無い場合はブラウザで開く
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            "https://play.google.com/store/apps/details?id=com.adobe.reader".toUri()
                                        )
                                    )
                                }
                            }
                            .setNegativeButton("キャンセル", null)
                            .show()
                    }
                    return true
                }

                // Pages on this payment host keep loading in the WebView. This check runs before
                // the isSiteUrl test, which would otherwise send them to a dialog.
                if (uri.host?.contains("secureacceptance.cybersource.com") == true) {
                    return false // WebViewで読み続ける
                }


                // URLs on this host open in a full-screen dialog after access_token and
                // token_timestamp are added. Parameters already present are kept, not replaced,
                // and the timestamp is the current time in milliseconds.
                if(url.startsWith("https://mixway.ekispert.net/")){
                    val uri = url.toUri()
                    val builder = uri.buildUpon()
                    if (uri.getQueryParameter("access_token") == null)
                        builder.appendQueryParameter("access_token","YOUR_ACCESS_TOKEN")
                    if (uri.getQueryParameter("token_timestamp") == null)
                        builder.appendQueryParameter("token_timestamp", System.currentTimeMillis().toString())

                    // 新しいURLを生成
                    val newUrl = builder.build().toString()
                    FullScreenWebViewDialog.newInstance(newUrl)
                        .show(childFragmentManager, "FullScreenWebViewDialog")
                    return true
                }


                // --- Google Map Intent 処理 ---
                if (url.startsWith("geo:") || url.startsWith("google.navigation:") || url.contains("maps.google.com")) {
                    try {
                        val mapUri = url.toUri()
                        val intent = Intent(Intent.ACTION_VIEW, mapUri).apply {
                            setPackage("com.google.android.apps.maps")
                        }

                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        AlertCommonDialog.createForActivity(
                            requireActivity() as BottomupBaseActivity,
                            "エラー発生",
                            "Google Mapを表示するアプリがインストールされていません"
                        ).showInParent()
                    }
                    return true
                }


                // Same external rules as in the popup view. They run before the isSiteUrl test, so
                // they can also claim site URLs.
                for (rule in externalRules) {
                    if (rule.matchers.any { it(url) }) {
                        openInChrome(rule.rewrite(url), requireActivity())
                        return true
                    }
                }

                // --- 対象外URL（他ドメイン遷移） ---
                // 取得結果のパラメータをURLに付与してダイアログで表示する
                if (!isSiteUrl(url)) {
                    // Other-domain URLs are first requested with OkHttp. CookieFetchCallback
                    // supplies extra parameters that are merged into the URL's query and override
                    // equal names. Example: a=1&c=5 with additions a=2, b=3 becomes a=2&c=5&b=3 on
                    // the same path, shown in a dialog. A repeated name keeps only its first
                    // value.
                    val callback: (additionalParams: Map<String, String>) -> Unit =
                        { additionalParams ->
                            val origin = Uri.parse(url)
                            val rebuilt = origin.queryParameterNames
                                .associateWith { origin.getQueryParameter(it) }
                                .toMutableMap()
                                .apply { putAll(additionalParams) }
                                .entries
                                .fold(origin.buildUpon().clearQuery()) { sb, (k, v) ->
                                    sb.appendQueryParameter(k, v)
                                }
                                .build()
                                .toString()

                            FullScreenWebViewDialog.newInstance(rebuilt)
                                .show(childFragmentManager, "FullScreenWebViewDialog")
                        }

                    // enqueue returns at once and the WebView keeps its current page. The dialog
                    // appears only when CookieFetchCallback calls back.
                    OkHttpClient()
                        .newCall(Request.Builder().url(url).build())
                        .enqueue(CookieFetchCallback(this@BaseWebViewFragment, callback))
                    return true
                }

                // --- アクションルール ---
                for (rule in actionRules) {
                    // Only the first matching rule acts. Each action is sent as a fragment result
                    // named by actionName, with bundleProvider's bundle (computed again for every
                    // action) or an empty one. With isSingleUse, the URL is then also fetched
                    // through changeUrl. Without an activity nothing fires, but the navigation is
                    // still consumed.
                    if (rule.matchers.any { it(url) }) {
                        if (activity != null) {
                            rule.actions.forEach { action ->
                                val bundle = rule.bundleProvider?.invoke(url) ?: bundleOf()
                                this@BaseWebViewFragment.setFragmentResult(
                                    action.actionName,
                                    bundle
                                )
                            }
                            if (rule.isSingleUse) {
                                changeUrl(url)
                            }
                        }
                        return true
                    }
                }

                // A hit drops the original URL and loads the rule's fixed redirectUrl instead.
                for (rule in navigationRules) {
                    if (rule.matchers.any { it(url) }) {
                        changeUrl(rule.redirectUrl)
                        return true
                    }
                }

                // --- 内部ナビゲーション ---

                internalRules.forEach { rule ->
                    if (rule.matchers.any { it(url) }) {
                        // rewrite maps the matched URL to the address that changeUrl actually
                        // fetches.
                        val rewritten = rule.rewrite(url)
                        changeUrl(rewritten)
                        return true
                    }
                }
                // A URL matched here is dropped without loading anything.
                for (rule in ignoredRules) {
                    if (rule.matchers.any { it(url) }) return true
                }

                // These paths keep loading in the WebView itself. This pairs with the drawing and
                // loading handling in onPageStarted and onPageFinished.
                if (url.contains("/life/online/cancel-confirm/")) {
                    return false // WebViewで読み続ける
                }
                if (url.contains("/travel/reservation/reserve-register/")) {
                    return false // WebViewで読み続ける
                }
                // --- その他の内部URLはurlHandlerで読み込む ---
                urlHandler.invoke(url)
                return true
            }

            /*
             * ページが表示された後、DOMが完全に構築される前に呼ばれるコールバックを提供するWebViewClientのメソッド。
             * サイトのURLではヘッダー・フッター等を非表示にするCSSを挿入する。
             */
            override fun onPageCommitVisible(view: WebView?, url: String?) {

                // This is a substring test, not a prefix test, so any URL containing
                // siteUrlPattern gets the style. The script appends a style element that hides
                // header, footer and the #bred element.
                if(url?.contains(siteUrlPattern) == true) {

                    if (view != null) {
                        view.evaluateJavascript(
                            "(function(){" +
                                    "var css = 'header, footer, #bred { display: none !important; }';" +
                                    "var head = document.head || document.getElementsByTagName('head')[0];" +
                                    "var style = document.createElement('style');" +
                                    "style.type = 'text/css';" +
                                    "if (style.styleSheet) {" +
                                    "    style.styleSheet.cssText = css;" +
                                    "} else {" +
                                    "    style.appendChild(document.createTextNode(css));" +
                                    "}" +
                                    "head.appendChild(style);" +
                                    "})()"
                            ,null)
                    }
                }
                super.onPageCommitVisible(view, url)
            }

        }
    }

    /**
     * Used as a literal prefix in isSiteUrl, as a substring in onPageCommitVisible, as the cookie
     * URL in shouldInterceptRequest and as a regular expression in fetchPage.
     */
    abstract val siteUrlPattern: String

    /**
     * URLがサイトのURLで始まり、その直後がパスやクエリなどの区切りであるかを判定する
     */
    private fun isSiteUrl(url: String): Boolean {
        // Example: with a pattern ending in /shop, URLs continuing with /shop/list or /shop?x=1
        // are site URLs and /shopping is not. A pattern ending in / needs only the prefix.
        if (!url.startsWith(siteUrlPattern)) return false
        if (siteUrlPattern.endsWith("/")) return true
        // A URL equal to the pattern has no next character and counts as a site URL.
        val next = url.getOrNull(siteUrlPattern.length) ?: return true
        return next == '/' || next == '?' || next == '#'
    }

    /**
     * 通信時に添付するCookie
     */
    abstract val cookies: Map<String, String>
    /**
     * 通信時に送信するデータ
     */
    abstract val postData: Map<String, String>?

    // 指定したURLを取得してWebViewに読み込む
    fun changeUrl(vararg url: String) {
        // Each argument is fetched in order, preceded by its fallback page if it has one, and the
        // pages are loaded one after another. args.last() is the URL the batch is for and is used
        // as the base URL.
        if(binding == null) return
        val args = url.toList()
        if(args.isEmpty()) return
        showLoading()
        // Drawing stays off until onPageFinished handles the last page of the batch, or until the
        // failure path below turns it back on.
        binding!!.webView.setWillNotDraw(true);         // 描画停止

        // Fetching runs on Dispatchers.Default. All view work below switches to Dispatchers.Main,
        // and binding is read with ?. because the view can be gone when the fetch ends.
        CoroutineScope(Dispatchers.Default).launch {

            val deferred = async {
                return@async try {
                    /**
                     * URLと内容データを取得する
                     */
                    args.flatMap {
                        // Example: changeUrl(x) where a fallback rule matches x yields [fallback
                        // page, page x]. Without a match, it yields [page x].
                        val fallback = fallbackRules.firstOrNull { rule ->
                            rule.matchers.any { matcher -> matcher.invoke(it) }
                        }
                        if (fallback == null)
                            listOf(fetchPage(this@BaseWebViewFragment, it))
                        else
                            listOf(
                                fetchPage(this@BaseWebViewFragment, fallback.fallbackUrl),
                                fetchPage(this@BaseWebViewFragment, it)
                            )
                    }
                } catch (e: ConnectException) {
                    // Connection, timeout and unknown-host errors show the network dialog. Any
                    // other Throwable, including one thrown inside onPageParsed or fetchPage,
                    // shows the critical error dialog. Every failure yields null, and nothing is
                    // loaded.
                    withContext(Dispatchers.Main) {
                        DialogFactory.newInstance(this@BaseWebViewFragment, null).showInParent()
                    }
                    null
                } catch (e: SocketTimeoutException) {
                    withContext(Dispatchers.Main) {
                        DialogFactory.newInstance(this@BaseWebViewFragment, null).showInParent()
                    }
                    null
                } catch (e: UnknownHostException) {
                    withContext(Dispatchers.Main) {
                        DialogFactory.newInstance(this@BaseWebViewFragment, null).showInParent()
                    }
                    null
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) {
                        AlertCriticalErrorDialog.newInstance(this@BaseWebViewFragment, null).showInParent()
                    }
                    null
                }
            }

            //非同期処理で取得したページを使ってWebViewを読み込ませる
            val pages = deferred.await()
            if (pages == null) {
                withContext(Dispatchers.Main) {
                    val webView = binding?.webView
                    // If the WebView has never loaded a URL, an empty document is loaded with
                    // args.last() as base URL, so the view still has a current page.
                    if(webView != null && webView.url == null){
                        webView.loadDataWithBaseURL(args.last(), "", "text/html", null, args.last())
                    }
                    webView?.setWillNotDraw(false)
                    hideLoading()
                    // Resets the flags directly, because no load happens here that would reach
                    // onPageFinished.
                    pageState.isSecure = false
                    pageState.canGoBack = false
                }
            } else {
                pages.forEachIndexed { index, page ->
                    var newUrl = page.second
                    // Cleared for each page and set again only when a redirect is caught by a rule
                    // below.
                    pageState.url = null
                    // 前のページの読み込みが終わるまで待つ
                    while (pageState.canGoBack) {
                        // A view destroyed mid-load never finishes its page: stop waiting for it.
                        if (binding == null) { pageState.canGoBack = false; return@launch }

                    }
                    // canGoBack works as a busy flag. It is set before each load and cleared by
                    // onPageFinished, and the loop above spins on this background thread until the
                    // previous page has finished.
                    pageState.canGoBack = true
                    // Only the last page is marked secure. For [fallback page, requested page],
                    // index 0 gets false and index 1 gets true.
                    pageState.isSecure = index == pages.lastIndex
                    withContext(Dispatchers.Main) {
                        val rb = page.first
                        val is_secured = pageState.isSecure
                        if (is_secured) {

                            // If the final URL after redirects does not start with the requested
                            // URL, the first rule in callbackActionRules and then actionRules with
                            // a matching matcher fires its actions with empty bundles. It also
                            // records the requested URL in pageState.url, and the page is not
                            // loaded. If the final URL does start with it, the requested URL is
                            // used as the base instead.
                            if(!newUrl.startsWith(args.last())){
                                for (rule in callbackActionRules + actionRules) {
                                    val url = rule.matchers.firstOrNull { it.invoke(newUrl) }
                                    if (url != null) {
                                        pageState.url = args.last()
                                        if (activity != null) {
                                            rule.actions.forEach { action ->
                                                this@BaseWebViewFragment.setFragmentResult(
                                                    action.actionName,
                                                    bundleOf()
                                                )
                                            }
                                        }
                                        // Undoes what changeUrl set up and releases the busy flag,
                                        // since no load will follow to reach onPageFinished.
                                        binding?.webView?.setWillNotDraw(false)
                                        hideLoading()
                                        pageState.isSecure = false
                                        pageState.canGoBack = false
                                        // Leaves only this withContext block. This is always the
                                        // last page, so the loop ends with it.
                                        return@withContext
                                    }
                                }
                            }
                            else{
                                newUrl = args.last()
                            }

                        }
                        // The fetched HTML is loaded with the chosen URL as both base and history
                        // URL, so relative links and resources resolve against it.
                        binding?.webView?.loadDataWithBaseURL(newUrl, rb, "text/html", null, newUrl)
                    }

                }

            }
        }
    }


    //アプリを復帰したときに呼ばれる
    override fun onResume() {
        super.onResume()
        // When fine location is granted, all stored WebView geolocation decisions are cleared and
        // the page reloads. Pages then ask again and get the grant through
        // onGeolocationPermissionsShowPrompt.
        if (ContextCompat.checkSelfPermission(
                this.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val geo = GeolocationPermissions.getInstance()
            geo.clearAll()
            binding!!.webView.reload()
        }
    }

    /**
     * 取得したページのURLで判定するアクションルール
     */
    val callbackActionRules =
        mutableListOf<UrlActionRule>()

    /**
     * Shared by changeUrl's coroutine and the WebViewClient callbacks. canGoBack is the busy flag,
     * isSecure marks the last page, url holds the requested URL of a redirect caught by a rule,
     * and title holds the last finished URL.
     */
    abstract val pageState:WebViewState
    /**
     * Read in fetchPage after a cookie mismatch. Each true answer triggers one more fetch of the
     * same URL.
     */
    abstract fun shouldRetryFetch(): Boolean
    // 位置情報パーミッションのリクエスト
    val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val fineGranted = result[Manifest.permission.ACCESS_FINE_LOCATION] == true
            // Registered in a property initializer, so registration happens before the fragment
            // starts, as the Activity Result API requires. Either precise or approximate location
            // counts as a grant, and the stored callback answers the saved origin without
            // retaining the decision.
            val coarseGranted = result[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            geolocationCallback?.invoke(
                geolocationOrigin,
                fineGranted || coarseGranted,
                false
            )
        }


    companion object {
        const val NONE = 0
        /**
         * Tries the browser package named below first, then any app that handles the URL, then a
         * dialog. The dialog step requires the activity to be a BottomupBaseActivity.
         */
        fun openInChrome(url: String, activity: FragmentActivity) {
            try {
                val chromeIntent = Intent(Intent.ACTION_VIEW, url.toUri()).apply {
                    setPackage("com.android.chrome")
                }
                activity.startActivity(chromeIntent)
            } catch (_: ActivityNotFoundException) {
                try {
                    // Chromeがなければ通常ブラウザで開く
                    val fallbackIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                    activity.startActivity(fallbackIntent)

                } catch (_: ActivityNotFoundException) {
                    AlertCommonDialog.createForActivity(
                        activity as BottomupBaseActivity,
                        "",
                        "Chromeをインストールしてください"
                    ).showInParent()
                }
            }
        }

        /**
         * URLのページを取得し、HTMLとリダイレクト後のURLを返す
         */
        @Throws(IOException::class)
        fun fetchPage(fragment: BaseWebViewFragment, url: String): Pair<String, String> {
            // Runs on the background coroutine from changeUrl, and any exception it throws is
            // turned into an error dialog there.
            val cookies = fragment.cookies

            // Jsoup's default method is GET, so postData is sent in the query string. The user
            // agent comes from PartsWebViewFragment.lastUrl, which must be non-null or the call
            // throws before connecting. Non-HTML responses are accepted and the body size is not
            // limited.
            val fetch = Jsoup.connect(url)
                .userAgent(PartsWebViewFragment.lastUrl!!)
                .cookies(cookies)
                .data(fragment.postData ?: emptyMap())
                .ignoreContentType(true)
                .maxBodySize(Int.MAX_VALUE)
                .execute()

            // The final URL after Jsoup follows redirects. changeUrl compares it with the
            // requested URL.
            val redirectUrl = fetch.url().toString()

            // サイトのURLでCookieが一致しない場合は取得し直す
            val retry =
                Pattern.compile(fragment.siteUrlPattern).matcher(url).find() && cookies.any {
                    fetch.cookies()[it.key] != it.value
                }

            // The same URL is fetched again for as long as shouldRetryFetch() keeps returning true
            // and the cookies keep differing.
            if(retry && fragment.shouldRetryFetch()) {
                return fetchPage(fragment, url)
            }
            val doc = fetch.parse()
            // Pretty printing is off, so the serialized HTML keeps the whitespace of the parsed
            // markup.
            doc.outputSettings(Document.OutputSettings().prettyPrint(false))

            // Receives the final URL, not the requested one, so subclass logic sees where
            // redirects actually led.
            fragment.onPageParsed(redirectUrl, doc)

            val rb = doc.html()

            // The first value is the HTML and the second is the final URL, as read by changeUrl.
            return Pair(rb, redirectUrl)
        }
    }
}
