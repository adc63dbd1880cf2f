package app.fasting2

import fastingviewmodel.FastingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Loads the fasting tab: once product access is granted, each current fasting info becomes the
 * screen's content; a failure ends in the error state.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FetchDataCoroutine(private val viewModel: FastingViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.update { it.copy(isLoading = true, error = null) }
        BooleanFilterFlow(viewModel.errorState.filterNotNull())
            .flatMapLatest { granted -> flow<Any?> { ContentStateFlatMapCoroutine(viewModel).invoke(this, granted) } }
            .onEach { ContentStateUpdateCoroutine(viewModel).invoke(it as fasting.RecipeStatus) }
            .catch { ContentStateErrorHandler(viewModel).invoke(it) }
            .collect()
    }
}
