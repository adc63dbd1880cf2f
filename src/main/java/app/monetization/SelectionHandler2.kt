/*
 * Applies one tap on a multiple-choice option to the set of selected values held in the view
 * model's flow for that condition, and mirrors each change into the per-screen AnalyticsTracker.
 * The handler copies the current set and edits the copy according to the selection kind and the
 * value flag. It then updates restriction state for variant selections and writes the copy back to
 * the flow. When value is true, the tap counts as an exclusive pick, may send a named analytics
 * event and user property, and ends by moving to the next screen.
 */
package app.monetization

import androidx.compose.runtime.MutableState
import analytics3.AnalyticsEvent
import analytics3.UserProperty
import android.content.Context
import app.content.MultipleChoice
import app.model.Screen
import com.veltelio.uniwell.presentation.monetization.MonetizationFragment
import onboarding.model.AnalyticsTracker
import selection.Selection
import selection.Selection.MultipleAllSelection
import selection.Selection.MultipleNoneSelection
import selection.Selection.MultipleVariantSelection
import selection.Selection2

class SelectionHandler2(
    private val fragment: MonetizationFragment,
    private val screenData: Screen,
    private val context: Context,
    private val isValidDelegate: MutableState<Boolean>
) : (MultipleChoice, Selection, Boolean) -> Unit {
    override
    fun invoke(
        condition: MultipleChoice,
        userSelectionContent: Selection,
        value: Boolean
    ) {
        // One tracker per Screen is created on first use and reused for later taps on that screen.
        val currentTracker = fragment.viewModel.trackers.getOrPut(screenData) { AnalyticsTracker() }
        val flow =
            fragment.viewModel.selectedValuesFlow(condition.conditionName)

        // Working on a copy leaves the flow untouched until the single write at the end.
        val newList = flow.value.toMutableSet()

        when (val selection = userSelectionContent as? Selection2) {
            // Selections that are not Selection2 change nothing, although a true value still
            // navigates at the end.
            null -> {
            }

            else -> {
                // Exclusive mode: tapping an unselected option makes it the only one, so {a, b}
                // becomes {c}, while tapping the option already selected empties the set.
                if (value || userSelectionContent is MultipleNoneSelection) {
                    if (selection.conditionValue !in newList) {
                        newList.clear()
                        currentTracker.clearSelection(condition)
                        newList.add(selection.conditionValue)
                        currentTracker.addSelection(condition, selection)
                    } else {
                        newList.clear()
                        currentTracker.clearSelection(condition)
                    }

                    // Analytics are sent only in this mode, on both select and deselect, and only
                    // when the condition has analytics config.
                    condition.analytics?.let { screenAnalytics ->
                        val customValue = selection.analyticsValue
                        val customUserPropertyValue = selection.analyticsUserPropertyValue
                        // This defaults to true for every selection other than a None selection,
                        // and for a None selection whose flag is null.
                        val sendAnalyticEvent =
                            (userSelectionContent as? MultipleNoneSelection)?.sendAnalyticEvent
                                ?: true
                        if (sendAnalyticEvent) {
                            fragment.viewModel.analytics.let { analytics ->
                                analytics.trackEvent(
                                    AnalyticsEvent.NamedEvent(screenAnalytics.name),
                                    buildMap { screenAnalytics.label?.let { put(it, customValue) } }
                                )
                                // The user property is set only when both the condition's property
                                // and the selection's value are present.
                                condition.analyticsUserProperty?.let { property ->
                                    customUserPropertyValue?.let { value ->
                                        analytics.setUserProperty(
                                            UserProperty.CustomProperty(property.name),
                                            value,
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    when (userSelectionContent) {
                        is MultipleAllSelection -> {
                            // Tapping the unselected all option selects every Selection2 in
                            // condition.data, including the all entry itself. Tapping it again
                            // empties the set, and the tracker is then cleared by the empty check
                            // below.
                            if (selection.conditionValue !in newList) {
                                newList.clear()
                                condition.data.forEach {
                                    if (it is Selection2) {
                                        newList.add(it.conditionValue)
                                        currentTracker.addSelection(condition, it)
                                    }
                                }
                            } else {
                                newList.clear()
                            }
                        }

                        else -> {
                            if (selection.conditionValue in newList) {
                                newList.remove(selection.conditionValue)
                                currentTracker.removeSelection(condition, selection)
                                // Dropping any ordinary option also drops the all option, because
                                // not every option is selected anymore.
                                condition.data.find { it is MultipleAllSelection }?.let {
                                    if (it is Selection2 && it.conditionValue in newList) {
                                        newList.remove(it.conditionValue)
                                        currentTracker.removeSelection(condition, it)
                                    }
                                }
                            } else {
                                // Adding an ordinary option may complete the set or clash with a
                                // held None option, which is why two follow-up passes come after
                                // it.
                                newList.add(selection.conditionValue)
                                currentTracker.addSelection(condition, selection)


                                // Selecting every other option also selects the "all" option
                                condition.data.find { it is MultipleAllSelection }?.let {
                                    // For example, if data has four entries and one is the all
                                    // option, picking the third ordinary option brings the set to
                                    // 3, which equals 4 - 1, so the all option is added.
                                    if (it is Selection2 && it.conditionValue !in newList && newList.size == condition.data.size - 1) {
                                        newList.add(it.conditionValue)
                                        currentTracker.addSelection(condition, it)
                                    }
                                }

                                // None section need reset
                                condition.data.filterIsInstance<MultipleNoneSelection>()
                                    .forEach {
                                        if (it.conditionValue in newList) {
                                            newList.remove(it.conditionValue)
                                            currentTracker.removeSelection(condition, it)
                                        }
                                    }
                            }
                        }
                    }
                }

                // This stops the tracker from keeping entries for a condition whose set ended up
                // empty, which the all-option deselect path relies on.
                if (newList.isEmpty()) {
                    currentTracker.clearSelection(condition)
                }

                // Restrictions follow the variant's final state: they are added when the variant
                // ended up selected and removed otherwise.
                if (userSelectionContent is MultipleVariantSelection) {
                    userSelectionContent.restrictions?.let { restrictions ->
                        if (newList.contains(userSelectionContent.conditionValue)) {
                            fragment.viewModel.selectedRestrictions.addAll(restrictions)
                            // reset ingredient selections
                            for (i in 0..5) {
                                // The range 0..5 is inclusive, so six flows, ingredients_0 through
                                // ingredients_5, are replaced with empty sets.
                                fragment.viewModel.selectedValuesFlow("ingredients_$i").value =
                                    HashSet()
                            }
                        } else {
                            restrictions.forEach {
                                fragment.viewModel.selectedRestrictions.remove(it)
                            }
                        }
                    }
                }

                // Assigning a new set object publishes the whole result in one step.
                flow.value = newList
            }
        }

        // Navigation uses the current validity state and runs even when the selection was not a
        // Selection2.
        if (value) {
            MonetizationFragment.navigateNext(fragment, context, isValidDelegate.value, screenData)
        }
    }
}
