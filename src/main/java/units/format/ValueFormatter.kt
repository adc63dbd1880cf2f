/*
 * Formats an Amount as the formatter's value rounded with formatDecimal(2), then a space and the
 * unit.
 */
package units.format

import app.extensions.formatDecimal
import app.model5.Amount
import app.amounts.UnitFormatter

fun Amount.formatWithUnit(
    unitFormatter: UnitFormatter
): String {
    val value = unitFormatter.format(
        amount = this,
        ignoreEnough = true,
    )

    return StringBuilder(value.value.formatDecimal(2))
        .append(" ")
        .append(value.unit)
        .toString()
}
