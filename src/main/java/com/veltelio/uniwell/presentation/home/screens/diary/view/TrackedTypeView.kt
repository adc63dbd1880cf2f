/*
 * Wraps the tracked-type layout in a FrameLayout and passes click listeners to its inner item
 * view, so a listener set on this view responds to taps on that child.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.veltelio.uniwell.databinding.VTrackedTypeBinding
import com.unimeal.android.R

class TrackedTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.v_tracked_type, this)
    }

    private val binding = VTrackedTypeBinding.bind(this)

    override fun setOnClickListener(l: OnClickListener?) {
        binding.itemView.setOnClickListener(l)
    }
}
