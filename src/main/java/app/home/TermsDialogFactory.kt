package app.home

import analytics.Analytics
import app.callbacks7.LessonLayoutOrMealsAction
import app.locale.LocaleController
import javax.inject.Inject
import popup.UserFlowCoordinator
import recipe.listeners.TermsDialogData
import recipe.listeners.TermsDialogFragment

/**
 * Builds the terms update dialog for one update; the analytics, localization and the user flow
 * coordinator come from the graph, the update and the shown callback from the caller.
 */
class TermsDialogFactory @Inject constructor(
    private val analytics: Analytics,
    private val localizationProvider: LocaleController,
    private val userFlowCoordinator: UserFlowCoordinator,
) {
    fun create(data: TermsDialogData, shownCallback: LessonLayoutOrMealsAction): TermsDialogFragment =
        TermsDialogFragment(analytics, localizationProvider, userFlowCoordinator, data, shownCallback)
}
