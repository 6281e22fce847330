/*
 * Ties the header fragment's arguments, view-model LiveData and views together. bindArguments
 * seeds each LiveData from the argument bundle with a fallback, then attaches an observer that
 * routes every change into putDefault under a string key. putDefault edits the binding's views for
 * that key and, for the text, login, other-point visibility and page keys, re-runs
 * fragment.setupDummyViews(). The page case writes back into the view model's flag and image-id
 * LiveData, whose observers re-enter putDefault. Both methods must therefore be called on the main
 * thread, as LiveData.setValue requires.
 */
package parts.header.support;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.widget.TextView;

import app.databinding.PartsHeaderBinding;
import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;
import app.webview.WebPath;

import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.header.PartsHeaderViewModel;

import androidx.lifecycle.ViewModel;

import app.outline.Outlines;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Arrays;
import java.util.Map;

public final class PartsHeaderBinder
extends ArgumentStore {
    /**
     * Declared key types returned by getConfiguration. They are exactly the seven keys
     * bindArguments reads from the bundle; the image-id and page keys handled by putDefault are
     * not listed.
     */
    public static final Map<String, ArgumentType> keyTypes = MapsKt.mapOf(new Pair<>("isLogin", ArgumentType.BOOLEAN), new Pair<>("userName", ArgumentType.STRING), new Pair<>("resolPoint", ArgumentType.INT), new Pair<>("otherPoint", ArgumentType.INT), new Pair<>("otherPointVisible", ArgumentType.BOOLEAN), new Pair<>("isEarnHealthPoint", ArgumentType.BOOLEAN), new Pair<>("cafeOnlineVisible", ArgumentType.BOOLEAN));

    @Override
    public void bindArguments(BaseFragment<?> baseFragment, ViewModel b02, Bundle bundle) {
        Intrinsics.checkNotNullParameter(baseFragment, "fragment");
        Intrinsics.checkNotNullParameter(b02, "viewModel");
        PartsHeaderFragment partsHeaderFragment = (PartsHeaderFragment)baseFragment;
        PartsHeaderViewModel partsHeaderViewModel = (PartsHeaderViewModel)b02;
        Object rawBinding = partsHeaderFragment.binding;
        Intrinsics.checkNotNull(rawBinding);
        PartsHeaderBinding partsHeaderBinding = (PartsHeaderBinding)rawBinding;
        // Absent keys fall back to false for isLogin and isEarnHealthPoint, "(noname)" for
        // userName, 0 for both point counts and true for otherPointVisible. A present value of the
        // wrong type throws ClassCastException at its cast.
        Boolean isLogin = (Boolean)getFromBundle("isLogin", bundle);
        partsHeaderViewModel.getLoginState().setValue(isLogin == null ? Boolean.FALSE : isLogin);
        partsHeaderViewModel.getLoginState().observe(partsHeaderFragment.getViewLifecycleOwner(), new LoginStateObserver(this, partsHeaderFragment, 0));
        String userName = (String)getFromBundle("userName", bundle);
        partsHeaderViewModel.userName.setValue(userName == null ? "(noname)" : userName);
        partsHeaderViewModel.userName.observe(partsHeaderFragment.getViewLifecycleOwner(), new UserNameObserver(this, partsHeaderFragment, 0));
        Integer resolPoint = (Integer)getFromBundle("resolPoint", bundle);
        partsHeaderViewModel.getResolPoint().setValue(resolPoint == null ? Integer.valueOf(0) : resolPoint);
        partsHeaderViewModel.getResolPoint().observe(partsHeaderFragment.getViewLifecycleOwner(), new HealthPointObserver(this, partsHeaderFragment, 0));
        Integer otherPoint = (Integer)getFromBundle("otherPoint", bundle);
        partsHeaderViewModel.getOtherPoint().setValue(otherPoint == null ? Integer.valueOf(0) : otherPoint);
        partsHeaderViewModel.getOtherPoint().observe(partsHeaderFragment.getViewLifecycleOwner(), new OtherPointObserver(this, partsHeaderFragment, 0));
        Boolean otherPointVisible = (Boolean)getFromBundle("otherPointVisible", bundle);
        partsHeaderViewModel.otherPointVisible.setValue(otherPointVisible == null ? Boolean.TRUE : otherPointVisible);
        partsHeaderViewModel.otherPointVisible.observe(partsHeaderFragment.getViewLifecycleOwner(), new LoginStateObserver(this, partsHeaderFragment, 1));
        Boolean isEarnHealthPoint = (Boolean)getFromBundle("isEarnHealthPoint", bundle);
        partsHeaderViewModel.isEarnHealthPoint.setValue(isEarnHealthPoint == null ? Boolean.FALSE : isEarnHealthPoint);
        partsHeaderViewModel.isEarnHealthPoint.observe(partsHeaderFragment.getViewLifecycleOwner(), new UserNameObserver(this, partsHeaderFragment, 1));
        // Not seeded from the bundle. putDefault's currentScreenPage case fills it, storing -1
        // when the health flag has no image.
        partsHeaderViewModel.earnHealthPointImageId.observe(partsHeaderFragment.getViewLifecycleOwner(), new HealthPointObserver(this, partsHeaderFragment, 1));
        Object cafeOnlineVisible = getFromBundle("cafeOnlineVisible", bundle);
        // Unlike the casts above, a missing or non-Boolean value here becomes false instead of
        // throwing.
        partsHeaderViewModel.cafeOnlineVisible.setValue(Intrinsics.areEqual(cafeOnlineVisible instanceof Boolean ? (Boolean)cafeOnlineVisible : null, Boolean.TRUE));
        partsHeaderViewModel.cafeOnlineVisible.observe(partsHeaderFragment.getViewLifecycleOwner(), new OtherPointObserver(this, partsHeaderFragment, 1));
        partsHeaderViewModel.cafeOnlineImageId.observe(partsHeaderFragment.getViewLifecycleOwner(), new LoginStateObserver(this, partsHeaderFragment, 2));
        // The page observer writes isEarnHealthPoint, cafeOnlineVisible and both image ids, and
        // observers for all four are already attached above.
        partsHeaderViewModel.getCurrentScreenPage().observe(partsHeaderFragment.getViewLifecycleOwner(), new UserNameObserver(this, partsHeaderFragment, 2));
    }

    /**
     * Cases that break end with fragment.setupDummyViews(). Cases that return skip it: the visibility
     * flags, image ids and unknown keys. The fragment's binding must already exist because its
     * views are changed directly.
     */
    @Override
    public void putDefault(BaseFragment<?> baseFragment, String string, Object object) {
        // Rejects a null fragment, key or data with NullPointerException, which is why
        // UserNameObserver substitutes an EmptyScreenPage for a null page.
        Outlines.checkNotNullParameters(baseFragment, "fragment", string, "key", object, "data");
        PartsHeaderFragment fragment = (PartsHeaderFragment)baseFragment;
        Object rawBinding = fragment.binding;
        Intrinsics.checkNotNull(rawBinding);
        PartsHeaderBinding binding = (PartsHeaderBinding)rawBinding;
        // Only the currentScreenPage and isLogin cases use it, to read and write LiveData and the
        // cached login response.
        PartsHeaderViewModel viewModel = fragment.getViewModel();
        switch (string) {
            case "resolPoint": {
                // Formats with digit grouping in the default locale, so 1234567 becomes
                // "1,234,567" under an English locale.
                String text = String.format("%,d", Arrays.copyOf(new Object[]{(Integer)object}, 1));
                Intrinsics.checkNotNullExpressionValue(text, "format(this, *args)");
                TextView textView = binding.nameTwoLineText;
                // Bit 8 is Paint.UNDERLINE_TEXT_FLAG. OR-ing it keeps any other paint flags and
                // makes repeated updates idempotent.
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                textView = binding.otherAreaText;
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                binding.otherText.setPaintFlags(binding.otherText.getPaintFlags() | 8);
                binding.nameTwoLineText.setText(text);
                binding.otherAreaText.setText(text);
                binding.otherText.setText(text);
                break;
            }
            case "isEarnHealthPoint": {
                // Only Boolean.TRUE shows the area; false or a non-Boolean hides it. The values 0
                // and 8 are View.VISIBLE and View.GONE.
                if (Intrinsics.areEqual(object instanceof Boolean ? (Boolean)object : null, Boolean.TRUE)) {
                    binding.dummySanArea.setVisibility(0);
                } else {
                    binding.dummySanArea.setVisibility(8);
                }
                return;
            }
            case "cafeOnlineVisible": {
                if (Intrinsics.areEqual(object instanceof Boolean ? (Boolean)object : null, Boolean.TRUE)) {
                    binding.cafeteriaArea.setVisibility(0);
                } else {
                    binding.cafeteriaArea.setVisibility(8);
                }
                return;
            }
            case "earnHealthPointImageId": {
                // Non-Integer data is ignored. A negative id, such as the -1 stored by the
                // currentScreenPage case for a missing image, leaves the current image as it is.
                if (object instanceof Integer) {
                    int resId = (Integer)object;
                    if (resId >= 0) {
                        binding.earnHealthPointButton.setImageResource(resId);
                    }
                }
                return;
            }
            case "userName": {
                String string2 = (String)object;
                binding.otherPointText.setText(string2);
                binding.otherPointTwoLineText.setText(string2);
                binding.loginOneLineText.setText(string2);
                break;
            }
            case "otherPoint": {
                // Applies the same grouping and underline as resolPoint to a different trio of
                // text views.
                String text = String.format("%,d", Arrays.copyOf(new Object[]{(Integer)object}, 1));
                Intrinsics.checkNotNullExpressionValue(text, "format(this, *args)");
                TextView textView = binding.otherOneLineText;
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                textView = binding.otherTwoLineText;
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                textView = binding.nameText;
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                binding.otherOneLineText.setText(text);
                binding.otherTwoLineText.setText(text);
                binding.nameText.setText(text);
                break;
            }
            case "cafeOnlineImageId": {
                // Follows the same rule as earnHealthPointImageId: only a non-negative Integer id
                // replaces the image.
                if (object instanceof Integer) {
                    int resId = (Integer)object;
                    if (resId >= 0) {
                        binding.cafeteriaButton.setImageResource(resId);
                    }
                }
                return;
            }
            case "currentScreenPage": {
                // Any non-WebPath value becomes null here and ends in the hide-both steps below.
                WebPath page = object instanceof WebPath ? (WebPath)object : null;
                // Indicators are evaluated only on WebPath.HOME while the login state is true; any
                // other page, or a logged-out state, hides both.
                if (page == WebPath.HOME && Intrinsics.areEqual(viewModel.getLoginState().getValue(), Boolean.TRUE)) {
                    // The isLogin case clears this on logout. In that case the flag branch is
                    // skipped and both indicators are hidden.
                    FourbsLoginResponseBase loginResponse = viewModel.loginResponse;
                    FourbsLoginResponseBase.ReceiptFlgType receiptFlgType = null;
                    if (loginResponse != null) {
                        FourbsLoginResponseBase.HealthFlgType healthFlgType = loginResponse.getHealthFlgType();
                        // Trace: a visible health flag with no image id stores -1, which the
                        // earnHealthPointImageId case then ignores, so the previous image stays.
                        if (healthFlgType.getVisible()) {
                            // When the view lifecycle is active, each setValue here notifies the
                            // observer from bindArguments at once, re-entering putDefault for that
                            // key before this case continues.
                            viewModel.isEarnHealthPoint.setValue(Boolean.TRUE);
                            Integer imgResId = healthFlgType.getImgResId();
                            viewModel.earnHealthPointImageId.setValue(imgResId == null ? Integer.valueOf(-1) : imgResId);
                        } else {
                            viewModel.isEarnHealthPoint.setValue(Boolean.FALSE);
                        }
                        // Whether this is null decides below if the health flag just set is kept
                        // or reset.
                        receiptFlgType = loginResponse.getReceiptFlgType();
                        if (receiptFlgType != null) {
                            if (receiptFlgType.getVisible()) {
                                viewModel.cafeOnlineVisible.setValue(Boolean.TRUE);
                                Integer imgResId = receiptFlgType.getImgResId();
                                viewModel.cafeOnlineImageId.setValue(imgResId == null ? Integer.valueOf(-1) : imgResId);
                            } else {
                                viewModel.cafeOnlineVisible.setValue(Boolean.FALSE);
                            }
                        }
                    }
                    // Without receipt flags both indicators fall back to hidden.
                    if (receiptFlgType != null) {
                        break;
                    }
                }
                // Trace: on HOME, logged in, with a visible health flag and null receipt flags,
                // isEarnHealthPoint is set true above and then false here.
                viewModel.isEarnHealthPoint.setValue(Boolean.FALSE);
                viewModel.cafeOnlineVisible.setValue(Boolean.FALSE);
                break;
            }
            case "otherPointVisible": {
                // The three other-point areas change visibility together; a non-Boolean value
                // throws ClassCastException.
                if ((Boolean)object) {
                    binding.otherPointArea.setVisibility(0);
                    binding.otherPointTwoLineArea.setVisibility(0);
                    binding.dummyOtherPointArea.setVisibility(0);
                } else {
                    binding.otherPointArea.setVisibility(8);
                    binding.otherPointTwoLineArea.setVisibility(8);
                    binding.dummyOtherPointArea.setVisibility(8);
                }
                break;
            }
            case "isLogin": {
                // Login shows the result frame in place of the two-line name area. Logout reverses
                // that and drops the cached login response, so later HOME pages hide both
                // indicators.
                if ((Boolean)object) {
                    binding.nameTwoLineArea.setVisibility(8);
                    binding.resultFrame.setVisibility(0);
                } else {
                    binding.resultFrame.setVisibility(8);
                    binding.nameTwoLineArea.setVisibility(0);
                    viewModel.loginResponse = null;
                }
                break;
            }
            default: {
                return;
            }
        }
        fragment.setupDummyViews();
    }

    @Override
    public Map<String, ArgumentType> getConfiguration() {
        return keyTypes;
    }
}
