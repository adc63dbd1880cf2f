/*
 * Image view whose height is derived from its width by a ratio read once from styled attributes.
 */
package com.veltelio.uniwell.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.ui.resources.ResourceIds

class AspectRatioImageView constructor(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs, 0) {

    private val aspectRatio: Float

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            ResourceIds.bannerAttrs,
            0, 0
        )

        try {
            aspectRatio = typedArray.getFloat(0, 1f)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val imageWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Width 300 at ratio 2 gives height 150; the height spec and the width spec's mode are
        // ignored, and ratio 1 is the default.
        val imageHeight = (imageWidth / aspectRatio).toInt()
        setMeasuredDimension(imageWidth, imageHeight)
    }
}
