/*
 * Wraps an already inflated onboarding view and exposes its fourteen child views as typed
 * properties. The companion bind method is the only way to build it. It looks each child up by id
 * through requireViewById and passes the results straight to the private constructor, so a missing
 * id fails at bind time instead of later.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.SmoothProgressBar

/**
 * View binding of f_onboarding2: the step progress and count, the page pager, the warning and
 * error texts, and the three button groups (set up notifications, save notifications, continue).
 */
class FOnboarding2Binding private constructor(
    private val rootView: View,
    val progressView: SmoothProgressBar,
    val stepCount: TextView,
    val viewPager: ViewPager2,
    val warningView: LinearLayout,
    val warningMessageView: TextView,
    val errorView: TextView,
    val setupNotificationsButtonGroup: LinearLayout,
    val setupNotificationsButton: Button,
    val skipSetupNotificationsButton: Button,
    val saveNotificationsButtonGroup: LinearLayout,
    val saveNotificationsButton: Button,
    val skipSaveNotificationsButton: Button,
    val continueButtonGroup: LinearLayout,
    val continueButton: Button,
) : ViewBinding {
    /**
     * Returns the view given to bind, unchanged and uncast, so any View type is accepted as root.
     */
    override fun getRoot(): View = rootView

    /**
     * Each requireViewById call takes its type from the matching constructor parameter, so each id
     * must name a view of that class. An absent id throws instead of returning null.
     */
    companion object {
        /**
         * JvmStatic lets Java callers write FOnboarding2Binding.bind(view) without going through
         * Companion.
         */
        @JvmStatic
        fun bind(view: View): FOnboarding2Binding = FOnboarding2Binding(
            view,
            view.requireViewById(R.id.progress_view),
            view.requireViewById(R.id.step_count),
            view.requireViewById(R.id.view_pager),
            view.requireViewById(R.id.warning_view),
            view.requireViewById(R.id.warning_message_view),
            view.requireViewById(R.id.error_view),
            view.requireViewById(R.id.setup_notifications_button_group),
            view.requireViewById(R.id.setup_notifications_button),
            view.requireViewById(R.id.skip_setup_notifications_button),
            view.requireViewById(R.id.save_notifications_button_group),
            view.requireViewById(R.id.save_notifications_button),
            view.requireViewById(R.id.skip_save_notifications_button),
            view.requireViewById(R.id.continue_button_group),
            view.requireViewById(R.id.continue_button),
        )
    }
}
