/*
 * For each image path, this keeps names that are already saved and writes unsaved thumbnails as
 * JPEG files into the app files directory. It then posts the newline-joined names and the capture
 * kind as a fragment result and hides loading.
 */
package app.zallavik

import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.FileOutputStream

class SaveThumbnailsAction(
        private val fragment: PartsZallaVikApplyCameraFragment,
        private val thumbnails: Array<ThumbnailImageView>
) {

    operator fun invoke() {
        val resultFileNames = mutableListOf<String>()
        for ((index, fileName) in fragment.viewModel.imagePaths.withIndex()) {
            var name : String?= null
            // The thumbnail at the same index as the empty path is the source, so thumbnails must
            // have at least as many entries as imagePaths.
            if(fileName == ""){
                // 既に登録済みの場合はファイル保存しない
                thumbnails[index].bitmap?.let { bitmap ->
                    val createdFileName = fragment.createNewFileName() //カメラ画像生成
                    try {
                        FileOutputStream("${fragment.context?.filesDir.toString()}/${createdFileName}").use {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                        }
                        name = createdFileName
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }else{
                name = fileName
            }

            // For example, paths ["a.jpg", ""] with a bitmap in the second thumbnail give
            // "a.jpg\n" followed by the new name.
            name?.let {
                resultFileNames.add(it)
            }
        }

        // The result and hideLoading run on the main dispatcher after every file has been written.
        MainScope().launch{
            fragment.setFragmentResult(
                fragment.argumentStore.getFromBundle("backResultKey", fragment.arguments) as String,
                bundleOf(
                    "fileName" to resultFileNames.joinToString("\n"),
                    "captureKind" to fragment.viewModel.photoPath.value
                    )
                )
            fragment.hideLoading()
        }
    }
}
