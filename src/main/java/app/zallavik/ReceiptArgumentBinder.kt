/*
 * Copies the receipt confirmation arguments from a Bundle into the confirm view model, wires
 * LiveData observers, and redraws parts of the receipt screen through putDefault. bindArguments
 * reads the keys declared in argumentTypes, except backResultKey. It registers image observers
 * only when the matching visibility flag is true, and it always observes status. putDefault shows
 * the label for the current status and loads receipt or evidence bitmaps into the bound image
 * views. Observers use the fragment's viewLifecycleOwner, so binding must run once the fragment's
 * view exists.
 */
package app.zallavik

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import app.callbacks.ActionDispatcher
import app.callbacks.CallbackRouter
import app.databinding.ZallaVikApplyConfirmReceiptBinding
import app.ui.base.ArgumentStore
import app.ui.base.BaseFragment
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.rcptForm.rcptStatus
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyConfirmReceiptViewModel
import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView

class ReceiptArgumentBinder : ArgumentStore() {
  /**
   * Returns the shared companion map, so every instance reports the same keys and types.
   */
  override fun getConfiguration(): Map<String, ArgumentType> = argumentTypes

  override fun bindArguments(fragment: BaseFragment<*>, viewModel: ViewModel, bundle: Bundle?) {
    // Both casts throw ClassCastException if this binder is paired with another fragment or view
    // model type.
    val frag = fragment as ApplyConfirmReceiptFragment
    val vm = viewModel as PartsZallaVikApplyConfirmReceiptViewModel
    // Missing keys or values of the wrong type become null through the safe casts rather than
    // failing.
    vm.receiptNo.value = getFromBundle("rcptNo", bundle) as? String
    vm.memberId.value = getFromBundle("memberId", bundle) as? String
    vm.incompleteInfo.value = getFromBundle("incompleteInfo", bundle) as? String
    // Only the first entry of the newline-separated list is kept, e.g. "a.jpg\nb.jpg" gives
    // "a.jpg"; an empty string gives null.
    vm.receiptImage.value = (getFromBundle("rcptImgList", bundle) as? String)
      ?.let { if(it.isNotEmpty()) it.split("\n")[0] else null}
    vm.receiptImageVisible.value = getFromBundle("rcptImgListVisible", bundle) as? Boolean
    if(vm.receiptImageVisible.value == true){
      // A false or null visibility flag skips the observer, so the receipt image is then never
      // dispatched.
      vm.receiptImage.observe(frag.viewLifecycleOwner, ActionDispatcher(this, frag, 7))
    }
    vm.receiptAddress.value = getFromBundle("rcptAddress", bundle) as? String
    vm.receiptDate.value = getFromBundle("rcptDate", bundle) as? String
    vm.receiptDateVisible.value = getFromBundle("rcptDateVisible", bundle) as? Boolean
    vm.usedDate.value = getFromBundle("usedDate", bundle) as? String
    vm.usedDateVisible.value = getFromBundle("usedDateVisible", bundle) as? Boolean
    vm.receiptAmount.value = getFromBundle("recieptAmount", bundle) as? String
    vm.pointAmount.value = getFromBundle("pointAmount", bundle) as? String
    vm.receiptIssuer.value = getFromBundle("rcptIssuer", bundle) as? String
    vm.however.value = getFromBundle("however", bundle) as? String
    (getFromBundle("evidenceImgList", bundle) as? String)
      ?.split("\n")?.forEachIndexed { index, s ->  if(s.isNotEmpty()) vm.itemNames.getOrNull(index)?.value = s }
    // Before this point the evidence list was split on newlines into itemNames by position; empty
    // entries and entries past the size of itemNames were skipped.
    vm.evidenceImagesVisible.value = getFromBundle("evidenceImgListVisible", bundle) as? Boolean
    if(vm.evidenceImagesVisible.value== true){
      // Each item's observer gets its own index, so the image can go to the matching slot.
      vm.itemNames.withIndex().forEach { (index, data) -> data.observe(frag.viewLifecycleOwner, EvidenceImageObserver2(this, frag, index)) }
    }
    vm.usedCount.value = getFromBundle("usedCount", bundle) as? String
    vm.usedCountVisible.value = getFromBundle("usedCountVisible", bundle) as? Boolean
    vm.userList.value = getFromBundle("userList", bundle) as? String
    vm.remarks.value = getFromBundle("remarks", bundle) as? String
    vm.status.value = getFromBundle("status", bundle) as? String
    // Status is observed with no visibility check, so the screen follows every status change.
    vm.status.observe(frag.viewLifecycleOwner, CallbackRouter(this, frag, 5))
    vm.relationships.value = getFromBundle("relationships", bundle) as? String
    vm.receiptNotes.value = getFromBundle("rcptNotes", bundle) as? String
    vm.evidenceImageName.value = getFromBundle("imgEvidenceName", bundle) as? String
    // Unlike the other fields, a missing flag falls back to false instead of null.
    vm.isNewData.value = getFromBundle("isNewData", bundle) as? Boolean ?: false
  }



  override fun putDefault(fragment: BaseFragment<*>, key: String, data: Any) {
    val frag = fragment as ApplyConfirmReceiptFragment
    val binding = frag.binding as ZallaVikApplyConfirmReceiptBinding
    // Cases are chosen by key; any other key does nothing.
    when(key){
      "status" ->{
        //상태변경에 따라 화면을 변경함
        val sign = (data as? String)
          ?.let{ str-> rcptStatus.values().filter { it.id == str }.singleOrNull() }
        //현재 상태에 해당하는 라벨만 보이도록 화면을 구성함
        mapOf<rcptStatus, View>(
          rcptStatus.Applying to binding.nameLabel,
          rcptStatus.Reapplying to binding.amountLabel,
          rcptStatus.Approved to binding.addressLabel,
          rcptStatus.SendBack to binding.pointLabel,
          rcptStatus.Canceled_Web to binding.dateLabel,
          rcptStatus.Canceled_Rep to binding.telLabel).forEach{
                (k, v) -> v.run { layoutParams = layoutParams.apply{ height =  if(sign == k) ViewGroup.LayoutParams.WRAP_CONTENT else 0 }  }
        }
        //촬영문서 이미지 출력 여부를 조정함
        when(sign){
          // If the status string matches no rcptStatus id or is null, sign is null: every label
          // gets height 0 and both image layouts are GONE.
          rcptStatus.Applying, rcptStatus.Reapplying, rcptStatus.SendBack-> View.VISIBLE
          else -> View.GONE
        }.let { visible ->
          binding.backImageLayout.visibility = visible
          binding.frontImageLayout.visibility = visible
        }
      }
      "rcptImg" ->{//영수증 이미지 출력
        (data as? String)?: return
        // A null or non-String value has already returned above, so data is a String path here.
        frag.loadBitmapFromFile(data, binding.extraImage)
        Thread.sleep(1)
      }
      "evidenceImg" ->{//첨부이미지 출력
        (data as? Pair<*,*>)?:return
        // The pair must be (slot index, file path), with an index from 0 to 4 choosing front,
        // back, side, top or bottom; other pair types are ignored.
        if(data.first is Int && data.second is String) {
          val ivs: List<ThumbnailImageView> = listOf(
            binding.frontImage, binding.backImage, binding.sideImage, binding.topImage, binding.bottomImage
          )
          frag.loadBitmapFromFile(data.second as String, ivs[data.first as Int])
        }
        Thread.sleep(1)
      }
    }
  }


  companion object{
    /**
     * Key names and their expected value types; they must match the keys read in bindArguments.
     */
    val argumentTypes = mapOf(
      "backResultKey" to ArgumentType.STRING,
      "memberId" to ArgumentType.STRING,
      "rcptNo" to ArgumentType.STRING,
      "incompleteInfo" to ArgumentType.STRING,
      "rcptImgList" to ArgumentType.STRING,
      "rcptImgListVisible" to ArgumentType.BOOLEAN,
      "rcptAddress" to ArgumentType.STRING,
      "rcptDate" to ArgumentType.STRING,
      "rcptDateVisible" to ArgumentType.BOOLEAN,
      "usedDate" to ArgumentType.STRING,
      "usedDateVisible" to ArgumentType.BOOLEAN,
      "recieptAmount" to ArgumentType.STRING,
      "pointAmount" to ArgumentType.STRING,
      "rcptIssuer" to ArgumentType.STRING,
      "however" to ArgumentType.STRING,
      "evidenceImgList" to ArgumentType.STRING,
      "evidenceImgListVisible" to ArgumentType.BOOLEAN,
      "usedCount" to ArgumentType.STRING,
      "usedCountVisible" to ArgumentType.BOOLEAN,
      "userList" to ArgumentType.STRING,
      "remarks" to ArgumentType.STRING,
      "status" to ArgumentType.STRING,
      "relationships" to ArgumentType.STRING,
      "rcptNotes" to ArgumentType.STRING,
      "imgEvidenceName" to ArgumentType.STRING,
      "isNewData" to ArgumentType.BOOLEAN
    )
  }

}
