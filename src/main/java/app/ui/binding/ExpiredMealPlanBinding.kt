package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of v_adapter_expired_meal_plan.xml; ExpiredMealPlanBaseModel's binder looks the
 * views up and builds it.
 */
class ExpiredMealPlanBinding(
    private val view: ConstraintLayout,
    val button: TextView,
    val dateText: TextView,
    val subTitle: TextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = view
}
