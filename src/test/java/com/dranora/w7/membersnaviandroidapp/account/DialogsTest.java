/*
 * Shows each of the app's dialog kinds over Home, presses one button on each, and records the
 * button's callback by name in a shared list. The four dialogs with Kotlin callbacks add through
 * callback(). The three-button dialog reports through fragment results on Home's child fragment
 * manager, so listeners for all three keys are registered before it shows. The final assertion
 * checks both which callbacks ran and their order, so an extra, missing or reordered call fails.
 */
package com.dranora.w7.membersnaviandroidapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dranora.w7.membersnaviandroidapp.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.dialog.alert.AlertCommonDialog;
import app.dialog.network.DialogFactory;
import app.dialogs.AlertCriticalErrorDialog;
import app.threebuttons.ThreeButtonsDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DialogsTest extends AccountTestBase {

    /**
     * Filled in press order; JUnit makes a new instance per test, so the list starts empty.
     */
    private final List<String> pressed = new ArrayList<>();

    /**
     * Wraps the name as a Kotlin () -> Unit; from Java the lambda must return Unit.INSTANCE.
     */
    private Function0<Unit> callback(String name) {
        return () -> {
            pressed.add(name);
            return Unit.INSTANCE;
        };
    }

    /**
     * Waits for the dialog to close so the next dialogShowing, which reads the latest dialog,
     * cannot match the one just pressed.
     */
    private void pressAndWait(Dialog dialog, int which) {
        press(dialog, which);
        waitUntil("dialog closed", () -> !dialog.isShowing());
    }

    @Test
    public void eachDialogsButtonsReachTheirCallbacks() {
        start();
        Fragment home = currentScreen();

        AlertCommonDialog.Companion.createForFragment(home, "確認", "共通ダイアログ", false,
                callback("common ok"), callback("common cancel"), AlertCommonDialog.ButtonSet.OK_CHANCEL).showInParent();
        Dialog common = dialogShowing("共通ダイアログ");
        // The back press must leave the dialog showing, so the button press that follows is what
        // closes it.
        assertFalse("a back press doesn't close it", pressBack(common));
        pressAndWait(common, DialogInterface.BUTTON_NEGATIVE);
        // Uses the same text as the first dialog, which is why the close wait above matters;
        // YES_NO relabels the positive button with the yes string.
        AlertCommonDialog.Companion.createForFragment(home, "確認", "共通ダイアログ", false,
                callback("common ok"), callback("common cancel"), AlertCommonDialog.ButtonSet.YES_NO).showInParent();
        Dialog yesNo = dialogShowing("共通ダイアログ");
        assertEquals(home.getString(R.string.app_dialog_yes_btn),
                ((androidx.appcompat.app.AlertDialog) yesNo).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        pressAndWait(yesNo, DialogInterface.BUTTON_POSITIVE);

        AlertCriticalErrorDialog.Companion.create(home, callback("critical ok")).showInParent();
        Dialog critical = dialogShowing(home.getString(R.string.app_dilaog_critical_error_body));
        assertFalse("a back press doesn't close it", pressBack(critical));
        pressAndWait(critical, DialogInterface.BUTTON_POSITIVE);

        DialogFactory.Companion.newInstance(home, callback("offline ok")).showInParent();
        pressAndWait(dialogShowing(home.getString(R.string.app_dialog_offline_body)), DialogInterface.BUTTON_POSITIVE);

        // Each listener records the key it fires on and is tied to Home's view lifecycle; only the
        // neutral key is expected.
        for (String key : new String[] {"RequestPositiveButtonKey", "RequestNegativeButtonKey", "RequestNeutralButtonKey"}) {
            home.getChildFragmentManager().setFragmentResultListener(key, home.getViewLifecycleOwner(), (k, b) -> pressed.add(k));
        }
        // Built from raw argument keys rather than a factory; dialogShowing then finds it by its
        // message text.
        ThreeButtonsDialog three = new ThreeButtonsDialog();
        Bundle args = new Bundle();
        args.putString("TitleKey", "選択");
        args.putString("MessageKey", "三つのボタン");
        args.putString("PositiveKey", "はい");
        args.putString("NegativeKey", "いいえ");
        args.putString("NeutralKey", "あとで");
        three.setArguments(args);
        three.show(home.getChildFragmentManager(), "ThreeButtonsDialog");
        Dialog threeDialog = dialogShowing("三つのボタン");
        // Clicks the neutral button view by its id in the dialog's own layout.
        threeDialog.getWindow().getDecorView().findViewById(R.id.neutral_button).performClick();
        waitUntil("dialog closed", () -> !threeDialog.isShowing());

        // Traced order: cancel on OK_CHANCEL, positive on YES_NO (its ok callback), then critical
        // ok, offline ok and the neutral key; neither back press added anything.
        assertEquals(List.of("common cancel", "common ok", "critical ok", "offline ok", "RequestNeutralButtonKey"), pressed);
    }

    /** A back press; true when it closed the dialog. */
    private boolean pressBack(Dialog dialog) {
        // Calls the dialog's back handling directly, then idles 100 ms so a dismissal can take
        // effect before isShowing is read.
        dialog.onBackPressed();
        idle(100);
        return !dialog.isShowing();
    }
}
