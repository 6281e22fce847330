/*
 * Reads receipt field rules from JSON with Gson and turns OCR text fragments into candidate field
 * values, each with a priority. Each RuleNode names a field, gives its value type and lists
 * Synonym label words with position letters. validate goes through every node and synonym, keeps
 * the fragments that resemble the label, and looks for the value in three places: inside that
 * fragment, beside the label in its text, or in the nearest other fragment on a given side, which
 * getNextData finds. Each node first gets a blank Patch at priority 0, followed by one Patch per
 * extracted value.
 */
package jp.zentaro.aiocr.core.rule.receipt

import android.util.Log
import jp.zentaro.aiocr.OcrException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoField
import java.util.Date
import java.util.Locale

class JsonReceiptRule private constructor(
    val rules: Rules
) : ReceiptRule {
    companion object {
        /**
         * Extracted values whose string length reaches 20 are dropped by the CONTAIN and in-text
         * LEFT/RIGHT searches; values taken from a neighbouring fragment through getNextData are
         * not length-checked.
         */
        val MAX_LENGTH = 20

        fun fromJson(json: String): JsonReceiptRule {
            try {
                // A JsonSyntaxException thrown while reading the JSON is rethrown as an OcrException with
                // JSON_PARSE_FAILED. Any other exception passes through unchanged.
                return JsonReceiptRule(Gson().fromJson(json, Rules::class.java))
            } catch (e: JsonSyntaxException) {
                throw OcrException(String.format("failed to parse Json: %s", e.message),
                    OcrException.JSON_PARSE_FAILED)
            }
        }
    }

    open class Rules {
        /**
         * validate processes these nodes in list order and adds each node's patches one after
         * another.
         */
        var receipt: List<RuleNode> = ArrayList()
    }

    open class RuleNode {
        enum class Type {
            NUMBER,
            TEXT,
            DATE,
        }

        /**
         * reg locates a date in free text; each pattern in formatter is tried in order on capture
         * group 1 (or on the rebuilt string) until one parses.
         */
        class DateSearcher(
            val reg: Regex,
            val formatter: List<String>
        )

        var name: String = ""
        /**
         * Matched case-insensitively: "number" and "date" select those types, and any other
         * string, including an empty one, falls back to TEXT.
         */
        var type: String = ""

        /**
         * A single capture group that validate embeds next to the escaped synonym word for
         * LEFT/RIGHT searches. For example, a NUMBER node with RIGHT word "合計" gives "^合計(\d+)".
         */
        val regexpString: String
            get() {
                return when (this.types) {
                    Type.NUMBER -> "(\\d+)"
                    Type.TEXT -> "(.+)"
                    Type.DATE -> "(.+)"
                }
            }

        val types: Type
            get() {
                return when (this.type.lowercase()) {
                    "number" -> Type.NUMBER
                    "date" -> Type.DATE
                    else -> Type.TEXT
                }
            }

        /**
         * Order matters: each later synonym starts one priority step lower in validate.
         */
        var synonyms: List<Synonym> = ArrayList()

        /**
         * Every non-null result is a String. NUMBER returns the first run of digits, so "¥1,280"
         * yields "1" because the comma ends the run. TEXT returns the input unchanged. DATE
         * returns yyyy/MM/dd or null when no searcher produces a parseable date.
         */
        fun extractText(text: String): Any? {
            when (types) {
                Type.NUMBER -> {
                    val r = Regex("(\\d+)").find(text) ?: return null
                    return r.groups[1]?.value
                }
                Type.DATE -> {
                    // Date.year counts from 1900; only used when the year digits cannot be parsed
                    val year = Date().year
                    // Searchers are tried in list order, and the first one that both matches and
                    // parses wins. Order matters: "2020/01/01" would also match the later
                    // "(\d+/\d{1,2})" as "2020/01", so the full-date searchers must come first. A
                    // searcher that matches but fails every pattern falls through to the next.
                    for (ds in listOf(
                        // 2020年01月01日
                        DateSearcher(
                            Regex("((\\d+)年(\\d+月\\d+日))"),
                            listOf("yyyy年MM月dd日", "yyyy年M月d日", "yy年MM月dd日")
                        ),
                        // 01月01日
                        DateSearcher(
                            Regex("(\\d+月\\d+日)"),
                            listOf("MM月dd日", "M月d日")
                        ),
                        // 2020/01/01
                        DateSearcher(
                            Regex("(\\d+/\\d+/\\d{1,2})"),
                            listOf("yyyy/MM/dd", "yyyy/M/d", "yy/MM/dd", "yy/M/d")
                        ),
                        // 2020-01-01
                        DateSearcher(
                            Regex("(\\d+\\-\\d+\\-\\d{1,2})"),
                            listOf("yyyy-MM-dd", "yyyy-M-d", "yy-MM-dd", "yy-M-d")
                        ),
                        // 01/01
                        DateSearcher(
                            Regex("(\\d+/\\d{1,2})"),
                            listOf("MM/dd", "M/d")
                        ),
                        // MMMddyyyy
                        DateSearcher(
                            Regex("(([a-zA-Z]{3})(\\d{1,2})(\\d{4}))"),
                            listOf("yyyy/M/d", "yyyy/M/dd", "yyyy/MM/dd", "yyyy/MM/d")
                        ),
                    )) {
                        // Only the first match of each regex is used, even if the text holds
                        // several dates.
                        val r = ds.reg.find(text, 0) ?: continue
                        Log.d("AiOcr", String.format("hit: %s", r.groups.map { it?.value ?: ""}.joinToString(",")))

                        // Group 1 spans the whole match in every searcher, so it serves as the
                        // date string unless a branch below rebuilds it.
                        var dateString = r.groups[1]?.value ?: ""
                        val outputFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
                        // groups.size counts group 0, so 4 means three capture groups, which only
                        // the first searcher has. Here "month" holds the year digits: "3年1月5日"
                        // gives 3 < 22, so 2021, producing "2021年1月5日". This fails "yyyy年MM月dd日"
                        // on the one-digit month and parses with "yyyy年M月d日". The year fallback
                        // applies only when the digits don't fit in an Int.
                        if (r.groups.size == 4) {
                            val month = r.groups[2]?.value?.toIntOrNull() ?: year
                            val day = r.groups[3]?.value ?: "";
                            // small year numbers are taken as Japanese era years
                            dateString = String.format("%d年%s", if (month < 22) (2018 + month) else month, day)
                        } else if (r.groups.size == 5) {
                            val month = r.groups[2]?.value ?: ""
                            val day = r.groups[3]?.value ?: "";
                            val year = r.groups[4]?.value ?: "";
                            val months = hashMapOf(
                                "jan" to 1,
                                "feb" to 2,
                                "mar" to 3,
                                "apr" to 4,
                                "may" to 5,
                                "jun" to 6,
                                "jul" to 7,
                                "aug" to 8,
                                "sep" to 9,
                                "oct" to 10,
                                "nov" to 11,
                                "dec" to 12
                            )
                            val mon = months[month.lowercase()] ?: 0;
                            dateString = String.format("%s/%d/%s", year, mon, day)
                        }

                        Log.d("AiOcr", String.format("DateStr: %s", dateString))
                        // Patterns without 'y' get the current year as a default, so "01月01日"
                        // resolves to January 1 of this year. "20/1/5" fails both "yyyy" patterns,
                        // which need four year digits, and the first "yy" pattern, then parses
                        // with "yy/M/d" as 2020/01/05.
                        for (format in ds.formatter) {
                            val formatter = if (format.contains('y')) DateTimeFormatter.ofPattern(format)
                                else DateTimeFormatterBuilder().appendPattern(format)
                                    .parseDefaulting(ChronoField.YEAR, LocalDate.now().year.toLong()).toFormatter()
                            try {
                                val date = LocalDate.parse(dateString, formatter)
                                return date.format(outputFormatter)
                            } catch (e: DateTimeParseException) {
                            }
                        }
                    }
                }
                Type.TEXT -> return text
            }

            // Reached only by DATE when no searcher yields a parseable date.
            return null
        }
    }

    /**
     * One label word from the JSON plus the letters that say where its value sits relative to the
     * label.
     */
    open class Synonym {
        enum class Position {
            LEFT, RIGHT, CONTAIN, TOP, BOTTOM
        }

        var word: String = ""
        var position: String = ""

        /**
         * Each character L, R, C, T or B maps to a Position; other characters, including lowercase
         * ones, are ignored. Order and repeats are kept, so "CB" gives [CONTAIN, BOTTOM].
         */
        val positions: List<Position>
            get() {
                if (position.isBlank()) {
                    return listOf()
                }

                val arr = arrayListOf<Position>()
                for (c in position) {
                    if (c == 'L') {
                        arr.add(Position.LEFT)
                    }
                    if (c == 'R') {
                        arr.add(Position.RIGHT)
                    }
                    if (c == 'C') {
                        arr.add(Position.CONTAIN)
                    }
                    if (c == 'T') {
                        arr.add(Position.TOP)
                    }
                    if (c == 'B') {
                        arr.add(Position.BOTTOM)
                    }
                }

                return arr;
            }

        /**
         * Scores how closely a fragment resembles the word: 1000 for an exact match, 100 if it
         * contains the word, 1 if every character of the word appears somewhere in it, otherwise
         * 0. For "合計": "合計" gives 1000, "合計金額" gives 100, "計合" gives 1. An empty word scores at
         * least 100 against every fragment.
         */
        fun evaluate(data: ReceiptData) : Int {
            if (data.data == word) {
                return 1000
            }

            if (data.data.contains(word, false)) {
                return 100
            }

            for (c in word) {
                if (!data.data.contains(c, false)) {
                    return 0
                }
            }

            return 1;
        }

        /**
         * Keeps input order and returns every fragment with a nonzero score.
         */
        fun findContainsData(datas: List<ReceiptData>): List<ReceiptData> {
            val arr = arrayListOf<ReceiptData>()
            for (data in datas) {
                if (evaluate(data) > 0) {
                    arr.add(data);
                }
            }

            return arr
        }
    }

    /**
     * Priority example: the first synonym gets 99999; an exact hit adds 1000 for 100999; the first
     * position subtracts 2 for 100997, and the second position gives 100995. Secondary candidates
     * use one less.
     */
    override fun validate(datas: List<ReceiptData>): List<ReceiptRule.Patch> {
        val ret = arrayListOf<ReceiptRule.Patch>()

        for(node in rules.receipt) {
            // Added before any candidate, so every node has at least one patch, even when nothing
            // is found.
            ret.add(ReceiptRule.Patch.set(node.name, "").withPriority(0))

            var priority = 100000

            // target → 待ち受けデータ、data → ターゲットを含むデータ
            for (synonym in node.synonyms) {
                Log.d("AiOcr", String.format("Validate Data: %s", synonym.word))
                // Decremented before use, so later synonyms rank lower. The evaluate bonus of up
                // to 1000 can still outweigh synonym order.
                --priority

                // 同義語(target)を含むデータ
                for (data in synonym.findContainsData(datas)) {
                    var pri = priority + synonym.evaluate(data);

                    Log.d("AiOcr", String.format("Hit Data: %s priority: %d", data.data, pri))

                    // 同義語からの位置
                    for (v in synonym.positions) {
                        // the priority keeps dropping with each further position
                        pri -= 2
                        // Snapshot of the priority for this position, since pri keeps dropping on
                        // later iterations.
                        val p2 = pri;
                        Log.d("AiOcr", String.format("Target Priority: %d Positions: %s", p2, v))

                        when(v) {
                            // 含んでいるなら、文字列からデータを切り出す
                            Synonym.Position.CONTAIN -> {
                                // Extracts from the whole fragment; for TEXT this is the fragment
                                // itself, label included. Here continue moves to the next
                                // position.
                                val dv = node.extractText(data.data) ?: continue
                                if (dv.toString().length >= MAX_LENGTH) {
                                    continue
                                }

                                Log.d("AiOcr", String.format("Contains Data: %s, priority: %d", dv.toString(), p2))
                                ret.add(ReceiptRule.Patch.set(node.name, dv).withPriority(p2))
                            }

                            // 上下位置
                            Synonym.Position.TOP, Synonym.Position.BOTTOM -> {
                                Log.d("AiOcr", String.format("Find BOTTOM / TOP OF %s | %s", synonym.word, data.data))

                                // The nearest other fragment above or below that the node can
                                // extract from. The MAX_LENGTH check does not apply here.
                                val findData = getNextData(data, datas, node, v) ?: continue
                                val dv = node.extractText(findData.data) ?: continue
                                Log.d("AiOcr", String.format("Find Data: %s, priority: %d", dv.toString(), p2))
                                ret.add(ReceiptRule.Patch.set(node.name, dv).withPriority(p2))
                            }

                            // 左右位置
                            Synonym.Position.LEFT, Synonym.Position.RIGHT -> {
                                // The first regex needs the label at the very end of the fragment:
                                // with NUMBER and word "円", "1280円" yields "1280". The unanchored
                                // second regex may add the same value again, one priority lower.
                                if (v == Synonym.Position.LEFT) {
                                    Log.d("AiOcr", String.format("Find LEFT OF %s | %s", synonym.word, data.data))

                                    val reg = String.format("%s%s$", node.regexpString, Regex.escape(synonym.word));
                                    val findStr = Regex(reg).find(data.data)?.groups?.get(1);
                                    if (findStr != null) {
                                        val dv = node.extractText(findStr.value)
                                        if (dv != null && dv.toString().length < MAX_LENGTH) {
                                            Log.d("AiOcr", String.format("Find Data: %s, priority: %d", dv.toString(), p2))
                                            ret.add(ReceiptRule.Patch.set(node.name, dv).withPriority(p2))
                                        }
                                    }

                                    val strRight = String.format("%s%s", node.regexpString, Regex.escape(synonym.word))
                                    val findStrRight = Regex(strRight).find(data.data)?.groups?.get(1)
                                    if (findStrRight != null) {
                                        val dv = node.extractText(findStrRight.value)
                                        if (dv != null && dv.toString().length < MAX_LENGTH) {
                                            val p3 = p2 - 1;
                                            Log.d("AiOcr", String.format("Find Data: %s, priority: %d", dv.toString(), p3))
                                            ret.add(ReceiptRule.Patch.set(node.name, dv).withPriority(p3))
                                        }
                                    }
                                }

                                // The mirror of LEFT: the anchored regex needs the label at the
                                // start, so "合計1280" yields "1280". The unanchored regex may
                                // repeat the value at p2 - 1.
                                if (v == Synonym.Position.RIGHT) {
                                    Log.d("AiOcr", String.format("Find RIGHT OF %s | %s", synonym.word, data.data))

                                    val reg = String.format("^%s%s", Regex.escape(synonym.word), node.regexpString);
                                    val findStr = Regex(reg).find(data.data)?.groups?.get(1);
                                    if (findStr != null) {
                                        val dv = node.extractText(findStr.value)
                                        if (dv != null && dv.toString().length < MAX_LENGTH) {
                                            Log.d("AiOcr", String.format("Find Data: %s, priority: %d", dv.toString(), p2))
                                            ret.add(ReceiptRule.Patch.set(node.name, dv).withPriority(p2))
                                        }
                                    }

                                    val strRight = String.format("%s%s", Regex.escape(synonym.word), node.regexpString)
                                    val findStrRight = Regex(strRight).find(data.data)?.groups?.get(1)
                                    if (findStrRight != null) {
                                        val dv = node.extractText(findStrRight.value)
                                        if (dv != null && dv.toString().length < MAX_LENGTH) {
                                            val p3 = p2 - 1;
                                            Log.d("AiOcr", String.format("Find Data: %s, priority: %d", dv.toString(), p3))
                                            ret.add(ReceiptRule.Patch.set(node.name, dv).withPriority(p3))
                                        }
                                    }
                                }

                                // After the in-text searches, both LEFT and RIGHT also look for
                                // the nearest separate fragment on that side and add it one
                                // priority lower.
                                val findData = getNextData(data, datas, node, v) ?: continue
                                val dv = node.extractText(findData.data) ?: continue
                                val p3 = p2 - 1;
                                Log.d("AiOcr", String.format("Find Data: %s, priority: %d", dv.toString(), p3))
                                ret.add(ReceiptRule.Patch.set(node.name, dv).withPriority(p3))
                            }
                        }
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Returns the fragment on the requested side with the smallest score, or null if none
     * qualifies. A fragment qualifies only if it passes the overlap check on the other axis and
     * the rule can extract a value from it. The score is the distance along the search axis
     * multiplied by the gap on the other axis.
     */
    private fun getNextData(
        find: ReceiptData,
        list: List<ReceiptData>,
        rule: RuleNode,
        position: Synonym.Position
    ): ReceiptData? {
        var ret: ReceiptData? = null;

        // Starting bound: a fragment whose score is this large or larger is never chosen.
        var dist = 1000000000;
        for (data in list) {
            if (data == find) {
                continue;
            }

            val p = when (position) {
                // ターゲットの下にあり、一番近くて、xが重なっているか
                Synonym.Position.BOTTOM -> {
                    // A fragment whose top equals the label's top still qualifies, with distance 0
                    // and therefore score 0.
                    if (!data.rect.isSamePositionX(find.rect) ||
                        data.rect.top < find.rect.top ||
                        rule.extractText(data.data) == null) {
                        continue;
                    }

                    (data.rect.top - find.rect.top) * data.rect.gapX(find.rect)
                }

                // ターゲットの上にあり、一番近くて、xが重なっているか
                Synonym.Position.TOP -> {
                    // Compares bottom edges; a fragment whose bottom is at or above the label's
                    // bottom qualifies.
                    if (!data.rect.isSamePositionX(find.rect) ||
                        data.rect.bottom > find.rect.bottom ||
                        rule.extractText(data.data) == null) {
                        continue;
                    }

                    (find.rect.bottom - data.rect.bottom) * data.rect.gapX(find.rect);
                }

                // ターゲットの左にあり、一番近くて、yが重なっているか
                Synonym.Position.LEFT -> {
                    // Compares left edges; a fragment starting at or left of the label qualifies.
                    if (!data.rect.isSamePositionY(find.rect) ||
                        data.rect.left > find.rect.left ||
                        rule.extractText(data.data) == null) {
                        continue;
                    }

                    (find.rect.left - data.rect.left) * data.rect.gapY(find.rect);
                }

                // ターゲットの右にあり、一番近くて、yが重なっているか
                Synonym.Position.RIGHT -> {
                    // Compares right edges; a fragment ending at or right of the label qualifies.
                    if (!data.rect.isSamePositionY(find.rect) ||
                        data.rect.right < find.rect.right ||
                        rule.extractText(data.data) == null) {
                        continue;
                    }

                    (data.rect.right - find.rect.right) * data.rect.gapY(find.rect);
                }

                // CONTAIN never yields a candidate, so a call with it returns null; validate does
                // not pass it.
                Synonym.Position.CONTAIN -> {
                    continue
                }
            }

            // Strict comparison: on equal scores the earlier fragment in the list is kept.
            if (dist > p) {
                dist = p
                ret = data
            }
        }

        return ret
    }
}
