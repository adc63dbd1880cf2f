/*
 * Serves as a multi-purpose callback, and the mode field set at construction picks what apply
 * does. In mode 3, apply converts WorkSpec snapshots into public WorkInfo objects and computes
 * each job's next run time; in every other mode it decodes a Bundle into a MediaTimeline.Span,
 * including any ad groups. The other overrides stand alone: a feature-gate result toggles event
 * tracking under crash protection, a range rule never matches, and span sizes are delegated to the
 * quiz controller. The companion offers small string helpers.
 */
package app.serial

import android.net.Uri
import android.os.Bundle
import androidx.work.Data
import app.callbacks3.ControllerCallback
import androidx.media3.common.util.ListenerSet
import base.Sink
import com.veltelio.uniwell.presentation.quiz.adapter.epoxy.CommonQuizController
import features.FeatureGate
import grid.GridLookup
import androidx.work.WorkInfo
import media.AdState
import media.MediaEntry
import media.MediaTimeline
import media.SessionState
import rules.RangeRule
import app.crashshield.CrashGuard
import androidx.work.impl.model.WorkSpec
import tracking.EventTracker
import util.Transform
import java.util.UUID

class ExerciseMapper : ListenerSet.Event<Any?>, Sink, FeatureGate.Callback, RangeRule, GridLookup.Callback,
    com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback, Transform {

    /**
     * Selects the apply branch: 3 maps work snapshots, and any other value decodes a timeline
     * span.
     */
    @JvmField
    val mode: Int

    constructor(mode: Int) {
        this.mode = mode
    }

    /**
     * Neither argument is stored; this form always yields mode 0, which is the Bundle-decoding
     * branch.
     */
    constructor(action: ChangeEatingGroupAction.Params, config: SessionState) {
        mode = 0
    }

    companion object {

        /**
         * Returns a fresh random UUID string on each call, independent of the argument.
         */
        @JvmStatic
        fun randomUuid(s: String): String {
            val newFilter = UUID.randomUUID().toString()
            return newFilter
        }

        @JvmStatic
        fun concat(str1: String, str2: String): String {
            val builder = StringBuilder(str1).append(str2)
            return builder.toString()
        }

        /**
         * Changes the given builder and returns its whole contents, not just the appended part: a
         * builder holding "a", given 12 and 'x', returns "a12x" and keeps holding it.
         */
        @JvmStatic
        fun appendToBuilder(builder: StringBuilder, l: Long, c: Char): String {
            builder.append(l)
            builder.append(c)
            return builder.toString()
        }

    }

    override fun accept(call: Any?) {
        (call as ControllerCallback).onUpdate()
    }

    override fun invoke(arg: Any?) {
        arg as ChangeEatingGroupAction
    }

    override fun apply(state: Any?): Any? {
        return when (mode) {
            3 -> {
                // Maps stored job snapshots to job info objects; a null list stays null.
                val snapshots = state as List<WorkSpec.WorkInfoPojo>?
                snapshots?.map { snapshot ->
                    val progressList = snapshot.progress
                    // Only the first progress entry is used; an empty list gives Data.EMPTY.
                    val progress = if (!progressList.isEmpty()) progressList[0] else Data.EMPTY
                    val uuid = UUID.fromString(snapshot.id)
                    val tags = HashSet(snapshot.tags)
                    val interval = snapshot.intervalDuration
                    // A zero interval marks a one-time job, which gets no periodicity info; the
                    // same test feeds the periodic flag passed below.
                    val periodicity = if (interval != 0L) {
                        WorkInfo.PeriodicityInfo(interval, snapshot.flexDuration)
                    } else {
                        null
                    }
                    val enqueued = WorkInfo.State.ENQUEUED
                    val runAttemptCount = snapshot.runAttemptCount
                    val initialDelay = snapshot.initialDelay
                    val currentState = snapshot.state
                    // Only enqueued jobs get a computed next run time, and every other state
                    // reports Long.MAX_VALUE. Inside this branch the first argument reduces to
                    // runAttemptCount > 0, so a job with two prior attempts passes true there and
                    // a job never run passes false.
                    val nextRunTime = if (currentState == enqueued) {
                        WorkSpec.calculateNextRunTime(
                            currentState == enqueued && runAttemptCount > 0,
                            runAttemptCount,
                            snapshot.backoffPolicy,
                            snapshot.backoffDelayDuration,
                            snapshot.lastEnqueueTime,
                            snapshot.periodCount,
                            interval != 0L,
                            initialDelay,
                            snapshot.flexDuration,
                            interval,
                            snapshot.nextScheduleTimeOverride
                        )
                    } else {
                        Long.MAX_VALUE
                    }
                    WorkInfo(
                        uuid,
                        snapshot.state,
                        tags,
                        snapshot.output,
                        progress,
                        runAttemptCount,
                        snapshot.generation,
                        snapshot.constraints,
                        initialDelay,
                        periodicity,
                        nextRunTime,
                        snapshot.stopReason
                    )
                }
            }
            else -> {
                // Every scalar has a default, so a Bundle with missing keys still yields a span:
                // index 0, position 0, not a placeholder, and a duration set to the same fixed
                // constant used for the ad content duration below.
                val bundle = state as Bundle
                val windowIndex = bundle.getInt(MediaTimeline.Span.KEY_INDEX, 0)
                val durationUs = bundle.getLong(MediaTimeline.Span.KEY_DURATION, -9223372036854775807L)
                val positionUs = bundle.getLong(MediaTimeline.Span.KEY_POSITION, 0L)
                val isPlaceholder = bundle.getBoolean(MediaTimeline.Span.KEY_PLACEHOLDER, false)
                val savedState = bundle.getBundle(MediaTimeline.Span.KEY_ADS)
                val adState: AdState
                // Without a saved ad Bundle the span carries AdState.NONE; with one but no group
                // list, it carries zero groups.
                if (savedState != null) {
                    val list = savedState.getParcelableArrayList<Bundle>(AdState.KEY_GROUPS)
                    val groups: Array<AdState.Group?>
                    if (list == null) {
                        groups = arrayOfNulls(0)
                    } else {
                        groups = arrayOfNulls(list.size)
                        for (i in 0 until list.size) {
                            val groupBundle = list[i]
                            val timeUs = groupBundle.getLong(AdState.Group.KEY_TIME)
                            val count = groupBundle.getInt(AdState.Group.KEY_COUNT)
                            val originalCount = groupBundle.getInt(AdState.Group.KEY_ORIGINAL_COUNT)
                            val uris = groupBundle.getParcelableArrayList<Uri>(AdState.Group.KEY_URIS)
                            val items = groupBundle.getParcelableArrayList<Bundle>(AdState.Group.KEY_ITEMS)
                            val stateArray = groupBundle.getIntArray(AdState.Group.KEY_STATES)
                            val durationArray = groupBundle.getLongArray(AdState.Group.KEY_DURATIONS)
                            val resumeOffset = groupBundle.getLong(AdState.Group.KEY_RESUME_OFFSET)
                            val serverInserted = groupBundle.getBoolean(AdState.Group.KEY_SERVER_INSERTED)
                            val idList = groupBundle.getStringArrayList(AdState.Group.KEY_IDS)
                            val placeholder = groupBundle.getBoolean(AdState.Group.KEY_PLACEHOLDER)
                            // Missing per-group arrays become empty arrays, so AdState.Group never
                            // receives null states, durations or ids.
                            val states = stateArray ?: IntArray(0)
                            // Bundled items take precedence over plain URIs.
                            val entries: Array<MediaEntry?>
                            // When both lists are present, the URIs are ignored. Null elements in
                            // either list stay null in the entries array rather than being
                            // dropped, which keeps the indexes aligned with the saved list.
                            if (items != null) {
                                entries = arrayOfNulls(items.size)
                                for (j in 0 until items.size) {
                                    val item = items[j]
                                    entries[j] = if (item == null) null else MediaEntry.fromBundle(item)
                                }
                            } else if (uris != null) {
                                entries = arrayOfNulls(uris.size)
                                for (j in 0 until uris.size) {
                                    val uri = uris[j]
                                    entries[j] = if (uri == null) null else MediaEntry.fromUri(uri)
                                }
                            } else {
                                entries = arrayOfNulls(0)
                            }
                            val durations = durationArray ?: LongArray(0)
                            val empty = arrayOf<String>()
                            val ids = if (idList == null) empty else idList.toArray(empty)
                            groups[i] = AdState.Group(
                                timeUs,
                                count,
                                originalCount,
                                states,
                                entries,
                                durations,
                                resumeOffset,
                                serverInserted,
                                ids,
                                placeholder
                            )
                        }
                    }
                    // The ad-level defaults are a zero resume offset and zero removed groups.
                    val contentResumeOffset = savedState.getLong(AdState.KEY_RESUME_OFFSET, 0L)
                    val contentDuration = savedState.getLong(AdState.KEY_DURATION, -9223372036854775807L)
                    val removedCount = savedState.getInt(AdState.KEY_REMOVED_COUNT, 0)
                    adState = AdState(groups, contentResumeOffset, contentDuration, removedCount)
                } else {
                    adState = AdState.NONE
                }
                val span = MediaTimeline.Span()
                // The first two arguments are passed as null; only the index, timing, ads and
                // placeholder flag come from the Bundle.
                span.set(null, null, windowIndex, durationUs, positionUs, adState, isPlaceholder)
                span
            }
        }
    }

    /**
     * Both branches do the same thing with opposite values: the tracker's flag is written only
     * while CrashGuard has not already recorded the tracker class, and any Throwable from the
     * write is recorded rather than rethrown.
     */
    override fun onResult(enabled: Boolean) {
        if (enabled) {
            if (!CrashGuard.isTracked(EventTracker::class.java)) {
                try {
                    EventTracker.enabled.set(true)
                } catch (e: Throwable) {
                    CrashGuard.trackCrash(EventTracker::class.java, e)
                }
            }
        } else {
            if (!CrashGuard.isTracked(EventTracker::class.java)) {
                try {
                    EventTracker.enabled.set(false)
                } catch (e: Throwable) {
                    CrashGuard.trackCrash(EventTracker::class.java, e)
                }
            }
        }
    }

    /**
     * Rejects every range, whatever the five values are.
     */
    override fun matches(a: Int, b: Int, c: Int, d: Int, e: Int): Boolean {
        return false
    }

    /**
     * The span size comes entirely from the quiz controller's helper, with the three values passed
     * through unchanged.
     */
    override fun getSpanSize(a: Int, b: Int, c: Int): Int {
        return CommonQuizController.subtitleDividerKey(a, b, c)
    }

}
