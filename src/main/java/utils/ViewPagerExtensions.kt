package utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** A swipe must travel [factor] times the usual distance before the pager takes it from its page. */
fun ViewPager2.reduceDragSensitivity(factor: Int = 4) {
    val recycler = ViewPager2::class.java.getDeclaredField("mRecyclerView").apply { isAccessible = true }
        .get(this) as RecyclerView
    val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop").apply { isAccessible = true }
    touchSlop.set(recycler, touchSlop.get(recycler) as Int * factor)
}
