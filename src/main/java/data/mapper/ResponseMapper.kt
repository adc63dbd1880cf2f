/*
 * Maps a ResearchModel to the Research request model. The start event and each listed event become
 * ResearchEvent entries with the same name, properties and per-day flag. The dialog fields are
 * renamed into DialogData, and user properties pass through unchanged.
 */
package data.mapper

import research.firebase.ResearchModel
import research.model.DialogData
import research.model.Research

fun ResearchModel.toRequest(): Research {
    val startEventRequest = startEvent.let {
        Research.ResearchEvent(
            event_name = it.eventName,
            properties = it.properties,
            unique_per_day = it.uniquePerDay
        )
    }

    // map keeps the order of events, and an empty list gives an empty events list.
    val eventsRequest = events.map {
        Research.ResearchEvent(
            event_name = it.eventName,
            properties = it.properties,
            unique_per_day = it.uniquePerDay
        )
    }

    val dialogDataRequest = dialogData.let {
        DialogData(
            label = it.researchName,
            title = it.title,
            body = it.subtitle,
            image_url = it.image,
            action_btn_text = it.buttonText,
            action_url = it.buttonActionUrl
        )
    }

    return Research(
        init_event = startEventRequest,
        events = eventsRequest,
        user_properties = userProperties,
        is_paid_user = condition,
        dialog_data = dialogDataRequest
    )
}
