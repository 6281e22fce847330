/*
 * Shows a web page in a full-screen dialog whose WebView is built in code, and hands the page's
 * JavaScript dialogs, geolocation prompts, popup windows, print calls and special links to native
 * Android handling. onCreateView configures the main WebView, installs an anonymous chrome client
 * and view client, loads the "url" argument and wires the back and close buttons. Popup windows
 * get child WebViews, tracked in popupWebViews and driven by PdfLinkWebViewClient, which opens
 * non-PDF links as a new instance of this dialog. A geolocation prompt that needs a runtime
 * permission parks its origin and callback in fields until the launcher's result arrives. Login
 * redirects and every dismissal are reported to the parent fragment manager as fragment results,
 * and onDestroyView destroys each WebView the dialog created.
 */
package ui.fullscreenweb

import android.Manifest
import android.annotation.TargetApi
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment

import app.activity.callbacks.BottomupBaseActivity
import app.dialog.alert.AlertCommonDialog

import com.dranora.w7.membersnaviandroidapp.R

import androidx.core.os.bundleOf

/**
 * Expects its page address in the "url" argument, which newInstance sets.
 */
class FullScreenWebViewDialog : DialogFragment() {

    /**
     * Created in onCreateView rather than inflated, so onDestroyView checks isInitialized before
     * touching it.
     */
    private lateinit var webView: WebView

    /**
     * Comes from the inflated layout and is set to GONE both when the view is built and in
     * onPageFinished.
     */
    private lateinit var loadingOverlay: View

    /**
     * Set together with pendingOrigin in onGeolocationPermissionsShowPrompt and read by the
     * permission launcher's result lambda, so both belong to the same pending request.
     */
    private var pendingGeoCallback: GeolocationPermissions.Callback? = null

    /**
     * Each child WebView from onCreateWindow is added here, and none is removed before
     * onDestroyView destroys them all.
     */
    private val popupWebViews = mutableListOf<WebView>()

    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is started.
     */
    private val requestLocationPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grants ->

            val isAccurate = grants[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
            // A permission missing from the result map counts as denied through the elvis default.
            val isApproximate = grants[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false
            // Either precision is enough: if the user grants only approximate location, fine is
            // false and coarse is true, so allowed is true and the page gets a location.
            val allowed = isAccurate || isApproximate


            // Answers the WebView's waiting prompt with retain set to false, so the decision is
            // not kept beyond the current page; nothing is answered when no origin was stored.
            pendingOrigin?.let { pendingGeoCallback?.invoke(it, allowed, false) }

        }

    /**
     * Origin of the geolocation request that is waiting for the permission result.
     */
    private var pendingOrigin: String? = null

    /**
     * Tears down popups first, then detaches the main WebView from its container before destroying
     * it, because it was added to that container in code.
     */
    override fun onDestroyView() {
        popupWebViews.forEach { it.destroy() }
        popupWebViews.clear()
        // Covers a view torn down before onCreateView assigned webView.
        if (::webView.isInitialized) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reached from every close path: the close button, back with no history left, window.close
        // in the main page, and the login redirect.
        super.onDismiss(dialog)

        //次WebViewを表示するときに popupHandledUrlsが空になっているように、ここで基本クリアされておく。
        parentFragmentManager.setFragmentResult("popupHandledUrls.clear", bundleOf())
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The full-screen, no-title theme lets the WebView fill the screen, and the fade animation
        // is set on the window attributes before the dialog is shown.
        val dlg = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dlg.window?.attributes?.windowAnimations = R.style.DialogFadeWindowAnimation
        // requestWindowFeature must run before any content is set, and this dialog has none yet.
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dlg

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // The layout supplies the buttons, container and overlay; the WebView itself is added to
        // the container further down.
        val v = inflater.inflate(R.layout.dialog_fullscreen_webview, container, false)
        val btnBack = v.findViewById<FrameLayout>(R.id.btn_back)
        val btnClose = v.findViewById<FrameLayout>(R.id.btn_close)
        val webviewContainer: FrameLayout = v.findViewById(R.id.webview_container)
        loadingOverlay = v.findViewById(R.id.loadingOverlay)
        loadingOverlay.visibility = View.GONE

        // WebView生成
        webView = WebView(requireContext())


        // Stays invisible until onPageFinished fades alpha to 1 over 300 ms, so a half-drawn page
        // and the injected style change are not seen.
        webView.alpha = 0f // 最初は非表示
        webView.setBackgroundColor(Color.WHITE)


        // JavaScript is needed for the page's own scripts as well as the style injection and print
        // override run from the client below.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // With multiple-window support on, window.open reaches onCreateWindow instead of replacing
        // the current page.
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
        // Geolocation を有効化
        webView.settings.setGeolocationEnabled(true)

        // Pages lay out to their viewport meta width and start zoomed out to fit the screen.
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true


        // Cookie 設定
        val cookieManager = android.webkit.CookieManager.getInstance()
        // CookieManager is a process-wide singleton, so accepting cookies affects every WebView in
        // the app; third-party cookies are allowed per view, hence the webView argument.
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // WebChromeClient（alert/confirm 対応）
        webView.webChromeClient =
            object : WebChromeClient() {

                // window.close() でダイアログを閉じる
                override fun onCloseWindow(window: WebView?) {
                    // Dismissal then runs onDismiss and, as the view goes away, onDestroyView.
                    dismiss()
                }

                // Returning true tells the WebView the alert is shown natively; the page's script
                // stays blocked until result.confirm() runs, and the dialog is not cancelable, so
                // OK is the only way to release it.
                override fun onJsAlert(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    android.app.AlertDialog.Builder(view?.context)
                        .setTitle(null)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok) { _, _ -> result?.confirm(); }
                        .setCancelable(false)
                        .create()
                        .show()
                    return true
                }

                // OK makes the page's confirm() return true through result.confirm(), Cancel makes
                // it false through result.cancel(); back cannot dismiss it, so the call is always
                // answered.
                override fun onJsConfirm(
                    view: WebView?,
                    url: String?,
                    message: String?,
                    result: JsResult?
                ): Boolean {
                    android.app.AlertDialog.Builder(view?.context)
                        .setTitle(null)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok) { _, _ -> result?.confirm(); }
                        .setNegativeButton(android.R.string.cancel) { _, _ -> result?.cancel(); }
                        .setCancelable(false)
                        .create()
                        .show()
                    return true
                }

                // Geolocationプロンプトが出るようにする
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String,
                    callback: GeolocationPermissions.Callback
                ) {
                    // 位置情報許可が無ければ許可ダイアログ
                    val fineGranted =
                        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED

                    // Only fine location is checked, so a user who granted only approximate
                    // location earlier goes through the permission request again.
                    if (fineGranted) {
                        callback.invoke(origin, true, false)
                    } else {
                        // Only one request is tracked; a second prompt before the result arrives
                        // overwrites both fields.
                        pendingOrigin = origin
                        pendingGeoCallback = callback
                        requestLocationPermission.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION),
                            null);
                    }
                }

                // Each new window gets its own child WebView, registered in popupWebViews first so
                // onDestroyView destroys it; the child is never attached to a layout.
                override fun onCreateWindow(
                    view: WebView?,
                    isDialog: kotlin.Boolean,
                    isUserGesture: kotlin.Boolean,
                    resultMsg: Message?
                ): kotlin.Boolean {
                    val childWebView = WebView(requireContext())
                    popupWebViews.add(childWebView)

                    childWebView.settings.javaScriptEnabled = true
                    childWebView.settings.domStorageEnabled = true

                    childWebView.settings.javaScriptCanOpenWindowsAutomatically = true
                    childWebView.settings.setSupportMultipleWindows(true)

                    // Every URL this client is asked about is consumed by it, so the child WebView
                    // does not show the page itself.
                    childWebView.webViewClient = PdfLinkWebViewClient(this@FullScreenWebViewDialog)

                    // Handing the child to the WebViewTransport and sending the message is how the
                    // WebView binds the new window; with a null message nothing is sent, yet true
                    // is still returned.
                    val transport = resultMsg?.obj as? WebView.WebViewTransport
                    transport?.webView = childWebView
                    resultMsg?.sendToTarget()

                    return true
                }
            }


        // WebViewClient
        webView.webViewClient =
            object : WebViewClient() {


                // Runs when the new page is about to be drawn, earlier than onPageFinished, so the
                // style is added before the fade-in.
                override fun onPageCommitVisible(webView: WebView?, url: String?) {

                    if (url != null) {
                        val baseUrl = getString(R.string.fourbs_api_base_url)
                        // A plain substring test, so a URL that merely carries the base URL string
                        // anywhere, for example in a query parameter, also gets the style.
                        if (url.contains(baseUrl))
                        {
                            // The CSS is pasted into a single-quoted JavaScript string, so it must
                            // stay on one line with no single quotes; trim() drops the surrounding
                            // newlines.
                            val css = """
                                header, footer, #bred { display: none !important; }
                                """.trim()
                            // Builds a style element and appends it to head, falling back to
                            // getElementsByTagName when document.head is missing; the styleSheet
                            // branch covers engines that set text through cssText.
                            webView?.evaluateJavascript(
                                "(function(){var css = '$css';var head = document.head || document.getElementsByTagName('head')[0];var style = document.createElement('style');style.type = 'text/css';if (style.styleSheet) {    style.styleSheet.cssText = css;} else {    style.appendChild(document.createTextNode(css));}head.appendChild(style);})()",
                                null
                            )
                        }
                    }


                    super.onPageCommitVisible(webView, url)
                }



                // Runs after every page load in the main WebView only; popups use
                // PdfLinkWebViewClient and never get this override.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                        // JSが読み込まれたあとにオーバーライドする
                        val jsOverride = """
                        (function(){
                            window.print = function(){
                                window.location.href = 'android://window_print';
                            };
                        })();
                    """.trimIndent()

                        // Re-applied on each load because a new document gets a fresh
                        // window.print; the replacement navigates to the sentinel URL caught in
                        // shouldOverrideUrlLoading.
                        view?.evaluateJavascript(jsOverride, null)

                    // 読み込み完了したのでフェードインで表示
                    webView.animate()
                        .alpha(1f)
                        .setDuration(300)
                        .start()
                    // Repeating the fade on later pages has no visible effect once alpha is
                    // already 1.
                    loadingOverlay.visibility = View.GONE
                }


                // This overload exists from API 23 and also fires for subresource errors, not only
                // the main page.
                @TargetApi(23)
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    // Only an exact match on this description asks the user; confirming reloads
                    // the page, cancel leaves the error page, and any other error goes to the
                    // default handling.
                    if (error.description == "net::ERR_CACHE_MISS") {
                        android.app.AlertDialog.Builder(requireContext())
                            .setMessage("フォームを再送信してページを再表示しますか？")
                            .setPositiveButton("送信") { _, _ ->
                                view.reload()
                            }
                            .setNegativeButton("キャンセル", null)
                            .show()
                        return
                    }
                    super.onReceivedError(view, request, error);

                }

                // フォームの再送信を許可する
                override fun onFormResubmission(
                    view: WebView?,
                    dontResend: Message?,
                    resend: Message?
                ) {
                    // The default WebViewClient does not resend, so without this line a reposted
                    // form would fail; here it is always resent without asking.
                    resend?.sendToTarget()
                }

                // The checks run in order: login redirect, print sentinel, intent links, map
                // links, PDF. Returning true cancels the navigation, and anything unmatched
                // returns false so the main WebView loads it.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request yields the text "null", which matches none of the checks and
                    // ends with false.
                    val url = request?.url.toString()
                    val baseUrl = getString(R.string.fourbs_api_base_url)
                    // Trimming the trailing slash makes both forms of the base compare the same: a
                    // base "X/" becomes "X", so any URL starting with "X/login/" matches.
                    val noSlashUrl=baseUrl.trimEnd('/')
                    // The parent is told before dismiss, and dismiss then also sends the clear
                    // result from onDismiss.
                    if (url.startsWith(noSlashUrl + "/login/")) {
                        // ログインページへのリダイレクトを通知する
                        parentFragmentManager.setFragmentResult(
                            "actionRedirectedLogin",
                            bundleOf()
                        )
                        // このダイアログは閉じる
                        dismiss()
                        return true // 遷移をキャンセル
                    }

                    // === 印刷（JS狙い）: onPageFinishedで window.print -> 'android://window_print'
                    if (url == "android://window_print") {
                        // Prints the main WebView's current document with default attributes; if
                        // no PrintManager is returned, the sentinel navigation is still consumed
                        // silently.
                        val pm =
                            requireContext().getSystemService(Context.PRINT_SERVICE) as? PrintManager
                        if (pm != null) {
                            val jobName = "${getString(R.string.app_name)} Document"
                            val adapter = webView.createPrintDocumentAdapter(jobName)
                            pm.print(
                                jobName,
                                adapter,
                                android.print.PrintAttributes.Builder().build()
                            )
                        }
                        return true
                    }

                    // === Android Intent スキームは解析して起動
                    if (url.startsWith("intent://")) {
                        try {
                            // URI_INTENT_SCHEME reads the action, package and extras encoded in
                            // the link; parse errors and a missing handler are caught and logged,
                            // and the navigation is consumed either way.
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            // ブラウザから開ける画面だけに限定する
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // With component and selector cleared and the browsable category
                            // added, the link cannot name a specific component and only activities
                            // that accept browsable intents can receive it.
                            intent.component = null
                            intent.selector = null
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    }

                    // 地図リンクは Google マップアプリで開く
                    if (url.startsWith("geo:") || url.startsWith("google.navigation:") || url.contains("maps.google.com")) {
                        try {
                            val gmmIntentUri = url.toUri()
                            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                            // Pinned to the maps app package, so without that app startActivity
                            // throws ActivityNotFoundException and the error dialog is shown; the
                            // cast requires the host activity to be a BottomupBaseActivity.
                            mapIntent.setPackage("com.google.android.apps.maps")
                            startActivity(mapIntent)
                        } catch (e: ActivityNotFoundException) {
                            AlertCommonDialog.createForActivity(
                                requireActivity() as BottomupBaseActivity,
                                 "エラー発生",
                                 "Google Mapを表示するアプリがインストールされていません") .showInParent()
                        }
                        return true
                    }


                        val uri = url.toUri()
                        // PDF detection uses only the last path segment: ".../doc.PDF?x=1" gives
                        // "doc.PDF" and matches ignoring case, while ".../get?file=a.pdf" gives
                        // "get" and does not.
                        val lastSegment = uri.lastPathSegment ?: ""


                        if (lastSegment.endsWith(".pdf", ignoreCase = true)) {

                            // 1) PDFアプリオプションが出てほしい（複数ある場合に選べる）ので ACTION_VIEW を試す
                            val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                                // A generic VIEW intent with the PDF MIME type lets the system
                                // offer every installed viewer.
                                setDataAndType(uri, "application/pdf")

                                // 読み取り権限を付与する
                                flags =
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }

                            // When no viewer exists, the user can open a fixed reader package's
                            // store page, first through the market scheme and then, if no store
                            // app handles it, through the web store.
                            try {
                                startActivity(viewIntent)
                            } catch (e: ActivityNotFoundException) {
                                // PDF表示アプリが存在しない
                                android.app.AlertDialog.Builder(requireContext())
                                    .setTitle("PDFビューアが見つかりません")
                                    .setMessage(
                                        "PDFを表示するアプリがインストールされていません。\n" +
                                                "Google Play から PDF ビューア（例: Adobe Acrobat Reader など）を\n" +
                                                "ダウンロードしてください。"
                                    )
                                    .setPositiveButton("Play ストアを開く") { _, _ ->
                                        val detailIntentMarket = Intent(
                                            Intent.ACTION_VIEW,
                                            "market://details?id=com.adobe.reader".toUri()
                                        )
                                        try {
                                            startActivity(detailIntentMarket)
                                        } catch (e: ActivityNotFoundException) {
                                            // Play ストアが無い場合は Web のストアページを開く
                                            val detailIntentWeb = Intent(
                                                Intent.ACTION_VIEW,
                                                "https://play.google.com/store/apps/details?id=com.adobe.reader".toUri()
                                            )
                                            startActivity(detailIntentWeb)
                                        }
                                    }
                                    .setNegativeButton("キャンセル", null)
                                    .show()
                            }
                            return true
                        }

                        // Lets the main WebView load the URL itself.
                        return false
                }



            }

        // URL読み込み
        val url = arguments?.getString("url")
            ?: run {
                //URLの指定が無いときは空のURLを読み込む。
                ""
            }
        // The clients above are already installed, so even the first navigation passes through
        // them.
        webView.loadUrl(url)

        this.webView = webView
        // Added only after loading starts; it fills the whole container.
        webviewContainer.addView(webView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));

        // Steps back through the main WebView's history and closes the dialog only when there is
        // none left.
        btnBack.setOnClickListener {
            if (this.webView.canGoBack()) {
                this.webView.goBack()
            } else {
                dismiss()
            }
        }

        btnClose.setOnClickListener {
            dismiss()
        }

        return v
    }


    /**
     * Drives only popup child WebViews; it holds the dialog to start activities and reach its
     * fragment manager, and it consumes every URL it is asked about.
     */
    class PdfLinkWebViewClient(
        private val dialog: FullScreenWebViewDialog
    ) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // As in the main client, a null request becomes the text "null" and ends up in a new
            // dialog.
            val url = request?.url.toString()
            val uri = url.toUri()
            val lastSegment = uri.lastPathSegment ?: ""
            val host = uri.host ?: ""

            // === Adobe の配布ページ（get.adobe.com）かどうか ===
            val isAdobeUrl = host.equals("get.adobe.com", ignoreCase = true)

            // Exact host equality, ignoring case, so subdomains of that installer host do not
            // match.
            if (isAdobeUrl) {
                // ---------------- Acrobat Reader を直接起動（get.adobe.com 経由のとき） ----------------
                val packageName = "com.adobe.reader"

                // A null result means the package manager found no launchable activity for the
                // package, which leads to the store fallbacks below.
                val launchIntent = dialog.requireContext().packageManager
                    .getLaunchIntentForPackage(packageName)

                if (launchIntent != null) {
                    // Acrobat がインストール済み → 起動
                    dialog.startActivity(launchIntent)

                } else {
                    // Acrobat未インストール → Play ストアへ
                    val marketIntent = Intent(Intent.ACTION_VIEW,
                        "market://details?id=$packageName".toUri()
                    )
                    // The market scheme needs a store app; without one, the web store page is
                    // opened instead.
                    try {
                        dialog.startActivity(marketIntent)
                    } catch (e: ActivityNotFoundException) {
                        // Play ストアも使えない場合は Web ストア
                        val webIntent = Intent(Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=$packageName".toUri()
                        )
                        dialog.startActivity(webIntent)
                    }
                }

                return true
            }

            // ---------------- 次に .pdf かどうか ----------------
            if (lastSegment.endsWith(".pdf", true)) {

                // 1) PDFアプリオプションが出てほしい（複数ある場合に選べる）ので ACTION_VIEW を試す
                val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                    // Same viewer chooser and store fallback as the PDF branch of the main client,
                    // but run through the dialog's context.
                    setDataAndType(uri, "application/pdf")

                    // 読み取り権限を付与する
                    flags =
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }

                try {
                    dialog.startActivity(viewIntent)
                } catch (e: ActivityNotFoundException) {
                    // PDF表示アプリが存在しない
                    android.app.AlertDialog.Builder(dialog.requireContext())
                        .setTitle("PDFビューアが見つかりません")
                        .setMessage(
                            "PDFを表示するアプリがインストールされていません。\n" +
                                    "Google Play から PDF ビューア（例: Adobe Acrobat Reader など）を\n" +
                                    "ダウンロードしてください。"
                        )
                        .setPositiveButton("Play ストアを開く") { _, _ ->
                            val detailIntentMarket = Intent(
                                Intent.ACTION_VIEW,
                                "market://details?id=com.adobe.reader".toUri()
                            )
                            try {
                                dialog.startActivity(detailIntentMarket)
                            } catch (e: ActivityNotFoundException) {
                                // Play ストアが無い場合は Web のストアページを開く
                                val detailIntentWeb = Intent(
                                    Intent.ACTION_VIEW,
                                    "https://play.google.com/store/apps/details?id=com.adobe.reader".toUri()
                                )
                                dialog.startActivity(detailIntentWeb)
                            }
                        }
                        .setNegativeButton("キャンセル", null)
                        .show()
                }
                return true
            }

            // PDFでなければ新しいダイアログで表示
            newInstance(url).show(dialog.parentFragmentManager, "FullScreenWebViewDialog")
            // A non-PDF link has already been opened as a new dialog on the same parent fragment
            // manager under the same tag, so several dialogs can be stacked.
            return true
        }
    }


    // 必要なら newInstance でURLを渡す
    companion object {
        const val NO_VALUE = 0

        /**
         * The URL goes into the arguments bundle under the "url" key that onCreateView reads, and
         * arguments survive recreation of the fragment.
         */
        fun newInstance(url: String): FullScreenWebViewDialog {
            val f = FullScreenWebViewDialog()
            val args = Bundle()
            args.putString("url", url)
            f.arguments = args
            return f
        }

    }

}
