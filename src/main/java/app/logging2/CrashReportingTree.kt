/*
 * Forwards error and debug logs to an analytics tracker. A throwable not classed as an expected
 * network or cancellation failure is recorded as an exception. Before that, the tracker gets user
 * properties: any standardised details, Google Play services availability, and the install source
 * on API 30 and up. Otherwise only the message is sent, as an event.
 */
package app.logging2

import android.os.Build
import android.util.Log
import app.analytics.AnalyticsTracker
import app.errors.IgnorableException
import logging.Logger
import com.veltelio.uniwell.app.App
import com.veltelio.uniwell.core.common.domain.exceptions.SplashInitializationException
import com.veltelio.uniwell.core.common.domain.exceptions.StandardisedException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import java.io.EOFException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException

class CrashReportingTree(
    private val context: App,
    private val exceptionLogger: AnalyticsTracker,
) : Logger.Tree() {

    override fun log(
        message: String,
        priority: Int,
        throwable: Throwable?,
    ) {
        // Verbose, info, warn and assert logs are dropped.
        if (priority != Log.ERROR && priority != Log.DEBUG) return

        if (throwable != null && !throwable.isIgnorable()) {
            // Details are set only for a StandardisedException; other throwables add nothing here.
            val standardisedDetails = (throwable as? StandardisedException)?.getDetails()
            standardisedDetails?.let { exceptionLogger.setUserProperties(it) }

            val isGooglePlayServicesAvailable =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    context,
                    GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE,
                ) == ConnectionResult.SUCCESS

            // getInstallSourceInfo exists only from API R, so older devices report no install
            // source.
            val installSource = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context.packageManager.getInstallSourceInfo(context.packageName).initiatingPackageName
            } else {
                null
            }

            exceptionLogger.setUserProperties(mapOf("google_play_services_available" to isGooglePlayServicesAvailable))
            installSource?.let { exceptionLogger.setUserProperties(mapOf("install_source" to it)) }
            // The properties are set first, so they are already in place when the exception is
            // recorded.
            exceptionLogger.recordException(throwable)
            return
        }

        // No throwable, or one that is expected during normal operation: only the message is kept
        exceptionLogger.logEvent(message)
    }

    /**
     * An IgnorableException decides for itself, and plain connectivity failures always count. SSL
     * and remote-config failures count only when their cause points to the network. Anything else,
     * including null, is recorded.
     */
    private fun Throwable?.isIgnorable(): Boolean {
        return when (this) {
            is IgnorableException -> isIgnorable()
            is CancellationException,
            is UnknownHostException,
            is ConnectException,
            is SocketTimeoutException,
                -> true

            is SplashInitializationException -> message?.contains("cancelled", true) == true

            is SocketException -> isNetworkError()

            is SSLHandshakeException -> {
                (cause is CertificateException || cause is EOFException) && cause.isNetworkError()
            }

            is FirebaseRemoteConfigClientException -> {
                // Only the direct cause is checked, so a network error nested deeper is still
                // recorded.
                cause is UnknownHostException ||
                        cause is FirebaseInstallationsException ||
                        cause is SocketTimeoutException
            }

            else -> false
        }
    }

    companion object {
        /**
         * Compares the message case-insensitively with known network phrases. "timeout" must equal
         * the whole message, while the others may appear anywhere in it. A null throwable or
         * message gives false.
         */
        private fun Throwable?.isNetworkError(): Boolean {
            return this?.message?.let { exception ->
                exception.equals("timeout", true) ||
                        exception.contains("failed to connect", true) ||
                        exception.contains("Read timed out", true) ||
                        exception.contains("Connection reset", true) ||
                        exception.contains("Software caused connection abort", true) ||
                        exception.contains("Chain validation failed", true) ||
                        exception.contains("connection closed", true) ||
                        exception.contains("Trust anchor for certification path not found", true)
            } ?: false
        }
    }
}
