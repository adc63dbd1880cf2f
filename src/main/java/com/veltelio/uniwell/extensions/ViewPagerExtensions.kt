package com.veltelio.uniwell.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** A drag must go [factor] times as far before the pager takes it as a swipe (its list's touch slop, which has no setter). */
fun ViewPager2.reduceDragSensitivity(factor: Int) {
    val recyclerView = getChildAt(0) as RecyclerView
    val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop").apply { isAccessible = true }
    touchSlop.set(recyclerView, touchSlop.getInt(recyclerView) * factor)
}
