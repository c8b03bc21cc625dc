/*
 * Turns amounts into short strings with a 万 or 亿 suffix and formats fixed-decimal and percent
 * values. The compact functions choose the unit by range and leave rounding to formatFixed, which
 * rounds half-up with BigDecimal.
 */
package app.ui.statusbar

import java.math.BigDecimal

/**
 * 数字/金额格式化公共工具。
 * 超过 1万/1亿 使用“万/亿”简写。
 */
object NumberFormatter {
    /**
     * 将以“分”为单位的金额格式化为带“万/亿”的元简写字符串。
     * @param any 金额（分），支持 Int/String
     * @param wan 1万阈值的后缀（默认“万”）
     * @param yi 1亿阈值的后缀（默认“亿”）
     * @param digits 小数位数（默认两位）
     */
    fun formatCompact(any: Any?, wan: String? = "万", yi: String? = "亿", digits: Int? = 2): String {
        if (any == null) return "0"
        val fenPerYuan = 100
        return when (any) {
            is Int -> {
                // Integer division drops the fen. For example, 1,234,567 fen becomes 12345 yuan,
                // which is at least 10000, so 12345/10000.0 gives "1.23" plus wan.
                val yuan = any / fenPerYuan
                when {
                    yuan < 10000 -> yuan.toString()
                    yuan < 100_000_000 -> formatFixed(yuan / 10000.0, digits).plus(wan)
                    else -> formatFixed(yuan / 100_000_000.0, digits).plus(yi)
                }
            }

            is String -> {
                // Non-numeric text becomes 0, and the Double is truncated before the fen-to-yuan
                // division.
                val value = any.toDoubleOrNull()?.toLong() ?: 0L
                val yuan = value / fenPerYuan
                when {
                    yuan < 10000 -> yuan.toString()
                    yuan < 100_000_000 -> formatFixed(yuan / 10000.0, digits).plus(wan)
                    else -> formatFixed(yuan / 100_000_000.0, digits).plus(yi)
                }
            }

            else -> "0"
        }
    }

    /**
     * 通用金额简写（输入为“元”或数值）。
     */
    fun formatCompactAny(any: Any?, wan: String? = "万", yi: String? = "亿"): String {
        if (any == null) return "0"
        // The input is already in yuan, so nothing is divided by 100, and formatFixed uses its
        // default of two decimals.
        return when (any) {
            is Int -> {
                when {
                    any < 10000 -> any.toString()
                    any < 100_000_000 -> formatFixed(any / 10000.0).plus(wan)
                    else -> formatFixed(any / 100_000_000.0).plus(yi)
                }
            }

            is Long -> {
                when {
                    any < 10000 -> any.toString()
                    any < 100_000_000 -> formatFixed(any / 10000.0).plus(wan)
                    else -> formatFixed(any / 100_000_000.0).plus(yi)
                }
            }

            is Double -> {
                when {
                    // Below 10000 a Double keeps its toString form; for example, 9999.5 stays
                    // "9999.5".
                    any < 10000 -> any.toString()
                    any < 100_000_000 -> formatFixed(any / 10000).plus(wan)
                    else -> formatFixed(any / 100_000_000).plus(yi)
                }
            }

            is String -> {
                val value = any.toDoubleOrNull()?.toLong() ?: 0L
                when {
                    value < 10000 -> value.toString()
                    // The range check uses the truncated Long, but the division uses the full
                    // String value.
                    value < 100_000_000 -> formatFixed(any.toDouble() / 10000).plus(wan)
                    else -> formatFixed(any.toDouble() / 100_000_000).plus(yi)
                }
            }

            else -> {
                "0"
            }
        }
    }

    /**
     * 数值按指定位数（默认两位小数）的字符串表示（不加单位）。
     */
    fun formatFixed(value: Double, digits: Int? = 2): String {
        // BigDecimal(Double) takes the exact binary value, so 1.005 is stored slightly below and
        // rounds to 1.00.
        return BigDecimal(value).setScale(digits ?: 2, BigDecimal.ROUND_HALF_UP).toString()
    }

    /**
     * 百分比格式：保留指定位数，末尾加 %。
     * @param percent 例如 0.0234 -> 2.34%
     */
    fun formatPercent(percent: Double, digits: Int?): String {
        // The multiplication by 100 happens in Double before half-up rounding to digits places, or
        // 2 if digits is null.
        return BigDecimal(percent * 100).setScale(digits ?: 2, BigDecimal.ROUND_HALF_UP).toString() + "%"
    }
}
