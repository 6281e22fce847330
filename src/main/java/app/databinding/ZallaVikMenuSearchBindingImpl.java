/*
 * Implements the menu search binding. It resolves the layout's views, then on each executeBindings
 * pass copies the model's facility, to and from strings into three TableRow views. mDirtyFlags is
 * shared under synchronized(this) by the constructor, setViewModel, the three LiveData callbacks
 * and executeBindings. Its bits are 0x1 facility, 0x2 to, 0x4 from, 0x8 new model and 0x10 first
 * bind. Each row refreshes when its own bit, 0x8 or 0x10 is set, and the fragment container's flag
 * and title are set only on passes carrying 0x10.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikMenuSearchViewModel;
import com.dranora.w7.membersnaviandroidapp.views.OrangeLargeButton;
import com.dranora.w7.membersnaviandroidapp.views.TableRadioRow;
import com.dranora.w7.membersnaviandroidapp.views.TableRow;

import bindingadapter.BindingAdapters;

public class ZallaVikMenuSearchBindingImpl extends ZallaVikMenuSearchBinding  {



    /********************************************************
     * パーツ
     ********************************************************/
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Maps layout ids to slots 5 to 31. Slots 0 to 4 have no entry: they are the root child,
        // the fragment container and the three TableRows, whose tags the constructor clears.
        VIEW_IDS.put(R.id.scroll_view, 5);
        VIEW_IDS.put(R.id.tv_menu_big_note, 6);
        VIEW_IDS.put(R.id.bt_back_top, 7);
        VIEW_IDS.put(R.id.bt_next_top, 8);
        VIEW_IDS.put(R.id.radio_row00, 9);
        VIEW_IDS.put(R.id.radio_row01, 10);
        VIEW_IDS.put(R.id.radio_row02, 11);
        VIEW_IDS.put(R.id.radio_row03, 12);
        VIEW_IDS.put(R.id.radio_row04, 13);
        VIEW_IDS.put(R.id.radio_row05, 14);
        VIEW_IDS.put(R.id.radio_row06, 15);
        VIEW_IDS.put(R.id.radio_row07, 16);
        VIEW_IDS.put(R.id.radio_row08, 17);
        VIEW_IDS.put(R.id.radio_row09, 18);
        VIEW_IDS.put(R.id.radio_row10, 19);
        VIEW_IDS.put(R.id.radio_row11, 20);
        VIEW_IDS.put(R.id.radio_row12, 21);
        VIEW_IDS.put(R.id.radio_row13, 22);
        VIEW_IDS.put(R.id.radio_row14, 23);
        VIEW_IDS.put(R.id.radio_row15, 24);
        VIEW_IDS.put(R.id.radio_row16, 25);
        VIEW_IDS.put(R.id.radio_row17, 26);
        VIEW_IDS.put(R.id.radio_row18, 27);
        VIEW_IDS.put(R.id.radio_row19, 28);
        VIEW_IDS.put(R.id.bt_back_bottom, 29);
        VIEW_IDS.put(R.id.bt_next_bottom, 30);
        VIEW_IDS.put(R.id.go_next_button, 31);
    }


    /********************************************************
     * メンバ
     ********************************************************/
    // 変更追跡用
    public long mDirtyFlags = -1L;

    // テーブル
    public final TableRow fromRow;
    /**
     * fromRow, toRow and facilityRow exist only in this subclass and are taken from slots 2 to 4
     * after the base constructor has run.
     */
    public final TableRow toRow;
    public final TableRow facilityRow;



    /********************************************************
     * コンストラクタ
     ********************************************************/
    public ZallaVikMenuSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 32 is one more than 31, the highest slot the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.i(bindingComponent, root, 32, VIEW_IDS));
    }

    private ZallaVikMenuSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. localFieldCount 3 matches
        // registration slots 0, 1 and 2, used for facilityLive, toLive and fromLive.
        super(bindingComponent, root, 3, (AppCompatImageView) bindings[29], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[30], (AppCompatImageView) bindings[8], (OrangeLargeButton) bindings[31], (FragmentContainerView) bindings[1], (TableRadioRow) bindings[9], (TableRadioRow) bindings[10], (TableRadioRow) bindings[11], (TableRadioRow) bindings[12], (TableRadioRow) bindings[13], (TableRadioRow) bindings[14], (TableRadioRow) bindings[15], (TableRadioRow) bindings[16], (TableRadioRow) bindings[17], (TableRadioRow) bindings[18], (TableRadioRow) bindings[19], (TableRadioRow) bindings[20], (TableRadioRow) bindings[21], (TableRadioRow) bindings[22], (TableRadioRow) bindings[23], (TableRadioRow) bindings[24], (TableRadioRow) bindings[25], (TableRadioRow) bindings[26], (TableRadioRow) bindings[27], (TableRadioRow) bindings[28], (ScrollView) bindings[5], (AppCompatTextView) bindings[6]);

        this.fragmentContainer.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.fromRow = (TableRow) bindings[2];
        this.fromRow.setTag(null);
        this.toRow = (TableRow) bindings[3];
        this.toRow.setTag(null);
        this.facilityRow = (TableRow) bindings[4];
        this.facilityRow.setTag(null);
        root.setTag(R.id.dataBinding, this);


        // update
        synchronized(this) {
            // Replaces the initial -1 with the first-bind bit 0x10 alone. Because every row mask
            // includes 0x10, the first pass fills all three rows and also sets the container's
            // flag to false and its title from R.string.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }



    /********************************************************
     * ライブデータ設定
     ********************************************************/
    @Override
    public void executeBindings() {

        // フラグ保持
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a flag raised during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 文字列
        String viewModelFacilityLiveGetValue = null;
        String viewModelFromLiveGetValue = null;
        String viewModelToLiveGetValue = null;

        // パーツ
        PartsZallaVikMenuSearchViewModel vm = this.viewModel;

        // フラグ確認
        if ((dirtyFlags & 0x1fL) != 0) {

            // ライブデータ設定
            if ((dirtyFlags & 0x19L) != 0) {

                // viewModel
                LiveData<String> facilityLive = vm != null ? vm.facilityLive : null;
                // Slot 0 is re-registered with the current model's LiveData, or with null when
                // there is no model, so a replaced model's facilityLive stops reaching
                // onFieldChange.
                updateLiveDataRegistration(0, facilityLive);
                if(facilityLive != null){
                    viewModelFacilityLiveGetValue = facilityLive.getValue();
                }
            }
            // 0x1a is 0x10, 0x8 and 0x2 combined. For example, a toLive change alone sets only
            // 0x2. That passes this test but fails 0x19 and 0x1c, so only toRow is refreshed.
            if ((dirtyFlags & 0x1aL) != 0) {

                // viewModel
                LiveData<String> toLive = vm != null ? vm.toLive : null;
                updateLiveDataRegistration(1, toLive);
                if(toLive != null){
                    viewModelToLiveGetValue = toLive.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                // viewModel
                LiveData<String> fromLive = vm != null ? vm.fromLive : null;
                updateLiveDataRegistration(2, fromLive);
                if(fromLive != null){
                    viewModelFromLiveGetValue = fromLive.getValue();
                }
            }
        }

        // フラグ確認
        if ((dirtyFlags & 0x10L) != 0){
            // パーツ設定
            BindingAdapters.setFlag(this.fragmentContainer, false);

            // テキストset
            BindingAdapters.setTitle(this.fragmentContainer, fragmentContainer.getResources().getString(R.string.app_point_inquiry_menu_search_title));
        }


        // ライブデータのパーツ設定
        if ((dirtyFlags & 0x1cL) != 0){
            // A row whose bit is set but whose LiveData is absent or empty receives null.
            this.fromRow.setTextContent(viewModelFromLiveGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0){
            this.toRow.setTextContent(viewModelToLiveGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0){
            this.facilityRow.setTextContent(viewModelFacilityLiveGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the initial 0x10 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the updateLiveDataRegistration calls: 0 facility, 1 to, 2 from. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFacilityLive((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelToLive((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelFromLive((MutableLiveData) object, fieldId);
        }
        return false;
    }

    // ViewModelにlive値を入力
    @Override
    public void setViewModel(PartsZallaVikMenuSearchViewModel viewModel) {
        // The model is stored before bit 0x8 is set, so the scheduled pass reads it. 0x8 is in all
        // three row masks but differs from 0x10, so the rows refresh without redoing the container
        // setup.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }





    // 各ライブデータの変更（fieldId 0 のみ反応）
    private boolean onChangeViewModelFacilityLive(MutableLiveData ViewModelFacilityLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Bit 0x1 passes only the 0x19 test, so the next pass refreshes facilityRow alone.
                synchronized(this) { mDirtyFlags |= 0x1L; }
                return true; }
        }
        return false;
    }

    private boolean onChangeViewModelToLive(MutableLiveData ViewModelToLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Bit 0x2 passes only the 0x1a test, refreshing toRow alone.
                synchronized(this) { mDirtyFlags |= 0x2L; }
                return true; }
        }
        return false;
    }

    private boolean onChangeViewModelFromLive(MutableLiveData ViewModelFromLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) { mDirtyFlags |= 0x4L; }
                // Bit 0x4 passes only the 0x1c test, refreshing fromRow alone.
                return true; }
        }
        return false;
    }
}
