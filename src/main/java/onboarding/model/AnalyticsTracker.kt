/*
 * Keeps analytics state in four mutable maps: event parameters keyed by event or screen name,
 * per-container label value sets, user-property value sets, and a user id per flow name.
 * recordEvent merges parameters into an event's map, while replaceValues empties a screen's map
 * and leaves at most one label-value pair. Adding and removing selections share updateSelections,
 * which applies the given set operation to both the container's analytics set and its
 * user-property set. Each Alias field holds the same map instance as its private field, so callers
 * see and can change the live state.
 */
package onboarding.model

import app.content.ConditionalItem
import app.monetization2.FlowName
import app.monetization2.FlowScreen
import selection.Selection2

/**
 * Records analytics event parameters and the user's selections.
 */
class AnalyticsTracker {
    private val eventParams = hashMapOf<String?, HashMap<String, String>>()
    val eventParamsAlias = eventParams
    private val selectableValues = hashMapOf<String?, HashMap<String, HashSet<String>>>()
    val selectableValuesAlias = selectableValues
    private val selectionSets = hashMapOf<String, HashSet<String>>()
    val selectionSetsAlias = selectionSets
    private val eventUserIds = hashMapOf<String, String>()
    val eventUserIdsAlias = eventUserIds

    fun recordEvent(
        eventName: String,
        paramNameValue: LinkedHashMap<String, String>,
        flowName: FlowName?,
        userId: String?
    ) {
        // Merges rather than replaces: keys already recorded for this event are overwritten and
        // the rest are kept.
        eventParams.getOrPut(eventName) { hashMapOf() }.putAll(paramNameValue)
        // The user id is stored only when both flow name and user id are present, and a later call
        // for the same flow overwrites it.
        if (flowName != null && userId != null) {
            eventUserIds[flowName.name] = userId
        }
    }

    fun replaceValues(screen: FlowScreen, flowName: FlowName?, value: String?, userId: String?) {
        val params = eventParams.getOrPut(screen.name) { hashMapOf() }
        // If the screen label or value is null, the screen is left with an empty map.
        params.clear()
        screen.label?.let { name -> value?.let { params[name] = value } }
        if (flowName != null && userId != null) {
            eventUserIds.put(flowName.name, userId)
        }
    }

    fun addSelection(
        selectableContainer: ConditionalItem,
        userSelectionContent: Selection2
    ) {
        updateSelections(selectableContainer, userSelectionContent, MutableSet<String>::add)
    }

    fun removeSelection(
        selectableContainer: ConditionalItem,
        userSelectionContent: Selection2
    ) {
        updateSelections(selectableContainer, userSelectionContent, MutableSet<String>::remove)
    }

    fun clearSelection(
        selectableContainer: ConditionalItem
    ) {
        // Drops the container's whole label map; user-property sets in selectionSets stay
        // untouched.
        selectableContainer.analytics?.name?.let { name -> selectableValues.remove(name) }
    }

    private fun updateSelections(
        selectableContainer: ConditionalItem,
        userSelectionContent: Selection2,
        selectionAction: (MutableSet<String>, String) -> Unit
    ) {
        // The container's map is created even when label or value is null, so an empty entry can
        // remain; adding a duplicate or removing an absent value leaves the set unchanged.
        selectableContainer.analytics?.let { analytics ->
            val selections = selectableValues.getOrPut(analytics.name) { hashMapOf() }
            analytics.label?.let { name ->
                userSelectionContent.analyticsValue?.let { value ->
                    selections.getOrPut(name) { hashSetOf() }.let { selectionSet ->
                        selectionAction(selectionSet, value)
                    }
                }
            }
        }
        selectableContainer.analyticsUserProperty?.let { userProperty ->
            val selectionSet = selectionSets.getOrPut(userProperty.name) { hashSetOf() }
            userSelectionContent.analyticsUserPropertyValue?.let { value ->
                selectionAction(selectionSet, value)
            }
        }
    }
}
