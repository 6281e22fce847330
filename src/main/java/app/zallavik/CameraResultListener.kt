/*
 * Handles a result for the camera fragment. For kind 0 it runs the fragment's close callback, then
 * takes one of two paths: in read mode or for a receipt capture it sends an empty result to the
 * backResultKey key, and otherwise it cleans the image paths and signals the child "apply"
 * listener. Any other kind only switches the view model to read mode.
 */
package app.zallavik

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * kind 0: 촬영 결과를 처리함, 그 외: 조회 모드로 전환함
 */
class CameraResultListener(val fragment: PartsZallaVikApplyCameraFragment, val kind: Int)
    : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when(kind){
            0->{
                fragment.run {
                    closeAction?.invoke()
                    if(viewModel.mode.value == "read"
                        || viewModel.photoPath.value == "receipt"
                    ){
                        //조회 모드이거나 영수증 촬영이면 결과를 바로 돌려줌
                        fragment.setFragmentResult(argumentStore.getFromBundle("backResultKey", arguments) as String,
                            bundleOf())
                    }else {
                        for (index in 0 until viewModel.imagePaths.size) {
                            // Blank paths become null, so an untaken slot is always null; e.g.
                            // ["a.jpg", "", null] becomes ["a.jpg", null, null].
                            viewModel.imagePaths[index] = viewModel.imagePaths[index]?.let { if (it.isEmpty()) null else it }
                        }
                        childFragmentManager.setFragmentResult("apply", bundleOf())
                    }
                }
            }

            else ->{//READ
                fragment.viewModel.mode.value = "read"
            }
        }
    }


}
