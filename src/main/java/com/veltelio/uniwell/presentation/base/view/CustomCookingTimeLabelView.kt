/*
 * Label that converts a cooking time in seconds to whole minutes, tints a gradient background by
 * one of three minute ranges, sets the minute text, and hides itself below one minute.
 */
package com.veltelio.uniwell.presentation.base.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.veltelio.uniwell.R

class CustomCookingTimeLabelView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    private fun setCookingTimeVisibility(cookingTime: Int) {
        visibility = if (cookingTime > 0) View.VISIBLE else View.GONE
    }

    fun setCookingTime(cookingTimeInSec: Int) {
        val cookingTimeInMin: Int = cookingTimeInSec / 60

        // Under 60 seconds, or a negative time, yields no color, so text and tint are left
        // untouched and the view is hidden; 1800 s is 30 min, which is level 2.
        val color = when(cookingTimeInMin) {
            in 1..29 -> R.color.cooking_time_level_1_color
            in 30..60 -> R.color.cooking_time_level_2_color
            in 61..Int.MAX_VALUE -> R.color.cooking_time_level_3_color
            else -> null
        }
        color?.let {
            (background as? GradientDrawable)?.setColor(
                context.resources.getColor(it, null)
            )
            text = "$cookingTimeInMin ${context.resources.getString(R.string.minutes)}"
        }
        setCookingTimeVisibility(cookingTimeInMin)
    }
}
