package app.tasks2

import android.view.View
import com.veltelio.uniwell.presentation.onboarding.fragments.StartMealPlanFragment
import app.notifications3.StartMealPlanViewModel
import zendesk.ui.android.common.buttonbanner.ButtonBannerView

class OptionClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val trackViewHolder = owner as androidx.media3.ui.c_2.f_2
                // Adapter position picks the row: 0 and 1 open sub-settings, any other row closes
                // the popup.
                val trackIndex = trackViewHolder.bindingAdapterPosition
                val builder = trackViewHolder.`this$0`
                val settingsView = builder.H
                when (trackIndex) {
                    // H is asserted non-null; a null settings view throws here.
                    0 -> builder.d(builder.g, settingsView!!)
                    1 -> builder.d(builder.i, settingsView!!)
                    else -> builder.k.dismiss()
                }
            }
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
            else -> ButtonBannerView.a(owner as ButtonBannerView, view)
        }
    }
}
