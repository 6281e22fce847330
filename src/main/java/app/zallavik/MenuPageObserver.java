/*
 * Reacts to changes of the current menu page index. For each new index it takes that page's row
 * group from the search view model and fills the range label. It passes the rows to the menu
 * binder under key "menuPage", re-checks the selected row if it falls on this page, and shows or
 * hides the back and next buttons. Pages are 20 rows wide, so index 2 covers rows 40 to 59 and its
 * label starts at 41.
 */
package app.zallavik;

import kotlin.jvm.internal.Intrinsics;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikMenuSearchViewModel;
import com.dranora.w7.membersnaviandroidapp.views.TableRadioRow;

import app.databinding.ZallaVikMenuSearchBinding;
import app.ui.base.BaseFragment;

import java.util.List;

public final class MenuPageObserver implements Observer {
    public final PartsZallaVikMenuSearchViewModel searchViewModel;
    public final ZallaVikMenuBinder pageListener;
    public final ZallaVikMenuSearchFragment rowContainer;
    public final ZallaVikMenuSearchBinding binding;
    public final BaseFragment fragment;

    public MenuPageObserver(ZallaVikMenuBinder pageListener,
                            ZallaVikMenuSearchFragment rowContainer,
                            PartsZallaVikMenuSearchViewModel searchViewModel,
                            ZallaVikMenuSearchBinding binding,
                            BaseFragment fragment) {
        this.pageListener = pageListener;
        this.rowContainer = rowContainer;
        this.searchViewModel = searchViewModel;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ZallaVikMenuBinder pageListener = this.pageListener;
        ZallaVikMenuSearchFragment rowContainer = this.rowContainer;
        PartsZallaVikMenuSearchViewModel searchViewModel = this.searchViewModel;
        ZallaVikMenuSearchBinding binding = this.binding;
        Fragment fragment = this.fragment;
        // The value is unboxed in the arithmetic below, so a null index throws
        // NullPointerException.
        Integer index = (Integer) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pageListener, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowContainer, "$fm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchViewModel, "$it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "$fragment");
        // An index outside the group list, or no groups at all, gives an empty page; for index 3
        // the label then reads 61 to 60.
        List page = searchViewModel.getMenuGroups() != null ? (List) kotlin.collections.CollectionsKt.getOrNull(searchViewModel.getMenuGroups(), index) : null;
        if (page == null) {
            page = kotlin.collections.CollectionsKt.emptyList();
        }
        // Each page holds 20 menu rows.
        binding.bigNoteText
                .setText(fragment.getString(R.string.app_point_inquiry_menu_search_menu_big_note,
                        index * 20 + 1,
                        (index * 20) + page.size()));
        // Runs before the selection step, which checks a row in the same container.
        pageListener.putDefault(rowContainer, "menuPage", page);
        Integer selected = searchViewModel.getCountLive().getValue();
        // The selection counts across all pages. With 47 selected on index 2, 47 lies in 40 to 59,
        // so row 47 % 20 = 7 is checked; a missing row is skipped.
        if (selected != null && selected >= index * 20 && selected < (index + 1) * 20) {
            TableRadioRow row =
                    (TableRadioRow) kotlin.collections.ArraysKt.getOrNull(
                            rowContainer.getTableRows(), selected % 20);
            if (row != null) {
                row.setChecked(true);
            }
        }
        // 0 is View.VISIBLE and 8 is View.GONE: the back buttons show on every page but the first,
        // and the bottom pair copies the top.
        binding.backTopButton.setVisibility(index != 0 ? 0 : 8);
        binding.backBottomButton.setVisibility(binding.backTopButton.getVisibility());
        ImageView nextTopButton = binding.nextTopButton;
        List groups = searchViewModel.getMenuGroups();
        // Next is hidden only on the last group index; with no groups, areEqual with null is false
        // and next stays visible.
        nextTopButton.setVisibility(
                kotlin.jvm.internal.Intrinsics.areEqual(index,
                        groups != null ? Integer.valueOf(kotlin.collections.CollectionsKt.getLastIndex(groups)) : null) ? 8 : 0);
        binding.nextBottomButton.setVisibility(binding.nextTopButton.getVisibility());
    }
}
