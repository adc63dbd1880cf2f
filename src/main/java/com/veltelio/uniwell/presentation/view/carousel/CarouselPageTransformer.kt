package com.veltelio.uniwell.presentation.view.carousel

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Shows the neighbouring pages peeking at the sides: each page is moved towards the current one by the
 * [offset] the neighbours show plus the [pageMargin] between pages.
 */
class CarouselPageTransformer(private val offset: Int, private val pageMargin: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * (2 * offset + pageMargin)
    }
}
