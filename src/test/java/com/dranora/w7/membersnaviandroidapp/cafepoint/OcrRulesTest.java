/*
 * Checks how the receipt rules, as the test server serves them in the access-control JSON, pick
 * receipt fields out of recognized text lines. Each test passes text lines with their boxes to
 * read, which builds the rule from the fetched JSON, runs its validate over the lines and merges
 * the resulting patches into one map of field name to value. The assertions then read keys such as
 * amount, rcptDate, issuer, rcptAddress and however from that map. A last test checks that an
 * Image given a rotation hands out a turned bitmap.
 */
package com.dranora.w7.membersnaviandroidapp.cafepoint;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.dranora.w7.membersnaviandroidapp.AppTestBase;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.zentaro.aiocr.core.Image;
import jp.zentaro.aiocr.core.rule.receipt.JsonReceiptRule;
import jp.zentaro.aiocr.core.rule.receipt.ReceiptData;
import jp.zentaro.aiocr.core.rule.receipt.ReceiptRule;

/**
 * The receipt rules of the access-control data (as the server sends them) scored on recognized lines: each line
 * with its box, as the text recognizer gives them, through the library's rule and merge as the recognizer runs them.
 */
public class OcrRulesTest extends AppTestBase {

    /**
     * Takes text and box in turn, each box as {left, top, width, height}; an odd count of
     * arguments throws on the missing box. The rules are fetched again on every call, so each test
     * scores against what the server sends now.
     */
    private Map<String, Object> read(Object... linesAndBoxes) throws Exception {
        String json;
        try (InputStream in = new URL(server.baseUrl() + "json/v4/AccessControl.json?_w_dev_cd=sp").openStream()) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JsonReceiptRule rule = JsonReceiptRule.Companion.fromJson(json);
        List<ReceiptData> lines = new ArrayList<>();
        for (int i = 0; i < linesAndBoxes.length; i += 2) {
            int[] b = (int[]) linesAndBoxes[i + 1];
            // Rect wants right and bottom, so width and height are added to the corner: at(40, 20)
            // becomes Rect(40, 20, 440, 60).
            lines.add(ReceiptData.Companion.fromData((String) linesAndBoxes[i], new Rect(b[0], b[1], b[0] + b[2], b[1] + b[3])));
        }
        // Every patch the rule proposes goes into one list, and compute merges them into the
        // single map of fields that the tests read.
        ReceiptRule.PatchList patches = new ReceiptRule.PatchList(new ArrayList<>());
        patches.getList().addAll(rule.validate(lines));
        return patches.compute();
    }

    /**
     * Every line gets the same 400 by 40 box, so lines placed 50 apart never overlap and only
     * their vertical order tells them apart.
     */
    private static int[] at(int left, int top) {
        return new int[] {left, top, 400, 40};
    }

    @Test
    public void theTotalWinsOverSubtotalAndOtherAmountsAndEachFieldFindsItsValue() throws Exception {
        Map<String, Object> r = read(
                "カフェ 新宿店", at(40, 20),
                "株式会社 サンプル", at(40, 70),
                "2025年4月1日", at(40, 120),
                "小計 1,000円", at(40, 170),
                "合計 1,100円", at(40, 220),
                "お預り ¥2,000", at(40, 270),
                "但し 飲食代として", at(40, 320));
        // The total line's 1,100円 wins over the subtotal and the amount handed over, and it comes
        // back as bare digits, with the comma and the yen sign dropped.
        assertEquals("1100", r.get("amount"));
        assertEquals("2025/04/01", r.get("rcptDate"));
        // The space inside the issuer line and the store line is dropped from the value.
        assertEquals("株式会社サンプル", r.get("issuer"));
        assertEquals("カフェ新宿店", r.get("rcptAddress"));
        assertEquals("飲食代として", r.get("however"));
    }

    @Test
    public void aValueIsFoundBelowOrBesideItsWordAndAMissingFieldIsEmpty() throws Exception {
        // The amount on the line below its word (none on the word's own line); a Reiwa-era year.
        Map<String, Object> r = read(
                "領収金額", at(40, 100),
                "1,234円", at(60, 150),
                "日付", new int[] {40, 200, 80, 40},
                "7年4月1日", new int[] {140, 200, 200, 40});
        // The amount sits on the next line down, slightly indented, because its word's line holds
        // nothing else; the date sits to the right on the same top.
        assertEquals("1234", r.get("amount"));
        // A year of 7 with no era word is read as the seventh year of Reiwa, which gives 2025.
        assertEquals("2025/04/01", r.get("rcptDate"));
        // A field with no line for it comes back as an empty string, not null.
        assertEquals("", r.get("issuer"));
        assertEquals("", r.get("however"));
    }

    @Test
    public void aDateWithoutAYearIsOfThisYear() throws Exception {
        Map<String, Object> r = read("日付", new int[] {40, 200, 80, 40}, "4月1日", new int[] {140, 200, 200, 40});
        // The expected year comes from the clock when the test runs, and Year's toString gives its
        // four digits.
        assertEquals(java.time.Year.now() + "/04/01", r.get("rcptDate"));
    }

    @Test
    public void aBitmapGivenWithARotationIsAnalysedTurned() {
        // A 40 by 20 bitmap given a rotation of 90 comes out 20 wide and 40 tall.
        Bitmap turned = new Image(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888), 90).getInputImage();
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
    }
}
