/*
 * Turns a two-argument callback into one of two fragment actions, picked by the branch field.
 * Branch 0 opens a start-date picker for the meal plan settings screen. Any other branch reacts to
 * scroll states of the swap search list. Invoke casts the receiver without a check, so it must be
 * a MealPlanSettingsFragment for branch 0 and a SwapSearchFragment otherwise. The second argument
 * is never read in either branch; only p1 carries data.
 */
package app.mealplan2

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events2.SettingsMealPlanStartDayPressedEvent
import app.callbacks.IndexedCallback
import app.mealplan.createDatePicker
import app.ui2.clearSearchFocus
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanSettingsFragment
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment
import java.time.LocalDate
import kotlin.jvm.internal.AdaptedFunctionReference

// branch 0 stands for the meal plan settings date picker, any other value for the swap search scroll state
class BranchedActionReference(
    arity: Int, receiver: Any, owner: Class<*>, name: String,
    signature: String, flags: Int, val branch: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (branch) {
            0 -> {
                val fragment = (this.receiver as MealPlanSettingsFragment)
                // In branch 0, p1 must be a LocalDate, or the cast throws ClassCastException.
                val datePicker = (p1 as LocalDate).createDatePicker(true)
                // Confirming a date goes through MealPlanDatePickerListenerAdapter into the
                // fragment callback, and the listener is attached before show so the picker is
                // wired when it appears.
                datePicker.addOnPositiveButtonClickListener(MealPlanDatePickerListenerAdapter(
                    IndexedCallback(fragment, 8)))
                // The picker's own toString() serves as the fragment manager tag, so the tag comes
                // from the picker instance itself.
                datePicker.show(fragment.childFragmentManager, datePicker.toString())
                // Track event
                fragment.apply {
                    // Records the start-day press together with the source from the settings
                    // fragment's arguments, after the picker has been shown.
                    analytics.track(
                        SettingsMealPlanStartDayPressedEvent,
                        mapOf("source" to args().source)
                    )
                }
            }
            else -> {
                // p1 arrives as a Number and is narrowed to Int to match RecyclerView scroll-state
                // constants; other scroll states fall through and do nothing.
                when ((p1 as Number).toInt()) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        (this.receiver as SwapSearchFragment).apply {

                            val layoutManager =
                                binding.recyclerView.layoutManager as? GridLayoutManager
                            // Example: with 40 items, a search runs once the last visible position
                            // passes 35, so from position 36 on; it reuses the current query text,
                            // and any layout manager other than GridLayoutManager skips the check.
                            layoutManager?.let { lm ->
                                if (lm.findLastVisibleItemPosition() > lm.itemCount - 5) {
                                    // Near the end of the list, so load more
                                    viewModel.onSearch(
                                        args().source,
                                        binding.searchView.query.toString()
                                    )
                                }
                            }
                        }
                    }
                    // Any drag or fling clears focus from the search view.
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> (this.receiver as SwapSearchFragment).apply {
                        binding.searchView.clearSearchFocus()
                    }
                }
            }
        }
    }
}
