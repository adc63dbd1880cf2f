/*
 * A ConstraintLayout Flow helper that exposes optional callbacks for glass clicks and animation
 * completion, and holds two insertion-ordered maps and a main-thread handler.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.constraintlayout.helper.widget.Flow
import java.util.LinkedHashMap
import app.state.WaterGlass

class WaterTrackerFlow(
    context: Context, attrs: AttributeSet?,
) : Flow(context, attrs) {

    var glassClickListener: ((WaterGlass) -> Unit)? = null
    var onAnimationCompleted: (() -> Unit)? = null

    private val emptyMugs = LinkedHashMap<Any, Any>()
    private val filledMugs = LinkedHashMap<Any, Any>()
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

}
