/*
 * Narrows each emitted list of days to those whose stored date falls inside the inclusive
 * startDate..endDate range. The filtered list is re-emitted once per upstream emission, even when
 * it is empty.
 */
package app.data.repository

import app.compound.DayWithIngredients
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShoppingListIngredientsFlow(
    private val upstream: Flow<List<DayWithIngredients>>,
    private val startDate: LocalDate,
    private val endDate: LocalDate,
) : Flow<List<DayWithIngredients>> {
    override suspend fun collect(collector: FlowCollector<List<DayWithIngredients>>) {
        upstream.collect { dayWithIngredients ->
            val filteredDays = dayWithIngredients
                .filter {
                    // The stored text is parsed as a zoned timestamp and shifted to the device's
                    // default zone before taking the calendar date, so a day stored near midnight
                    // may match a different date; unparseable text throws and ends collection.
                    val date = ZonedDateTime.parse(it.dayEntity.date)
                        .withZoneSameInstant(ZoneId.systemDefault())
                        .toLocalDate()
                    // Both ends are inclusive; if startDate is after endDate, no day passes.
                    date in startDate..endDate
                }
            collector.emit(filteredDays)
        }
    }
}
