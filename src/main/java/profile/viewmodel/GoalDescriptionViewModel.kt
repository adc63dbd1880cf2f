package profile.viewmodel

import androidx.lifecycle.ViewModel
import app.injection.presenter.AchievementUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class GoalDescriptionViewModel(
    val getAchievementUseCase: AchievementUseCase,
) : ViewModel() {
    /**
     * The type is Any?, so readers must cast; null means nothing is loaded yet.
     */
    val goalState = MutableStateFlow<Any?>(null)
    val goal = goalState.asStateFlow()
}
