/*
 * Sizes its drawable through the image matrix whenever the view's frame is set, centring it
 * horizontally and pinning it to the top. MATRIX scale type is needed for imageMatrix to take
 * effect.
 */
package com.veltelio.uniwell.presentation.feed.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class FeedStoryTopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        drawable?.let {
            val vWidth = (r - l).toFloat()
            val vHeight = (b - t).toFloat()
            val iWidth = it.intrinsicWidth.toFloat()
            val iHeight = it.intrinsicHeight.toFloat()
            val m = imageMatrix
            // The image is scaled only when the view exceeds it on some axis, using the smaller
            // ratio. For example, a 1080x1920 view and a 540x1200 image give min(2, 1.6) = 1.6, an
            // 864x1920 result and dx = 108.
            val scale = if (vWidth > iWidth || vHeight > iHeight)
                (vWidth / iWidth).coerceAtMost(vHeight / iHeight)
            else 1f
            val dx = (vWidth - iWidth * scale) / 2
            // The image is centred horizontally and aligned to the top edge, so any vertical
            // gap or overflow sits below it.
            val dy = 0f
            m.setScale(scale, scale, 0f, 0f)
            m.postTranslate(dx, dy)
            imageMatrix = m
        }
        return super.setFrame(l, t, r, b)
    }
}
