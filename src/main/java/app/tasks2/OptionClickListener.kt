package app.tasks2

import android.view.View
import androidx.lifecycle.viewModelScope
import com.veltelio.uniwell.presentation.onboarding.fragments.StartMealPlanFragment
import coroutines.Builders
import onboarding.StartMealPlanTask
import app.notifications3.StartMealPlanViewModel

class OptionClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // media3 lambda: PlayerControlView keeps its settings adapter private; the served library runs its own copy.
            0 -> error("media3 lambda: the served SDK keeps it (PlayerControlView c_2.f_2, private)")
            1 -> {
                val mealFragment = owner as StartMealPlanFragment
                val vm = mealFragment.viewModelLazy.value as StartMealPlanViewModel
                // Only the date part of the chosen date-time is passed to the start task.
                val dateTime = mealFragment.selectedDateTime
                val start = dateTime.toLocalDate()
                // The task runs in the view model's scope, so it is cancelled when that scope
                // ends.
                Builders.launch(viewModelScope(vm), null, null, StartMealPlanTask(vm, start, null), 3)
            }
            2 -> {
                val onClick = owner as Function0<*>
                onClick.invoke()
            }
            // Zendesk lambda: ButtonBannerView keeps this click handler private.
            else -> error("Zendesk lambda: the served SDK keeps it (ButtonBannerView.a, private)")
        }
    }
}
