package parts.header.support;

import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderViewModel;

import h8.m_2;

import t8.p_2;

/**
 * Receives a new dummyScreen value as the first argument. The second must be a Number, but its
 * value is not used.
 */
public final class ScreenUpdater extends u8.k_2 implements p_2 {
    public final PartsHeaderViewModel model;
    public final t8.a_2<m_2> callback;
    public final PartsHeaderFragment fragment;

    public ScreenUpdater(PartsHeaderViewModel partsHeaderViewModel, t8.a_2<m_2> function0, PartsHeaderFragment partsHeaderFragment) {
        super(2);
        this.model = partsHeaderViewModel;
        this.callback = function0;
        this.fragment = partsHeaderFragment;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        int n = ((Number) object).intValue();
        ((Number) object2).intValue();
        u8.i_2.e(u8.i_2.j("dummyScreen:", n), "msg");
        // Stored before refreshDummyArea so the refresh sees the new value.
        this.model.dummyScreen = n;
        PartsHeaderFragment.refreshDummyArea(this.model, this.callback, this.fragment);
        return m_2.a;
    }
}
