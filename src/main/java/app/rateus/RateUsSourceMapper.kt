/*
 * Maps the screen a rate-us prompt came from to the matching analytics support-link source, so the
 * help event names the same origin.
 */
package app.rateus

import com.veltelio.uniwell.analytics.event.HelpEvents.ParamValue.SupportLinkSource
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource

/**
 * Each of the seven sources has a same-named counterpart.
 */
fun RateUsSource.toSupportLinkSource(): SupportLinkSource = when (this) {
    RateUsSource.Diary -> SupportLinkSource.Diary
    RateUsSource.Learn -> SupportLinkSource.Learn
    RateUsSource.MealPlan -> SupportLinkSource.MealPlan
    RateUsSource.Settings -> SupportLinkSource.Settings
    RateUsSource.Fasting -> SupportLinkSource.Fasting
    RateUsSource.SupportBanner -> SupportLinkSource.SupportBanner
    RateUsSource.SupportPopup -> SupportLinkSource.SupportPopup
}
