/*
 * A single click listener that branches on an integer kind to serve two unrelated targets. For
 * kind 0 it reads the checked radio button of a meals-per-day fragment and confirms the matching
 * eating group through that fragment's view model. For any other kind it logs a Facebook
 * button-tapped event and then forwards the click to the button's own listeners. In that branch,
 * throwables are reported to CrashGuard instead of propagating.
 */
package app.profile.nav

import android.view.View
import com.facebook.appevents.InternalAppEventsLogger
import com.facebook.FacebookSdk
import com.facebook.FacebookButtonBase
import app.crashshield.CrashGuard
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.MealsPerDayFragment

// kind 0 handles the meals-per-day save click, any other kind a share button click
internal class ClickDispatcher(
    private val target: Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = target as MealsPerDayFragment
                with(fragment) {
                    val checkedId = binding.eatingGroupsContainer.checkedRadioButtonId
                    // -1 means no radio button is checked, so nothing is confirmed.
                    if (checkedId == -1) return
                    // Radio button ids are the list indices assigned by
                    // MealsPerDayGroupsCollector, so checkedId indexes meals directly.
                    viewModel.confirm(meals[checkedId], args.source)
                }
            }
            else -> {
                val button = target as FacebookButtonBase
                // Once CrashGuard tracks the button class, the whole share click is skipped,
                // including the forwarding below.
                if (!CrashGuard.isTracked(FacebookButtonBase::class.java)) {
                    try {
                        val context = button.context
                        if (!CrashGuard.isTracked(button)) {
                            try {
                                val logger = InternalAppEventsLogger(context, null)
                                val eventName = button.analyticsButtonTappedEventName
                                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                    logger.logEvent(null, eventName)
                                }
                            } catch (e: Throwable) {
                                CrashGuard.trackCrash(button, e)
                            }
                        }
                        // The internal listener takes precedence, and the external one runs only
                        // when no internal listener is set.
                        val clickListener = button.internalOnClickListener
                        if (clickListener != null) {
                            clickListener.onClick(view)
                        } else {
                            val fallback = button.externalOnClickListener
                            if (fallback != null) {
                                fallback.onClick(view)
                            }
                        }
                    } catch (e: Throwable) {
                        CrashGuard.trackCrash(FacebookButtonBase::class.java, e)
                    }
                }
            }
        }
    }
}
