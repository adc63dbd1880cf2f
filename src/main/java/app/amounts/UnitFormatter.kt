/*
 * Turns stored amounts (weight, volume, time, length, pieces, energy, spoons) into a display
 * number with a unit label taken from the app's string and plural resources. Where a branch has a
 * larger unit, it moves to that unit once the value reaches one whole of it. formatIngredient and
 * formatRange scale amounts by a factor, pass them through formatAmount, and render each resulting
 * FormattedAmount with formatValue. formatAmount picks the unit and formatValue rounds and prints
 * the number. No state is kept between calls apart from the Context used for resource lookups.
 */
package app.amounts

import android.content.Context
import app.meal.IngredientPortion
import app.model5.Amount
import app.model5.Amount.AmountUnit
import app.model5.Ingredient
import app.units2.UnitSystem
import math.roundValue
import app.extensions.formatDecimal
import com.veltelio.uniwell.R
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.round

class UnitFormatter(private val context: Context) {

    // Imperial portions are stored in ounces; they are converted to grams here
    fun toMetricPortion(portion: IngredientPortion, unitSystem: UnitSystem): IngredientPortion {
        if (unitSystem == UnitSystem.Imperial) {
            val portionAmount = portion.portionAmount
            // copy keeps every other field of the portion; for example, a grammePerUnit of 2
            // becomes 56.7.
            return portion.copy(
                portionAmount = portionAmount.copy(
                    type = portionAmount.type,
                    grammePerUnit = portionAmount.grammePerUnit * 28.35f,
                )
            )
        }
        // Any other unit system returns the same object, not a copy.
        return portion
    }

    /**
     * The main amount comes first, with the extra amount in parentheses after it, and both are
     * multiplied by factor.
     */
    fun formatIngredient(ingredient: Ingredient, factor:Float = 1.0f): String {
        return formatRange(ingredient.amount, ingredient.extraAmount, factor)
    }

    /**
     * Both amounts are scaled by factor and formatted with ignoreEnough true, so small imperial
     * volumes show at least 0.1.
     */
    fun formatRange(
        amount: Amount?,
        amount2: Amount?,
        factor: Float = 1.0f,
        newLine:Boolean = false,
        shortUnit:Boolean = false,
    ): String {
        // A missing main amount gives an empty string, even when amount2 is present.
        if (amount == null) {
            return ""
        }
        val amount2Fmt:FormattedAmount? = if (amount2 != null) {
            formatAmount(Amount.withValue(amount2, amount2.value * factor), true)
        } else {
            null
        }
        val amountFmt = formatAmount(Amount.withValue(amount, amount.value * factor), true)

        if (amount2Fmt!=null) {
            // newLine is used only in this test. When it is true, a zero main amount prints "0"
            // and so counts as shown, which yields "0 … (second)" instead of the second amount
            // alone.
            return if (amountFmt.formatValue(newLine).isNotBlank()) {
                "${amountFmt.formatValue(shortUnit = shortUnit)} (${amount2Fmt.formatValue(shortUnit = shortUnit)})"
            } else {
                amount2Fmt.formatValue(shortUnit = shortUnit)
            }
        }
        return amountFmt.formatValue(shortUnit = shortUnit)
    }

    /**
     * ignoreEnough is read only in the imperial volume branch. The value is assumed to be in the
     * smallest unit of its system (grams, millilitres, ounces, seconds).
     */
    fun formatAmount(amount: Amount, ignoreEnough: Boolean): FormattedAmount {
        val amountType = amount.unit
        val originalValue = amount.value
        val unitSystem = amount.unitSystem ?: UnitSystem.Metric
        return when (amountType) {
            AmountUnit.Spoon -> {
                // Zero spoons are still formatted; only negative values give EMPTY.
                if (originalValue>=0) {
                    FormattedAmount(originalValue, context.getString(R.string.spoon_unit), amountType, unitSystem)
                } else {
                    FormattedAmount.EMPTY
                }
            }
            AmountUnit.Weight -> {
                when (unitSystem) {
                    UnitSystem.Metric -> {
                        // toInt truncates, so kilograms start at 1000 g (or at -1000 g). For
                        // example, 1500 becomes 1.5 kg, while 999 stays 999 g.
                        val val1 = originalValue / 1000
                        if (val1.toInt().absoluteValue > 0) {
                            FormattedAmount(val1, context.getString(R.string.kilo_unit), amountType, unitSystem)
                        } else {
                            FormattedAmount(originalValue, context.getString(R.string.gramm_unit), amountType, unitSystem)
                        }
                    }

                    UnitSystem.Imperial -> {
                        // There are 16 ounces to the pound. For example, 24 oz is shown as 1.5 lb,
                        // and 15 oz stays in ounces.
                        val val1 = originalValue / 16
                        if (val1.toInt().absoluteValue > 0) {
                            FormattedAmount(val1, context.getString(R.string.pound_unit), amountType, unitSystem)
                        } else {
                            // Positive ounces below 0.1 are raised to 0.1, for example 0.04
                            // becomes 0.1. Zero and negative weights become 0.
                            val minV = if (originalValue > 0) max(0.1f, originalValue) else 0f
                            FormattedAmount(minV, context.getString(R.string.ounce_unit), amountType, unitSystem)
                        }
                    }
                }
            }
            AmountUnit.Liquid, AmountUnit.Volume -> {
                when (unitSystem) {
                    UnitSystem.Metric -> {
                        val val1 = originalValue / 1000
                        if (val1.toInt().absoluteValue > 0) {
                            FormattedAmount(val1, context.getString(R.string.l_unit), amountType, unitSystem)
                        } else {
                            FormattedAmount(originalValue, context.getString(R.string.ml_unit), amountType, unitSystem)
                        }
                    }

                    UnitSystem.Imperial -> {
                        // There are 128 fluid ounces to the gallon. For example, 192 becomes 1.5
                        // gallons, and 64 stays in ounces.
                        val val1 = originalValue / 128
                        if (val1.toInt().absoluteValue > 0) {
                            FormattedAmount(val1, context.getString(R.string.gallon_unit), amountType, unitSystem)
                        } else {
                            // With ignoreEnough, every value below 0.1, including zero and
                            // negatives, becomes 0.1. Without it, the ounces are kept unchanged.
                            val minV = if (ignoreEnough) max((0.1f), originalValue) else originalValue
                            FormattedAmount(minV, context.getString(R.string.ounce_unit), amountType, unitSystem)
                        }
                    }
                }
            }
            // A Duration (the workouts', recipes' and lessons' seconds) is the Time that this branch formats.
            AmountUnit.Time, AmountUnit.Duration -> {
                // Only exactly zero seconds give EMPTY.
                if (originalValue==0f) {
                    FormattedAmount.EMPTY
                } else {
                    // Seconds are turned into whole minutes by roundValue; 600 s gives 10 min. A
                    // value whose minute count is not positive, such as a negative one, is kept
                    // and shown in seconds.
                    val minV = (originalValue / 60).roundValue()
                    if (minV > 0) {
                        FormattedAmount(minV.toFloat(), context.getString(R.string.min_unit), amountType, unitSystem)
                    } else {
                        FormattedAmount(originalValue, context.getString(R.string.sec_unit), amountType, unitSystem)
                    }
                }
            }
            AmountUnit.Length -> {
                // Centimetres in metric; in imperial the feet, which formatValue writes as 5'10, with no unit.
                val unit = if (unitSystem == UnitSystem.Metric) context.getString(R.string.general_unit_centimeters) else ""
                FormattedAmount(originalValue, unit, amountType, unitSystem)
            }
            AmountUnit.Piece -> {
                // The plural form is chosen from the truncated integer, so 1.5 pieces uses the
                // form for 1.
                FormattedAmount(originalValue, context.resources.getQuantityString(R.plurals.piece_unit, originalValue.toInt()), amountType, unitSystem)
            }
            // Only the label depends on the unit system; the number itself is not converted here.
            AmountUnit.Energy -> {
                when (unitSystem) {
                    UnitSystem.Imperial-> {
                        FormattedAmount(originalValue, context.getString(R.string.calories_unit_fmt), amountType, unitSystem)
                    }
                    UnitSystem.Metric -> {
                        FormattedAmount(originalValue, context.getString(R.string.kj_unit_fmt), amountType, unitSystem)
                    }
                }
            }
            AmountUnit.Time15m -> {
                // Multiplying by 4, rounding and dividing by 4 gives quarter steps; for example,
                // 1.3 becomes 1.25.
                val amount = (originalValue * 4).roundValue()/4f
                FormattedAmount(amount, context.resources.getQuantityString(R.plurals.time_15m_unit, amount.toInt()), amountType, unitSystem)
            }
            AmountUnit.Time30m -> {
                // Half steps, the same way with 2 in place of 4.
                val amount = (originalValue * 2).roundValue()/2f
                FormattedAmount(amount, context.resources.getQuantityString(R.plurals.time_30m_unit, amount.toInt()), amountType, unitSystem)
            }
            AmountUnit.Time45m -> {
                // The value is passed through unrounded; only the plural form uses its truncated
                // integer.
                FormattedAmount(originalValue, context.resources.getQuantityString(R.plurals.time_45m_unit, originalValue.toInt()), amountType, unitSystem)
            }
            AmountUnit.Time60m -> {
                val amount = originalValue
                FormattedAmount(amount, context.resources.getQuantityString(R.plurals.time_60m_unit, amount.toInt()), amountType, unitSystem)
            }
            AmountUnit.TimeHour -> {
                // Whole units; the rounded integer also selects the plural form.
                val amount = originalValue.roundValue()
                FormattedAmount(amount.toFloat(), context.resources.getQuantityString(R.plurals.time_h_unit, amount), amountType, unitSystem)
            }
            AmountUnit.Time24h -> {
                // Half steps, as in Time30m.
                val amount = (originalValue * 2).roundValue()/2f
                FormattedAmount(amount, context.resources.getQuantityString(R.plurals.time_24h_unit, amount.toInt()), amountType, unitSystem)
            }
            AmountUnit.Time48h -> {
                FormattedAmount(originalValue, context.resources.getQuantityString(R.plurals.time_48h_unit, originalValue.toInt()), amountType, unitSystem)
            }
            else -> {
                // Every unit without a branch above gives EMPTY. This includes Slices and
                // TableSpoon, even though formatValue has fraction handling for them.
                FormattedAmount.EMPTY
            }

        }
    }


    /** [formatAmount] under the names the screens call it by: the amount in its display unit. */
    fun format(amount: Amount, ignoreEnough: Boolean): FormattedAmount = formatAmount(amount, ignoreEnough)

    fun convert(amount: Amount, ignoreEnough: Boolean): FormattedAmount = formatAmount(amount, ignoreEnough)

    fun formatWeight(amount: Amount, ignoreEnough: Boolean): FormattedAmount = formatAmount(amount, ignoreEnough)

    /**
     * Formats a value of 1 and keeps only the label. For metric Weight this is the gram label,
     * because 1 stays below the 1000 threshold.
     */
    fun unitLabel(amountType: AmountUnit, unitSystem: UnitSystem): String {
        return formatAmount(Amount(1f, amountType, unitSystem), true).unit
    }

    /**
     * These helpers render an already formatted amount without needing a UnitFormatter or a
     * Context.
     */
    companion object {
        /** Number and unit of [formatted], e.g. "1.5 kg". */
        fun format(formatted: FormattedAmount): String = formatted.formatValue()

        /** The text shown for [formatted]; with [withUnit] false only the number. */
        fun toDisplayText(formatted: FormattedAmount, withUnit: Boolean): String =
            formatted.formatValue(withUnit = withUnit)

        /** The text of a macro cell (proteins, carbs, fats): number and unit of [formatted]. */
        fun gramsSpan(formatted: FormattedAmount): String = formatted.formatValue()
    }

    /**
     * Holds a number that is already in its display unit, together with its label. type and
     * unitSystem only steer how formatValue prints the number.
     */
    data class FormattedAmount(
        val amount: Float,
        val unit: String,
        val type: AmountUnit,
        val unitSystem: UnitSystem,
    ) {

        companion object {
            /**
             * With the default arguments this prints "", because 0 is printed as no number and the
             * unit is blank. With newLine it prints "0".
             */
            val EMPTY = FormattedAmount(0f, "", AmountUnit.Unknown, UnitSystem.Metric)
        }

        /** The number in the display unit. */
        val value: Float get() = amount

        /** Number and unit, as [formatValue] gives them by default. */
        fun format(): String = formatValue()

        override fun toString(): String {
            return formatValue(false)
        }

        fun formatValue(
            newLine:Boolean = false,
            withUnit:Boolean = true,
            shortUnit:Boolean = false,
        ): String {
            // Rounds to three decimals through roundValue.
            fun Float.roundValue3(): Float {
                return (this * 1000f).roundValue() / 1000f
            }

            // Rounds to one decimal; it is used only to decide whether the number counts as zero.
            fun Float.roundValue1(): Float {
                return round(this * 10f) / 10f
            }

            // Values within 0.049 of a whole number are shown as that whole number
            val scrapRounded = abs(amount.roundValue3() - amount.roundValue3().roundValue())
                .roundValue3()
            // For example, 1.96 is shown as 2 and 2.03 as 2, while 1.25 keeps its decimals.
            val amountRounded = if (scrapRounded <= 0.049f) {
                amount.roundValue().toFloat()
            } else {
                amount.roundValue3()
            }

            // Unless newLine is set, a value that rounds to 0.0 at one decimal prints no number,
            // so with a unit the text is the label alone.
            val amountFmt = if (newLine || amountRounded.roundValue1() != 0f) {
                when {
                    // Energy is always a whole number, even when newLine forces output.
                    type == AmountUnit.Energy -> {
                        amountRounded.roundValue().toString()
                    }
                    // Whole values are printed without a decimal part.
                    // An imperial height of whole feet goes on to the Length branch, as 5'0.
                    amountRounded % 1f == 0f && (type != AmountUnit.Length || unitSystem != UnitSystem.Imperial) -> {
                        "%.0f".format(amountRounded)
                    }
                    else -> {
                        when (type) {
                            // The integer part is followed by a glyph only for an exact quarter,
                            // half or three quarters. For example, 1.5 gives "1½" and 0.75 gives
                            // "¾"; any other remainder is dropped, so 1.3 prints "1".
                            AmountUnit.Slices, AmountUnit.Spoon, AmountUnit.TableSpoon -> {
                                val lending = amountRounded.toInt()
                                val rest = amountRounded - lending

                                val builder = StringBuilder()
                                // A leading zero is left out, so half a spoon prints "½" and not
                                // "0½".
                                if (lending > 0) {
                                    builder.append("${lending}")
                                }
                                if (rest > 0f) {
                                    val fraction = when (rest) {
                                        0.25f -> "¼"
                                        0.5f -> "½"
                                        0.75f -> "¾"
                                        else -> ""
                                    }
                                    builder.append(fraction)
                                }
                                builder.toString()
                            }
                            AmountUnit.Length -> {
                                if (unitSystem == UnitSystem.Imperial) {
                                    // The integer part goes before the apostrophe, and the
                                    // remaining fraction times 12, rounded, goes after it. For
                                    // example, 5.75 gives 5'9.
                                    val inch = amountRounded.toInt()
                                    val rest = amountRounded%1
                                val restInch = (rest * 12f).roundValue()
                                "${inch}'${restInch}"
                                } else {
                                    if (shortUnit) {
                                        // shortUnit uses formatDecimal, and the long form uses
                                        // "%.1f" with the default locale's decimal separator.
                                        amountRounded.formatDecimal(1)
                                    } else {
                                        "%.1f".format(amountRounded)
                                    }
                                }
                            }
                            else -> {
                                // The same one-decimal choice applies to every other non-whole
                                // value, such as 1.5 kg.
                                if (shortUnit) {
                                    amountRounded.formatDecimal(1)
                                } else {
                                    "%.1f".format(amountRounded)
                                }
                            }
                        }
                    }
                }}
            else ""
            // trim removes the gap left by an empty unit or an empty number, so EMPTY renders as
            // "".
            return if (withUnit) {
                "$amountFmt ${unit}".trim()
            } else {
                amountFmt
            }
        }
    }
}
