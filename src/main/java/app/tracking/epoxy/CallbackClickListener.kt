/*
 * Routes a view tap to a callback on the object the listener holds, with op choosing both the type
 * target is cast to and the action that runs.
 */
package app.tracking.epoxy

import android.view.View
import app.tracking.epoxy.TrackedFoodEnergyModel
import com.veltelio.uniwell.presentation.workout.view.WorkoutView
import epoxy.models.WeightProgressWithGraphModel
import app.mealplan.epoxy.IngredientMealModel
import zendesk.ui.android.conversation.carousel.CarouselCellView

/** Click listener that invokes one of several callbacks on [target], chosen by [op]. */
class CallbackClickListener(val target: Any, val op: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // A target whose type does not match op fails its cast with ClassCastException.
        when (op) {
            0 -> (target as TrackedFoodEnergyModel).onInfoClick?.invoke()
            1 -> (target as IngredientMealModel).mealSelection?.invoke()
            2 -> (target as WeightProgressWithGraphModel).onAddWeightClick?.invoke()
            3 -> {
                val view = target as WorkoutView
                // Stops the timer before the nullable onFinished callback runs.
                view.timer.stop()
                view.onFinished?.invoke()
            }
            else -> CarouselCellView.a(target as CarouselCellView, v)
        }
    }
}
