/*
 * Declares the binding for the menu search layout. It holds top and bottom back/next image
 * buttons, a go-next button, a fragment container, twenty radio rows numbered 00 to 19 and a note
 * text. The subclass casts these from its bindings array and passes them to the constructor. The
 * constructor stores them, then copies five into second fields, so callers can use either name for
 * the same view. A public viewModel slot and an abstract setViewModel let the subclass bind the
 * model's LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikMenuSearchViewModel;
import com.dranora.w7.membersnaviandroidapp.views.OrangeLargeButton;
import com.dranora.w7.membersnaviandroidapp.views.TableRadioRow;

public abstract class ZallaVikMenuSearchBinding extends ViewDataBinding {

    /***********************************************************
     * 静的なプロパティ
     ***********************************************************/
    public static final int LAYOUT_ID;


    /***********************************************************
     * このレイアウトと関連するViewModel
     ***********************************************************/
    public PartsZallaVikMenuSearchViewModel viewModel;


    /***********************************************************
     * メンバ
     ***********************************************************/

    // ボタン
    public final AppCompatImageView btBackBottom;
    /**
     * btBackTop, btNextTop, btBackBottom and btNextBottom can each also be reached through an
     * alias field declared after menuBigNoteText.
     */
    public final AppCompatImageView btBackTop;
    public final AppCompatImageView btNextBottom;
    public final AppCompatImageView btNextTop;
    public final OrangeLargeButton goNextButton;

    // テーブル
    public final FragmentContainerView fragmentContainer;
    /**
     * The twenty rows are distinct views passed in order; ZallaVikMenuSearchBindingImpl takes them
     * from slots 9 to 28.
     */
    public final TableRadioRow radioRow00;
    public final TableRadioRow radioRow01;
    public final TableRadioRow radioRow02;
    public final TableRadioRow radioRow03;
    public final TableRadioRow radioRow04;
    public final TableRadioRow radioRow05;
    public final TableRadioRow radioRow06;
    public final TableRadioRow radioRow07;
    public final TableRadioRow radioRow08;
    public final TableRadioRow radioRow09;
    public final TableRadioRow radioRow10;
    public final TableRadioRow radioRow11;
    public final TableRadioRow radioRow12;
    public final TableRadioRow radioRow13;
    public final TableRadioRow radioRow14;
    public final TableRadioRow radioRow15;
    public final TableRadioRow radioRow16;
    public final TableRadioRow radioRow17;
    public final TableRadioRow radioRow18;
    public final TableRadioRow radioRow19;

    // テキスト
    public final AppCompatTextView menuBigNoteText;
    /** Names the callers use for the views above. */
    public final AppCompatImageView backTopButton;
    /**
     * Each alias holds the same object as its bt-prefixed field. Both are final, so the two names
     * always refer to the same view.
     */
    public final AppCompatImageView nextTopButton;
    public final AppCompatImageView backBottomButton;
    public final AppCompatImageView nextBottomButton;
    public final AppCompatTextView bigNoteText;

    static {
        // Set once at class load; inflate names its layout resource directly.
        LAYOUT_ID = 0;
    }


    /********************************************************
     * コンストラクタ
     ********************************************************/
    public ZallaVikMenuSearchBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView btBackBottom, AppCompatImageView btBackTop, AppCompatImageView btNextBottom, AppCompatImageView btNextTop, OrangeLargeButton goNextButton, FragmentContainerView fragmentContainer, TableRadioRow radioRow00, TableRadioRow radioRow01, TableRadioRow radioRow02, TableRadioRow radioRow03, TableRadioRow radioRow04, TableRadioRow radioRow05, TableRadioRow radioRow06, TableRadioRow radioRow07, TableRadioRow radioRow08, TableRadioRow radioRow09, TableRadioRow radioRow10, TableRadioRow radioRow11, TableRadioRow radioRow12, TableRadioRow radioRow13, TableRadioRow radioRow14, TableRadioRow radioRow15, TableRadioRow radioRow16, TableRadioRow radioRow17, TableRadioRow radioRow18, TableRadioRow radioRow19, ScrollView scrollView, AppCompatTextView menuBigNoteText) {
        // super must run first. ZallaVikMenuSearchBindingImpl passes 3 as localFieldCount for its
        // facility, to and from registrations.
        super(bindingComponent, root, localFieldCount);

        this.btBackBottom = btBackBottom;
        this.btBackTop = btBackTop;
        this.btNextBottom = btNextBottom;
        this.btNextTop = btNextTop;
        this.goNextButton = goNextButton;
        this.fragmentContainer = fragmentContainer;
        this.radioRow00 = radioRow00;
        this.radioRow01 = radioRow01;
        this.radioRow02 = radioRow02;
        this.radioRow03 = radioRow03;
        this.radioRow04 = radioRow04;
        this.radioRow05 = radioRow05;
        this.radioRow06 = radioRow06;
        this.radioRow07 = radioRow07;
        this.radioRow08 = radioRow08;
        this.radioRow09 = radioRow09;
        this.radioRow10 = radioRow10;
        this.radioRow11 = radioRow11;
        this.radioRow12 = radioRow12;
        this.radioRow13 = radioRow13;
        this.radioRow14 = radioRow14;
        this.radioRow15 = radioRow15;
        this.radioRow16 = radioRow16;
        this.radioRow17 = radioRow17;
        this.radioRow18 = radioRow18;
        this.radioRow19 = radioRow19;
        this.menuBigNoteText = menuBigNoteText;
        // These copies must follow the assignments above because each reads a field set there.
        this.backTopButton = this.btBackTop;
        this.nextTopButton = this.btNextTop;
        this.backBottomButton = this.btBackBottom;
        this.nextBottomButton = this.btNextBottom;
        this.bigNoteText = this.menuBigNoteText;
    }



    /********************************************************
     * ライブデータ設定
     ********************************************************/

    public abstract void setViewModel(PartsZallaVikMenuSearchViewModel viewModel);

    /**
     * attachToRoot decides whether the inflated view is added to root. The layout must produce
     * this binding type, or the implicit cast from DataBindingUtil.inflate throws
     * ClassCastException.
     */
    public static ZallaVikMenuSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_point_inquiry_menu_search, root, attachToRoot);
    }
}
