/*
 * Returns whether the user counts as free. The injected premium check runs first, and a true
 * result returns at once. Otherwise the result of TryCreateFreeUserForUkraineUseCase decides, and
 * that use case returns false for any non-Ukraine billing state.
 */
package feature.auth.usecase

import app.domain.usecase.IsPremiumUserUseCase
import app.provider3.Providers
import java.util.concurrent.CancellationException
import logging.ErrorLogger
import usecase.SuspendUseCase

class IsFreeUserOrCreateUseCase(
    private val isFreeUserFlowEnabledUseCase: IsPremiumUserUseCase,
    private val tryCreateFreeUserForUkraineUseCase: TryCreateFreeUserForUkraineUseCase,
    dispatcherProvider: Providers
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        if (isFreeUserFlowEnabledUseCase.invoke()) {
            return true
        }
        // Cancellation propagates; any other failure is logged and counts as false
        val result: Result<Boolean> = try {
            Result.success(tryCreateFreeUserForUkraineUseCase.invoke())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        return result.onFailure { ErrorLogger.log(it) }.getOrDefault(false)
    }
}
