/*
 * Calls agreeToTermsAndPrivacy on the repository's remote data source. The use case takes no input
 * and completes with Unit once that suspend call returns.
 */
package app.injection.presenter

import app.data.repository.UserRepositoryImpl
import app.provider3.Providers
import usecase.SuspendUseCase

class AgreeWithTermsUseCase(
    dispatcherProvider: Providers,
    private val userRepository: UserRepositoryImpl
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        userRepository.remoteDataSource.agreeToTermsAndPrivacy()
    }
}
