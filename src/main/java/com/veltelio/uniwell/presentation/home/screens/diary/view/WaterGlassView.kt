/*
 * Inflates the water glass layout into itself and binds it. The init block must come before the
 * binding property, because initializers run in declaration order and bind needs the inflated
 * children.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.veltelio.uniwell.databinding.VWaterGlassBinding
import com.unimeal.android.R

class WaterGlassView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.v_water_glass, this)
    }

    private val binding = VWaterGlassBinding.bind(this)

    /**
     * Optional receiver for animation start and end callbacks; null means none.
     */
    var activeAnimationListener: AnimationListener? = null

    interface AnimationListener {
        fun onAnimationStart()
        fun onAnimationEnd()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
