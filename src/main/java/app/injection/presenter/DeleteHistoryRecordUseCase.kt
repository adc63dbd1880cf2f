/*
 * Takes a record id in DeleteHistoryRecordParams and passes it to the account API's checkUsername;
 * execute returns Unit and discards whatever that call returns.
 */
package app.injection.presenter

import app.provider3.Providers
import usecase.UseCase
import data.api.services.AccountApi

class DeleteHistoryRecordUseCase(
    dispatcherProvider: Providers,
    private val userRepository: AccountApi
) : UseCase<Unit, DeleteHistoryRecordUseCase.DeleteHistoryRecordParams>(
    dispatcherProvider.weightProvider
) {
    class DeleteHistoryRecordParams(
        val recordId: String
    )

    override suspend fun execute(params: DeleteHistoryRecordParams) {
        userRepository.checkUsername(params.recordId)
    }
}
