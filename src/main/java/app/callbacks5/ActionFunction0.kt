package app.callbacks5

import app.analytics.events2.AnalyticsEvent
import app.callbacks2.DelegateCallback
import app.callbacks6.DiaryDaoImpl
import app.rateus.ui.SupportLinkClickAction
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.home.screens.fasting.fragment.FastingFragment
import fasting.FastingScreenEvent

/**
 * Dispatches by caseId; the last branch handles caseId 7 and any id not listed.
 */
class ActionFunction0(val target: Any, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseId) {
        // Navigation's own lambda (NavDeepLink.pathPattern), merged here by the optimizer; the served library keeps its copy.
        0 -> error("Navigation lambda: the served library keeps it (NavDeepLink.pathPattern_delegate\$lambda\$1, private)")
        1 -> (target as FastingFragment).onFinishFastingDialogClosed()
        2 -> (target as AppDatabase_Impl).createDiaryDao()
        3 -> error("ActionFunction0 kind 3: RecipeSearchIngredientFragment (its viewModelFactory) is not in this program")
        // Logged FastingPrimaryPlanCardTap through the fasting onboarding dialog's view model.
        4 -> error("ActionFunction0 kind 4: FastingOnboardDialog (its OnboardContent) is not in this program")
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


private fun DelegateCallback.onPhotoClick() {
    // DelegateCallback's place branch reads an AnalyticsEvent.Place.
    this(AnalyticsEvent.Place.PHOTO)
}

private fun SupportLinkClickAction.invokeAction() {
    invoke()
}
