/*
 * Handles three UI callbacks as separate overloads. The first reacts to a fragment result key. The
 * second maps a click offset in the paywall terms text to a policy link and opens it. The third
 * turns a picked time into a plan-change action. None of them keeps state of its own; each reads
 * from or writes to the fragment, view model or callback it is given.
 */
package app.recipe.ui

import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.text.AnnotatedString
import analytics3.AnalyticsEvent
import legalevents.EventScreen
import legalevents.PolicyType
import fasting.changeplantime.ChangePlanTimeAction
import app.fasting.label.TimePickerType
import app.ui2.openCustomTab
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.paywall.consultations.ConsultationsPaywallFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import java.time.LocalTime

/**
 * Only the animation-closed key is handled; a result under any other key is ignored.
 */
internal fun fragmentCallback(fragment: RecipeEditFragment, key: String, result: Bundle) {
    when (key) {
        "com.veltelio.uniwell.event.custom.recipe.animation.closed" -> {
            val viewModel = fragment.viewModel
            viewModel.mutableSnackbar.value = viewModel.contentType
        }
    }
}

internal fun fragmentCallback(fragment: ConsultationsPaywallFragment, termsString: AnnotatedString, offset: Int) {
    // Looks up annotations covering exactly the clicked offset. A click on plain text finds none
    // and returns with nothing tracked or opened; when several match, only the first is used.
    val term = termsString.getStringAnnotations(offset, offset).firstOrNull() ?: return
    // Tags other than "tnc" and "pp" fall through without effect.
    when (term.tag) {
        "tnc" -> {
            fragment.analytics.track(AnalyticsEvent(PolicyType.TERMS_OF_SERVICE, EventScreen.PAYWALL))
            // The analytics event is tracked before the link opens. The URL comes from resolving
            // the general URL string with the policy link string, and is then parsed into a Uri
            // for the custom tab.
            fragment.requireContext().openCustomTab(Uri.parse(fragment.localization.resolveString(fragment.getString(R.string.GENERAL_lbl_url), fragment.getString(R.string.ONBOARDING_link_tos))))
        }
        "pp" -> {
            fragment.analytics.track(AnalyticsEvent(PolicyType.PRIVACY_POLICY, EventScreen.PAYWALL))
            fragment.requireContext().openCustomTab(Uri.parse(fragment.localization.resolveString(fragment.getString(R.string.GENERAL_lbl_url), fragment.getString(R.string.ONBOARDING_link_privacy))))
        }
    }
}

/**
 * Passes the picked time and picker type on unchanged as a meal-click action, with no checks here.
 */
internal fun fragmentCallback(onEvent: (ChangePlanTimeAction) -> Unit, timePickerType: TimePickerType, timeValue: LocalTime) {
    onEvent(ChangePlanTimeAction.OnMealClicked(
        time = timeValue,
        fastingSource = timePickerType
    ))
}
