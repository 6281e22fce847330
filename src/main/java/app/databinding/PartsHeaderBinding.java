/*
 * Declares the binding for the header layout. It holds final references to the header's views, a
 * public slot for the view model, and a static inflate that builds the binding from
 * fragment_parts_header through DataBindingUtil. A subclass passes the views to the constructor
 * and implements setViewModel. In PartsHeaderBindingImpl that method stores the model, sets a
 * dirty bit and requests a rebind, and executeBindings then reads the viewModel field. Callers
 * should go through setViewModel, since assigning the field alone marks nothing dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderViewModel;

public abstract class PartsHeaderBinding extends ViewDataBinding {

    // 静的プロパティ
    public static final int LAYOUT_ID;


    // このレイアウトと関連するビューモデル
    public PartsHeaderViewModel viewModel;


    // メンバ
    public final LinearLayoutCompat loginButton;
    public final LinearLayoutCompat cafeteriaArea;
    public final AppCompatImageView cafeteriaButton;
    public final LinearLayoutCompat dummyOtherArea;
    public final LinearLayoutCompat dummyOtherPointArea;
    public final LinearLayoutCompat dummyScreenArea;
    /**
     * In PartsHeaderBindingImpl, nameText receives the formatted maxPoint and otherText the
     * formatted currentPoint, so the names do not describe the content.
     */
    public final AppCompatTextView nameText;
    public final AppCompatTextView otherText;
    public final LinearLayoutCompat dummySanArea;
    public final AppCompatImageView earnHealthPointButton;
    /**
     * PartsHeaderBindingImpl drives resultFrame and nameTwoLineArea from the same
     * resultFrameVisible value, so when one is VISIBLE the other is GONE.
     */
    public final FrameLayout resultFrame;
    public final LinearLayoutCompat loginOneLineArea;
    public final LinearLayoutCompat loginTwoLineArea;
    public final LinearLayoutCompat nameTwoLineArea;
    public final LinearLayoutCompat otherPointArea;
    public final LinearLayout otherPointTwoLineArea;
    public final LinearLayoutCompat resolClickArea1;
    public final LinearLayoutCompat resolClickArea2;
    public final AppCompatTextView sanNameText;
    /**
     * loginOneLineText, otherPointText and otherPointTwoLineText all show the same displayText
     * string, the only value the impl observes for changes.
     */
    public final AppCompatTextView loginOneLineText;
    public final AppCompatTextView otherOneLineText;
    public final AppCompatTextView otherTwoLineText;
    public final AppCompatTextView nameTwoLineText;
    public final AppCompatTextView otherAreaText;
    public final AppCompatTextView otherPointText;
    public final AppCompatTextView otherPointTwoLineText;
    /** A hidden text the fragment measures to size the user name; looked up by id. */
    public final AppCompatTextView txtDummyUserName;

    static {
        // Set once at class load. inflate names its layout resource directly and does not read
        // this value.
        LAYOUT_ID = 0;
    }


    public PartsHeaderBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat loginButton, LinearLayoutCompat cafeteriaArea, AppCompatImageView cafeteriaButton, LinearLayoutCompat dummyOtherArea, LinearLayoutCompat dummyOtherPointArea, LinearLayoutCompat dummyScreenArea, AppCompatTextView nameText, AppCompatTextView otherText, LinearLayoutCompat dummySanArea, AppCompatImageView earnHealthPointButton, FrameLayout resultFrame, LinearLayoutCompat loginOneLineArea, LinearLayoutCompat loginTwoLineArea, LinearLayoutCompat nameOneLineArea, LinearLayoutCompat nameTwoLineArea, LinearLayoutCompat otherOneLineArea, LinearLayoutCompat otherTwoLineArea, LinearLayoutCompat otherPointArea, LinearLayout otherPointTwoLineArea, LinearLayoutCompat resolClickArea1, LinearLayoutCompat resolClickArea2, AppCompatTextView sanNameText, AppCompatTextView loginOneLineText, AppCompatTextView otherOneLineText, AppCompatTextView otherTwoLineText, AppCompatTextView nameTwoLineText, AppCompatTextView otherAreaText, AppCompatTextView otherPointText, AppCompatTextView otherPointTwoLineText) {
        // super must run first. PartsHeaderBindingImpl passes localFieldCount 1 for its single
        // displayText registration.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.cafeteriaArea = cafeteriaArea;
        this.cafeteriaButton = cafeteriaButton;
        this.dummyOtherArea = dummyOtherArea;
        this.dummyOtherPointArea = dummyOtherPointArea;
        this.dummyScreenArea = dummyScreenArea;
        this.nameText = nameText;
        this.otherText = otherText;
        this.dummySanArea = dummySanArea;
        this.earnHealthPointButton = earnHealthPointButton;
        this.resultFrame = resultFrame;
        this.loginOneLineArea = loginOneLineArea;
        this.loginTwoLineArea = loginTwoLineArea;
        this.nameTwoLineArea = nameTwoLineArea;
        this.otherPointArea = otherPointArea;
        this.otherPointTwoLineArea = otherPointTwoLineArea;
        this.resolClickArea1 = resolClickArea1;
        this.resolClickArea2 = resolClickArea2;
        this.sanNameText = sanNameText;
        this.loginOneLineText = loginOneLineText;
        this.otherOneLineText = otherOneLineText;
        this.otherTwoLineText = otherTwoLineText;
        this.nameTwoLineText = nameTwoLineText;
        this.otherAreaText = otherAreaText;
        this.otherPointText = otherPointText;
        this.otherPointTwoLineText = otherPointTwoLineText;
        // Runs after the other assignments. findViewById returns null if the inflated root has no
        // view with this id, so this field may be null.
        this.txtDummyUserName = root.findViewById(com.dranora.w7.membersnaviandroidapp.R.id.txt_dummy_user_name);
    }




    // ViewModel
    public abstract void setViewModel(PartsHeaderViewModel viewModel);

    /**
     * DataBindingUtil.inflate is generic, so if fragment_parts_header produces another binding
     * type, the implicit cast throws ClassCastException. When attachToRoot is true, the inflated
     * view is added to root.
     */
    public static PartsHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.dranora.w7.membersnaviandroidapp.R.layout.fragment_parts_header, root, attachToRoot);
    }
}
