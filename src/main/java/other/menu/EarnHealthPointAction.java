/*
 * Zero-argument menu callback that acts on the health flag type given at construction. SHOW loads
 * the medical fitness register page into the fragment's embedded web fragment and makes its
 * container visible. SHOW_RELATIVE tries to open an external app by package name and, if that
 * launch throws, opens the app's store page instead. Any other type falls through the switch and
 * returns Unit with no visible effect.
 */
package other.menu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import app.webview.WebPath;

import app.databinding.OtherBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.data.source.http.fourbs.retrofit.base.FourbsLoginResponseBase;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherViewModel;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.Unit;

public final class EarnHealthPointAction extends Lambda implements Function0 {
  public final OtherFragment fragment;

  public final FourbsLoginResponseBase.HealthFlgType healthFlgType;

  public EarnHealthPointAction(OtherFragment fragment, FourbsLoginResponseBase.HealthFlgType healthFlgType) {
    super(0);
    this.fragment = fragment;
    this.healthFlgType = healthFlgType;
  }

  @Override
  public Object invoke() {
    final OtherFragment fragment = this.fragment;
    final String tag = fragment.getTAG();
    Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("app_otherfragment_item_contents_earn_healthpoint /type:", healthFlgType.name()), "msg");


    switch (healthFlgType) {
      case SHOW:
        final PartsWebViewFragment webFragment = this.fragment.getWebFragment();
        // A missing web fragment only skips loading the page. The container below is still looked
        // up and shown.
        if (webFragment != null) {
          webFragment.loadWebPath(WebPath.MEDICAL_FITNESS_REGISTER, null);
        }
        // Intrinsics.checkNotNull throws a NullPointerException when the binding is null, before
        // any view lookup.
        Intrinsics.checkNotNull(this.fragment.binding);
        final FrameLayout containerWebview = ((OtherBinding)this.fragment.binding).root.findViewById(R.id.partsWebViewContainer);
        // If the root view has no container with this id, the action ends without changing
        // visibility.
        if (containerWebview == null) {
          return Unit.INSTANCE;
        }
        containerWebview.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
      case SHOW_RELATIVE:
        final OtherViewModel model = fragment.getViewModel();
        final Activity activity = fragment.requireActivity();
        // requireNonNull throws if the view model is null, before any launch attempt.
        Objects.requireNonNull(model);

        final String pname = "com.kogasoftware.mfs";

        try {
          final PackageManager packageManager = activity.getPackageManager();
          Intrinsics.checkNotNullExpressionValue(packageManager, "fragmentActivity.getPackageManager()");
          // getLaunchIntentForPackage can return null. Any exception from this launch, including
          // that case, sends control to the store fallback below.
          final Intent intent = packageManager.getLaunchIntentForPackage(pname);
          activity.startActivity(intent);
          return Unit.INSTANCE;
        } catch (Exception e) {
          // Not launchable: open the store page instead
          try {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", pname))));
            return Unit.INSTANCE;
          } catch (ActivityNotFoundException e2) {
            // When no activity handles the store intent, a message with the package name and the
            // exception is built and Unit is returned; nothing is rethrown.
            final StringBuilder sb = new StringBuilder("actionStartMfsPlusApplication() failed. /pname:");
            sb.append(pname);
            sb.append(" /e:");
            sb.append(e2);
            final String msg = sb.toString();
            Intrinsics.checkNotNullParameter(msg, "msg");
            return Unit.INSTANCE;
          }
        }
    }
    // Reached only by types other than SHOW and SHOW_RELATIVE, since both of those cases return
    // inside the switch.
    final String defaultTag = this.fragment.getTAG();
    Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("generateList() critical error 1. /type:", healthFlgType.name()), "msg");
    return Unit.INSTANCE;
  }
}
