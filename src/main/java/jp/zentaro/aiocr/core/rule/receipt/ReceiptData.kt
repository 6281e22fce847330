/*
 * Holds one recognized receipt text fragment together with its on-screen box. fromData cleans the
 * raw text through editText and converts a nullable platform rect into the nested Rect. Rect
 * supplies the geometry used to compare fragments: a loose overlap test per axis, a coarse
 * distance in quarter-size steps, and a union of two boxes.
 */
package jp.zentaro.aiocr.core.rule.receipt

/**
 * 認識したレシートの文字列を改めて独自フォーマットに変換するクラス
 */
class ReceiptData (
    val data: String,
    val rect: Rect
) {
    /**
     * All derived values use integer division, so odd widths and heights round the center down.
     */
    class Rect(val left: Int, val top: Int, val width: Int, val height: Int) {
        // nullの場合は0として扱う
        constructor(rect: android.graphics.Rect?) : this(rect?.left ?: 0, rect?.top ?: 0, rect?.width() ?: 0, rect?.height() ?: 0)

        val centerX: Int get() = left + (width / 2)
        val centerY: Int get() = top + (height / 2)
        val right: Int get() = left + width
        val bottom: Int get() = top + height

        // 重なってる部分
        fun isSamePositionX(other: Rect): Boolean {
            // With other.centerX 100 and width 20, any centerX in 80..120 matches, a window one
            // full width either side of the center.
            return other.centerX - other.width <= this.centerX && this.centerX <= other.centerX + other.width
        }
        // 重なってる部分
        fun isSamePositionY(other: Rect): Boolean {
            return other.centerY - other.height <= this.centerY && this.centerY <= other.centerY + other.height
        }
        // データとの距離を返す
        fun gapX(other: Rect): Int = (Math.abs(centerX - other.centerX) / (other.width / 4).coerceAtLeast(1)) + 1
        /**
         * The gap is measured in quarter-heights of other and is never below 1. For a center
         * distance of 30 and other.height 40, that is 30/10+1 = 4. Heights under 4 use a divisor
         * of 1.
         */
        fun gapY(other: Rect): Int = (Math.abs(centerY - other.centerY) / (other.height / 4).coerceAtLeast(1)) + 1

        // rect同士を合わせて一つのrectにする
        fun merge(other: Rect): Rect {
            // Takes the smallest left and top and the largest right and bottom, giving the
            // bounding box of both rects.
            val left = if (left < other.left) left else other.left
            val top = if (top < other.top) top else other.top
            val right = if (right > other.right) right else other.right
            val bottom = if (bottom > other.bottom) bottom else other.bottom
            return Rect(left, top, (right - left), (bottom - top))
        }

        override fun toString(): String {
            return String.format("{left: %d, top: %d, width: %d, height: %d}", left, top, width, height)
        }
    }

    override fun toString(): String {
        return String.format("{ data: '%s', rect: %s }", data, rect.toString())
    }

    companion object {
        // 文字列の修正
        fun editText(text: String): String {
            // mapOf keeps insertion order, so the loop below applies the replacements in the
            // listed order. Spacing and punctuation are removed before the word fixes run. For
            // example, "金 镇" first loses its space and then becomes "金額".
            var text   = text
                val editData = mapOf(
                    " " to "",
                    "," to "",
                    "，" to "",
                    "." to "",
                    "、" to "",
                    "　" to "",
                    ":" to "",
                    "：" to "",
                    "-" to "",
                    "|" to "",
                    "お的" to "お釣",
                    "お客様" to "",
                    "金镇" to "金額",
                    "言十" to "計",
                    "言計" to "合計",
                    "合十" to "合計",
                    "合言" to "合計",
                    "全領" to "金額",
                    "金領" to "金額",
                    "輕" to "軽",
                    "０" to "0",
                    "１" to "1",
                    "２" to "2",
                    "３" to "3",
                    "４" to "4",
                    "５" to "5",
                    "６" to "6",
                    "７" to "7",
                    "８" to "8",
                    "９" to "9"
                )
            for (data in editData) {
                text = text.replace(data.key, data.value)
            }

            return text
        }

        /**
         * A null rect gives a zero-size box at 0,0.
         */
        fun fromData(text: String, rect: android.graphics.Rect?): ReceiptData {
            var data =
                ReceiptData(editText(text), Rect(rect))

            return data
        }
    }
}
