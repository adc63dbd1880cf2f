package com.veltelio.uniwell.fast

import android.content.Context
import com.veltelio.uniwell.Walk
import com.veltelio.uniwell.fast.FastWalk.texts
import com.veltelio.uniwell.presentation.fasting.changePlan.fragment.EvmeViaFragment
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Changing the fasting plan: on the tracker, the plan chip ("fasting/eating hours") opens the change-plan
 * screen with the plan list (the current plan selected); the person picks another plan and confirms. The screen
 * closes, the tracker's chip shows the new plan's hours and the backend holds the new plan type.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePlanTest {

    @Test
    fun theTrackersPlanChipChangesThePlan() {
        val fasting = FastWalk.openTracker(FastWalk.homeWithPlan())
        val screen = fasting.window.decorView
        val chip = texts(screen).single { it.startsWith(LABEL) }
        assertEquals(chip.removePrefix(LABEL).trim().replace('/', 'x'), plan(fasting))

        FastWalk.tap(screen, chip)
        Walk.pass(3)
        Walk.fragments(fasting).filterIsInstance<EvmeViaFragment>().single()
        val plans = texts(screen).filter { Regex("\\d+/\\d+").matches(it) }
        val current = chip.removePrefix(LABEL).trim()
        assertTrue("$current among $plans", current in plans)
        val chosen = plans.first { it != current }
        FastWalk.tap(screen, chosen)
        FastWalk.tap(screen, "Next")
        Walk.pass(3)

        Walk.fragments(fasting).filterIsInstance<FastingFragment>().single()
        assertTrue(texts(screen).toString(), "$LABEL $chosen" in texts(screen))
        assertEquals(chosen.replace('/', 'x'), plan(fasting))
    }

    /** The plan type that the backend holds. */
    private fun plan(context: Context) = JSONObject(Walk.get(context, "v1.0/fasting/configuration")).getString("type")

    private companion object {
        const val LABEL = "Fasting plan"
    }
}
