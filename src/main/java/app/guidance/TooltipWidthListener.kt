/*
 * Sets a tooltip's width once it has been laid out, then attaches a second listener to the
 * guidance layout for the next placement step. Full-width tooltips keep their measured width, and
 * other tooltips are capped by a dimension resource.
 */
package app.guidance

import android.view.View
import android.widget.ImageView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import workout.guidance.FormItem

internal class TooltipWidthListener(
    private val anchor: ImageView,
    private val layout: UserGuidanceLayout,
    private val state: FormItem.GuidanceDetails,
    private val tooltipView: AvatarView,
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
        // Detaching first stops the width change, which triggers a new layout, from re-entering
        // this listener.
        view.removeOnLayoutChangeListener(this)
        (
            if (state.style.fullWidth) {
                tooltipView.width
            } else {
                // For example, a 600px tooltip with a 400px maximum shrinks to 400px, and a 300px
                // tooltip stays at 300px.
                minOf(tooltipView.width, layout.resources.getDimensionPixelSize(R.dimen.tooltip_max_width))
            }
        ).also { width ->
            tooltipView.layoutParams = tooltipView.layoutParams.apply { this.width = width }
        }

        layout.addOnLayoutChangeListener(
            TooltipLayoutListener(
                anchor,
                layout,
                state,
                tooltipView,
            ),
        )
    }
}
