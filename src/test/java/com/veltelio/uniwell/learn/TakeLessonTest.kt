package com.veltelio.uniwell.learn

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.lesson.LessonViewState
import backend.BackendServer
import app.lesson.Slide
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.presentation.course.info.fragment.CourseInfoFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A member opens the course "Eating basics" from the learn tab's course card and taps its first lesson on the
 * course's page; the lesson opens at its first slide (backend data/learn/content.json), taps on
 * the right of the slide move through its slides to the last, where the lesson is completed on the server and the
 * final slide offers the course's next lesson. Opened while the server is out of reach, the next lesson's failed fetch
 * still moves the course on to it on the device.
 */
@RunWith(RobolectricTestRunner::class)
class TakeLessonTest {

    @Test
    fun aLessonMovesThroughItsSlidesToCompletion() {
        val home = LearnWalk.memberHome()
        val learn = LearnWalk.learnTab(home)
        // The course card opens the course's page, where a tap on its first lesson starts that lesson.
        LearnWalk.row(learn.binding.recyclerView, "Eating basics").performClick()
        Walk.pass(3)
        val course = LearnWalk.shown<CourseInfoFragment>(home)
        LearnWalk.row(course.binding.recyclerView, "The balanced plate").performClick()
        Walk.pass(4)
        val lesson = Walk.fragments(home).filterIsInstance<LessonFragment>().single()
        // The swipe tooltip opens over the first lesson; a person closes it.
        Walk.fragments(home).filter { it.javaClass.simpleName == "LessonTooltipFragment" }
            .forEach { (it as androidx.fragment.app.DialogFragment).dismiss() }
        Walk.pass(1)
        assertTrue(Walk.texts(lesson.binding.recyclerView).toString(),
            "Half of a balanced plate is vegetables and fruit." in Walk.texts(lesson.binding.recyclerView))

        // The slide's bottom button, "Next" (the server's NEXT_SLIDE button), moves on to the second slide.
        Walk.find(lesson.binding.bottomButtons, "Next")!!.performClick()
        Walk.pass(2)
        assertTrue(Walk.texts(lesson.binding.recyclerView).toString(),
            "A quarter is protein: fish, eggs, beans or lean meat." in Walk.texts(lesson.binding.recyclerView))
        repeat(2) { tapRight(lesson.binding.gestureView) }
        val progress = JSONObject(LearnWalk.call(home, "GET", "v2.0/learn/course/c-basics")).getJSONObject("progress")
        assertEquals(1, progress.getInt("completed"))
        val state = lesson.viewModel.slidesStateFlow.value as LessonViewState.Lesson
        val final = state.currentSlide as Slide.Final
        assertEquals("l-water", final.nextLesson?.lessonId)

        // With the server out of reach, the next lesson's fetch fails with a network error: the course is kept on the
        // device as moving on to that lesson.
        assertEquals("l-plate", nextLessonOnDevice(home, "c-basics"))
        BackendServer.stop()
        LearnWalk.row(lesson.binding.recyclerView, "Why water matters").performClick()
        Walk.pass(4)
        assertEquals("l-water", nextLessonOnDevice(home, "c-basics"))
    }

    /** The next lesson of a course in the app's database. */
    private fun nextLessonOnDevice(context: Context, courseId: String): String? =
        SQLiteDatabase.openDatabase(context.getDatabasePath("test.db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT next_lesson_id FROM learn_courses WHERE id = ?", arrayOf(courseId)).use { row ->
                if (row.moveToFirst()) row.getString(0) else null
            }
        }

    /** A tap on the right part of the slide, where the gesture view moves on. */
    private fun tapRight(view: View) {
        val x = view.width * 0.9f
        val y = view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        Walk.pass(2)
    }
}
