/*
 * Keeps the new-achievements section of the achievements model in a state flow for the UI. In init
 * it subscribes to the use case, skips consecutive equal models and maps each model to its
 * newAchievements section through a hand-written Flow operator. Each result is stored in the
 * state. Collection runs in viewModelScope, so it stops when the view model is cleared.
 */
package achievements

import achievements3.AchievementsModel
import achievements3.AchievementsSection
import achievements.usecases.ObserveAchievementsUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.distinctUntilChanged

internal class AchievementsNewViewModel(
    subscribeAchievementsUseCase: ObserveAchievementsUseCase
) : ViewModel() {

    /**
     * Null until the first model has passed through the mapping.
     */
    private val newAchievementsState = MutableStateFlow<AchievementsSection?>(null)

    val newAchievementsStateFlow = newAchievementsState.asStateFlow()

    init {
        // distinctUntilChanged compares models with equals, so an equal model emitted again never
        // reaches the mapping, and the StateFlow also ignores an equal section.
        subscribeAchievementsUseCase().distinctUntilChanged()
            .newAchievements()
            .onEach { section ->
                newAchievementsState.value = section
            }
            .launchIn(viewModelScope)
    }
}

/**
 * Works like map { it.newAchievements }: every collect starts a fresh collection of the upstream
 * flow and wraps the downstream collector, so each model is converted before it is passed on.
 */
private fun Flow<AchievementsModel>.newAchievements(): Flow<AchievementsSection?> = object :
    Flow<AchievementsSection?> {

    override suspend fun collect(collector: FlowCollector<AchievementsSection?>) =
        this@newAchievements.collect(NewAchievementsFlowCollector(collector))

    private inner class NewAchievementsFlowCollector(private val collector: FlowCollector<AchievementsSection?>) :
        FlowCollector<AchievementsModel> {
        override suspend fun emit(value: AchievementsModel) {
            collector.emit(value.newAchievements)
        }
    }
}
