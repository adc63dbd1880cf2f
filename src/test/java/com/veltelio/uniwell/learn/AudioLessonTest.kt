package com.veltelio.uniwell.learn

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaBottomSheetFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFeedbackDialog
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import com.veltelio.uniwell.presentation.course.lesson.galdara.PlaybackService
import com.veltelio.uniwell.presentation.course.rate.fragment.LessonRateDialog
import lesson.state.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * A member who has finished the first lesson of "Eating basics" continues the course from the learn tab at
 * "Why water matters", a lesson with audio (backend data/learn/content.json, its recording data/media/l-water.mp3).
 * The lesson's listen button opens it as an audio lesson, which plays at once: the player's screen shows the lesson,
 * the shared player reports it playing (the play icon offering the pause) and the player session (PlaybackService) holds the lesson's recording,
 * which its custom commands clear and set up again; the more button opens the more menu's sheet.
 */
@RunWith(RobolectricTestRunner::class)
class AudioLessonTest {

    @Test
    fun theListenButtonPlaysTheLessonsAudio() {
        val home = LearnWalk.memberHome()
        LearnWalk.call(home, "POST", "v1.0/learn/course/c-basics/lesson/l-plate/complete/2026-12-15T10:00:00")
        // The host's part of a bind: the system creates the session service and hands its binder to the controller.
        val component = ComponentName(home, PlaybackService::class.java)
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(component)
        val service = Robolectric.buildService(PlaybackService::class.java, bind).create().get()
        shadowOf(home.application).setComponentNameAndServiceForBindService(component, service.onBind(bind))

        val learn = LearnWalk.learnTab(home)
        LearnWalk.row(learn.binding.recyclerView, home.getString(R.string.learn_course_continue)).performClick()
        Walk.pass(4)
        val lesson = Walk.fragments(home).filterIsInstance<LessonFragment>().single()
        Walk.fragments(home).filter { it.javaClass.simpleName == "LessonTooltipFragment" }
            .forEach { (it as androidx.fragment.app.DialogFragment).dismiss() }
        Walk.pass(1)
        assertTrue(lesson.binding.listenButton.isShown)

        lesson.binding.listenButton.performClick()
        Walk.pass(5)
        val audio = LearnWalk.shown<GaldaRaFragment>(home)
        assertTrue(audio.binding.audioPlayerUI.isVisible)
        assertEquals("Why water matters", audio.binding.title.text.toString())
        // The second of the course's three lessons.
        assertEquals("2 of 3", audio.binding.timings.text.toString())
        assertEquals(PlaybackState.PLAYING, audio.audioPlayerManager.playWhenReady.value)
        // While it plays, the play icon offers the pause.
        assertEquals(R.drawable.ic_pause, shadowOf(audio.binding.playIcon.drawable).createdFromResId)
        val item = service.mediaSession!!.player.currentMediaItem
        assertTrue("$item", item?.localConfiguration?.uri.toString().endsWith("/media/l-water.mp3"))

        // The session's advertised custom commands: "clear_media_items" empties the player, "init_player" sets it up with
        // the lesson that its extras carry.
        val controller = audio.audioPlayerManager.controller!!
        val cleared = controller.sendCustomCommand(SessionCommand("clear_media_items", Bundle.EMPTY), Bundle.EMPTY)
        Walk.pass(1)
        assertEquals(SessionResult.RESULT_SUCCESS, cleared.get(1, TimeUnit.SECONDS).resultCode)
        assertEquals(0, service.mediaSession!!.player.mediaItemCount)
        val extras = Bundle().apply {
            putString("title", "Why water matters")
            putString("mediaId", "l-water.mp3")
            putString("audioUri", item!!.localConfiguration!!.uri.toString())
            putBoolean("playWhenReady", true)
        }
        controller.sendCustomCommand(SessionCommand("init_player", extras), Bundle.EMPTY)
        Walk.pass(2)
        assertEquals("Why water matters", service.mediaSession!!.player.mediaMetadata.title.toString())
        assertEquals(item!!.localConfiguration!!.uri, service.mediaSession!!.player.currentMediaItem?.localConfiguration?.uri)

        // The more button opens the more menu's sheet over the player.
        audio.binding.moreButton.performClick()
        Walk.pass(1)
        val more = audio.childFragmentManager.findFragmentByTag("GaldaRaBottomSheetFragment") as GaldaRaBottomSheetFragment
        assertTrue(more.requireDialog().isShowing)
        more.dismiss()

        // The feedback button's sheet: a low star rating opens the lesson's rate screen.
        audio.binding.feedbackButton.performClick()
        Walk.pass(2)
        val feedback = audio.childFragmentManager.findFragmentByTag("GaldaRaFeedbackDialog") as GaldaRaFeedbackDialog
        feedback.iconViews[0].performClick()
        Walk.pass(3)
        assertTrue(Walk.fragments(home).any { it is LessonRateDialog })
    }
}
