package app.fasting.label

/**
 * Which end of the eating window a picked time sets.
 */
enum class TimePickerType {
    FirstMeal,
    LastMeal
}
