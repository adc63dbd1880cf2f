/*
 * Adapts several callback interfaces onto one class, with each override doing its own separate job
 * and no state shared between them. apply turns a saved Bundle into a TrackList.Entry, parse reads
 * a JSON object into a build-id mapping record, run completes a session task at once with an
 * error-code future, and log sends HTTP log lines to the debug tree. The companion holds static
 * helpers for copying a map and for building a when-branch exception after calls on a Composer.
 */
package app.serial

import android.os.Bundle
import android.util.JsonReader
import androidx.compose.runtime.Composer
import app.callbacks3.ErrorCode
import androidx.media3.common.util.ListenerSet
import com.google.common.util.concurrent.Futures
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import logging.Logger
import androidx.media3.common.TrackGroup
import media.TrackList
import okhttp3.logging.HttpLoggingInterceptor
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_ApplicationExitInfo_BuildIdMappingForArch
import text.TextUtil
import util.Fallbacks
import util.Transform
import java.util.Collections

class ActionType : ListenerSet.Event<Any?>,
    androidx.media3.session.MediaSessionStub.SessionTask,
    CrashlyticsReportJsonTransform.ObjectParser,
    HttpLoggingInterceptor.Logger,
    Transform {

    companion object {
        /**
         * Copies the entries into a new HashMap before wrapping it, so later changes to the
         * caller's map do not show through the returned read-only view; the result is a snapshot.
         */
        @JvmStatic
        fun <K, V> unmodifiableCopy(map: HashMap<K, V>): Map<K, V> {
            return Collections.unmodifiableMap(HashMap(map))
        }

        /**
         * Returns the exception rather than throwing it, which leaves the throw to the caller
         * after the two Composer calls have run.
         */
        @JvmStatic
        fun noWhenBranch(composer: Composer, i: Int): NoWhenBranchMatchedException {
            composer.N(i)
            composer.H()
            return NoWhenBranchMatchedException()
        }
    }

    /**
     * Rebuilds a track entry from a Bundle; the group bundle is required, and the !! throws
     * NullPointerException when it is absent.
     */
    override fun apply(o: Any?): Any? {
        val state = o as Bundle
        val bundle = state.getBundle(TrackList.Entry.KEY_GROUP)
        val sessionCommand = TrackGroup.fromBundle(bundle!!)
        val intArray = state.getIntArray(TrackList.Entry.KEY_SUPPORT)
        val numberOfTracks = sessionCommand.length
        // Missing support or selection arrays fall back to zero-filled arrays sized to the group,
        // so a 3-track group with no saved arrays gets three zeros and three falses.
        val withDefault = Fallbacks.firstNonNull(intArray, IntArray(numberOfTracks))
        val requestedTracks = Fallbacks.firstNonNull(
            state.getBooleanArray(TrackList.Entry.KEY_SELECTED),
            BooleanArray(numberOfTracks)
        )
        // An absent adaptive flag reads as false.
        val tracksAreSupplied = state.getBoolean(TrackList.Entry.KEY_ADAPTIVE, false)
        return TrackList.Entry(sessionCommand, tracksAreSupplied, withDefault, requestedTracks)
    }

    /**
     * Unknown keys are skipped, so extra fields never fail the parse; only the three named string
     * fields matter, and they may come in any order.
     */
    override fun parse(reader: JsonReader): Any {
        reader.beginObject()
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "libraryName" -> {
                    libraryName = reader.nextString()
                    if (libraryName == null) {
                        throw NullPointerException("Null libraryName")
                    }
                }
                "arch" -> {
                    arch = reader.nextString()
                    if (arch == null) {
                        throw NullPointerException("Null arch")
                    }
                }
                "buildId" -> {
                    buildId = reader.nextString()
                    if (buildId == null) {
                        throw NullPointerException("Null buildId")
                    }
                }
                else -> {
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields must be present; otherwise the checks below name each missing one, in
        // the order arch, libraryName, buildId, before throwing.
        if (arch != null && libraryName != null && buildId != null) {
            return AutoValue_CrashlyticsReport_ApplicationExitInfo_BuildIdMappingForArch(arch, libraryName, buildId)
        }
        val builder = StringBuilder()
        if (arch == null) {
            builder.append(" arch")
        }
        if (libraryName == null) {
            builder.append(" libraryName")
        }
        if (buildId == null) {
            builder.append(" buildId")
        }
        throw IllegalStateException(TextUtil.join(builder, "Missing required properties:"))
    }

    /**
     * The returned future is already complete, so a caller gets its ErrorCode result without
     * waiting.
     */
    override fun run(
        session: androidx.media3.session.MediaSessionImpl,
        futures: androidx.media3.session.MediaSession.ControllerInfo,
        controllerInfo: Int
    ): Any? {
        val mediaSession = session.k
        session.w(futures)
        session.e!!
        return Futures.immediateFuture(ErrorCode(-6))
    }

    override fun invoke(obj: Any?) {
        obj as ChangeEatingGroupAction
    }

    /**
     * Forwards each HTTP logging line at debug level.
     */
    override fun log(message: String) {
        Logger.tree.debug(message)
    }
}
