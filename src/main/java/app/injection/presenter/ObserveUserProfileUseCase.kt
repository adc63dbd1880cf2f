/*
 * Streams user profile updates from the account API as a Flow of UserProfile.
 */
package app.injection.presenter

import app.model4.UserProfile
import app.provider3.Providers
import data.api.services.AccountApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import usecase.FlowUseCase

class ObserveUserProfileUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : FlowUseCase<UserProfile>(dispatcherProvider.weightProvider) {

    override fun execute(): Flow<UserProfile> {
        // filterNotNull drops null emissions, so collectors see only non-null profiles and receive
        // nothing until one arrives.
        return userRepository.getUserProfileUpdates().filterNotNull()
    }
}
