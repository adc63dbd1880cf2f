/*
 * Implements several unrelated callback interfaces, and only `apply` depends on `kind`: kind 0
 * builds an AnalyticsDispatcher from a Clock, and any other kind reads a TrackEntry's group. The
 * other callbacks add media items, test capture results, create a Firebase sessions component, or
 * do nothing. `onCompleted` holds most of the work. On a true result it first installs
 * CrashHandler as the default uncaught-exception handler under a lock. It then, when the FensaTix
 * gate is on, enables ExceptionAnalyzer, uploads every valid stored instrument report in one batch
 * of Graph POST requests, and turns on CrashShieldHandler. The companion holds small hashing,
 * concatenation and composition helpers.
 */
package app.callbacks

import android.hardware.camera2.TotalCaptureResult
import android.util.Log

import analytics.AnalyticsDispatcher
import analytics.AnalyticsObserver
import androidx.camera.camera2.internal.Camera2CapturePipeline
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import composition.ContentLambda
import com.facebook.internal.instrument.crashreport.CrashHandler
import features.BatchChecks
import features.FeatureGate
import features.PrivacyChecks
import com.facebook.internal.instrument.ExceptionAnalyzer
import instrument.InstrumentFileFilter
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.InstrumentData
import instrument.ReportUploadCallback
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import mapping.Mapper
import mediacommon.TrackEntry
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Clock
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.FacebookSdk
import androidx.media3.session.PlayerWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.threadcheck.ThreadCheckHandler
import values.ValueKey

import java.io.File
import java.util.ArrayList
import java.util.Arrays

import org.json.JSONException
import org.json.JSONObject
import androidx.compose.runtime.Composer

class FeatureToggleListener(
    val kind: Int
) : Mapper, ListenerSet.Event, androidx.media3.session.MediaSessionStub.MediaItemPlayerTask, FeatureGate.Callback, Camera2CapturePipeline.ResultListener.Checker,
    ComponentFactory<Any?> {

    /**
     * The event arguments are not kept; this constructor fixes `kind` at 1, so `apply` takes the
     * TrackEntry branch.
     */
    constructor(eventInfo: AnalyticsObserver.EventInfo, loadDetails: LoadEventInfo, mediaData: MediaLoadData) : this(1)

    override fun run(controller: PlayerWrapper, controllerInfo: androidx.media3.session.MediaSession.ControllerInfo, mediaItems: List<*>) {
        // The controller info is not consulted; every call adds the items to the wrapped player.
        controller.addMediaItems(mediaItems)
    }

    override fun apply(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val clock = input as Clock
                AnalyticsDispatcher(clock)
            }
            else -> {
                val entry = input as TrackEntry
                entry.group
            }
        }
    }

    override fun check(result: TotalCaptureResult): Boolean {
        // Every result goes through the same static pipeline check with its flag fixed at false.
        return Camera2CapturePipeline.is3AConverged(result, false)
    }

    override fun create(container: ComponentContainer): Any? {
        return FirebaseSessionsRegistrar.a(container)
    }

    override fun onCompleted(enabled: Boolean) {
        // A false result does nothing at all: no handler is installed, no reports are sent, and no
        // flags are set.
        if (!enabled) {
            return
        }
        // Locking on the companion makes the check and install of `CrashHandler.instance` one step
        // for callers that lock the same object, so two completions cannot both install a handler.
        synchronized(CrashHandler.Companion) {
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                // Pending reports are sent before the instance check, so they go out even when a
                // handler is already installed.
                CrashHandler.Companion.sendExceptionReports()
            }
            if (CrashHandler.instance != null) Log.w("Oo.b", "Already enabled!")
            else {
                // The current default handler is read before it is replaced, so the new
                // CrashHandler receives the handler that was active.
                val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                CrashHandler.instance = CrashHandler(defaultUncaughtExceptionHandler)
                Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance)
            }
        }
        if (FeatureGate.isEnabled(FeatureGate.Feature.FensaTix)) {
            ExceptionAnalyzer.enabled = true
            // Uploads need auto-logging on and no privacy restriction.
            if (FacebookSdk.getAutoLogAppEventsEnabled() && !PrivacyChecks.isRestricted()) {
                val directory = InstrumentUtility.getInstrumentReportDir()
                // A missing directory, or `listFiles` returning null, gives an empty array, so the
                // loop runs zero times.
                val files: Array<File> = if (directory == null) {
                    arrayOf()
                } else {
                    directory.listFiles(InstrumentFileFilter()) ?: arrayOf()
                }
                val requests = ArrayList<GraphRequest>()
                for (file in files) {
                    val report = InstrumentData.Builder.load(file)
                    // Reports that fail `isValid` produce no request.
                    if (report.isValid()) {
                        val json = JSONObject()
                        try {
                            json.put("crash_shield", report.toString())
                            val tag = GraphRequest.TAG
                            // `copyOf` with length 1 keeps the one-element array as it is, so the
                            // path is the application id followed by "/instruments"; an id of
                            // "123" gives "123/instruments".
                            val path = String.format("%s/instruments", *Arrays.copyOf(arrayOf<Any?>(FacebookSdk.getApplicationId()), 1))
                            // Each request sends the report's string form under "crash_shield" and
                            // gets its own ReportUploadCallback holding that report.
                            requests.add(GraphRequest.Companion.newPostRequest(null, path, json, ReportUploadCallback(report)))
                        } catch (e: JSONException) {
                        }
                    }
                }
                // With no valid reports nothing is sent; otherwise all requests go as one batch in
                // a single async task on the SDK executor.
                if (!requests.isEmpty()) {
                    val batch = GraphRequestBatch(requests)
                    val tag = GraphRequest.TAG
                    BatchChecks.check(batch)
                    GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.getExecutor())
                }
            }
            // Set only when the FensaTix feature is enabled, whether or not uploads ran.
            CrashShieldHandler.enabled = true
        }
        if (FeatureGate.isEnabled(FeatureGate.Feature.ThreadCheck)) {
            val mode = ThreadCheckHandler.enabled
        }
    }

    override fun invoke(event: Any?) {
        // Analytics observers get no callback for this event.
    }

    companion object {
        @JvmStatic
        fun combineHash(offset: Int, multiplier: Int, key: ValueKey): Int {
            // The sum and product use Int arithmetic and wrap on overflow; with a hash of 10, an
            // offset of 3 and a multiplier of 31, the result is (10 + 3) * 31 = 403.
            return (key.hashCode() + offset) * multiplier
        }

        @JvmStatic
        fun concat3(first: String, second: String, third: String): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun invokeContent(key: Int, content: ContentLambda, composer: Composer, flag: Boolean) {
            // The content is run with the composer and key first, and only then is `flag` passed
            // to the composer.
            content.invoke(composer, key)
            composer.W(flag)
        }
    }
}
