/*
 * Pairs first and last meal times; as a plain class, equality is by reference, not value.
 */
package app.fasting4

import java.time.LocalTime

class MealTimeRange(val firstMealTime: LocalTime, val lastMealTime: LocalTime)
