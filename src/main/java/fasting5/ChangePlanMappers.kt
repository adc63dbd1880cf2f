/*
 * Maps change-plan presentation enums to analytics enums one-to-one, using exhaustive when
 * expressions.
 */
package fasting5

import app.analytics.events2.EatingTimeChoice
import app.analytics.events2.ScreenSource
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.fasting.changePlanTime.model.EvmeViaTimeOpeningAction

/**
 * Both branches are exhaustive, so adding an action constant fails compilation until it is mapped
 * here.
 */
internal fun EvmeViaTimeOpeningAction.toTimeAnalyticsAction() = when (this) {
    EvmeViaTimeOpeningAction.ChangeEatingTime -> EatingTimeChoice.ChangeEatingTime
    EvmeViaTimeOpeningAction.Confirm -> EatingTimeChoice.Confirm
}

/**
 * Each source maps to the ScreenSource of the same name, e.g. Diary to ScreenSource.Diary.
 */
internal fun EvmeViaOpeningSource.toOpeningSourceAnalytics() = when (this) {
    EvmeViaOpeningSource.FastingWindow -> ScreenSource.FastingWindow
    EvmeViaOpeningSource.EatingWindow -> ScreenSource.EatingWindow
    EvmeViaOpeningSource.Diary -> ScreenSource.Diary
    EvmeViaOpeningSource.Settings -> ScreenSource.Settings
}
