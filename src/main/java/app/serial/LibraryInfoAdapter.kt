package app.serial

import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * Logger of the HTTP logging interceptor: writes each line to the debug log.
 */
class LibraryInfoAdapter : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Timber.d(message)
    }
}
