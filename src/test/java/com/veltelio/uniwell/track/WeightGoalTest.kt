package com.veltelio.uniwell.track

import android.widget.EditText
import android.widget.RadioButton
import androidx.navigation.fragment.NavHostFragment
import com.veltelio.uniwell.R
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.me.MeWalk
import com.veltelio.uniwell.onboard.SignIn
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.GoalDescriptionDialog
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.GoalsListFragment
import com.veltelio.uniwell.presentation.trackers.fragments.goal.ChooseGoalFragment
import com.veltelio.uniwell.presentation.trackers.fragments.goal.SetGoalFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A signed-in person (start 78 kg, now 72.5 kg) chooses to lose weight and sets a goal of 60 kg, which a
 * weight out of range can't be; the goal screens close and the profile shows the new target. The profile's goals card
 * opens the goals list, which shows the new goal's badges; the collected one opens its description, whose sheet a
 * tap outside it closes.
 */
@RunWith(RobolectricTestRunner::class)
class WeightGoalTest {

    @Test
    fun aNewWeightGoalIsSetAndTheProfileShowsIt() {
        val home = SignIn.home()
        // The diary's goal row, which opens the goal choice, shows once the diary's day (v3.1/diary) carries the
        // weight badge; the walk takes the diary's action to the goal choice as that row does.
        val diary = Walk.fragments(home).filterIsInstance<DiaryFragment>().single()
        (diary.parentFragment as NavHostFragment).navController.navigate(R.id.action_diary_to_weight_goal)
        Walk.pass(2)
        val choose = Walk.fragments(home).filterIsInstance<ChooseGoalFragment>().single()
        (Walk.find(choose.requireView(), "loss") as RadioButton).performClick()
        Walk.pass(1)
        Walk.find(choose.requireView(), "continue_button")!!.performClick()
        Walk.pass(2)

        val set = Walk.fragments(home).filterIsInstance<SetGoalFragment>().single()
        val target = Walk.find(set.requireView(), "target_weight") as EditText
        // A loss goal above the current weight is refused.
        target.setText("75")
        Walk.pass(1)
        Walk.find(set.requireView(), "update_goal_button")!!.performClick()
        Walk.pass(2)
        assertTrue(set.isResumed)
        // The person selects the refused goal and types the new one over it, as a keyboard replaces a selection.
        target.text.replace(0, target.length(), "60")
        assertEquals("60", target.text.toString())
        Walk.pass(1)
        Walk.find(set.requireView(), "update_goal_button")!!.performClick()
        Walk.pass(3)
        // The goal is saved and the goal screens close.
        assertTrue(!set.isAdded && !choose.isAdded)
        // The profile's weight card shows the new target.
        Walk.screen(home, "profileFragment").performClick()
        Walk.pass(5)
        assertTrue(MeWalk.texts(home).toString(), "60 kg" in MeWalk.texts(home))

        Walk.screen(home, "label_view").performClick()
        Walk.pass(3)
        val goals = Walk.fragments(home).filterIsInstance<GoalsListFragment>().single()
        val shown = Walk.texts(goals.requireView())
        // 72.5 kg of 78 kg collects the first 5 % badge (-3.9 kg), not the second (-7.8 kg).
        assertTrue(shown.toString(), shown.any { "→" in it } && "-3.9 kg" in shown && "-7.8 kg" in shown)
        MeWalk.tapRow(home, "-7.8 kg")
        assertTrue(Walk.fragments(home).none { it is GoalDescriptionDialog })
        MeWalk.tapRow(home, "-3.9 kg")
        assertTrue(Walk.fragments(home).any { it is GoalDescriptionDialog })
        // A tap outside the description's sheet cancels it, as a swipe down does; the sheet's fragment goes with it.
        val goal = Walk.fragments(home).filterIsInstance<GoalDescriptionDialog>().single()
        Walk.find(goal.requireDialog().window!!.decorView, "touch_outside")!!.performClick()
        Walk.pass(2)
        assertTrue(Walk.fragments(home).none { it is GoalDescriptionDialog })
    }
}
