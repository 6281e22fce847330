package app.zallavik

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * kind 0: 촬영 결과를 처리함, 그 외: 조회 모드로 전환함
 */
class CameraResultListener(val fragment: PartsZallaVikApplyCameraFragment, val kind: Int)
    : FragmentResultListener {
    /**
     * Kind 0 handles a finished capture; any other kind only switches the screen to read mode.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when(kind){
            0->{
                fragment.run {
                    closeAction?.invoke()
                    if(viewModel.screenMode.value == "read"
                        || viewModel.captureKind.value == "receipt"
                    ){
                        //조회 모드이거나 영수증 촬영이면 결과를 바로 돌려줌
                        FragmentResults.setResult(fragment,
                            argumentStore.getFromBundle("backResultKey", argumentBundle) as String,
                            BundleFactory.create())
                    }else {
                        // Blank paths become null, so ["a.jpg", "", null] becomes ["a.jpg", null,
                        // null]. Non-blank paths are kept as they are.
                        for (index in 0 until viewModel.imagePaths.size) {
                            viewModel.imagePaths[index] = viewModel.imagePaths[index]?.let { if (it.isEmpty()) null else it }
                        }
                        navigator.navigate("apply", BundleFactory.create())
                    }
                }
            }

            else ->{//READ
                fragment.viewModel.screenMode.value = "read"
            }
        }
    }


}
