/*
 * Places a tooltip beside its anchor image after a layout pass and centres the tooltip's picker
 * over the anchor. It then fades the anchor in, and the tooltip is revealed when that fade ends.
 */
package app.guidance

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui2.fadeIn
import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import workout.guidance.FormItem

internal class TooltipPositionListener(
    private val tooltipView: TooltipView,
    private val state: FormItem.Dialog,
    private val anchor: ImageView,
    private val layout: UserGuidanceLayout,
    private val pickerInfo: FormItem.Anchor,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first means the placement runs only on the first layout change.
        view.removeOnLayoutChangeListener(this)
        // Position 8 places the tooltip above the anchor, any other value below it.
        tooltipView.y =
            if (state.placement.position == 8) {
                anchor.y - tooltipView.height - layout.verticalGap
            } else {
                anchor.y + anchor.height + layout.verticalGap
            }

        val left = pickerInfo.positions[0]
        val margin = (tooltipView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        // The picker lands on the anchor's horizontal centre, offset by the tooltip's start
        // margin. For example, position 100, margin 16 and anchor width 40 give 100 - 16 + 20 =
        // 104.
        tooltipView.setPickerPosition(left - margin + anchor.width.toFloat() / 2)

        anchor.fadeIn(500, onEnd = ViewRevealAction(tooltipView))
    }
}
