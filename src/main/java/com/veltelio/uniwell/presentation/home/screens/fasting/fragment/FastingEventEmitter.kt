/*
 * Suspend function object that reports a screen-shown event to the fasting fragment's view model.
 * It uses the current screen state's content as the event type and the fragment's getSource as the
 * source, and does nothing while the content is null.
 */
package com.veltelio.uniwell.presentation.home.screens.fasting.fragment

import androidx.compose.runtime.State
import app.ui2.LoadResult
import fasting.FastingScreenEvent
import fasting.RecipeStatus
import kotlinx.coroutines.CoroutineScope
import app.ui.state.ScreenState

class FastingEventEmitter(
    val stateHolder: State<ScreenState<RecipeStatus, LoadResult>>,
    val fragment: FastingFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The State value is read once per invocation, so a later change in content is not
        // reported by this run.
        val content: RecipeStatus? = stateHolder.value.content
        if (content != null) {
            fragment.viewModel.onEvent(
                FastingScreenEvent.OnScreenShown(
                    type = content,
                    source = fragment.getSource()
                )
            )
        }
    }
}
