/*
 * Wraps a target object and a case number into a zero-argument function whose invoke picks one
 * small action by caseId and runs it against the target, cast to the type that case expects. The
 * caller must pair each caseId with a target of the matching type, since a mismatch ends in a
 * ClassCastException at the cast. Cases 0 and 5 always throw IllegalStateException through
 * error(). Each other branch calls a private extension below, and any caseId outside 0 to 6,
 * negative ones included, falls to the SupportLinkClickAction branch.
 */
package app.callbacks5

import app.analytics.events2.AnalyticsEvent
import app.analytics.events2.FastingPrimaryPlanCardTap
import app.callbacks2.DelegateCallback
import app.callbacks6.DiaryDaoImpl
import app.rateus.ui.SupportLinkClickAction
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSearchIngredientFragment
import fasting.FastingScreenEvent

class ActionFunction0(val target: Any, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseId) {
        // Navigation's own lambda (NavDeepLink.pathPattern), merged here by the optimizer; the served library keeps its copy.
        0 -> error("Navigation lambda: the served library keeps it (NavDeepLink.pathPattern_delegate\$lambda\$1, private)")
        1 -> (target as FastingFragment).onFinishFastingDialogClosed()
        // Builds a fresh DiaryDaoImpl around this database on every call; nothing here keeps or
        // reuses it.
        2 -> (target as AppDatabase_Impl).createDiaryDao()
        3 -> (target as RecipeSearchIngredientFragment).factory()
        4 -> (target as FastingOnboardDialog).logPlanCardTap()
        // Intercom's own lambda (conversation.ui.E), merged here by the optimizer; the served SDK keeps its copy.
        5 -> error("Intercom lambda: the served SDK keeps it (conversation.ui.E, private)")
        6 -> (target as DelegateCallback).onPhotoClick()
        else -> (target as SupportLinkClickAction).invokeAction()
    }
}

private fun FastingFragment.onFinishFastingDialogClosed() {
    viewModel.onEvent(FastingScreenEvent.OnFinishFastingDialogClosed)
}

private fun AppDatabase_Impl.createDiaryDao(): DiaryDaoImpl = DiaryDaoImpl(this)

private fun RecipeSearchIngredientFragment.factory() = viewModelFactory

private fun FastingOnboardDialog.logPlanCardTap() {
    val vm = viewModel
    // The event goes through the view model's analytics rather than anything held by the dialog
    // itself.
    vm.analytics.logEvent(FastingPrimaryPlanCardTap)
}

private fun DelegateCallback.onPhotoClick() {
    // DelegateCallback's place branch reads an AnalyticsEvent.Place.
    this(AnalyticsEvent.Place.PHOTO)
}

private fun SupportLinkClickAction.invokeAction() {
    invoke()
}
