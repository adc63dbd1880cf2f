/*
 * One weight chart point: a date, its weight amount and a previous-period flag.
 */
package app.weight.chart

import app.model5.Amount
import java.time.LocalDate

data class ChartPoint(
    val date: LocalDate,
    val weight: Amount,
    val previousPeriod: Boolean,
)
