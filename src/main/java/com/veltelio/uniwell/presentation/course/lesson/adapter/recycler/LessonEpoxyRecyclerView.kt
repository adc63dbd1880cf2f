/*
 * An EpoxyRecyclerView that passes only ACTION_UP events to the normal touch handling and reports
 * every other event, null included, as not consumed.
 */
package com.veltelio.uniwell.presentation.course.lesson.adapter.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.airbnb.epoxy.EpoxyRecyclerView

class LessonEpoxyRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : EpoxyRecyclerView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (event?.action == MotionEvent.ACTION_UP) {
            super.onTouchEvent(event)
        } else false
    }
}
