/*
 * Keeps chartData in step with the user profile by pairing each emitted profile with the weekly
 * chart interval. The value stays null until the first profile arrives, and collection runs in
 * viewModelScope.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection.presenter.ObserveUserProfileUseCase
import app.model4.UserProfile
import extensions.logErrors
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import profile.ProgressChartInterval

class DetailedChartViewModel(
    subscribeProfileUpdatesUseCase: ObserveUserProfileUseCase,
) : ViewModel() {
    val chartData = MutableStateFlow<Pair<UserProfile, ProgressChartInterval>?>(null)

    init {
        subscribeProfileUpdatesUseCase()
            .onEach {
                chartData.value = it to ProgressChartInterval.Week
            }
            .logErrors()
            .launchIn(viewModelScope)
    }
}
