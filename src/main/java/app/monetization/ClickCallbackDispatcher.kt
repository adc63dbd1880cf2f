/*
 * A function object that pairs a captured target with an integer kind. Invoking it casts the
 * target to the type that kind expects and runs one action: building a weight-chart DAO, marking a
 * Rive state ready, sending a change-plan event, reading the user's id, or finishing app bar
 * setup. A target of the wrong type fails the cast with ClassCastException. The result is the
 * built object, the id string or Unit, so a caller that needs a value must know its kind.
 */
package app.monetization

import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.quiz.QuizActivity
import com.veltelio.uniwell.presentation.swap.adapter.controller.SelectDishController
import dao.WeightChartDaoImpl
import app.compose.components.RiveState
import app.user.UserInfo
import fasting.changeplan.ChangePlanEvent
import com.veltelio.uniwell.presentation.fasting.changePlan.fragment.OnEventReference
import common.appbar.AppBarWithTabsAppearanceAdjuster
import units.DpConverter

internal class ClickCallbackDispatcher(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Was the processing screen's previous button (ProcessingContent's onPreviousPressed):
        // MonetizationFragment.onBackRequested. Only that left-out screen's own composable built
        // this kind.
        0 -> error("ClickCallbackDispatcher kind 0: MonetizationFragment's screen is not in this program")
        // Builds a new DAO on each call, and nothing here caches it.
        1 -> WeightChartDaoImpl(target as AppDatabase_Impl)
        // Sets the Rive state's readiness to true; this branch never resets it.
        2 -> {
            (target as RiveState).isReady.value = true
            Unit
        }
        3 -> {
            (target as OnEventReference)(ChangePlanEvent.FeatureStubClosed)
            Unit
        }
        // Returns the id as a string only when the user's JSON exists and has an "id" key; a
        // missing JSON or key yields null.
        4 -> (target as UserInfo).json?.takeIf { it.has("id") }?.getInt("id")?.toString()
        5 -> {
            val adjuster = target as AppBarWithTabsAppearanceAdjuster
            // Marked initialized before the scroll check, so this holds whether or not the bar is
            // scrolled.
            adjuster.isInitialized = true
            // When already scrolled, jumps to full progress and sets a 4 dp elevation in pixels;
            // appBarLayout must be non-null here or the assertion throws.
            if (adjuster.isScrolled) {
                adjuster.applyProgress(1.0f)
                adjuster.appBarLayout!!.elevation = DpConverter.dpToPx(4)
            }
            Unit
        }
        6 -> {
            error("ClickCallbackDispatcher kind 6: ResearchTool.start() is not in this program")
        }
        7 -> error("ClickCallbackDispatcher kind 7: SelectDishController.onItemClick() is not in this program")
        else -> {
            error("ClickCallbackDispatcher kind 8: app.rateus.ui.DiaryCallbackFunction is not in this program")
        }
    }
}
