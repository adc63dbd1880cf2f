package databinding

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.common.view.SecondaryButton

/** View binding of f_start_mealplan: the meal plan builder's start screen (the start day on the layout's date button, and the create button). */
class FStartMealplanBinding private constructor(
    private val rootView: CoordinatorLayout,
    val dateButton: SecondaryButton,
    val createButton: TextView,
) : ViewBinding {
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FStartMealplanBinding =
            FStartMealplanBinding(view as CoordinatorLayout, view.requireViewById(R.id.button), view.requireViewById(R.id.createButton))
    }
}
