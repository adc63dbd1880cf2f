/*
 * Loads an audio lesson into the AudioPlayerManager. It can first refresh the lesson from the
 * network, then reads it, records the course's lesson type and last opened lesson, and starts the
 * lesson. After that it either downloads the lesson's audio or signals the lesson flow directly.
 * Every early exit shows an error snackbar and emits on lessonFlowSource, so collectors waiting on
 * that flow still get a signal.
 */
package app.module

import app.learn2.LessonType
import app.model5.ApiError
import app.model5.UnitResult
import app.util.emitUnit
import logging.ErrorLogger
import learn.FetchLessonUseCase
import learn.GetLessonUseCase
import learn.SaveLastOpenedLessonIdUseCase
import learn.SaveLessonTypeUseCase
import java.util.concurrent.CancellationException

internal suspend fun AudioPlayerManager.loadLessonBody(
    preferNetwork: Boolean,
    lessonId: String,
    courseId: String
) {
    // Step 1: Fetch lesson from network first.
    // Failures are logged; only a fatal API error stops loading.
    if (preferNetwork) {
        try {
            val unitResult = fetchLessonUseCase.execute(
                FetchLessonUseCase.FetchLessonParams(lessonId = lessonId, courseId = courseId)
            )
            if (unitResult is UnitResult.Failed) {
                if (unitResult.apiError is ApiError.Fatal) {
                    showErrorSnackbar()
                    emitUnit(lessonFlowSource)
                    return
                }
                // Other failures fall through to reading the lesson
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown before the generic catch, so coroutine cancellation is not
            // swallowed and logged as an error.
            throw ex
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }

    // Step 2: Read the lesson
    val lookup = try {
        getLessonUseCase.execute(GetLessonUseCase.Params(lessonId, courseId))
    } catch (ex: CancellationException) {
        throw ex
    } catch (e: Exception) {
        // On a read failure, no lesson metadata is saved and startLesson is never called.
        ErrorLogger.log(e)
        showErrorSnackbar()
        emitUnit(lessonFlowSource)
        return
    }

    // Step 3: Save lesson metadata
    saveLessonTypeUseCase.execute(
        SaveLessonTypeUseCase.SaveLessonTypeParams(
            courseId = courseId,
            lessonType = LessonType.Audio
        )
    )
    saveLastOpenedLessonUseCase.execute(
        params = SaveLastOpenedLessonIdUseCase.SaveLastOpenedLessonIdParams(
            lessonId = lessonId,
            courseId = courseId
        )
    )
    startLesson(lessonId, courseId)

    _lessonLookup = lookup
    val galdaRa = lookup?.lesson?.galdaRa
    // A missing lesson or galdaRa leaves the timings as an empty list, not null.
    _lessonContentTimings = galdaRa?.timings ?: emptyList()

    val mediaUrl = galdaRa?.audioUrl
    // This is assigned even when null, so an earlier pending URL is cleared.
    pendingMediaContentId = mediaUrl

    if (mediaUrl != null) {
        downloadMediaContent(mediaUrl)
    } else {
        // With no audio URL nothing is downloaded, so the lesson flow is signalled here instead.
        emitUnit(lessonFlowSource)
    }
}
