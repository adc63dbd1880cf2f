package com.veltelio.uniwell.workout

import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.meals.MealsWalk
import com.veltelio.uniwell.presentation.workout.DailyWorkoutActivity
import com.veltelio.uniwell.presentation.workout.fragment.DailyWorkoutFragment
import com.veltelio.uniwell.presentation.workout.fragment.ExerciseDetailsFragment
import com.veltelio.uniwell.presentation.workout.fragment.WorkoutDetailsFragment
import app.workout.state2.WorkoutAction
import android.app.AlertDialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.TextPairCardBinding
import androidx.fragment.app.DialogFragment
import androidx.media3.ui.PlayerView
import workout2.Block2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.veltelio.uniwell.presentation.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A workout of the explore list opens its program details (nav_workout's details screen) with that workout's id,
 * where an exercise opens its details sheet;
 * the details' start button opens that workout's daily workout, which loads it, fetches its media and opens the player on its first exercise, whose first item plays under its name;
 * paused, its restart asks whether to restart the workout;
 * a second workout opened after it plays as well.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutDetailsTest {

    @Test
    fun aWorkoutOfTheListOpensItsDetails() {
        val home = MealsWalk.signedInHome()
        val explore = WorkoutWalk.explore(home)
        val workout = WorkoutWalk.workouts(explore).first()
        // A card's tap hands the workout's id to the view model, which opens it.
        WorkoutWalk.model(explore).onWorkoutClicked(workout.id)
        Walk.pass(3)
        val details = Walk.fragments(home).filterIsInstance<WorkoutDetailsFragment>().single()
        assertEquals("w-full-body-start", details.args.workoutId)
        // The info row's title shows the workout's 15 minutes, its subtitle the 120 calories.
        val info = Walk.find(details.requireView(), "title_text")!!.parent as View
        assertEquals(listOf("15 min", "120 kcal"), listOf("title_text", "subtitle_text").map { (Walk.find(info, it) as TextView).text.toString() })

        // An exercise's row shows its name in the row's title, above its duration.
        val squat = Walk.find(details.requireView(), "Squat")!!
        assertEquals("titleView", squat.resources.getResourceEntryName(squat.id))
        // An exercise of the program opens its details sheet, which shows the exercise's steps.
        (squat.parent.parent as View).performClick()
        Walk.pass(2)
        val sheet = Walk.fragments(home).filterIsInstance<ExerciseDetailsFragment>().single()
        assertNotNull(Walk.find(sheet.requireView(), "Feet shoulder-width apart."))
        sheet.dismiss()
        Walk.pass(1)

        val daily = start(home, details)
        val model = Walk.fragments(daily).filterIsInstance<DailyWorkoutFragment>().single().viewModel
        assertEquals("w-full-body-start", model.workoutDetails.id)
        // Once its media are downloaded the player opens on the first block: the squat.
        val selected = model.selectedPageState.value as WorkoutAction.Selected
        assertEquals("Squat", (selected.workoutUnit as Block2.ExerciseBlock).exercise.exercise.name)
        val player = Walk.fragments(daily).filterIsInstance<DailyWorkoutFragment>().single().binding.footerBinding.contentView
        assertEquals(View.VISIBLE, player.visibility)
        assertNotNull((Walk.find(player, "videoView") as PlayerView).player)
        // The player plays the block's first item, the squat's get-ready rest, under the squat's name.
        assertNotNull(Walk.find(player, "Squat"))

        // Paused, the player offers the restart, which asks whether to restart the workout.
        Walk.find(player, "playButton")!!.performClick()
        Walk.pass(1)
        Walk.find(player, "restartWorkoutView")!!.performClick()
        Walk.pass(1)
        val restart = (Walk.fragments(daily).filterIsInstance<DailyWorkoutFragment>().single().childFragmentManager.fragments
            .filterIsInstance<DialogFragment>().last().dialog as AlertDialog)
        assertEquals(listOf("Restart workout?", "Restart"), listOf(shadowOf(restart).title, restart.getButton(AlertDialog.BUTTON_POSITIVE).text).map { it.toString() })
        restart.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        Walk.pass(1)

        // A second workout of the session, back on the list, plays too: its media include the plank's picture, saved
        // by the first, which the app checks against the server (HEAD, Last-Modified) before using it.
        daily.finish()
        home.onBackPressedDispatcher.onBackPressed()
        Walk.pass(2)
        WorkoutWalk.model(explore).onWorkoutClicked("w-core-burn")
        Walk.pass(3)
        val second = start(home, Walk.fragments(home).filterIsInstance<WorkoutDetailsFragment>().single())
        val secondModel = Walk.fragments(second).filterIsInstance<DailyWorkoutFragment>().single().viewModel
        assertEquals("w-core-burn", secondModel.workoutDetails.id)
        assertTrue(secondModel.selectedPageState.value.toString(), secondModel.selectedPageState.value is WorkoutAction.Selected)

        // The round panel's number row binds its two texts inside the row's container.
        val row = LinearLayout(second).apply { for (textId in listOf(R.id.text_first, R.id.text_second)) addView(TextView(second).also { it.id = textId }) }
        assertEquals(R.id.text_second, TextPairCardBinding.bind(row).textSecond.id)
    }

    /** A finger's tap on the loaded workout's start button (a disabled button takes none); returns the daily workout. */
    private fun start(home: HomeActivity, details: WorkoutDetailsFragment): DailyWorkoutActivity {
        val start = Walk.find(details.requireView(), "Start workout")!!
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) start.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 1f, 1f, 0))
        val daily = Walk.open(DailyWorkoutActivity::class.java, Walk.started(home, DailyWorkoutActivity::class.java))
        Walk.pass(3)
        return daily
    }
}
