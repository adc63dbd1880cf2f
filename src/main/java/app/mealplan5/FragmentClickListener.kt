/*
 * Handles clicks for several screens by action kind, casting the held fragment to the type that
 * kind expects. Kind 0 pops the feedback screen, and kind 1 places a tooltip bubble over the
 * log-weight screen's anchor. Kind 2 navigates up from settings, and any other kind toggles the
 * home screen's media controller.
 */
package app.mealplan5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.marginLeft
import androidx.fragment.app.Fragment
import app.tasks2.MultiCommandRunnable
import app.ui2.fadeIn
import com.veltelio.uniwell.analytics.event.Event
import app.ui.binding.TooltipBubbleBinding
import com.veltelio.uniwell.presentation.home.HomeFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.SettingsFragment
import com.veltelio.uniwell.presentation.tooltip.TooltipBubbleView
import com.veltelio.uniwell.presentation.tooltip.TooltipLayout
import kotlin.math.min
import androidx.navigation.fragment.NavHostFragment

class FragmentClickListener(private val fragment: Fragment, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val typedFragment = fragment as FollowMealPlanFeedbackFragment
                typedFragment.parentFragmentManager.popBackStack()
            }
            1 -> {
                val typedFragment = fragment as LogWeightFragment
                typedFragment.analytics.logEvent(Event.TooltipShown)
                val tooltipLayout = typedFragment.binding.tooltipLayout
                tooltipLayout.fadeIn()
                val message = typedFragment.getString(2132018761)
                val anchorView = typedFragment.binding.anchorView
                val shape = TooltipLayout.Shape.Circle
                val hideHandler = tooltipLayout.hideHandler
                // Clearing pending callbacks first stops an earlier auto-hide from firing against
                // the bubble built below.
                hideHandler.removeCallbacksAndMessages(null)
                System.currentTimeMillis()
                val layoutLocation = IntArray(2)
                val anchorLocation = IntArray(2)
                tooltipLayout.getLocationOnScreen(layoutLocation)
                anchorView.getLocationOnScreen(anchorLocation)
                val bubbleView = LayoutInflater.from(tooltipLayout.context)
                    .inflate(2131560027, tooltipLayout, false) as TooltipBubbleView
                val bubbleBinding = TooltipBubbleBinding.bind(bubbleView)
                bubbleBinding.messageView.text = message
                val arrowViewTop = bubbleBinding.arrowViewTop
                val arrowViewBottom = bubbleBinding.arrowViewBottom
                // Arrow position 0 shows the bottom arrow and places the bubble above the anchor,
                // while 1 shows the top arrow and places it below. Any other value leaves
                // arrowView null, and the non-null assertion further down then throws.
                val arrowView: View? = when (tooltipLayout.arrowPosition) {
                    0 -> {
                        arrowViewBottom.isVisible = true
                        arrowViewTop.isVisible = false
                        arrowViewBottom
                    }
                    1 -> {
                        arrowViewBottom.isVisible = false
                        arrowViewTop.isVisible = true
                        arrowViewTop
                    }
                    else -> null
                }
                // Measure specs of 0 are UNSPECIFIED, so the bubble reports its unconstrained size
                // before the placement math.
                bubbleView.measure(0, 0)
                // Subtracting the two on-screen positions makes the anchor coordinates relative to
                // the tooltip layout.
                val anchorX = anchorLocation[0] - layoutLocation[0]
                val anchorY = anchorLocation[1] - layoutLocation[1]
                val centerX = anchorView.width / 2f + anchorX
                val centerY = anchorView.height / 2f + anchorY
                val arrowHalfWidth = arrowView!!.measuredWidth / 2f
                // This offset places the arrow's centre over the anchor's centre when the bubble
                // starts at anchorX - arrowOffset. For example, anchorX 20, anchor width 40, arrow
                // width 16 and arrow left margin 12 give 8 + 12 - 20 = 0. The bubble then starts
                // at 20 and the arrow centre lands at 20 + 12 + 8 = 40, the anchor's centre.
                val arrowOffset = arrowHalfWidth + arrowViewBottom.marginLeft - anchorView.width / 2f
                var bubbleX = anchorX - arrowOffset
                // Align the bubble to the left, the centre or the right of the anchor depending on the room left
                val position = when {
                    // Continuing that example, a 200-wide bubble gives 20 - 100, which is below 0,
                    // so left alignment (0) is chosen.
                    bubbleX - bubbleView.measuredWidth / 2 < 0f -> 0
                    anchorView.width + anchorX + arrowOffset + bubbleView.measuredWidth / 2 > tooltipLayout.width -> 2
                    else -> 1
                }
                bubbleView.setToolTipPosition(position)
                bubbleView.y = (if (tooltipLayout.arrowPosition == 0) {
                    anchorY - bubbleView.measuredHeight
                } else {
                    anchorView.height + anchorY
                }).toFloat()
                when (position) {
                    0 -> Unit
                    1 -> bubbleX = centerX - bubbleView.measuredWidth / 2f
                    // Right alignment lines the bubble's right edge up with anchorX + anchor width
                    // + arrowOffset.
                    2 -> bubbleX = anchorView.width + (anchorX - bubbleView.measuredWidth) + arrowOffset
                    else -> error("Unsupported type: $position")
                }
                bubbleView.x = bubbleX
                // Only one bubble is kept, because any earlier one is removed before this one is
                // added.
                tooltipLayout.removeAllViews()
                // The width is capped at the layout width minus both horizontal margins, while
                // narrower bubbles keep their measured width.
                val bubbleWidth = min(tooltipLayout.width - tooltipLayout.horizontalMargin * 2, bubbleView.measuredWidth)
                tooltipLayout.addView(bubbleView, FrameLayout.LayoutParams(bubbleWidth, ViewGroup.LayoutParams.WRAP_CONTENT))
                if (tooltipLayout.isHighlightEnabled) {
                    tooltipLayout.highlight = when (shape) {
                        // The circle is centred on the anchor with a radius of half its width, and
                        // invalidate redraws the layout to show it.
                        TooltipLayout.Shape.Circle -> TooltipLayout.Highlight.Circle(centerX, centerY, anchorView.width / 2f)
                        TooltipLayout.Shape.Rectangle -> TooltipLayout.Highlight.Rectangle(
                            anchorX,
                            anchorY,
                            anchorView.width + anchorX,
                            anchorView.height + anchorY,
                        )
                    }
                    tooltipLayout.invalidate()
                }
                if (tooltipLayout.autoHide) {
                    // Hiding is scheduled 4000 ms later on the same handler that was cleared
                    // above.
                    hideHandler.postDelayed(MultiCommandRunnable(tooltipLayout, 1), 4000L)
                }
            }
            2 -> {
                val typedFragment = fragment as SettingsFragment
                NavHostFragment.findNavController(typedFragment).navigateUp()
            }
            else -> {
                val typedFragment = fragment as HomeFragment
                typedFragment.audioPlayerManager.playbackTracker?.mediaController?.let { controller ->
                    controller.k0(!controller.P())
                }
            }
        }
    }
}
