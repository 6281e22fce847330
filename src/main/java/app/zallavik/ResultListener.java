/*
 * Serves the apply-camera fragment as two listeners. As an activity result callback, it receives a
 * Boolean and opens the camera only when that Boolean is true. As a fragment result listener, it
 * ignores the request key and bundle and shows an OK/cancel alert. The alert's OK runs
 * ShiftThumbnailsAction and its cancel runs NoOpAction.
 */
package app.zallavik;

import android.os.Bundle;

import com.dranora.w7.membersnaviandroidapp.R;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;
import app.dialog.alert.AlertCommonDialog;

public final class ResultListener implements ActivityResultCallback<Boolean>, FragmentResultListener {
    public final PartsZallaVikApplyCameraFragment fragment;

    public ResultListener(PartsZallaVikApplyCameraFragment partsZallaVikApplyCameraFragment) {
        this.fragment = partsZallaVikApplyCameraFragment;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        PartsZallaVikApplyCameraFragment cameraFragment = this.fragment;
        // A false result does nothing: no camera and no message.
        if (granted) {
            cameraFragment.openCamera(false);
        }
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        PartsZallaVikApplyCameraFragment partsZallaVikApplyCameraFragment = this.fragment;
        String title = partsZallaVikApplyCameraFragment.getString(R.string.app_dialog_title_let_check);
        String body = partsZallaVikApplyCameraFragment.getString(R.string.app_point_inquiry_register_receipt_delete_image_body);
        // The title and body strings are read from resources when the result arrives, and the
        // dialog is shown through showInParent with the OK_CHANCEL button set.
        AlertCommonDialog.Companion.createForFragment(partsZallaVikApplyCameraFragment, title, body, false, new ShiftThumbnailsAction(partsZallaVikApplyCameraFragment), NoOpAction.INSTANCE, AlertCommonDialog.ButtonSet.OK_CHANCEL).showInParent();
    }
}
