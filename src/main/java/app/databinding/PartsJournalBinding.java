/*
 * Declares the binding for the journal layout: two FragmentContainerView references, a public
 * view-model slot, and an abstract setViewModel for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.journal.PartsJournalViewModel;

public abstract class PartsJournalBinding extends ViewDataBinding {

    // 定数
    public static final int LAYOUT_ID;


    // このレイアウトと関連するビューモデル
    public PartsJournalViewModel viewModel;


    // メンバ
    public final FragmentContainerView listFragment;
    public final FragmentContainerView detailFragment;

    static {
        // Set once at class load; inflate names its layout directly instead.
        LAYOUT_ID = 0;
    }


    // コンストラクタ
    public PartsJournalBinding(Object bindingComponent, View root, int localFieldCount, FragmentContainerView listFragment, FragmentContainerView detailFragment) {
        super(bindingComponent, root, localFieldCount);
        this.listFragment = listFragment;
        this.detailFragment = detailFragment;
    }


    // ViewModel
    public abstract void setViewModel(PartsJournalViewModel viewModel);

    /**
     * The binding that fragment_parts_journal produces must be of this type, or the implicit cast
     * from DataBindingUtil.inflate throws ClassCastException.
     */
    public static PartsJournalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_journal, root, attachToRoot);
    }
}
