package app.tracker.dao

import app.journal.Achievement
import app.mealplan.diary.MealPlanDay
import diary.MealEntry
import workout.WorkoutDate

/** A diary day read with its relations: meal categories, tracked food records, completed workouts, achievement. */
class MealPlanWeek(
    val selectedDate: String,
    val mealCategories: List<MealEntry>,
    val foodRecords: List<MealPlanDay>,
    val workoutCompletes: List<WorkoutDate>,
    val achievement: Achievement?,
)
