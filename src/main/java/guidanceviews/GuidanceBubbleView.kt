package guidanceviews

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.ui2.fadeIn
import workout.guidance.FormItem

/**
 * The card of a guidance tour step: title, message, a primary and a secondary button, and a small
 * picker that points at the highlighted view. A resource id of 0 leaves its part out.
 */
class GuidanceBubbleView(context: Context) : LinearLayout(context) {

    private val pickerView = View(context)
    private val titleView = TextView(context)
    private val messageView = TextView(context)
    private val primaryButton = Button(context)
    private val secondaryButton = Button(context)

    init {
        orientation = VERTICAL
        val density = resources.displayMetrics.density
        addView(pickerView, LayoutParams((16 * density).toInt(), (8 * density).toInt()))
        addView(titleView)
        addView(messageView)
        addView(primaryButton)
        addView(secondaryButton)
    }

    fun setContent(content: FormItem.ContentCard.Content) {
        bindText(titleView, content.titleRes)
        bindText(messageView, content.messageRes)
        bindText(primaryButton, content.primaryButtonRes)
        bindText(secondaryButton, content.secondaryButtonRes)
    }

    fun setPrimaryButtonListener(listener: () -> Unit) {
        primaryButton.setOnClickListener { listener() }
    }

    fun setSecondaryButtonListener(listener: () -> Unit) {
        secondaryButton.setOnClickListener { listener() }
    }

    /** Moves the picker so that its centre sits at [x], in this view's coordinates. */
    fun setPickerPosition(x: Float) {
        pickerView.x = x - pickerView.width / 2f
    }

    fun show() {
        fadeIn()
    }

    private fun bindText(view: TextView, resId: Int) {
        view.isVisible = resId != 0
        if (resId != 0) view.setText(resId)
    }
}
