/*
 * Validates an application form, submits it through the shared view model and then opens
 * PartsZallaVikApplyConfirmFragment through showBottomUpScreen. ApplyButtonClickHandler runs every
 * validator and, only when none reports a message, saves the entry and calls submitApplication
 * with "0". submitApplication routes each server outcome to a dialog, to messageLive, to a
 * fragment result or to the next step. On success with attached files, uploadZipAndSend zips them
 * batch by batch and calls itself until the queue is empty. It then checks for cellular transport
 * before returnWithResult. The view model's cafePointEntryBase upload-name arrays hold the state
 * these steps share.
 */
package app.zallavik

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.ui.base.getFragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.databinding.PartsZallaVikApplyBindingBase
import app.dialog.alert.AlertCommonDialog
import app.dialog.network.DialogFactory
import app.dialogs.AlertCriticalErrorDialog
import app.zallavik.subparts.ZallaVikFragment
import com.dranora.w7.membersnaviandroidapp.R
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel
import com.dranora.w7.membersnaviandroidapp.views.CustomCheckBox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.File

abstract class ZallaVikApplyFragment : HiltBindingFragment<PartsZallaVikApplyBindingBase>() {

    private val backResultDefault: String = ""
    /**
     * The view model is scoped to this fragment: its store and its factory both come from the
     * fragment, and the factory falls back to fragment.defaultViewModelProviderFactory if the
     * owner has none.
     */
    private val viewModel: PartsZallaVikApplyViewModel by createViewModelLazy(
        PartsZallaVikApplyViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this)),
        ViewModelFactoryProvider(FragmentProvider(this), this)
    )

    // Each entry returns an error message, or null/empty when its input is valid
    abstract val validParams: Array<() -> String?>
    /**
     * Reads validParams again on every access, so each button click sees whatever array the
     * subclass returns at that moment.
     */
    private val validators: Array<() -> String?> get() = validParams

    companion object {
        private const val MAX_TOTAL_SIZE_MEGA: Int = 50
        private const val MAX_TOTAL_SIZE_KILO: Int = 1024 * MAX_TOTAL_SIZE_MEGA
        /**
         * 50 MB in bytes: 50 × 1024 = 51200 KB, then 51200 × 1024 = 52428800 bytes. This is the
         * batch limit that uploadZipAndSend compares against.
         */
        private const val MAX_TOTAL_SIZE: Int = 1024 * MAX_TOTAL_SIZE_KILO

        fun returnWithResult(fragment: ZallaVikApplyFragment) {
            // Clears the raw file names before saving, so the saved entry keeps only
            // uploadZipFileNames. The confirmation screen gets this fragment's "backResultKey"
            // argument under "backResultKey2".
            fragment.viewModel.cafePointEntryBase.uploadFileNames = null
            fragment.viewModel.saveEntry()
            fragment.showBottomUpScreen(
                PartsZallaVikApplyConfirmFragment(),
                bundleOf(
                    "backResultKey2" to fragment.argumentStore.get("backResultKey", fragment.arguments)
                )
            )
        }

        // redirectUrl is "0" on the first attempt and "2" when the user confirms the YES/NO dialog
        // shown for that response.
        fun submitApplication(
            fragment: ZallaVikApplyFragment,
            redirectUrl: String
        ) {
            // Loading is shown once here, and every callback below hides it. The success path
            // shows it again while zipping runs.
            fragment.showLoading()
            fragment.viewModel.run {
                registerCafePointEntry(
                    redirectUrl,
                    { result ->
                        fragment.hideLoading()
                        // With neither raw files nor zips there is nothing to package, so the flow
                        // goes straight to the confirmation screen. If only zip names exist, the
                        // file list below is empty and uploadZipAndSend skips directly to its
                        // network check.
                        if (cafePointEntryBase.uploadFileNames.isNullOrEmpty() && cafePointEntryBase.uploadZipFileNames.isNullOrEmpty()) {
                            returnWithResult(fragment)
                        } else {
                            Log.i(fragment.TAG, "start creating zip file.")
                            fragment.showLoading()

                            val files = cafePointEntryBase.uploadFileNames?.map {
                                // Each stored name is resolved as a path under the app's filesDir.
                                File("${fragment.context?.filesDir}/$it")
                            } ?: emptyList()
                            uploadZipAndSend(ArrayDeque(files), fragment = fragment)
                        }
                    },
                    { title, body ->
                        AlertCommonDialog.createForFragment(fragment,
                            title ?: "",
                            normalizeNewlines(body) ?: "",
                            false,
                            positive = { submitApplication(fragment, "2") },
                            negative = {},
                            dialogButtonTexts = AlertCommonDialog.ButtonSet.YES_NO
                        ).showInParent()
                        // Choosing YES re-enters submitApplication with "2" and shows loading
                        // again. NO closes the dialog with nothing else done.
                        fragment.hideLoading()
                    },
                    { error ->
                        messageLive.value = error
                        // Validation-style errors go to messageLive, where the form shows them,
                        // not to a dialog.
                        fragment.hideLoading()
                    },
                    { title, body, headerLogoutNeeded, isAmbiguity, dialogTypeAuto ->
                        if (dialogTypeAuto) {
                            AlertCriticalErrorDialog.create(fragment) {}.showInParent()
                        } else if (isAmbiguity) {
                            // The result key is read from the "backResultKey" argument. The bundle
                            // carries the isAmbiguity flag as "isRedirectMaintenance" and the
                            // optional "from" argument.
                            fragment.setFragmentResult(
                                fragment.argumentStore.get("backResultKey", fragment.arguments) as String, bundleOf(
                                    "isRedirectMaintenance" to isAmbiguity,
                                    "from" to (fragment.requireArguments().get("from") as? String)
                                ))
                        } else if (title?.also { AlertCommonDialog.createForFragment(fragment, it, body!!, headerLogoutNeeded, positive = { if (headerLogoutNeeded) logout.LogoutHandler.instance.logout() }).showInParent() } == null && headerLogoutNeeded) {
                            // If title is non-null, also shows the alert and returns the title, so
                            // this comparison is false and logout waits for the dialog's positive
                            // button. Only a null title with headerLogoutNeeded logs out at once.
                            logout.LogoutHandler.instance.logout()
                        }
                        fragment.hideLoading()
                    }
                ) {
                    fragment.hideLoading()
                    // This final trailing lambda hides loading and shows the dialog from
                    // DialogFactory.create.
                    DialogFactory.create(fragment, null).showInParent()
                }
            }
        }

        // Zips the queued files in batches of at most MAX_TOTAL_SIZE bytes (a larger single file gets its own batch); once the queue is empty, checks the network before finishing.
        private fun uploadZipAndSend(
            zippingFiles: ArrayDeque<File>,
            fragment: ZallaVikApplyFragment,
        ) {
            if (!zippingFiles.isEmpty()) {
                val zipFileMaxSize = MAX_TOTAL_SIZE
                val dataSetCollection = mutableListOf<File>()
                var accumulateSize: Long = 0
                // Files are taken in queue order only while the running total stays within
                // MAX_TOTAL_SIZE, except that a batch always takes at least one file, so a file
                // larger than MAX_TOTAL_SIZE goes alone into its own batch. For example, with
                // 30 MB, 15 MB and 10 MB files, the first batch holds 30 + 15 = 45 MB, and the
                // 10 MB file starts the next batch.
                while (zippingFiles.isNotEmpty() && (dataSetCollection.isEmpty() || accumulateSize + zippingFiles.first().length() <= zipFileMaxSize)) {
                    val file = zippingFiles.removeFirst()
                    accumulateSize += file.length()
                    dataSetCollection.add(file)
                }

                // Example: memberId 123, inputText "abc" and no earlier zips give
                // "<filesDir>/123-abc-0.zip". The next batch gets "-1.zip", because each finished
                // zip is appended to uploadZipFileNames before recursing.
                val zipName =
                    "${fragment.context?.filesDir}/${fragment.viewModel.cafePointEntryBase.memberId}-${fragment.viewModel.inputText}-${fragment.viewModel.cafePointEntryBase.uploadZipFileNames?.size ?: 0}.zip"
                val newZipFile = File(zipName)
                try {
                    newZipFile.createNewFile()
                    // Zipping runs on the IO dispatcher inside viewModelScope. State updates and
                    // the next batch then run on Main, so batches are produced one after another,
                    // never in parallel.
                    fragment.viewModel.viewModelScope.launch(Dispatchers.IO) {
                        ZipArchiveContinuation(dataSetCollection, newZipFile, {}, null).invokeSuspend(Unit)
                        launch(Dispatchers.Main) {
                            Log.i(
                                fragment.TAG,
                                "success creating zip file. /name:${newZipFile.name} /size:${newZipFile.length()}"
                            )
                            // Builds a new array with the zip path appended, or a one-element
                            // array on the first batch.
                            fragment.viewModel.cafePointEntryBase.uploadZipFileNames =
                                fragment.viewModel.cafePointEntryBase.uploadZipFileNames
                                    ?.let { arrayOf(*it, newZipFile.absolutePath) }
                                    ?: arrayOf(newZipFile.absolutePath)
                            uploadZipAndSend(zippingFiles, fragment)
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // On failure, loading is hidden and an error dialog is shown. No further batch
                    // is started and returnWithResult is not called.
                    MainScope().launch {
                        fragment.hideLoading()
                        AlertCommonDialog.createForFragment(
                            fragment,
                            fragment.getString(R.string.app_dilaog_error_title),
                            fragment.getString(R.string.app_dilaog_critical_error_body),
                            false
                        ).showInParent()
                    }
                }
            } else {
                // The queue is empty here, so every batch is zipped and loading can be hidden
                // before the network check.
                fragment.hideLoading()
                // 携帯データ通信の判定
                val cm = fragment.requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                if (cm != null) {
                    cm.getNetworkCapabilities(cm.activeNetwork)?.also { networkCapabilities ->
                        Log.i(fragment.TAG, "NetworkCapabilities: $networkCapabilities")
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            // 携帯の場合は注意喚起を表示
                            AlertCommonDialog.createForFragment(fragment,
                                title = fragment.getString(R.string.app_point_inquiry_apply_use_mobile_data_title),
                                body = fragment.getString(
                                    R.string.app_point_inquiry_apply_use_mobile_data_message,
                                    fragment.viewModel.cafePointEntryBase.uploadZipFileNames!!.map {
                                        // Total zip bytes are converted to MB with three truncated
                                        // decimals. For example, 3145728 bytes becomes 3145728000
                                        // after × 1000, then 3072000 and 3000 after the two ÷ 1024
                                        // steps, and 3.0 after ÷ 1000.0f.
                                        File(it).length()
                                    }.sum().times(1000).div(1024).div(1024).div(1000.0f)
                                ),
                                positive = { returnWithResult(fragment) },
                                negative = ApplyButtonClickHandler.EmptyActionThree,
                                dialogButtonTexts = AlertCommonDialog.ButtonSet.OK_CHANCEL
                            ).showInParent()
                        } else {
                            returnWithResult(fragment)
                        }
                    } ?: kotlin.run {
                        // Without capabilities for the active network, the DialogFactory dialog is
                        // shown and the flow does not reach returnWithResult.
                        DialogFactory.create(fragment, null).showInParent()
                    }
                }
            }
        }
    }

    /**
     * Wraps a fixed fragment as a producer lambda, so the store and factory providers can ask for
     * the owner lazily.
     */
    class FragmentProvider(
        private val fragment: Fragment
    ) : () -> Fragment {
        override
        operator fun invoke(): Fragment =
            fragment
    }

    /**
     * Casts the produced owner to ViewModelStoreOwner. A producer that returns anything else
     * throws ClassCastException here.
     */
    class ViewModelStoreProvider(
        private val ownerProducer: () -> Any
    ) : () -> ViewModelStore {
        override
        operator fun invoke(): ViewModelStore =
            (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }

    /**
     * Uses the owner's default factory when it has one, otherwise the given fragment's default
     * factory.
     */
    class ViewModelFactoryProvider(
        private val ownerProducer: () -> Any,
        private val fragment: Fragment
    ) : () -> ViewModelProvider.Factory {
        override
        operator fun invoke(): ViewModelProvider.Factory =
            (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }

    /**
     * A no-op action object.
     */
    object EmptyActionTwo : () -> Unit {
        override
        operator fun invoke() = Unit
    }

    /**
     * Returns the fragment shown in a FragmentContainerView as ZallaVikFragment, or null when the
     * view is not such a container.
     */
    object ContainerFragmentLookup : (View) -> ZallaVikFragment? {
        override
        operator fun invoke(view: View): ZallaVikFragment? =
            (view as? FragmentContainerView)?.getFragment()
    }

    object EmptyActionOne : () -> Unit {
        override
        operator fun invoke() = Unit
    }

    /**
     * Returns the view itself when it is a CustomCheckBox, otherwise null.
     */
    object CustomCheckBoxFinder : (View) -> CustomCheckBox? {
        override
        operator fun invoke(view: View): CustomCheckBox? =
            view as? CustomCheckBox
    }

    /**
     * Click handler for the apply action. It clears any earlier message before validating, so a
     * passing run leaves no stale error on screen.
     */
    class ApplyButtonClickHandler(
        val fragment: ZallaVikApplyFragment
    ) : (View) -> Unit {
        override
        operator fun invoke(view: View) {
            fragment.run {
                hideKeyboard()
                viewModel.messageLive.value = null
                // Null and empty results are both dropped. For example, validators returning "A",
                // null, "" and "B" produce "A\nB" in messageLive, and submission is skipped.
                validators.mapNotNull { validator -> validator()?.takeUnless { it.isEmpty() } }
                    .takeIf { it.isNotEmpty() }?.joinToString("\n")?.also {
                        viewModel.messageLive.value = it
                    } ?: run {
                    // Reached only when no validator reported a message. The entry is saved before
                    // the first submit attempt, which uses "0".
                    viewModel.saveEntry()
                    ZallaVikApplyFragment.submitApplication(fragment, "0")
                }
            }
        }

        /**
         * A no-op used as the negative action of the mobile-data warning, so cancelling just
         * closes that dialog.
         */
        object EmptyActionThree : () -> Unit {
            override
            operator fun invoke() = Unit
        }
    }

    /**
     * Does the same lookup as ContainerFragmentLookup: the container's fragment as
     * ZallaVikFragment, or null.
     */
    object ContainerFragmentLookupCopy : (View) -> ZallaVikFragment? {
        override
        operator fun invoke(view: View): ZallaVikFragment? =
            (view as? FragmentContainerView)?.getFragment()
    }
}
