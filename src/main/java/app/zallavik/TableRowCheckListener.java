/*
 * Check-change listener for one row of the menu search table. When a row becomes checked, it
 * unchecks every other row in the same array, giving radio-button behaviour across separate views.
 * It then stores the row's overall position, computed from the current page and the fragment's
 * rowCount, into the view model's count LiveData. Unchecking a row changes nothing.
 */
package app.zallavik;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import com.dranora.w7.membersnaviandroidapp.views.TableRadioRow;

import kotlin.jvm.internal.Intrinsics;

/**
 * 選択した具体情報に応じて該当インデックスを設定する
 * @param allRows 表示する具体情報リスト
 * @param fragment ZallaVikMenuSearchFragment
 * @param index 選択した具体情報の連番
 * @param tableRow　選択した具体情報
 * @constructor リスナー生成
 */
public final class TableRowCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TableRadioRow[] allRows;
    public final ZallaVikMenuSearchFragment fragment;
    public final int position;
    public final TableRadioRow selectedRow;
    /**
     * 具体情報が選択された場合・選択解除された場合の処理
     * @param check クリック情報
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean check) {
        TableRadioRow[] tableRadioRowArr = this.allRows;
        ZallaVikMenuSearchFragment zallaVikMenuSearchFragment = this.fragment;
        int i = this.position;
        TableRadioRow tableRadioRow = this.selectedRow;
        int defaultIndex = ZallaVikMenuSearchFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(tableRadioRowArr, "$this_apply");
        Intrinsics.checkNotNullParameter(zallaVikMenuSearchFragment, "this$0");
        Intrinsics.checkNotNullParameter(tableRadioRow, "$tableRow");
        // Only the checked event is handled; the setChecked(false) calls below fire this listener
        // on the other rows with false, which fall through without effect.
        if (check) {
            for (TableRadioRow tableRadioRow2 : tableRadioRowArr) {
                // Rows are compared by equality with the row this listener was made for, so that
                // row keeps its check while all others are cleared.
                if (!Intrinsics.areEqual(tableRadioRow, tableRadioRow2)) {
                    tableRadioRow2.setChecked(false);
                }
            }
            MutableLiveData<Integer> countLive = zallaVikMenuSearchFragment.getViewModel().getCountLive();
            Object page = zallaVikMenuSearchFragment.getViewModel().getPageLive().getValue();
            Intrinsics.checkNotNull(page);
            // The page value must be non-null or checkNotNull throws. The index is page times
            // rowCount plus position: for example, page 2 with a rowCount of 5 and position 3
            // gives 13.
            countLive.setValue(((Number) page).intValue() * zallaVikMenuSearchFragment.rowCount + i);
        }
    }
    /**
     *
     * @param allRows 表示する具体情報リスト
     * @param fragment ZallaVikMenuSearchFragment
     * @param index 選択した具体情報の連番
     * @param tableRow　選択した具体情報
     */
    public TableRowCheckListener(TableRadioRow[] allRows, ZallaVikMenuSearchFragment fragment, int index, TableRadioRow tableRow) {
        this.allRows = allRows;
        this.fragment = fragment;
        this.position = index;
        this.selectedRow = tableRow; }
}
