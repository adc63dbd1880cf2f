/*
 * Wraps an already inflated course info view and keeps six children resolved once by id, so
 * callers reuse the references instead of searching the tree again.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.veltelio.uniwell.R

/**
 * View binding of f_course_info: the course header image and toolbar, the lesson list and the
 * bottom buttons.
 */
class FCourseInfoBinding private constructor(
    private val rootView: View,
    val appBarLayout: AppBarLayout,
    val aspectImage: ImageView,
    val toolbar: MaterialToolbar,
    val recyclerView: EpoxyRecyclerView,
    val bottomButtons: FrameLayout,
    val bottomBorder: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FCourseInfoBinding = FCourseInfoBinding(
            view,
            view.requireViewById(R.id.app_bar_layout),
            view.requireViewById(R.id.aspect_image),
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.recycler_view),
            view.requireViewById(R.id.bottom_buttons),
            view.requireViewById(R.id.bottom_border),
        )
    }
}
