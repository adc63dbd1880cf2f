/*
 * An interaction source that drops every interaction and exposes an empty flow, so anything
 * observing it never sees presses or focus.
 */
package app.clickable

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

// Interaction source that never emits any interaction.
internal class NoIndicationInteractionSource : MutableInteractionSource {
    
    override val interactions: Flow<Interaction>
        get() = emptyFlow()
    
    override suspend fun emit(interaction: Interaction) = Unit
    
    /**
     * Reports success even though the interaction is discarded.
     */
    override fun tryEmit(interaction: Interaction): Boolean = true
}
