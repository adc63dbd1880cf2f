/*
 * Meal categories for diary entries: Unknown plus breakfast, snack, lunch and dinner.
 */
package com.veltelio.uniwell.domain.models.diary

enum class DiaryAlteTor {
    Unknown,
    Breakfast,
    Snack,
    Lunch,
    Dinner
}
