package com.veltelio.uniwell.presentation.home.screens.diary.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class DiaryChecklistItemView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // Every child the layout requires must be present after inflation
        val requiredIds = intArrayOf(
            2131361866,
            2131361867,
            2131362191,
            2131362196,
            2131362554,
            2131362810,
            2131363110,
            2131363184,
            2131363261,
            2131363570,
            2131363662,
        )
        // Fails fast on the first absent child, so a layout missing several views reports only one
        // of them.
        for (id in requiredIds) {
            val child: View? = ViewBindings.findChildViewById(this, id)
            if (child == null) {
                // Looks up the resource name only on failure, so the message shows a readable
                // identifier instead of the raw integer ID.
                val resourceName = resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
    }
}
