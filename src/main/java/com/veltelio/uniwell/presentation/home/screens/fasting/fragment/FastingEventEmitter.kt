package com.veltelio.uniwell.presentation.home.screens.fasting.fragment

import androidx.compose.runtime.MutableState
import errors.BaseUiError
import fasting.FastingUiEvent
import fasting.RecipeStatus
import kotlinx.coroutines.CoroutineScope
import app.ui.state.ScreenState

/**
 * Reports the screen as shown, using the current state holder's content.
 */
class FastingEventEmitter(
    val stateHolder: MutableState<ScreenState<RecipeStatus, BaseUiError>>,
    val fragment: FastingFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val content: RecipeStatus? = stateHolder.value.content
        // Nothing is sent while content is not loaded yet, so a screen that is still loading or
        // failed is not reported.
        if (content != null) {
            fragment.viewModel.onEvent(
                FastingUiEvent.OnScreenShown(
                    recipeStatus = content,
                    source = fragment.getSource()
                )
            )
        }
    }
}
