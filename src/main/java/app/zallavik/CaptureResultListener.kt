/*
 * Reacts to two callbacks for the camera fragment: a boolean activity result that reopens the
 * camera only on success, and a fragment result that finishes a capture. A "receipt" capture is
 * written as a JPEG into the app files directory and reported to the caller. An "evidence" capture
 * only runs the fragment's bind callback. All state is read from the fragment and its view model
 * at call time.
 */
package app.zallavik

import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import java.io.FileOutputStream

class CaptureResultListener(
  private val fragment: PartsZallaVikApplyCameraFragment
) : ActivityResultCallback<Boolean>, FragmentResultListener {

    /**
     * A false result does nothing, so the camera is not reopened.
     */
    override fun onActivityResult(success: Boolean) {
        if (success) {
            fragment.openCamera(retrying = false)
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (fragment.viewModel.photoPath.value == "receipt") {
            fragment.closeAction?.invoke()
            // The cast throws if the stored back result key is missing or is not a String.
            val actionIdentify = fragment.argumentStore.getFromBundle("backResultKey", fragment.arguments) as String
            val fileName = fragment.viewModel.photo?.let { bitmap ->
                val fileName = fragment.createNewFileName()
                var savedFileName: String? = null
                try {
                    fragment.showLoading()
                    val fos = FileOutputStream(
                        "${fragment.context?.filesDir}/$fileName"
                    )
                    // The stream is closed by use even when compress fails, at JPEG quality 80.
                    fos.use { o ->
                        bitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            80,
                            o
                        )
                    }
                    fragment.saveImage(bitmap, requestPermission = true)
                    savedFileName = fileName
                } catch (e: Exception) { e.printStackTrace() }
                finally { fragment.hideLoading() }
                // Stays null when writing or saving throws, and the whole let yields null when
                // there is no photo, so the caller then receives a null fileName.
                savedFileName
            }
            fragment.setFragmentResult(
                actionIdentify,
                bundleOf(
                    "fileName" to fileName,
                    "captureKind" to fragment.viewModel.photoPath.value,
                    "index" to fragment.viewModel.selectedCount.value,
                ).apply {
                    // Form fields are copied as extra string entries, so a field key equal to
                    // fileName, captureKind or index replaces that value.
                    fragment.viewModel.formFields?.forEach { this.putString(it.key, it.value) }
                }
            )
            return
        }
        if (fragment.viewModel.photoPath.value == "evidence") {
            fragment.bindViewModel?.invoke()
        }
    }

}
