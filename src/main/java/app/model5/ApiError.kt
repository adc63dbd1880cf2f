package app.model5

/**
 * A failed API call, as ApiErrorResponseMapper classifies it.
 */
sealed class ApiError {

    open val cause: Throwable? get() = null

    abstract fun errorMessage(): String

    fun toThrowable(): Throwable = cause ?: ApiException(this)

    data class Unknown(override val cause: Throwable) : ApiError() {
        override fun errorMessage() = cause.message.orEmpty()
    }

    data class ServerError(override val cause: Throwable) : ApiError() {
        override fun errorMessage() = cause.message.orEmpty()
    }

    /** The call succeeded but handling its answer on the device failed (for example storing it). */
    data class ClientError(override val cause: Throwable) : ApiError() {
        override fun errorMessage() = cause.message.orEmpty()
    }

    data class NetworkError(val message: String) : ApiError() {
        override fun errorMessage() = message
    }

    data class ConnectionError(val message: String) : ApiError() {
        override fun errorMessage() = message
    }

    /** An error status with the server's error code and message. */
    sealed class HttpError : ApiError() {
        abstract val code: Int
        abstract val message: String
        override fun errorMessage() = message
    }

    data class Unauthorized(override val code: Int, override val message: String) : HttpError()

    data class Forbidden(override val code: Int, override val message: String) : HttpError()

    data class NotFound(override val code: Int, override val message: String) : HttpError()

    data class Conflict(override val code: Int, override val message: String) : HttpError()

    data class TooManyRequests(override val code: Int, override val message: String) : HttpError()

    /** Sign-in or sign-up named an account that the server doesn't hold. */
    data class NoAccountFound(override val code: Int, override val message: String) : HttpError()

    /** The account exists but was deactivated. */
    data class Deactivated(override val code: Int, override val message: String) : HttpError()

    data class ValidationError(
        override val code: Int,
        override val message: String,
        val details: List<ValidationDetail>,
    ) : HttpError()

    data class ValidationDetail(val field: String, val message: String?, val code: Code) {
        enum class Code { EmailAlreadyTaken, EmailAlreadyTakenByDeletedAccount, EmailNotProvided, Range, Unknown }
    }

    class ApiException(val error: ApiError) : Exception(error.errorMessage())
}
