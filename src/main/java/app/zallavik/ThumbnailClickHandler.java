/*
 * A click handler on the confirm-receipt screen that opens a new PartsZallaVikApplyCameraFragment
 * as a bottom-up screen, set up according to which view was tapped. It looks the tapped view up
 * among the five thumbnails in the binding. A match opens evidence mode at that index with all
 * non-empty thumbnail file names. Any other view opens receipt mode with the single receipt file
 * name. The member id from the receipt view model is sent in both cases.
 */
package app.zallavik;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.dranora.w7.membersnaviandroidapp.views.ThumbnailImageView;

import java.util.ArrayList;

import app.databinding.ZallaVikApplyConfirmReceiptBinding;
import app.ui.base.BaseFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailClickHandler
extends Lambda
implements Function1 {
    public final ApplyConfirmReceiptFragment fragment;

    public ThumbnailClickHandler(ApplyConfirmReceiptFragment applyConfirmReceiptFragment) {
        super(1);
        this.fragment = applyConfirmReceiptFragment;
    }

    @Override
    public Object invoke(Object o) {
        View it = (View) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // A fresh camera fragment is created on every tap, and it receives its configuration only
        // through the bundle below.
        PartsZallaVikApplyCameraFragment to = new PartsZallaVikApplyCameraFragment();
        // The order of this array defines the index sent to the camera: frontImage is 0, backImage
        // 1, sideImage 2, topImage 3 and bottomImage 4. The binding must exist, or checkNotNull
        // throws.
        ThumbnailImageView[] thumbnailImageViewArray = new ThumbnailImageView[5];
        Object binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        thumbnailImageViewArray[0] = ((ZallaVikApplyConfirmReceiptBinding) binding).frontImage;
        Object binding2 = this.fragment.binding;
        Intrinsics.checkNotNull(binding2);
        thumbnailImageViewArray[1] = ((ZallaVikApplyConfirmReceiptBinding) binding2).backImage;
        Object binding3 = this.fragment.binding;
        Intrinsics.checkNotNull(binding3);
        thumbnailImageViewArray[2] = ((ZallaVikApplyConfirmReceiptBinding) binding3).sideImage;
        Object binding4 = this.fragment.binding;
        Intrinsics.checkNotNull(binding4);
        thumbnailImageViewArray[3] = ((ZallaVikApplyConfirmReceiptBinding) binding4).topImage;
        Object binding5 = this.fragment.binding;
        Intrinsics.checkNotNull(binding5);
        thumbnailImageViewArray[4] = ((ZallaVikApplyConfirmReceiptBinding) binding5).bottomImage;
        // a negative index means the tapped view is the receipt itself, not an evidence thumbnail
        int i = ArraysKt.indexOf(thumbnailImageViewArray, it);
        // Five entries. cameraType is always "show", while captureKind, index and fileName depend
        // on the tapped view. For example, tapping sideImage gives i = 2, so captureKind is
        // "evidence" and index is 2.
        Pair[] keyValuePairArray = new Pair[5];
        keyValuePairArray[0] = new Pair<>("cameraType", "show");
        String string = i < 0 ? "receipt" : "evidence";
        keyValuePairArray[1] = new Pair<>("captureKind", string);
        Integer n4 = i < 0 ? null : Integer.valueOf(i);
        keyValuePairArray[2] = new Pair<>("index", n4);
        int zero = ApplyConfirmReceiptFragment.ZERO;
        // The member id is forwarded exactly as read, so it is null if the LiveData has no value.
        Object memberId = this.fragment.getReceiptViewModel().memberId.getValue();
        keyValuePairArray[3] = new Pair<>("memberId", memberId);
        String fileName;
        if (i < 0) {
            // Receipt mode sends only the receipt file name, which is null if the LiveData has no
            // value.
            fileName = this.fragment.getReceiptViewModel().fileName.getValue();
        } else {
            LiveData<String>[] fileNames = this.fragment.getReceiptViewModel().thumbnailFileNames;
            ArrayList<String> list = new ArrayList<>();
            // Null and empty names are skipped. Names "a", "" and "c" join to "a\nc", and if every
            // name is empty the result is an empty string.
            for (LiveData<String> data : fileNames) {
                String name = data.getValue();
                if (name != null && name.length() != 0) {
                    list.add(name);
                }
            }
            fileName = String.join("\n", list);
        }
        keyValuePairArray[4] = new Pair<>("fileName", fileName);
        // The null values for index, memberId or fileName are stored in the bundle as null
        // entries.
        this.fragment.showBottomUpScreen(to, androidx.core.os.BundleKt.bundleOf(keyValuePairArray), true);
        return Unit.INSTANCE;
    }
}
