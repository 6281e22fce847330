/*
 * Saves a bitmap as a JPEG at quality 80 in the app's files directory, then returns the file name
 * to the backResultKey result key. The result also carries the capture kind, the selected count
 * and every form field. A loading indicator covers the write.
 */
package app.zallavik

import androidx.core.os.bundleOf
import android.graphics.Bitmap
import java.io.FileOutputStream
import androidx.fragment.app.setFragmentResult

class SaveBitmapAction(private val fragment: PartsZallaVikApplyCameraFragment, private val bitmap: Bitmap)
  : () -> Unit {
  override operator fun invoke(){
    with(fragment){
      val mode = argumentStore.getFromBundle("backResultKey", arguments) as String
      var path: String? = createNewFileName()

      try{
        fragment.showLoading()
        FileOutputStream("${context?.filesDir}/$path").use {
          bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
        }
      }catch(ex: Exception){
        ex.printStackTrace()
        // A failed write sends a null fileName, so the receiver sees no file.
        path = null
      }finally {
        fragment.hideLoading()
      }
      fragment.setFragmentResult(mode,
        bundleOf("fileName" to path,
          "captureKind" to fragment.viewModel.photoPath.value,
          "index" to fragment.viewModel.selectedCount.value).apply {
          // Form fields go in last, so a field named like fileName, captureKind or index replaces
          // that entry.
          fragment.viewModel.formFields?.forEach { (key, value)-> putString(key, value) }
        })
    }
  }
}
