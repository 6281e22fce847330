/*
 * Breaks each of the apply form's own rules at once and checks that every expected message shows
 * together with no confirm screen. It then fixes each field, using the largest allowed length
 * where there is a limit, and checks that the form reaches the server. The server's only complaint
 * is then the missing receipt.
 */
package com.dranora.w7.membersnaviandroidapp.cafepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.databinding.PartsZallaVikApplyBindingBase;
import app.databinding.PartsZallaVikPointBinding;
import app.zallavik.PartsZallaVikApplyConfirmFragment;
import app.zallavik.PartsZallaVikApplyFragment;
import app.zallavik.subparts.ZallaVikFragment;

/** The apply form's own checks, before anything goes to the server. */
public class ApplyRulesTest extends ApplyTestBase {

    /**
     * Parts of the messages that the broken fields below produce. A message counts if it contains
     * the part, so the same list is checked as present for the broken form and absent for the
     * fixed one.
     */
    private static final String[] CLIENT_MESSAGES = {"入力をお願いします", "全角文字で入力してください", "24文字以内で入力してください",
            "メールアドレスの形式で入力をお願いします", "その他メールアドレスとその他メールアドレス（確認）が一致しません。",
            "入力に誤りがあります", "利用メニュー：選択してください", "申請ポイントは半角数字で入力してください",
            "：チェックをお願いします", "備考：1000文字以内で入力してください"};

    @Test
    public void eachFieldsCheckShowsItsMessageAndOnlyAValidFormGoesToTheServer() {
        PartsZallaVikApplyFragment form = openNewApplication();
        PartsZallaVikApplyBindingBase b = form.binding;
        // The points field belongs to the form's ZallaVikFragment child. It is found among the
        // child fragments and its binding is cast to the point binding.
        PartsZallaVikPointBinding points = (PartsZallaVikPointBinding) ((ZallaVikFragment) form.getChildFragmentManager()
                .getFragments().stream().filter(f -> f instanceof ZallaVikFragment).findFirst().get()).binding;
        b.lastNameUse.setText("");
        b.nameUse.setText("Taro");
        // 25 characters breaks the 24-character limit; 24 is used below as the passing edge.
        b.lastNameRepre.setText("山".repeat(25));
        // The third mail option turns both other-address fields on and the first turns them off,
        // so the third is chosen again before typing.
        b.mailOption3.performClick();
        assertTrue("the other addresses can be typed", b.mailAddress1.isEnabled() && b.mailAddress2.isEnabled());
        b.mailOption1.performClick();
        assertFalse("the other addresses are off with another choice", b.mailAddress1.isEnabled() || b.mailAddress2.isEnabled());
        b.mailOption3.performClick();
        // The first address has no @ and the second differs from it, which triggers both the
        // format message and the mismatch message.
        b.mailAddress1.setText("taro.example.com");
        b.mailAddress2.setText("taro@example.com");
        b.telNo.setText("0312345678");
        // Letters in the points and 1001 characters of remarks each break a rule; 1000 characters
        // below is the longest that passes.
        points.pointEditText.setText("12a");
        b.remarks.setText("あ".repeat(1001));
        b.applyConfirmButton.performClick();
        // A fixed idle lets the checks run before the message is read.
        idle(500);

        String shown = form.getViewModel().getMessageLive().getValue();
        assertTrue(shown, shows(form.requireView(), "全角文字で入力してください"));
        for (String expected : CLIENT_MESSAGES) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
        assertNull(find(PartsZallaVikApplyConfirmFragment.class));

        b.lastNameUse.setText("山田");
        b.nameUse.setText("太郎");
        b.lastNameRepre.setText("山".repeat(24));
        b.mailAddress1.setText("taro@example.com");
        b.telNo.setText("03-1234-5678");
        points.pointEditText.setText("500");
        b.remarks.setText("あ".repeat(1000));
        pickFacility(form, 0);
        checkIntendedUses(form);
        b.applyConfirmButton.performClick();
        waitUntil("the server's answer", () -> form.getViewModel().getMessageLive().getValue() != null);
        String answer = form.getViewModel().getMessageLive().getValue();
        assertTrue(answer, answer.contains("領収書：1枚以上登録してください"));
        for (String passed : CLIENT_MESSAGES) assertFalse(passed + " in " + answer, answer.contains(passed));
        // The third mail option goes out as onlySendMail "300", together with a non-empty first
        // address.
        assertEquals("300", form.getViewModel().getCafePointEntry().getOnlySendMail());
        assertFalse(form.getViewModel().getCafePointEntry().getMailAddress1().isEmpty());
    }
}
