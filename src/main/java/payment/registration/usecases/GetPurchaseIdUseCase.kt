/*
 * Fetches a purchase id from the remote source on the weightProvider dispatcher. Any exception
 * other than cancellation is turned into a fixed placeholder id, so callers never see a failure
 * from this call.
 */
package payment.registration.usecases

import app.consultation.remote.ConversationRemoteSource
import app.provider3.Providers
import usecase.SuspendUseCase
import java.util.concurrent.CancellationException

class GetPurchaseIdUseCase constructor(
    private val paymentRegistrationRepository: ConversationRemoteSource,
    coroutineDispatcherProvider: Providers
) : SuspendUseCase<String>(coroutineDispatcherProvider.weightProvider) {

    override suspend fun execute(): String {
        return try {
            paymentRegistrationRepository.generatePurchaseId()
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the catch-all so that coroutine cancellation still
            // propagates.
            throw e
        } catch (e: Throwable) {
            // Any failure falls back to a fixed placeholder id
            val ANONYMOUS_USER_ID = "eeeeeeee-eeee-eeee-eeee-eeeeeeeeeeee"
            ANONYMOUS_USER_ID
        }
    }
}
