package mealsource

import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.domain.models.trackers.TrackerFood

/** The origin of a tracked food as it is sent in analytics properties. */
object MealSourceMapper {

    fun toString(source: TrackerFood.Source): String = when (source) {
        TrackerFood.Source.Api -> Event.FoodSource.Api
        TrackerFood.Source.Meal -> Event.FoodSource.Meal
        TrackerFood.Source.MealPlan -> Event.FoodSource.MealPlan
        TrackerFood.Source.Unknown -> Event.FoodSource.Unknown
    }.toString()
}
