/*
 * Wraps an already inflated locked-content screen rooted in a ConstraintLayout and holds its
 * gallery views, its single-page views, the buttons and the badge. Both sets of views are resolved
 * in every bind, so the layout must contain all of them regardless of which one is shown.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.veltelio.uniwell.R

/**
 * View binding of f_locked_content: the paged gallery with its indicator, the single styled page,
 * the unlock button and the coaches / consultations paywall buttons with the message badge.
 */
class FLockedContentBinding private constructor(
    private val rootView: ConstraintLayout,
    val viewPager: ViewPager2,
    val indicator: TabLayout,
    val galleryGroup: Group,
    val iconImage: ImageView,
    val titleView: TextView,
    val subtitleText: TextView,
    val singleGroup: Group,
    val actionButton: Button,
    val openCoachesButton: Button,
    val consultationsPaywallButton: Button,
    val messageCount: TextView,
) : ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the root before construction.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * galleryGroup and singleGroup are ConstraintLayout Group helpers; setting a group's
         * visibility shows or hides all the views it references at once. The first missing id
         * among the eleven lookups throws.
         */
        @JvmStatic
        fun bind(view: View): FLockedContentBinding = FLockedContentBinding(
            view as ConstraintLayout,
            view.requireViewById(R.id.view_pager),
            view.requireViewById(R.id.indicator),
            view.requireViewById(R.id.gallery_group),
            view.requireViewById(R.id.icon_image),
            view.requireViewById(R.id.title_view),
            view.requireViewById(R.id.subtitle_text),
            view.requireViewById(R.id.single_group),
            view.requireViewById(R.id.action_button),
            view.requireViewById(R.id.open_coaches_button),
            view.requireViewById(R.id.consultations_paywall_button),
            view.requireViewById(R.id.message_count),
        )
    }
}
