/*
 * Builds a CachedLesson from the manager's pending lesson id (passed through
 * downloadManager.translate), the current lesson, the resume position and the autoPlay flag, and
 * publishes it to volumeFlow. It then packs the title, subtitle, media id, audio and image uris,
 * position and play flag into a Bundle. That Bundle goes out as the "init_player" custom command
 * through the mediaBrowser's controller.
 */
package app.module

import android.net.Uri
import android.os.Bundle
import androidx.media3.session.SessionCommand
import app.learn2.Lesson
import lesson.state.LessonState

internal class BeginGaldaRaAction(private val manager: AudioPlayerManager) {
    suspend operator fun invoke() {
        val resumePosition: Long = manager.getInitialAudioPosition()

        val cachedLesson: LessonState.CachedLesson = LessonState.CachedLesson(
            manager.downloadManager.translate(manager.pendingLessonId ?: ""),
            manager.lessonState?.lesson,
            resumePosition,
            manager.autoPlay
        )
        val lesson: Lesson? = cachedLesson.lesson
        // Without a lesson the position is 0, and the subtitle is formatted with that value.
        val intValue: Int = lesson?.position ?: 0
        val cachedLesson2: LessonState.CachedLesson = LessonState.CachedLesson(
            manager.downloadManager.translate(manager.pendingLessonId ?: ""),
            manager.lessonState?.lesson,
            resumePosition,
            manager.autoPlay
        )
        manager.volumeFlow.value = cachedLesson2
        val title: String = lesson?.lessonTitle ?: ""
        val subTitle: String = manager.context.getString(2132017229, intValue)
        val imageUri: String? = lesson?.galdaRa?.coverUrl
        val audioUri: String = cachedLesson.url
        // The media id is the uri's last path segment, for example "a1.mp3" from
        // ".../lessons/a1.mp3"; if there is none, the title is used.
        val mediaId: String = Uri.parse(audioUri).lastPathSegment ?: title

        val buildPushLink: String? = manager.buildPushLink()
        val bundle: Bundle = Bundle()
        bundle.putString("galdaRaDeepLink", buildPushLink)
        bundle.putString("title", title)
        bundle.putString("subTitle", subTitle)
        bundle.putString("mediaId", mediaId)
        bundle.putString("audioUri", audioUri)
        bundle.putString("imageUri", imageUri)
        bundle.putLong("audioPosition", cachedLesson.cachedAt)
        bundle.putBoolean("playWhenReady", cachedLesson.complete)

        // If mediaBrowser is null, nothing is sent; the command is sent with an empty extras
        // Bundle.
        manager.mediaBrowser?.let { item ->
            val command: SessionCommand = SessionCommand("init_player", bundle)
            item.mediaController.sendCustomCommand(command, Bundle())
        }
    }
}
