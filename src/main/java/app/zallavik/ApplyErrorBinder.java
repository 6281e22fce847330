/*
 * Connects the point inquiry apply screen's arguments to its view model and shows input errors.
 * The framework reads the argument keys from getConfiguration, and bindArguments copies the error
 * text and show mode from the Bundle into PartsZallaVikApplyViewModel. putDefault later receives
 * result data by key and, for "inputError", scrolls the form to the error area and hands the
 * message to the embedded error fragment. Each method casts its fragment and view model to the
 * apply-screen types, so it only works with ZallaVikApplyFragment and PartsZallaVikApplyViewModel.
 */
package app.zallavik;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.PartsZallaVikApplyViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorFragment;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;
import app.callbacks.EventLoader;
import kotlin.Pair;
import app.databinding.PartsZallaVikApplyBindingBase;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * ポイント照会申込画面でのエラーバインダ
 * @constructor エラーバインダ生成
 */
public final class ApplyErrorBinder extends ArgumentStore {
    /**
     * ポイント照会申込画面でのエラーバインダ保存対象
     */
    public static final Map<String, ArgumentType> argumentTypes = kotlin.collections.MapsKt.mapOf(
            new Pair<>("backResultKey", ArgumentType.STRING),
            new Pair<>("inputError", ArgumentType.STRING),
            new Pair<>("showMode", ArgumentType.BOOLEAN)
    );
    /**
     * 引数の型定義を参照
     * @return 型定義
     */
    @Override
    public Map<String, ArgumentType> getConfiguration() {
        // Returns the shared static map, so every binder instance reports the same three keys and
        // types.
        return argumentTypes;
    }
    /**
     * 引数をviewModel (PartsZallaVikApplyViewModel) のフィールドにアサイン
     * @param fragment ポイント照会申込(ZallaVikApplyFragment)
     * @param viewModel ポイント照会申込におけるViewを更新(コンテンツの変更等)するためのもの
     * @param args バインダ保存対象
     */
    @Override
    public void bindArguments(BaseFragment<?> fragment, ViewModel viewModel, Bundle args) {
        // Both checks throw before the casts below when the fragment or view model is null; args
        // itself may be null and is passed on to getFromBundle as it is.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        ZallaVikApplyFragment zallaVikCheckFragment = (ZallaVikApplyFragment) fragment;
        PartsZallaVikApplyViewModel viewModel2 = (PartsZallaVikApplyViewModel) viewModel;

        MutableLiveData<String> messageLive = viewModel2.getMessageLive();
        // A missing key or a value of another type both count as no message and become "", so
        // messageLive never receives null from this step.
        Object fromBundle2 = getFromBundle("inputError", args);
        if (!(fromBundle2 instanceof String)) {
            fromBundle2 = null;
        }
        String str2 = (String) fromBundle2;
        messageLive.setValue(str2 == null ? "" : str2);
        // The observer is registered after the initial value is set and is tied to the view
        // lifecycle, so it stops when the fragment's view is destroyed.
        viewModel2.getMessageLive().observe(zallaVikCheckFragment.getViewLifecycleOwner(), new EventLoader(this, zallaVikCheckFragment, 4));

        // areEqual against Boolean.TRUE makes checkMode true only for a stored true; an absent
        // key, a false value or a non-Boolean value all give false.
        Object fromBundle22 = getFromBundle("showMode", args);
        if (!(fromBundle22 instanceof Boolean)) {
            fromBundle22 = null;
        }
        Boolean bool = (Boolean) fromBundle22;
        viewModel2.checkMode = Intrinsics.areEqual(bool, Boolean.TRUE);
    }
    /**
     *
     * @param fragment ポイント照会申込(ZallaVikApplyFragment)
     * @param key 処理結果のキー
     * @param data 処理結果
     */
    @Override
    public void putDefault(BaseFragment<?> fragment, String key, Object data) {
        PartsZallaVikApplyBindingBase binding;
        Intrinsics.checkNotNullParameter(fragment, "fragment"); Intrinsics.checkNotNullParameter(key, "key"); Intrinsics.checkNotNullParameter(data, "data");
        // putDefault needs the fragment's view binding to exist, so it must run while the view is
        // alive; checkNotNull throws otherwise.
        Object bindingObj = ((ZallaVikApplyFragment) fragment).binding;
        Intrinsics.checkNotNull(bindingObj);
        binding = (PartsZallaVikApplyBindingBase) bindingObj;

        // Keys other than "inputError" are ignored, so no scroll and no message change happen for
        // them.
        if (Intrinsics.areEqual(key, "inputError")) {
            final PartsShowErrorFragment partsShowErrorFragment = (PartsShowErrorFragment)app.ui.base.FragmentContainerViewsKt.getFragment(binding.errorFragment); // エラーメッセージ用フラグメントの取得
            // A non-String value becomes null, and an empty String is also turned into null below,
            // so the error fragment gets null in both cases and text only when it is non-empty.
            String str = data instanceof String ? (String)data : null; // エラーメッセージの取得
            if( str != null ) {
                if( str.length() == 0 ) {
                    str = null;
                }
                if( str != null ) { // エラー表示位置までスクロール
                    final NestedScrollView scrollView = binding.scrollView;
                    final FrameLayout expr = binding.errorFragment;
                    // smoothScrollBy takes a relative distance, so the current scroll is
                    // subtracted to land on the error frame's top; for example, with scrollY 300
                    // and a frame top of 120, dy is -180 and the view scrolls up over 250 ms.
                    scrollView.smoothScrollBy( 0 - scrollView.getScrollX(), expr.getTop() - scrollView.getScrollY(), 250 );
                }

            }
            // Runs even when no scroll happened, so an empty or non-String input sets the error
            // message to null.
            partsShowErrorFragment.getViewModel().getErrorMessage().setValue(str); // エラーメッセージの設定
        }
    }
}
