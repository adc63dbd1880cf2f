/*
 * Binds an inflated notification-request onboarding view. bind looks up the toolbar, a
 * LinearLayout and two texts by id and hands them to the private constructor, keeping the given
 * view as root.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.veltelio.uniwell.R

/** View binding of f_onboarding_notification_request: the toolbar and the bottom texts. */
class FOnboardingNotificationRequestBinding private constructor(
    private val rootView: View,
    val toolbar: MaterialToolbar,
    val linearLayout: LinearLayout,
    val titleText: TextView,
    val subtitleText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * requireViewById throws when an id is absent, so a returned binding holds no null views.
         */
        @JvmStatic
        fun bind(view: View): FOnboardingNotificationRequestBinding = FOnboardingNotificationRequestBinding(
            view,
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.linear_layout),
            view.requireViewById(R.id.title_text),
            view.requireViewById(R.id.subtitle_text),
        )
    }
}
