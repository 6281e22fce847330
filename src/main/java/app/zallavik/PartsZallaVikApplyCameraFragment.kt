/*
 * Shows and captures photos for an apply screen: it displays a saved picture from app storage,
 * lets the user pick among up to five evidence thumbnails, and opens the back camera with a live
 * preview on a TextureView. openCamera(false) checks the camera permission and leads to
 * openCamera(true), which opens the device. CameraStateCallback then builds the preview session,
 * stores a still-capture lambda in bindViewModel and a teardown lambda in closeAction, and in
 * receipt mode takes a still every two seconds. Stills are delivered to ImageReaderListener;
 * saveImage writes a bitmap as JPEG to the shared DCIM folder, createNewFileName picks a free name
 * in app storage, and recognizeReceipt runs receipt OCR into the view model. bindViewModel and
 * closeAction are the shared camera state, and both onDestroyView and onDestroy run closeAction.
 */
package app.zallavik

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Point
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.activity.callbacks.BottomupBaseActivity
import app.util.SafeClickListener
import app.ui.base.ArgumentStore
import app.ui.base.ScreenViewModel
import com.dranora.w7.membersnaviandroidapp.R
import app.databinding.PartsZallaVikApplyCameraBinding as FragmentPartsZallaVikApplyCameraBinding
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyCameraViewModel
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView
import jp.zentaro.aiocr.AiOcr
import jp.zentaro.aiocr.OcrException
import jp.zentaro.aiocr.core.Image
import jp.zentaro.aiocr.core.Recognizer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.NoSuchElementException
import kotlin.math.abs

class PartsZallaVikApplyCameraFragment : InjectedBindingFragment<FragmentPartsZallaVikApplyCameraBinding>() {
    /**
     * Screen state shared with the layout binding; this class reads imagePaths, selectedCount,
     * photoPath and statusMessage from it and writes mode, selectedCount, formFields and
     * errorMessage.
     */
    val viewModel: PartsZallaVikApplyCameraViewModel by viewModels()

    /**
     * Set in CameraStateCallback.onOpened to a lambda that takes one JPEG still on the open
     * session; null when no camera is open, and the receipt auto-capture loop stops once this no
     * longer holds the lambda it started with.
     */
    var bindViewModel: (() -> Unit)? = null
    /**
     * Teardown for the open camera, set in onOpened; it clears bindViewModel, closes the session
     * and the device, and sets itself back to null, so calling it again does nothing.
     */
    @JvmField
    var closeAction: (() -> Unit)? = null

    /**
     * A grant from the system dialog goes straight to the opening step; a denial leaves the camera
     * closed.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            openCamera(true)
        }
    }

    private val storagePermissionLauncher  = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

    }

    override fun getFragmentState(): ScreenViewModel {
        return viewModel
    }

    override fun getWebFragment(): PartsWebViewFragment? {
        return null
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPartsZallaVikApplyCameraBinding {
        return FragmentPartsZallaVikApplyCameraBinding.inflate(inflater, container, false)
    }

    override fun getRootView(): View {
        return binding!!.root
    }

    override fun initViews() {
        binding!!.viewModel = viewModel
    }

    override fun initObservers() {
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    override fun createArgumentStore(): ArgumentStore {
        return ApplyCameraBinder()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lockBackPress()
        hideKeyboard()

        val pictures = viewModel.imagePaths

        val selectedCount = viewModel.selectedCount.value

        // Pictures are file names relative to filesDir, and selectedCount indexes into them; a
        // null count shows the first picture and an out-of-range count shows none.
        val picture = pictures.getOrNull(selectedCount ?: 0)

        if (picture != null) {
            try {
                // decodeFile returns null for a missing or undecodable file, which clears the
                // image instead of throwing; the catch covers other failures.
                binding!!.pictureImage.setImageBitmap(BitmapFactory.decodeFile("${context?.filesDir}/${picture}"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Only the evidence flow uses the five thumbnail slots.
        if (viewModel.photoPath.value == "evidence") {
            val binding = this.binding!!
            val evidenceImageViews = arrayOf(
                binding.evidenceImage1,
                binding.evidenceImage2,
                binding.evidenceImage3,
                binding.evidenceImage4,
                binding.evidenceImage5,
            )

            // Pictures beyond the fifth get no thumbnail, because getOrNull returns null for
            // indexes past the array.
            pictures.forEachIndexed { index, imagePath ->
                try {
                    val imageView = evidenceImageViews.getOrNull(index)
                    imageView?.bitmap = BitmapFactory.decodeFile("${context?.filesDir}/${imagePath}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            viewModel.selectedCount.value?.let { selected ->
                val imageView = evidenceImageViews.getOrNull(selected)

                // A selection past the slots or on an empty slot moves to the first empty slot;
                // e.g. with three pictures and selectedCount 4, slot 4 is empty and the count
                // becomes 3.
                if (imageView == null || !imageView.hasImage) {
                    viewModel.selectedCount.value = evidenceImageViews.firstEmptyIndex()
                }
            }

            // Tapping a filled slot previews its bitmap and switches to remove mode for that
            // index; tapping an empty slot switches to evidence mode and selects the first empty
            // slot, not necessarily the one tapped.
            evidenceImageViews.forEachIndexed { index, imageView ->
                imageView.setOnClickListener(SafeClickListener(requireActivity() as BottomupBaseActivity) { _ ->
                    val bitmap = imageView.bitmap

                    if (bitmap != null) {
                        binding.pictureImage.setImageBitmap(bitmap)
                        viewModel.mode.value = "remove"
                        viewModel.selectedCount.value = index
                    } else {
                        viewModel.mode.value = "evidence"
                        viewModel.selectedCount.value = evidenceImageViews.firstEmptyIndex()
                    }
                })
            }
        }

        // Results of the header (actionClose) and of the bottom buttons, which post to this
        // fragment's child FragmentManager.
        childFragmentManager.setFragmentResultListener("actionClose", viewLifecycleOwner, CameraResultListener(this, 0))

        // The second constructor argument separates keys that share a listener class: actionClose
        // and rescan both use CameraResultListener with 0 and 1, and album and apply both use
        // ImageResultListener with 0 and 1.
        childFragmentManager.setFragmentResultListener("album", viewLifecycleOwner, ImageResultListener(this, 0))

        childFragmentManager.setFragmentResultListener("capture", viewLifecycleOwner, CaptureResultListener(this))

        childFragmentManager.setFragmentResultListener("delete", viewLifecycleOwner, ResultListener(this))

        childFragmentManager.setFragmentResultListener("rescan", viewLifecycleOwner, CameraResultListener(this, 1))

        childFragmentManager.setFragmentResultListener("apply", viewLifecycleOwner, ImageResultListener(this, 1))
    }

    /**
     * Releases the camera while the view still exists; since closeAction clears itself, the later
     * call in onDestroy does nothing if the camera is already closed.
     */
    override fun onDestroyView() {
        closeAction?.invoke()
        super.onDestroyView()
    }

    override fun onDestroy() {
        closeAction?.invoke()
        super.onDestroy()
    }

    /**
     * retrying false is the entry point: it checks the camera permission and either recurses with
     * true or requests it, and the grant callback also calls with true. With true it first tears
     * down any open camera, then shows the preview in place of the picture and opens a camera
     * asynchronously; the rest happens in CameraStateCallback.
     */
    fun openCamera(retrying: Boolean) {
        val permission = Manifest.permission.CAMERA

        if (retrying) {
            closeAction?.invoke()
        } else {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                openCamera(true)
            } else {
                cameraPermissionLauncher.launch(permission)
            }

            return
        }

        val binding = this.binding!!
        binding.cameraPreview.visibility = View.VISIBLE
        binding.pictureImage.visibility = View.INVISIBLE

        val cameraManager = requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val cameraIdList = cameraManager.cameraIdList
        // Prefers the first back-facing lens; if none reports LENS_FACING_BACK the first listed
        // camera is used, and with no cameras nothing opens.
        val cameraId: String? = cameraIdList.firstOrNull { id ->
            val characteristics = cameraManager.getCameraCharacteristics(id)
            characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: cameraIdList.firstOrNull()

        if (cameraId != null) {
            val callbacks = CameraStateCallback()
            // A null handler makes the state callbacks run on the calling thread's looper.
            cameraManager.openCamera(cameraId, callbacks, null)
        }
    }

    /**
     * Returns the first name statusMessage-NNN.jpg, NNN from 001 to 999, not yet present in
     * filesDir; e.g. with abc-001.jpg and abc-002.jpg present and statusMessage abc it returns
     * abc-003.jpg. statusMessage must be non-null, and when all 999 names exist it throws
     * NoSuchElementException.
     */
    fun createNewFileName(): String {
        for (i in 1..999) {
            val fileName = "%s-%03d.jpg".format(viewModel.statusMessage.value!!, i)

            if (!File("${context?.filesDir}/$fileName").exists()) {
                Log.i(TAG, "createNewFileName() /name:$fileName")
                return fileName
            }
        }

        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 into DCIM/membersnaviandroidapp/ on an IO
     * coroutine. Without WRITE_EXTERNAL_STORAGE it returns without saving, asking for the
     * permission only when requestPermission is true; a null bitmap saves nothing, and
     * statusMessage must be non-null since it supplies the name stem.
     */
    fun saveImage(bitmap: Bitmap?, requestPermission: Boolean) {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE

        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            if (requestPermission) {
                storagePermissionLauncher.launch(permission)
            }

            return
        }

        lifecycleScope.launch(Dispatchers.IO) {
            if (bitmap != null) {
                // From API 29 the image goes through MediaStore with a relative path; earlier
                // versions write the file directly and then register its path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10(API29) 以降
                    for (i in 1..999) {
                        val name = viewModel.statusMessage.value!!
                        val contentValues = ContentValues().apply {
                            // ファイル名
                            put(MediaStore.MediaColumns.DISPLAY_NAME, "%s-%03d.jpg".format(name, i))
                            // ファイルの種類
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                            // 書き込み完了までペンディング
                            put(MediaStore.MediaColumns.IS_PENDING, 1)
                            // 保存先のフォルダ指定
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/membersnaviandroidapp/")
                        }
                        val resolver = requireActivity().contentResolver
                        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)

                        val uri = resolver.insert(collection, contentValues)

                        if (uri != null) {
                            try {
                                // The JPEG is compressed into memory first and then copied to the
                                // MediaStore stream; a null stream writes nothing.
                                resolver.openOutputStream(uri)?.use { os ->
                                    val baos = ByteArrayOutputStream()
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                                    os.write(baos.toByteArray())
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                            // ペンディング解除
                            contentValues.clear()
                            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                            resolver.update(uri, contentValues,null,null)
                            break
                        }
                    }
                } else {
                    // ~ Android 9 (API28) 以前
                    for (i in 1..999) {
                        val saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/membersnaviandroidapp/").absolutePath
                        // mkdir creates only the last folder level; an existing folder is left as
                        // it is.
                        File(saveDir).mkdir()

                        val name = viewModel.statusMessage.value!!
                        val savePath = "%s/%s-%03d.jpg".format(saveDir, name, i)
                        val file = File(savePath)

                        if (!file.exists()) {
                            try {
                                FileOutputStream(file).use { fos ->
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                                }
                                // Registering the absolute path in the DATA column lists the file
                                // in the media store on these older versions.
                                val contentValues = ContentValues().apply {
                                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                                }
                                requireActivity().contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    contentValues
                                )
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }

                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs receipt OCR on the bitmap, with the result arriving in a callback. On success each
     * field value becomes a string (null as empty), the map replaces viewModel.formFields,
     * errorMessage gets the field named by app_ocr_name_amount (null if absent), and onSuccess
     * runs. An error result only logs and skips onSuccess; an OcrException thrown inside the try
     * is caught and printed.
     */
    fun recognizeReceipt(bitmap: Bitmap, onSuccess: (() -> Unit)?) {
        try {
            val recognizer = AiOcr.getRecognizer(Recognizer.Type.RECEIPT)

            val image = Image(bitmap, 0)

            recognizer.process(requireContext(), image) { result ->
                if (result.hasError) {
                    Log.e(TAG, "AiOcr process() failed. /message:${result.errrorMessage}")
                } else {
                    Log.d(TAG, "AiOcr process() executed.")
                    Log.d(TAG, "result:${result.json}")

                    val pairs = result.data.map { (key, value) ->
                        Pair(key, value?.toString() ?: "")
                    }

                    // toMap keeps the last value when a key repeats.
                    val formFields = pairs.toMap()
                    viewModel.formFields = formFields
                    viewModel.errorMessage.value = formFields[getString(R.string.app_ocr_name_amount)]

                    onSuccess?.invoke()
                }
            }
        } catch (e: OcrException) {
            e.printStackTrace()
        }
    }



    /**
     * Reacts to the camera opening by building the preview and still surfaces, one capture
     * session, and the bindViewModel and closeAction lambdas used to shoot and to tear down.
     * captureSession is set only once the session is configured, so a still requested earlier does
     * nothing.
     */
    private inner class CameraStateCallback : CameraDevice.StateCallback() {
        private var captureSession: CameraCaptureSession? = null

        override fun onOpened(cameraDevice: CameraDevice) {
            // A screen left before the camera opened has no view to draw into, so the camera
            // is released at once.
            if (binding == null) return cameraDevice.close()
            // The lambda captures this device and the session field, so it closes exactly the
            // camera opened here; the session is closed before the device, and clearing
            // bindViewModel ends the receipt loop.
            closeAction = {
                Log.i(TAG, "closeCamera() executed")

                bindViewModel = null

                this.captureSession?.close()
                this.captureSession = null

                cameraDevice.close()

                closeAction = null
            }

            //プレビュー
            binding!!.cameraPreview.let { textureView ->
                textureView.visibility = View.VISIBLE
                // The preview buffer matches the view's pixel size, and the Surface built from
                // that texture is the repeating preview target.
                textureView.surfaceTexture?.setDefaultBufferSize(textureView.width, textureView.height)
                val previewSurface = Surface(textureView.surfaceTexture)
                val captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply {
                    addTarget(previewSurface)
                }

                //解像度の設定
                var deviceSize = Point()
                // The wanted JPEG size is the window bounds from API 30 on, or the display's real
                // size before; e.g. a 1080x2400 screen asks for 1080x2400.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val bounds = requireActivity().windowManager.currentWindowMetrics.bounds
                    deviceSize = Point(bounds.width(), bounds.height())
                } else {
                    val display = (requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay;
                    display.getRealSize(deviceSize)
                }
                // A size the camera does not list for JPEG output would fail the session, so it is
                // replaced by the listed size nearest to it in pixel count.
                val jpegSizes = (requireActivity().getSystemService(Context.CAMERA_SERVICE) as CameraManager)
                    .getCameraCharacteristics(cameraDevice.id)
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)?.getOutputSizes(ImageFormat.JPEG)
                if (jpegSizes != null && jpegSizes.none { it.width == deviceSize.x && it.height == deviceSize.y }) {
                    // Only pixel counts are compared, so orientation is ignored: for 1080x2400
                    // (2,592,000 pixels) among 1920x1080 (2,073,600) and 2560x1440 (3,686,400) it
                    // picks 1920x1080, a gap of 518,400 against 1,094,400.
                    jpegSizes.minByOrNull { abs(it.width * it.height - deviceSize.x * deviceSize.y) }
                        ?.let { deviceSize = Point(it.width, it.height) }
                }

                //画像撮影
                val imageReader = ImageReader.newInstance(deviceSize.x, deviceSize.y, ImageFormat.JPEG, 2).apply {
                    // The reader holds at most two acquired JPEGs at once; a null handler delivers
                    // ImageReaderListener callbacks on the calling thread's looper.
                    setOnImageAvailableListener(ImageReaderListener(this@PartsZallaVikApplyCameraFragment), null)
                }

                // Each call sends one still request targeting only the reader's surface, so the
                // shot does not go to the preview; before onConfigured the session is null and the
                // call does nothing.
                bindViewModel = {
                    try {
                        cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                            addTarget(imageReader.surface)
                        }.also { request ->
                            captureSession?.capture(request.build(), null, null)
                        }
                    } catch (e: CameraAccessException) {
                        e.printStackTrace()
                    }
                }
                // takeStill keeps this lambda's identity so the auto-capture loop can tell whether
                // bindViewModel has since been cleared or replaced.
                val takeStill = bindViewModel

                //セッション設定
                cameraDevice.createCaptureSession(listOf(previewSurface, imageReader.surface), object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(previewSession: CameraCaptureSession) {
                        try {
                            captureSession = previewSession

                            //プレビューのAF
                            captureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                            // The repeating request with continuous-picture autofocus keeps the
                            // preview running until the session is closed.
                            captureSession?.setRepeatingRequest(captureRequestBuilder.build(), null, null)
                        } catch (e: CameraAccessException) {
                            Log.e(TAG, "", e)
                        }

                        if (viewModel.photoPath.value == "receipt") {
                            val handler = Handler(Looper.getMainLooper())
                            // Takes one still every 2000 ms, starting 10 ms after the session is
                            // configured. The loop ends only when bindViewModel becomes null,
                            // which happens when closeAction runs, or holds a later camera's
                            // capture.
                            val autoCapture = object : Runnable {
                                override fun run() {
                                    if (bindViewModel !== takeStill) return
                                    bindViewModel?.also {
                                        it.invoke()
                                        // The next shot is scheduled right after this one is
                                        // submitted, since capture returns without waiting for the
                                        // image.
                                        handler.postDelayed(this, 2000)
                                    }
                                }
                            }
                            handler.postDelayed(autoCapture, 10)
                        }

                    }

                    override fun onConfigureFailed(session: CameraCaptureSession) {}
                }, null)

            }
        }

        /**
         * The elvis to Unit gives both expression bodies a Unit type when no closeAction is set; a
         * disconnect or error runs the same teardown as leaving the screen.
         */
        override fun onDisconnected(cameraDevice: CameraDevice) =
            closeAction?.invoke() ?: Unit  //カメラを閉じる

        override fun onError(cameraDevice: CameraDevice, error: Int) =
            closeAction?.invoke() ?: Unit  //カメラを閉じる
    }

    companion object {
        /**
         * The range 0..size includes one past the last index, where getOrNull gives null, so first
         * never throws: with all five slots filled it returns 5, and with slot 0 empty it returns
         * 0.
         */
        fun Array<ThumbnailImageView>.firstEmptyIndex() = (0..size).first { index ->
            val view = getOrNull(index)
            view == null || !view.hasImage
        }
    }
}
