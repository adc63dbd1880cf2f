package app.recipe.ui

import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.views.compose.g
import androidx.compose.runtime.MutableState

// Passes each entered text value on to the attribute collector together with its two states.
internal fun textAttributeChanged(
    attributeData: AttributeData,
    firstState: MutableState,
    secondState: MutableState,
): (String) -> Any? = { value -> g(attributeData, firstState, secondState, value) }
