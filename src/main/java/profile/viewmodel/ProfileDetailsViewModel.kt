/*
 * Fetches the user profile once, when the view model is created, and emits it on a shared flow.
 * With no replay configured, only collectors already subscribed at the moment of the emit receive
 * the profile.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection.presenter.GetUserUseCase
import app.model4.UserProfile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ProfileDetailsViewModel(
    private val getProfileUseCase: GetUserUseCase
) : ViewModel() {

    private val profileEvents = MutableSharedFlow<UserProfile>()
    val profileState = profileEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            profileEvents.emit(getProfileUseCase.execute())
        }
    }
}
