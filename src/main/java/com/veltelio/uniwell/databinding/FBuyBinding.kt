package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.veltelio.uniwell.R

/**
 * View binding of f_buy: the product carousel with its tab indicator, the price caption and buy
 * button (one group) and the legal text.
 */
class FBuyBinding private constructor(
    private val rootView: View,
    val carouselViewPager: ViewPager2,
    val tabLayout: TabLayout,
    val captionSmall: TextView,
    val buyButton: Button,
    val buyGroup: Group,
    val legalsText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FBuyBinding = FBuyBinding(
            view,
            view.requireViewById(R.id.carousel_view_pager),
            view.requireViewById(R.id.tab_layout),
            view.requireViewById(R.id.caption_small),
            view.requireViewById(R.id.buy_button),
            view.requireViewById(R.id.buy_group),
            view.requireViewById(R.id.legals_text),
        )
    }
}
