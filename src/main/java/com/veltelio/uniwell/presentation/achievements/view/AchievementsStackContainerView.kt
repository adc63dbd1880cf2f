/*
 * Lays out achievement images as a horizontal stack of overlapping circles. setImages clears the
 * container and adds one circular image per entry. The first image is added bare. Each later image
 * is wrapped in a white circle of backgroundSize with the image inset by startMargin. The addView
 * override then re-positions every child so that each one sits stepOffset pixels further right
 * than the one before it. The sizes come from styled attributes, with fallbacks used when an
 * attribute is not set.
 */
package com.veltelio.uniwell.presentation.achievements.view

import app.ui2.loadImage
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.veltelio.uniwell.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel

class AchievementsStackContainerView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    private var stepOffset = 20
    private var startMargin = 4
    private var imageSize = 80
    private var backgroundSize = 80

    init {
        // Each value falls back to its default when the attribute is absent, and recycle releases
        // the typed array once all four have been read.
        context.obtainStyledAttributes(attrs, R.styleable.AchievementStackContainerView, 0, 0).run {
            stepOffset = getDimensionPixelSize(1, 20)
            startMargin = getDimensionPixelSize(0, 4)
            imageSize = getDimensionPixelSize(3, 80)
            backgroundSize = getDimensionPixelSize(2, 84)
            recycle()
        }
    }

    /**
     * Clips the image to the circle shape style and sets it to a square of the given size.
     */
    private fun createImageView(size: Int): ShapeableImageView {
        return ShapeableImageView(context).apply {
            layoutParams = LayoutParams(size, size)
            shapeAppearanceModel = ShapeAppearanceModel.builder(
                context,
                0,
                R.style.ShapeAppearance_Uniwell_CircleImage
            ).build()
        }
    }

    /**
     * Every added child re-offsets all children, not just the new one: with stepOffset 20,
     * children 0, 1 and 2 get start margins 0, 20 and 40, so later children overlap earlier ones.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)

        children.forEachIndexed { childIndex, view ->
            val layoutParams = (view.layoutParams as LayoutParams).apply {
                marginStart = childIndex * stepOffset
                gravity = Gravity.CENTER_VERTICAL
            }

            view.layoutParams = layoutParams
        }
    }

    /**
     * Clearing first means each call rebuilds the stack from scratch. An empty list leaves the
     * container empty and never calls onLoaded. Because both the first image and the last image
     * notify, onLoaded can run twice for lists of two or more, and once for a single image.
     */
    fun setImages(images: List<Any?>, onLoaded: (() -> Unit)?) {
        removeAllViews()

        images.forEachIndexed { index, url ->
            if (index > DEFAULT_INDEX) {
                val frameLayout = FrameLayout(context).apply {
                    layoutParams = LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }

                val backgroundImageView = createImageView(backgroundSize).apply {
                    setBackgroundColor(Color.WHITE)
                }

                frameLayout.addView(backgroundImageView)

                val imageView = createImageView(imageSize)
                imageView.loadImage(
                    image = url ?: "",
                    callback = {
                        // Notify only once the last image of the stack has loaded
                        if (index == images.lastIndex) {
                            onLoaded?.invoke()
                        }
                    }
                )

                // This casts to this container's FrameLayout params set by createImageView, and
                // shifts the image startMargin pixels inside its white backing.
                val layoutParams = imageView.layoutParams as LayoutParams
                layoutParams.apply {
                    marginStart = startMargin
                    gravity = Gravity.CENTER_VERTICAL
                }
                imageView.layoutParams = layoutParams

                frameLayout.addView(imageView)
                // This goes through the overriding addView, so the wrapper gets its stepped offset
                // like any other child.
                addView(frameLayout)
            } else {
                val imageView = createImageView(imageSize)
                imageView.loadImage(
                    image = url ?: "",
                    callback = { onLoaded?.invoke() }
                )

                addView(imageView)
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
