package app.zallavik;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.WebBaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hiltインジェクションを含むFragmentの基本クラス
 * @param <BINDING> Fragmentのバインドデータ
 */
public abstract class HiltZallaVikShowDetailsFragment<BINDING> extends WebBaseFragment<BINDING> implements GeneratedComponentManager<Object> {
    /**
     * Hiltコンポーネントを管理するオブジェクト
     * <p>ダブルチェックで一度だけ生成するため volatile</p>
     */
    public volatile FragmentComponentManager componentManager;
    /** コンポーネント管理オブジェクト生成時の排他制御用オブジェクト */
    public final Object componentLock = new Object();
    /** 文脈用ラッパ */
    public ContextWrapper contextWrapper;
    /** 文脈保持を有効にする */
    public boolean hasHiltContext;
    /**
     * Indicate whether inject is called.
     * インジェクションが行われたかを示すフラグ
     */
    public boolean injected = false;
    /**
     * @param activity {@inheritDoc}
     */
    @Override
    public void onAttach(final Activity activity) {
        // Both attach paths, this one and the Context one, wrap and then inject. The injected flag
        // stops the second call from injecting again.
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The wrapper from the first attach is kept for the fragment's lifetime, so attaching to a
        // different activity is rejected.
        Preconditions.checkState( contextWrapper == null || FragmentComponentManager.findActivity( contextWrapper ) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained." );
        ensureContextWrapper();
        injectComponent();
    }

    /**
     * 文脈をラップ
     */
    public final void ensureContextWrapper() {
        // Created only once. Later calls keep the first wrapper and hasHiltContext even if the
        // base context changes.
        if( contextWrapper == null ) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper( context, this );
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled( super.getContext() );
        }
    }
    /**
     * @param savedInstanceState {@inheritDoc}
     */
    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater( savedInstanceState );
        return LayoutInflater.from( FragmentComponentManager.createContextWrapper( inflater, this ) );
    }
    /**
     * Fragmentのコンポーネント保持
     * @return コンポーネント
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked creation. volatile makes a manager built under the lock visible to other
        // threads, and generatedComponent() is called outside the lock on every call.
        if( componentManager == null ) {
            synchronized( componentLock ) {
                if( componentManager == null ) {
                    componentManager = new FragmentComponentManager( this );
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * @param context {@inheritDoc}
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach( context );
        ensureContextWrapper();
        injectComponent();
    }

    /**
     * インジェクション
     */
    public void injectComponent() {
        // The flag is set before injecting, so a re-entrant call does not inject twice. The cast
        // needs the component to be a DetailSelectionCallback and this to be a
        // ZallaVikShowDetailsFragment.
        if( !injected ) {
            injected = true;
            ((DetailSelectionCallback) generatedComponent()).onDetailSelected( (ZallaVikShowDetailsFragment) this);
        }
    }
    /**
     * ViewModelファクトリを返す
     * @return Hilt対応のFactory
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory( this, super.getDefaultViewModelProviderFactory() );
    }
    /**
     * Hilt有効であれば文脈を返す
     * @return 文脈
     */
    @Override
    public Context getContext() {
        // Returns null only when there is no base context and none was recorded as Hilt. Otherwise
        // it returns the wrapper, creating it if needed.
        if( super.getContext() == null && !hasHiltContext ) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

}
