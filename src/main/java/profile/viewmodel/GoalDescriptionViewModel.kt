package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection.presenter.AchievementUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class GoalDescriptionViewModel(
    val getAchievementUseCase: AchievementUseCase,
) : ViewModel() {
    /**
     * The type is Any?, so readers must cast; null means nothing is loaded yet.
     */
    val goalState = MutableStateFlow<Any?>(null)
    val goal = goalState.asStateFlow()

    /** Loads the goal of [goalId] once ([load]), in the view model's scope. */
    fun start(goalId: String) {
        viewModelScope.launch { load(goalId) }
    }
}
