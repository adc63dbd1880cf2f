package asynctask

import com.squareup.moshi.Json

/**
 * Kind of a server-side background process, as the async-process endpoints report it.
 */
enum class AsyncTaskType {
    @Json(name = "meal_plan") MealPlan,
    @Json(name = "swap_meal") SwapMeal,
    Unknown
}
