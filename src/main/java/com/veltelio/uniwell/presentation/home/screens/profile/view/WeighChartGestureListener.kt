/*
 * Turns taps on a WeighChartView into vertex clicks: onDown claims each gesture, and a single tap
 * reports the touch zone under it through the view's listener.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.view

import android.view.GestureDetector
import android.view.MotionEvent

class WeighChartGestureListener(private val view: WeighChartView) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val clickedInterval = view.touchZones.find {
            // Taps below the chart area, in the date-label strip, match no zone.
            e.x in it.startX..it.endX && e.y <= view.height
        }
        clickedInterval?.let { view.onWeightRecordClickListener?.invoke(it.vertex, it.vertexX, it.vertexY) }
        return true
    }
}
