/*
 * Builds a MealPlan from a ProfileEntity. The profile's name is read as the plan start date and
 * imageUrl as the last-update timestamp. Each falls back to the MIN value of its type when the
 * field is null.
 */
package app.mapper3

import app.datetime.toLocalDate2
import app.ingredients.model.ProfileEntity
import app.meal.MealPlan
import mapping.Mapper
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

class DateRangeMapper : Mapper<ProfileEntity, MealPlan>() {

    override fun map(from: ProfileEntity): MealPlan =
        with(from) {
            // started is true exactly when name is non-null. ZonedDateTime.parse expects an
            // ISO-8601 zoned string and throws otherwise. toLocalDateTime keeps the wall-clock
            // time and drops the zone, and portion is widened to Long.
            MealPlan(
                id = id,
                started = name != null,
                mealPlanStartDate = name?.toLocalDate2 ?: LocalDate.MIN,
                mealPlanUpdatedDate = imageUrl?.let { ZonedDateTime.parse(it).toLocalDateTime() }
                    ?: LocalDateTime.MIN,
                mealPlanDurationDays = portion.toLong()
            )
        }
}
