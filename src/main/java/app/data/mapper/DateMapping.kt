/*
 * Builds a MealPlan from a ProfileEntity. Its name is read as the start timestamp, its imageUrl as
 * the update time and its portion as the duration in days.
 */
package app.data.mapper

import app.datetime.parseToSystemZone
import app.ingredients.model.ProfileEntity
import app.meal.MealPlan
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

/**
 * A null name gives LocalDate.MIN and started = false. A null imageUrl gives LocalDateTime.MIN. A
 * non-null imageUrl must be a zoned ISO date-time, or ZonedDateTime.parse throws.
 */
fun ProfileEntity.toDateModel(): MealPlan = MealPlan(
    id = id,
    mealPlanStartDate = name?.parseToSystemZone?.toLocalDate() ?: LocalDate.MIN,
    mealPlanUpdatedDate = imageUrl?.let { ZonedDateTime.parse(it).toLocalDateTime() } ?: LocalDateTime.MIN,
    started = name != null,
    mealPlanDurationDays = portion.toLong(),
)
