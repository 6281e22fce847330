package parts.header.support;

import app.ui.base.BaseFragment;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderViewModel;

import h8.m_2;

import t8.p_2;

/**
 * Receives a new dummySanNameWidth value as the first argument. The second must be a Number, but
 * its value is not used.
 */
public final class SanNameWidthUpdater extends u8.k_2 implements p_2 {
    public final PartsHeaderViewModel model;
    public final t8.a_2<m_2> callback;
    public final PartsHeaderFragment fragment;

    public SanNameWidthUpdater(PartsHeaderFragment partsHeaderFragment, PartsHeaderViewModel partsHeaderViewModel, t8.a_2<m_2> function0) {
        super(2);
        this.fragment = partsHeaderFragment;
        this.model = partsHeaderViewModel;
        this.callback = function0;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        int n = ((Number) object).intValue();
        ((Number) object2).intValue();
        BaseFragment<?> base = this.fragment;
        int marker = PartsHeaderFragment.companionMarker;
        String tag = base.tag;
        u8.i_2.e(u8.i_2.j("dummySanNameWidth:", n), "msg");
        // The value is stored before refreshDummyArea, which reads it from the model together with
        // the other dummy sizes.
        this.model.dummySanNameWidth = n;
        PartsHeaderFragment.refreshDummyArea(this.model, this.callback, this.fragment);
        return m_2.a;
    }
}
