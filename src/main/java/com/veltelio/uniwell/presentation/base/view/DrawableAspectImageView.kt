package com.veltelio.uniwell.presentation.base.view

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

class DrawableAspectImageView constructor(context: Context, attrs: AttributeSet?) :
    ShapeableImageView(context, attrs, 0) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (drawable == null || drawable.intrinsicWidth <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val contentWidth = MeasureSpec.getSize(widthMeasureSpec)
            val drawableWidth = drawable.intrinsicWidth
            val drawableHeight = drawable.intrinsicHeight
            // Height keeps the drawable's proportions. A 400x200 drawable at width 300 gives
            // height 150. A drawable with no intrinsic size is measured by the default path above.
            val contentHeight = contentWidth * drawableHeight / drawableWidth
            setMeasuredDimension(contentWidth, contentHeight)
        }
    }
}
