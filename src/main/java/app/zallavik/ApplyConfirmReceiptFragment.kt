/*
 * Shows a registered receipt, locks back press, and wires its buttons and thumbnails, each through
 * its own SafeClickListener. Fix and the web close result leave by posting a bundle under the
 * caller's backResultKey. loadBitmapFromFile fills a thumbnail from the app's files directory or,
 * failing that, from the view model's download. loadingState makes concurrent loads wait on its
 * lock so that they run one at a time.
 */
package app.zallavik

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.activity.callbacks.BottomupBaseActivity
import app.databinding.ZallaVikApplyConfirmReceiptBinding
import app.dialog.alert.AlertCommonDialog
import app.dialog.network.DialogFactory
import app.dialogs.AlertCriticalErrorDialog
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.util.SafeClickListener
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmReceiptViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.io.File

/**
 * Receipt detail: shows a registered receipt with its status, receipt image and evidence images.
 * Cancel returns {rcptNo, status=Canceled_Web}; fix returns the receipt's arguments so that the
 * form reopens the register screen with them; a thumbnail opens the camera screen in "show" mode.
 */
class ApplyConfirmReceiptFragment : InjectedBindingFragmentV4<ZallaVikApplyConfirmReceiptBinding>() {

    companion object {
        const val ZERO = 0

        /** Puts the bitmap into the thumbnail (null leaves it empty). */
        @JvmStatic
        fun showReceiptImage(view: ThumbnailImageView, fragment: ApplyConfirmReceiptFragment, bitmap: Bitmap?) {
            // Once the view is gone, the bitmap is dropped instead of being put into a detached
            // thumbnail.
            if (fragment.view != null) {
                view.bitmap = bitmap
            }
        }
    }

    val receiptViewModel: PartsZallaVikApplyConfirmReceiptViewModel by viewModels()

    /** Keeps image loads one at a time; every outcome unlocks it once. */
    @JvmField
    val loadingState = Mutex()

    override fun getWebFragment(): PartsWebViewFragment? = null

    override fun getFragmentState(): ScreenViewModel = receiptViewModel

    override fun createArgumentStore(): ArgumentStore = ReceiptArgumentBinder()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ZallaVikApplyConfirmReceiptBinding =
        ZallaVikApplyConfirmReceiptBinding.inflate(inflater, container, false)

    override fun getRootView(): View = binding!!.root

    override fun initViews() {
        binding!!.setViewModel(receiptViewModel)
    }

    override fun initObservers() {
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press stays locked here; the actionClose handler below is where this screen unlocks
        // it.
        lockBackPress()
        val activity = requireActivity() as BottomupBaseActivity
        val b = binding!!
        listOf(b.extraImage, b.frontImage, b.backImage, b.sideImage, b.topImage, b.bottomImage).forEach {
            // Each thumbnail gets its own listener, so the 500 ms double-tap guard counts per
            // thumbnail, not across all of them.
            it.setOnClickListener(SafeClickListener(activity) { v -> ThumbnailClickHandler(this).invoke(v) })
        }
        // Because of ?., a button gets no listener when the layout has no view with that id.
        view.findViewById<View>(R.id.bt_cancel)?.setOnClickListener(SafeClickListener(activity) { CancelReceiptAction(this).invoke() })
        view.findViewById<View>(R.id.bt_fix)?.setOnClickListener(SafeClickListener(activity) {
            // Any status other than Canceled_Web makes the form reopen the register screen.
            val result = Bundle(requireArguments())
            // Bundle(...) copies the arguments, so removing backResultKey here leaves it in the
            // arguments for the next line to read, and the receiver gets only the receipt's own
            // values.
            result.remove("backResultKey")
            setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String, result)
        })
        childFragmentManager.setFragmentResultListener("actionClose", viewLifecycleOwner) { _, _ ->
            unlockBackPress()
            // The web close sends an empty bundle, which carries none of the receipt values.
            setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String, bundleOf())
        }
    }

    /**
     * Shows filesDir/<fileName> in the view; without a local copy the image is downloaded, cached
     * there as JPEG (BitmapFileSaver) and then shown.
     */
    fun loadBitmapFromFile(fileName: String, imageView: ThumbnailImageView) {
        // For example, fileName "r1.jpg" is looked up as <filesDir>/r1.jpg, the same path the
        // downloaded copy is saved to.
        val localFilePath = "${context?.filesDir}/$fileName"
        showLoading()
        lifecycleScope.launch(Dispatchers.IO) {
            // The lock is taken on the IO dispatcher before the file check, so a second load waits
            // here until the first one unlocks.
            loadingState.lock()
            if (File(localFilePath).exists()) {
                val bitmap = BitmapFactory.decodeFile(localFilePath)
                // Decoding stays on IO; only the thumbnail update, unlock and hideLoading run on
                // the main thread.
                launch(Dispatchers.Main) {
                    showReceiptImage(imageView, this@ApplyConfirmReceiptFragment, bitmap)
                    loadingState.unlock()
                    hideLoading()
                }
                return@launch
            }
            launch(Dispatchers.Main) {
                receiptViewModel.receiptImageDownload(
                    fileName,
                    { response ->
                        val bytes = response.fileBin
                        // A missing body or undecodable bytes give null, which ends the load with
                        // the thumbnail unchanged.
                        val bitmap = if (bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
                        if (bitmap != null) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // BitmapFileSaver receives the path, the bitmap, this fragment and
                                // the thumbnail, and runs on IO.
                                BitmapFileSaver(localFilePath, bitmap, this@ApplyConfirmReceiptFragment, imageView, null).invokeSuspend(Unit)
                            }
                        } else {
                            loadingState.unlock()
                            hideLoading()
                        }
                    },
                    { title, message, isFatal, _, isMaintenance ->
                        loadingState.unlock()
                        hideLoading()
                        // Maintenance takes precedence over any title: it posts
                        // isRedirectMaintenance true to the caller instead of showing a dialog. A
                        // title without a message shows an empty message.
                        if (isMaintenance) {
                            setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String,
                                bundleOf("isRedirectMaintenance" to true))
                        } else if (title != null) {
                            AlertCommonDialog.createForFragment(this@ApplyConfirmReceiptFragment, title, message ?: "", isFatal).showInParent()
                        } else {
                            // Without a title, the critical-error dialog is shown with a callback
                            // that does nothing.
                            AlertCriticalErrorDialog.create(this@ApplyConfirmReceiptFragment) {}.showInParent()
                        }
                    },
                    {
                        loadingState.unlock()
                        hideLoading()
                        // The last callback, after unlocking, shows the dialog DialogFactory
                        // builds with a null second argument.
                        DialogFactory.create(this@ApplyConfirmReceiptFragment, null).showInParent()
                    }
                )
            }
        }
    }
}
