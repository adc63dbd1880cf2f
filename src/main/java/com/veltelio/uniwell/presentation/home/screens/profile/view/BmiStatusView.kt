/*
 * A seek bar used as a read-only BMI indicator. It registers itself as its own change listener
 * with empty callbacks and consumes every touch. Only code that sets progress can move the thumb.
 * It also holds colours for four BMI bands and an ArgbEvaluator.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.view

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.veltelio.uniwell.R

class BmiStatusView(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs, 0), SeekBar.OnSeekBarChangeListener {
    init {
        setOnSeekBarChangeListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?) = true

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

    /**
     * Underweight and overweight share the orange resource, so only normal and obese have distinct
     * colours.
     */
    private val underweightColor = ContextCompat.getColor(context, R.color.orange)
    private val normalColor = ContextCompat.getColor(context, R.color.green)
    private val overweightColor = ContextCompat.getColor(context, R.color.orange)
    private val obeseColor = ContextCompat.getColor(context, R.color.red)
    private val evaluator = ArgbEvaluator()
}
