/*
 * Gathers several unrelated callback implementations on one class, plus static string, hash and
 * service helpers. The class acts as a Firebase component factory, a Facebook feature-manager
 * callback, a list predicate and a media library session task. The feature callback is the main
 * path. It reads crash report files from a directory and keeps those with both a message and a
 * timestamp. It sorts them, caps the JSON batch at 1000 and hands it to
 * CrashReportStore.sendReports together with an uploader built from the kept list.
 */
package app.ui.topbar

import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.facebook.internal.instrument.errorreport.ErrorReportData
import errorreport.ErrorReportFilter
import errorreport.ErrorReportUploader
import errors.RuntimeErrors
import features.FeatureCheck
import features.Registry
import com.facebook.internal.FeatureManager
import app.instrument.CrashReportStore
import listeners.ListenerGroup
import media.MediaEvent
import output.EventSink
import app.serial.ReportSink
import retrofit2.Retrofit
import com.facebook.FacebookSdk
import sorting.ErrorReportComparator
import java.io.File
import java.util.ArrayList
import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.Intrinsics
import org.json.JSONArray

class HashHelper : ListenerGroup.BooleanCallback, androidx.media3.session.MediaSessionStub.SessionTask,
    FeatureCheck.ErrorReportCallback, FeatureManager.Callback, ComponentFactory<Any> {

    /**
     * Delegates creation entirely to FirebaseSessionsRegistrar and passes the container straight
     * through.
     */
    override fun create(container: ComponentContainer): Any {
        return FirebaseSessionsRegistrar.b(container)
    }

    override fun onCompleted(enabled: Boolean) {
        if (enabled) {
            FacebookSdk
            // Reports are gathered only when the feature is enabled, automatic app-event logging
            // is on and the Registry does not report itself disabled.
            if (FacebookSdk.getAutoLogAppEventsEnabled() && !Registry.isDisabled()) {
                val file = CrashReportStore.reportDir()
                // A null report directory yields an empty array, so the loop runs zero times and
                // an empty batch is still sent.
                val listFiles: Array<File> = if (file == null) {
                    arrayOf()
                } else {
                    file.listFiles(ErrorReportFilter())
                }
                val arrayList = ArrayList<ErrorReportData>()
                for (file2 in listFiles) {
                    val errorReport = ErrorReportData()
                    val name = file2.name
                    errorReport.filename = name
                    val reportData = CrashReportStore.readReport(name)
                    if (reportData != null) {
                        // A missing timestamp falls back to 0, while a missing error_message
                        // leaves the message null.
                        reportData.optLong("timestamp", 0L).let { errorReport.timestamp = it }
                        errorReport.errorMessage = reportData.optString("error_message", null)
                    }
                    // Only reports with both fields set are kept; an unreadable file sets neither
                    // field here and is skipped.
                    if (errorReport.errorMessage != null && errorReport.timestamp != null) {
                        arrayList.add(errorReport)
                    }
                }
                // Sorting happens before truncation, so the comparator decides which reports
                // survive the 1000 cap.
                arrayList.sortWith(ErrorReportComparator(1))
                val jSONArray = JSONArray()
                for (i in 0 until arrayList.size) {
                    // Keeps only the first 1000 sorted reports; with 1500 kept, indices 0 to 999
                    // go into the JSON array.
                    if (i == 1000) break
                    jSONArray.put(arrayList[i])
                }
                // The uploader receives the whole kept list, including any reports beyond the 1000
                // placed in the JSON array.
                CrashReportStore.sendReports(
                    "error_reports",
                    jSONArray,
                    ErrorReportUploader(arrayList)
                )
            }
        }
    }

    override fun apply(predicate: Any?): Any? {
        // True when any element of the list equals true; input that is not a List throws
        // ClassCastException.
        return (predicate as List<*>).contains(true)
    }

    /**
     * The controller is resolved only for its effect, its result is discarded and the returned
     * future is already completed.
     */
    override fun run(
        session: androidx.media3.session.MediaSessionImpl,
        controller: androidx.media3.session.MediaSession.ControllerInfo,
        index: Int
    ): Any? {
        (session as androidx.media3.session.MediaLibrarySessionImpl).resolveControllerInfoForCallback(controller)
        // The library command is answered as not supported (-6), as the default library callback does.
        return com.google.common.util.concurrent.Futures.immediateFuture(androidx.media3.session.LibraryResult.ofError<Any>(-6))
    }

    override fun invoke(p0: Any?) {
        p0 as ReportSink
    }

    companion object {
        @JvmStatic
        fun concat3(a: String, b: String, c: String): String = a + b + c

        @JvmStatic
        fun formatArgs(args: Array<Any?>, count: Int, template: String, src: String): String {
            // Only the first count arguments reach String.format; a count larger than the array
            // pads the copy with nulls.
            val trimmed = args.copyOf(count)
            val formatted = String.format(template, *trimmed)
            // src serves only as the message of the not-null check.
            Intrinsics.checkNotNullExpressionValue(formatted, src)
            return formatted
        }

        /**
         * Adds first to the list's hash and multiplies by second, wrapping on Int overflow; a list
         * hash of 10, first 3 and second 31 give 403.
         */
        @JvmStatic
        fun combineHashCode(first: Int, second: Int, list: List<*>): Int =
            (list.hashCode() + first) * second

        @JvmStatic
        fun requireService(
            container: Retrofit?,
            key: String,
            type: Class<*>,
            errorMessage: String
        ): Any? {
            // Throws when container is null, naming key as the parameter, so the !! below is never
            // reached with null.
            Intrinsics.checkNotNullParameter(container, key)
            val service = container!!.create(type)
            Intrinsics.checkNotNullExpressionValue(service, errorMessage)
            return service
        }

        /**
         * Mutates the caller's builder, for example by appending 1.5 and ", ", and returns a
         * snapshot of its whole contents.
         */
        @JvmStatic
        fun appendFloatWithSeparator(
            value: Float,
            separator: String,
            builder: StringBuilder
        ): String {
            builder.append(value).append(separator)
            return builder.toString()
        }

        @JvmStatic
        fun concatToBuilder(first: String, second: String): StringBuilder =
            StringBuilder().append(first).append(second)

        @JvmStatic
        fun appendFloatAndChar(builder: StringBuilder, value: Float, trailing: Char): String {
            builder.append(value).append(trailing)
            return builder.toString()
        }

        /**
         * Leaves the given builder unchanged and returns prefix followed by the builder's
         * contents.
         */
        @JvmStatic
        fun prependString(builder: StringBuilder, prefix: String): String =
            StringBuilder(prefix).append(builder).toString()

        /**
         * Uses the same formula as combineHashCode: (hash of first + second) * start.
         */
        @JvmStatic
        fun hashWithAlteTor(first: AlteTor, second: Int, start: Int): Int =
            (first.hashCode() + second) * start

        /**
         * Calls RuntimeErrors.raise first; the exception is only returned, not thrown, if raise
         * returns normally.
         */
        @JvmStatic
        fun reportError(message: String): KotlinNothingValueException {
            RuntimeErrors.raise(message)
            return KotlinNothingValueException()
        }

        @JvmStatic
        fun emitEvent(builder: MediaEvent.Builder, sink: EventSink) {
            sink.send(MediaEvent(builder))
        }
    }
}
