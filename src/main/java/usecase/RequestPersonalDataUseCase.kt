package usecase

import com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData.ErrorType
import java.io.InterruptedIOException
import java.io.IOException
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import result.RateLimitExceeded
import result.RequestError
import result.RequestResult
import user.datamanagement.remote.PersonalDataSource

/**
 * Asks the server to export the user's personal data, and sorts a failure into the cases the
 * manage-personal-data screen tells apart.
 */
class RequestPersonalDataUseCase(
    private val personalDataSource: PersonalDataSource
) {

    suspend operator fun invoke(): Outcome = when (val result = personalDataSource.requestPersonalData()) {
        RequestResult.Success -> Outcome.Success
        is RateLimitExceeded -> Outcome.Failure(
            ErrorType.LIMIT_EXCEEDED,
            LimitContent(ChronoUnit.DAYS.between(LocalDate.now(), result.retryAfter.toLocalDate()))
        )
        is RequestError -> Outcome.Failure(
            when (result.throwable) {
                // Socket timeouts are InterruptedIOExceptions; other IO failures mean no connection.
                is InterruptedIOException -> ErrorType.REQUEST_TIMEOUT
                is IOException -> ErrorType.NO_CONNECTION
                else -> null
            }
        )
    }

    /** What a rate-limited request carries: the days until another export may be asked for. */
    data class LimitContent(val daysUntilNextExport: Long)

    sealed class Outcome {
        data object Success : Outcome()

        /** code is null for a failure none of the ErrorType cases describes. */
        data class Failure(val code: ErrorType?, val content: LimitContent? = null) : Outcome()

        inline fun onSuccess(block: () -> Unit): Outcome {
            if (this is Success) block()
            return this
        }

        inline fun onFailure(block: (Failure) -> Unit): Outcome {
            if (this is Failure) block(this)
            return this
        }
    }
}
