/*
 * Shows the bottom button bar of a camera screen and reports each press to the parent fragment as
 * a fragment result under the keys "album", "apply", "capture", "rescan" and "delete". The camera
 * type comes in through the view model's LiveData, and an observer turns it into the visibility of
 * the four button rows. Both album buttons first check the storage permission: on API 33 and
 * later, or when the permission is already granted, the image picker opens straight away;
 * otherwise the permission request runs and opens the picker only if the user grants it. Both
 * launchers are property initializers, so they are registered before the fragment is created,
 * which the Activity Result API requires.
 */
package com.dranora.w7.membersnaviandroidapp.fragments.parts.camerabottombuttons

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.camera.CameraType
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import app.tabs.NoOpFragmentCallbacks
import camera.ScreenBase
import com.dranora.w7.membersnaviandroidapp.R
import app.databinding.PartsCameraBottomBinding
import app.dialog.alert.AlertCommonDialog
import util.setClickListener

/**
 * パーツ > カメラ画面 > 下スペース
 */
class PartsCameraBottomFragment : ScreenBase<PartsCameraBottomBinding, PartsCameraBottomViewModel>() {

    companion object {
        const val INDEX = 0

        /**
         * アルバムのオープン
         */
        private fun requestAlbumAccess(screen: PartsCameraBottomFragment) =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(screen.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                // The permission check is skipped from API 33 (TIRAMISU) onward, because the
                // document picker needs no storage permission there.
                screen.openAlbum()
            } else {
                // Below API 33, when the permission is not granted, this starts the request; a
                // denial reaches the launcher callback and nothing opens.
                screen.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE, null)
            }
    }

    /**
     * Fragment-scoped view model; the same instance is handed to the base class as state and bound
     * to the layout in initViews, so both see one cameraType.
     */
    val cameraViewModel by viewModels<PartsCameraBottomViewModel>()

    override fun getFragmentState(): ScreenViewModel = cameraViewModel

    /**
     * The bottom bar takes no arguments.
     */
    override fun createArgumentStore(): ArgumentStore = NoOpFragmentCallbacks()

    // region binding
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PartsCameraBottomBinding =
        PartsCameraBottomBinding.inflate(inflater, container, false)

    override fun getRootView(): View = binding!!.root

    override fun initObservers() = with(binding!!) {
        // Lets LiveData-driven binding expressions in the layout update with the view's lifecycle
        // rather than the fragment's.
        lifecycleOwner = viewLifecycleOwner
        // Only the row of the camera type shows; the view-only type shows none.
        cameraViewModel.cameraType.observe(viewLifecycleOwner) { type ->
            readBottom.isVisible = type == CameraType.READ
            // For example, the type EVIDENCE makes only evidenceBottom visible and hides the other
            // three rows.
            evidenceBottom.isVisible = type == CameraType.EVIDENCE
            confirmBottom.isVisible = type == CameraType.CONFIRM
            removeBottom.isVisible = type == CameraType.REMOVE
        }
    }

    override fun initViews() = with(binding!!) {
        // Must run for layout expressions that read viewModel to resolve; before this they see a
        // null variable.
        viewModel = cameraViewModel
    }

    //endregion

    /** アルバムオープン結果ハンドラ */
    private val albumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        Log.i(
            TAG, "PartsCameraBottomFragment openAlbum uri=$uri"
        )
        // A cancelled picker returns no data intent, so the safe calls give null and no result is
        // sent.
        if (uri == null) return@registerForActivityResult

        // The parent listens under "album" and reads the picked document's URI from the "uri"
        // entry.
        setFragmentResult("album", Bundle().apply {
            putParcelable("uri", uri)
        })
    }

    /**
     * アルバムのオープン
     */
    private fun openAlbum() {
        Log.d(TAG, "openAlbum()")
        albumLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "image/*"
        }, null)
    }

    /** パーミッションダイアログランチャ */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The album opens only on a grant; a denial ends the flow without a message.
                openAlbum()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both album buttons take the same permission path through the companion helper.
        setClickListener(binding!!.albumButton) {
            Log.i(
                TAG, "PartsCameraBottomFragment onViewCreated setOnClickListener / albumButton"
            )
            requestAlbumAccess(this)
        }
        setClickListener(binding!!.albumButton2) {
            Log.i(
                TAG, "PartsCameraBottomFragment onViewCreated setOnClickListener / albumButton2"
            )
            requestAlbumAccess(this)
        }
        setClickListener(binding!!.entryButton) {
            Log.i(
                TAG, "PartsCameraBottomFragment onViewCreated setOnClickListener / entryButton"
            )
            // Actions without data send an empty Bundle; the result key alone tells the parent
            // which button was pressed.
            setFragmentResult("apply", Bundle())
        }
        setClickListener(binding!!.cameraButton) {
            Log.i(
                TAG,
                "PartsCameraBottomFragment setOnClickListener / cameraButton"
            )
            setFragmentResult("capture", Bundle())
        }
        setClickListener(binding!!.cameraButton) {
            Log.i(
                TAG,
                "PartsCameraBottomFragment setOnClickListener / cameraButton"
            )
            setFragmentResult("capture", Bundle())
        }
        setClickListener(binding!!.cameraButton2) {
            Log.i(
                TAG,
                "PartsCameraBottomFragment setOnClickListener / cameraButton"
            )
            setFragmentResult("capture", Bundle())
        }
        setClickListener(binding!!.readAgainButton) {
            Log.i(
                TAG, "PartsCameraBottomFragment setOnClickListener / readAgainButton"
            )
            // "rescan" is sent only from the positive button of the confirmation dialog; the
            // negative button just closes it.
            AlertCommonDialog.Companion.createForFragment(
                this,
                getString(R.string.app_point_inquiry_register_receipt_rescan_dialog_title),
                getString(R.string.app_point_inquiry_register_receipt_rescan_dialog_body),
                positive = { setFragmentResult("rescan", Bundle()) },
                negative = {},
                dialogButtonTexts = AlertCommonDialog.ButtonSet.OK_CHANCEL
            ).showInParent()
        }
        setClickListener(binding!!.removeButton) {
            Log.i(
                TAG,
                "PartsCameraBottomFragment setOnClickListener / removeButton"
            )
            // The parent receives "delete" under its own key with no extra data.
            setFragmentResult("delete", Bundle())
        }
    }
}
