/*
 * Menu callback that loads the FAQ page into the fragment's embedded web fragment and then makes
 * the web view container in the fragment's binding visible.
 */
package other.menu;

import android.view.View;
import android.widget.FrameLayout;

import app.webview.WebPath;

import app.databinding.OtherBinding;

import com.dranora.w7.membersnaviandroidapp.R;
import com.dranora.w7.membersnaviandroidapp.fragments.navihost.other.OtherFragment;
import com.dranora.w7.membersnaviandroidapp.fragments.parts.webview.PartsWebViewFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OpenFaqAction extends Lambda implements Function0 {
  public final OtherFragment fragment;

  public OpenFaqAction(OtherFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    final String tag = fragment.getTAG();
    final PartsWebViewFragment partsWebViewFragment = fragment.getWebFragment();
    // With no web fragment the page load is skipped, but the container is still made visible.
    if (partsWebViewFragment != null) {
      partsWebViewFragment.loadWebPath(WebPath.FAQ, null);
    }
    // Throws a NullPointerException when the binding is null, so this must run while the
    // fragment's view exists.
    Intrinsics.checkNotNull(fragment.binding);
    FrameLayout containerWebview =
        (FrameLayout) ((OtherBinding) (fragment.binding)).root.findViewById(R.id.partsWebViewContainer);
    // A root view without this container leaves visibility unchanged and still returns Unit.
    if (containerWebview != null) {
      containerWebview.setVisibility(View.VISIBLE);
    }
    return Unit.INSTANCE;
  }
}
