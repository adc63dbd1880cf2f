/*
 * Chooses by caseIndex an article-category DAO, a recipes refresh, a first-meal tap log, a
 * settings help click, a profile event handler call, or the animation from a track dialog's
 * arguments. Cases 5 and 6 always throw.
 */
package app.database2

import analytics.Analytics
import app.analytics.events2.FastingScheduleFirstMealTap
import learn.dao.ArticleCategoryDaoImpl
import app.mealplan.viewmodel.RecipesViewModel
import app.presentation.dialogs.TrackAnimationDialogArgs
import com.veltelio.uniwell.app.AppDatabase_Impl
import com.veltelio.uniwell.presentation.common.dialog.TrackAnimationDialog
import com.veltelio.uniwell.presentation.fasting.onboard.fragments.FastingOnboardDialog
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.SettingsController
import com.veltelio.uniwell.presentation.home.screens.profile.compose.screen.invokeFirstEventHandler

class SettingsSupplier(val target: Any?, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> ArticleCategoryDaoImpl(target as AppDatabase_Impl)
        // The provider's value is cast to RecipesViewModel; any other type throws
        // ClassCastException.
        1 -> { val frag = target as MealPlanFragment; (frag.recipesViewModelProvider.value as RecipesViewModel).refresh(); Unit }
        // Logs through the analytics instance held by the dialog's view model.
        2 -> { val dlg = target as FastingOnboardDialog; Analytics.AnalyticsLogger.log(dlg.viewModel.analytics, FastingScheduleFirstMealTap); Unit }
        // When no listener is set, nothing happens.
        3 -> { (target as SettingsController).onRiskLabelHelpClicked?.invoke(); Unit }
        4 -> invokeFirstEventHandler(target as (Any?) -> Unit)
        // Intercom's own lambda (AppIdentityInjector.h), merged here by the optimizer; the served SDK keeps its copy.
        5 -> error("Intercom lambda: the served SDK keeps it (AppIdentityInjector.h, private)")
        // Intercom's own lambda (HomeItemKt.e), merged here by the optimizer; the served SDK keeps its copy.
        6 -> error("Intercom lambda: the served SDK keeps it (HomeItemKt.e, private)")
        else -> ((target as TrackAnimationDialog).args.value as TrackAnimationDialogArgs).animation
    }
}
