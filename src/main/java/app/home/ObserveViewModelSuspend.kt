/*
 * Collects popup events from the fragment's user flow coordinator and turns each one into a
 * navigation or a dialog. Collection runs only while the view lifecycle is at least STARTED:
 * repeatOnLifecycle cancels it when the view drops below STARTED and restarts it on the next
 * start. Rate-us events choose their path by type. They can show the custom dialog, with or
 * without the native flag, start the system review flow, or only log. Risk-user-help events
 * register a result listener before navigating, so the dialog's result reaches
 * RiskUserHelpResultListener.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import app.remoteconfig.RateUsType
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.HomeFragment
import kotlinx.coroutines.launch
import popup.PopupEvent

/**
 * repeatOnLifecycle suspends until the view lifecycle is destroyed, so a call to this function
 * does not return while the view exists.
 */
suspend fun observeViewModelSuspend(f: HomeFragment) {

    f.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        f.userFlowCoordinator.eventFlow.collect {
            // Research and TermsUpdate map to Unit and are ignored here.
            when (it) {
                PopupEvent.ConsultationsOnboarding -> f.navigateTo(ActionOnlyNavDirections(R.id.action_home_to_abnormal_popup_bottom_sheet), null)
                is PopupEvent.Research        -> Unit
                PopupEvent.SetEatingScheduleTime -> f.navigateTo(ActionOnlyNavDirections(R.id.action_global_eating_schedule), null)
                PopupEvent.SetNotificationPermissions -> f.navigateTo(ActionOnlyNavDirections(R.id.action_home_to_set_notifications), null)
                is PopupEvent.TermsUpdate ->         Unit
                is PopupEvent.RateUs ->
                    with(it.data) {
                        // The dialog is fetched before the type check, so it is obtained even for
                        // the Native types that never show it.
                        val rateUsDialog = f.rateUsDialog.get()
                        when (type) {
                            // The custom dialog is shown with key_should_show_native false, so it
                            // does not offer the native review.
                            RateUsType.MinimalInApp, RateUsType.CustomOnly -> rateUsDialog.apply {
                                arguments = bundleOf(
                                    "key_rate_us_type" to this@with.condition,
                                    "key_layout_type" to this@with.layoutType,
                                    "key_should_show_native" to false
                                )
                            }.show(f.parentFragmentManager, "RateUsDialog")

                            // If Firebase is disabled, this branch shows nothing. The review runs
                            // in its own coroutine on the fragment's lifecycleScope so that it
                            // does not block event collection.
                            RateUsType.Native, RateUsType.NativeOnly ->
                                if (f.buildConfiguration.isFirebaseEnabled) {
                                    f.lifecycleScope.launch {
                                        f.showSystemReviewDialog(this@with.condition)
                                    }
                                }

                            // The arguments are the same as in the custom-only case, except
                            // key_should_show_native is true.
                            RateUsType.NativeAndFallback, RateUsType.CustomAndNative -> {
                                rateUsDialog.apply {
                                    arguments = bundleOf(
                                        "key_rate_us_type" to this@with.condition,
                                        "key_layout_type" to this@with.layoutType,
                                        "key_should_show_native" to true
                                    )
                                }.show(f.parentFragmentManager, "RateUsDialog")
                            }

                            // This type gets the same arguments as MinimalInApp and CustomOnly,
                            // but is listed separately.
                            RateUsType.FallbackMinimalInApp -> rateUsDialog.apply {
                                arguments = bundleOf(
                                    "key_rate_us_type" to this@with.condition,
                                    "key_layout_type" to this@with.layoutType,
                                    "key_should_show_native" to false
                                )
                            }.show(f.parentFragmentManager, "RateUsDialog")

                            else -> timber.log.Timber.d("Unhandled rate us type: $this")
                        }

                    }
                is PopupEvent.Review -> {
                    val info = it.data
                    f.reviewDialog.get().apply {
                        arguments = bundleOf(
                            "review_url" to info.reviewUrl,
                            "review_param" to info.reviewFeature,
                        )
                    }.show(f.parentFragmentManager, "ReviewDialog")
                }
                is PopupEvent.RiskUserHelpPopup -> {
                    // The listener is registered before navigating so the dialog's result, posted
                    // under this request key, is delivered. Setting it again replaces the earlier
                    // listener for the same key.
                    f.setFragmentResultListener(
                        "ZalnoVoHelpBottomDialogButtonResultKey",
                        RiskUserHelpResultListener(f)
                    )
                    f.navigateTo(ActionOnlyNavDirections(R.id.action_global_risk_user_help), null)
                }
                is PopupEvent.MealPlanGeneration -> f.navigateTo(ActionOnlyNavDirections(R.id.action_home_to_blocked_feature), null)
            }
        }
    }
}
