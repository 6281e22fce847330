/*
 * Declares the binding for a point-entry layout. It holds an edit text, a confirm button and three
 * text views, which a subclass passes in and which are kept as final fields. It also holds a
 * view-model slot whose setViewModel a subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsZallaVikPointViewModel;
import com.dranora.w7.membersnaviandroidapp.views.BlueSmallButton;

public abstract class PartsZallaVikPointBinding extends ViewDataBinding {

    // 定数
    public static final int LAYOUT_ID;


    // このレイアウトと関連するビューモデル
    public PartsZallaVikPointViewModel viewModel;


    // メンバ
    public final AppCompatEditText pointEditText;
    public final BlueSmallButton confirmButton;
    public final AppCompatTextView labelText;
    public final AppCompatTextView pointText;
    public final AppCompatTextView unitText;

    static {
        // Set once at class load; inflate reads its layout resource directly.
        LAYOUT_ID = 0;
    }


    // コンストラクタ
    public PartsZallaVikPointBinding(Object bindingComponent, View root, int localFieldCount, AppCompatEditText pointEditText, BlueSmallButton confirmButton, AppCompatTextView labelText, AppCompatTextView pointText, AppCompatTextView unitText) {
        // super must run first with the binding component, root and observed-field count; the five
        // views are then stored as given.
        super(bindingComponent, root, localFieldCount);
        this.pointEditText = pointEditText;
        this.confirmButton = confirmButton;
        this.labelText = labelText;
        this.pointText = pointText;
        this.unitText = unitText;
    }


    // ViewModel
    public abstract void setViewModel(PartsZallaVikPointViewModel viewModel);

    /**
     * Inflates fragment_parts_point_inquiry_point. If that layout produces any other binding type,
     * the implicit cast throws ClassCastException.
     */
    public static PartsZallaVikPointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_point_inquiry_point, root, attachToRoot);
    }
}
