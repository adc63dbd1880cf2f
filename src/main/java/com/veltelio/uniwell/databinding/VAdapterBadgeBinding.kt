/*
 * Binds a badge cell's progress ring, image and title from an inflated root in a single bind call,
 * and fails as soon as any id is missing.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.base.view.CircleProgressView

/**
 * View binding of progress_item, the badge cell: progress ring, badge image and title.
 */
class VAdapterBadgeBinding private constructor(
    private val rootView: View,
    val progressView: CircleProgressView,
    val badgeImageView: ImageView,
    val titleText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic lets Java callers write VAdapterBadgeBinding.bind(view) without going through
         * Companion. Each requireViewById throws if its id is absent.
         */
        @JvmStatic
        fun bind(view: View): VAdapterBadgeBinding = VAdapterBadgeBinding(
            view,
            view.requireViewById(R.id.progress_view),
            view.requireViewById(R.id.badge_image_view),
            view.requireViewById(R.id.title_text),
        )
    }
}
