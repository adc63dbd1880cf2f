package app.tasks2

import android.view.View
import com.veltelio.uniwell.presentation.onboarding.fragments.StartMealPlanFragment
import app.notifications3.StartMealPlanViewModel

class OptionClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // media3's own lambda (PlayerControlView.SettingViewHolder's click -> onSettingViewClicked, private),
            // merged here by the optimizer; the served library keeps its copy.
            0 -> error("media3 lambda: the served SDK keeps it (PlayerControlView.SettingViewHolder.lambda\$new\$0, private)")
            1 -> {
                val mealFragment = owner as StartMealPlanFragment
                val vm = mealFragment.viewModelLazy.value as StartMealPlanViewModel
                // Only the date part of the chosen date-time is passed to the start task.
                val dateTime = mealFragment.selectedDateTime
                val start = dateTime.toLocalDate()
                // The task runs in the view model's scope, so it is cancelled when that scope
                // ends.
                vm.onStartMealPlan(start)
            }
            2 -> {
                val onClick = owner as Function0<*>
                onClick.invoke()
            }
            // Zendesk's own lambda (ButtonBannerView.a), merged here by the optimizer; the served SDK keeps its copy.
            else -> error("Zendesk lambda: the served SDK keeps it (ButtonBannerView.a, private)")
        }
    }
}
