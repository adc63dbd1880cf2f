/*
 * Records one weight entry for a date, with two boolean markers, compared by value across all five
 * properties.
 */
package app.model2

import app.model5.Amount
import java.time.LocalDate

data class WeightHistoryRecord(val id: String,
                               val date: LocalDate,
                               val weight: Amount,
                               val isEssential: Boolean,
                               val isStarting: Boolean)
