/*
 * Implements the header binding by resolving the header's views from the inflated tree, then
 * pushing view-model values into them on each executeBindings pass. State lives in mDirtyFlags, a
 * bit set shared by the constructor, setViewModel, the displayText change callback and
 * executeBindings, each access guarded by synchronized(this). Bit 0x1 marks a displayText change,
 * 0x2 a new model and 0x4 the first bind. Only displayText is observed; the visibilities and point
 * values are read only on passes where 0x2 or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderViewModel;

import java.util.Arrays;

public class PartsHeaderBindingImpl extends PartsHeaderBinding  {

    // View
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Maps layout ids to slots 13 to 29 of the bindings array. Slots 0 to 12 have no entry;
        // these are the views whose tags the constructor clears, and slots 1 to 12 are the ones
        // executeBindings writes to.
        VIEW_IDS.put(R.id.dummy_screen, 13);
        VIEW_IDS.put(R.id.txt_dummy_san_name, 14);
        VIEW_IDS.put(R.id.dummy_other_area, 15);
        VIEW_IDS.put(R.id.dummy_otherpoint_area, 16);
        VIEW_IDS.put(R.id.loginarea_oneline, 17);
        VIEW_IDS.put(R.id.other_for_calc_oneline, 18);
        VIEW_IDS.put(R.id.resol_clickarea_1, 19);
        VIEW_IDS.put(R.id.otherpoint_area, 20);
        VIEW_IDS.put(R.id.loginarea_twoline, 21);
        VIEW_IDS.put(R.id.namearea_twoline, 22);
        VIEW_IDS.put(R.id.otherarea_twoline, 23);
        VIEW_IDS.put(R.id.resol_clickarea_2, 24);
        VIEW_IDS.put(R.id.otherpoint_area_twoline, 25);
        VIEW_IDS.put(R.id.btn_login, 26);
        VIEW_IDS.put(R.id.earn_healthpoint_btn, 27);
        VIEW_IDS.put(R.id.cafeteria_area, 28);
        VIEW_IDS.put(R.id.cafeteria_btn, 29);
    }

    // 変更追跡用
    public long mDirtyFlags = -1L;


    public PartsHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 is one more than 29, the highest slot the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 30, VIEW_IDS));
    }

    private PartsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for one parameter, so the order must match PartsHeaderBinding's
        // constructor exactly. localFieldCount 1 matches the single updateLiveDataRegistration(0,
        // ...) slot.
        super(bindingComponent, root, 1, (LinearLayoutCompat) bindings[26], (LinearLayoutCompat) bindings[28], (AppCompatImageView) bindings[29], (LinearLayoutCompat) bindings[15], (LinearLayoutCompat) bindings[16], (LinearLayoutCompat) bindings[13], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (LinearLayoutCompat) bindings[12], (AppCompatImageView) bindings[27], (FrameLayout) bindings[1], (LinearLayoutCompat) bindings[17], (LinearLayoutCompat) bindings[21], (LinearLayoutCompat) bindings[22], (LinearLayoutCompat) bindings[11], (LinearLayoutCompat) bindings[18], (LinearLayoutCompat) bindings[23], (LinearLayoutCompat) bindings[20], (LinearLayout) bindings[25], (LinearLayoutCompat) bindings[19], (LinearLayoutCompat) bindings[24], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8]);

        // bind
        this.nameText.setTag(null);
        this.otherText.setTag(null);
        this.dummySanArea.setTag(null);
        this.resultFrame.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.nameTwoLineArea.setTag(null);
        this.loginOneLineText.setTag(null);
        this.otherOneLineText.setTag(null);
        this.otherTwoLineText.setTag(null);
        this.nameTwoLineText.setTag(null);
        this.otherAreaText.setTag(null);
        this.otherPointText.setTag(null);
        this.otherPointTwoLineText.setTag(null);

        // tag
        root.setTag(R.id.dataBinding, this);

        // update
        synchronized(this) {
            // Replaces the initial -1 with the first-bind bit 0x4 alone. The first pass then runs
            // both the point/visibility branch and the displayText branch, even before a model is
            // set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {

        // フラグ保持
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change flagged during this pass then
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PartsHeaderViewModel vm = this.viewModel;
        // 0x7 covers all three bits, so any pending change enters the branch that refreshes the
        // displayText registration.
        long liveDataFlags = dirtyFlags & 0x7L;

        // 切り替え
        int dummySanAreaVisibility = 0;
        int resultFrameVisibility;
        int nameTwoLineAreaVisibility;

        // 文字列
        String currentPointText;
        String maxPointText;
        String displayText;

        if (liveDataFlags != 0) {

            // 表示設定とポイントの書式化
            if ((dirtyFlags & 0x6L) != 0 && vm != null) {
                // This needs bit 0x2 or 0x4 and a non-null model. A displayText change alone (0x1)
                // skips it, which is harmless because the apply block for these values also tests
                // 0x6.
                Object dummySanShown = vm.dummySanAreaVisible.getValue();
                // checkNotNull throws NullPointerException when the LiveData holds no value, so
                // the model must seed dummySanAreaVisible and resultFrameVisible before it is
                // bound.
                kotlin.jvm.internal.Intrinsics.checkNotNull(dummySanShown);
                if ((Boolean) dummySanShown) {
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    dummySanAreaVisibility = 0;
                } else {
                    dummySanAreaVisibility = 8;
                }
                Object resultFrameShown = vm.resultFrameVisible.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(resultFrameShown);
                resultFrameVisibility = ((Boolean) resultFrameShown).booleanValue() ? 0 : 8;
                // "%,d" uses the default locale's grouping, so 12345 becomes "12,345" under an
                // English locale, and a null value formats as the text "null".
                currentPointText = String.format("%,d", Arrays.copyOf(new Object[]{vm.currentPoint.getValue()}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentPointText, "format(this, *args)");
                maxPointText = String.format("%,d", Arrays.copyOf(new Object[]{vm.maxPoint.getValue()}, 1));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(maxPointText, "format(this, *args)");
                // Example: if resultFrameVisible is true, resultFrame gets 0 and nameTwoLineArea
                // gets 8.
                Object resultFrameShownAgain = vm.resultFrameVisible.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(resultFrameShownAgain);
                // 結果フレームと逆の表示にする
                nameTwoLineAreaVisibility = !((Boolean) resultFrameShownAgain).booleanValue() ? 0 : 8;
            } else {
                // With no model, every visibility falls back to 0 (VISIBLE) and both point texts
                // fall back to null.
                currentPointText = null;
                maxPointText = null;
                dummySanAreaVisibility = 0;
                resultFrameVisibility = 0;
                nameTwoLineAreaVisibility = 0;
            }

            // 観測ポイント設定
            LiveData<String> displayTextLive = vm != null ? vm.displayText : null;
            // Slot 0 is re-registered on each pass with the current model's displayText, or with
            // null when there is no model. A replaced model's LiveData therefore no longer reaches
            // onFieldChange.
            updateLiveDataRegistration(0, displayTextLive);
            if (displayTextLive != null) {
                displayText = displayTextLive.getValue();
            } else {
                displayText = null;
            }

        } else {

            // 未監視設定
            currentPointText = null;
            // This branch is reached only when no bit is set. Both apply blocks are then skipped,
            // so these values are never shown.
            maxPointText = null;
            resultFrameVisibility = 0;
            nameTwoLineAreaVisibility = 0;
            displayText = null;

        }


        // 値設定(表示設定とポイント)
        if ((dirtyFlags & 0x6L) != 0){

            // The maxPoint and currentPoint pair is also repeated into the one-line, two-line and
            // other-area texts below.
            adapters.TextBindingAdapter.setText(this.nameText, maxPointText);
            adapters.TextBindingAdapter.setText(this.otherText, currentPointText);
            this.dummySanArea.setVisibility(dummySanAreaVisibility);
            this.resultFrame.setVisibility(resultFrameVisibility);
            this.nameTwoLineArea.setVisibility(nameTwoLineAreaVisibility);

            adapters.TextBindingAdapter.setText(this.otherOneLineText, maxPointText);
            adapters.TextBindingAdapter.setText(this.otherTwoLineText, maxPointText);
            adapters.TextBindingAdapter.setText(this.nameTwoLineText, currentPointText);
            adapters.TextBindingAdapter.setText(this.otherAreaText, currentPointText);
        }


        // 値設定(ライブデータ)
        if (liveDataFlags != 0){

            adapters.TextBindingAdapter.setText(this.loginOneLineText, displayText);
            adapters.TextBindingAdapter.setText(this.otherPointText, displayText);
            adapters.TextBindingAdapter.setText(this.otherPointTwoLineText, displayText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit remains set, including the initial 0x4 and bits raised by
        // callbacks since the last pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so any other id reports no change.
        switch(localFieldId) {
            case 0 :{
                return onChangeViewModelDisplayText((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    // viewModel
    @Override
    public void setViewModel(PartsHeaderViewModel viewModel) {
        // The model is stored before bit 0x2 is set, so the scheduled pass reads the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }





    // 表示テキストのライブデータが変わったとき（fieldId 0 のみ反応）
    private boolean onChangeViewModelDisplayText(MutableLiveData ViewModelDisplayText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x1 alone refreshes the three displayText views on the next pass but
                    // leaves the point texts and visibilities untouched.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
