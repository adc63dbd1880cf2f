/*
 * Renders one pager page as a plan card for the given page number and links the card's previous
 * and next actions to scrolling the shared pager state. All pages share one height state. Each
 * card is laid out at least as tall as the stored value and writes its measured height back into
 * it. The pager's current page decides which card shows its tooltip and counts as centered.
 */
package app.compose

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.fillMaxWidth

class PlanPagerContent(
    private val plans: ArrayList<FastingPrimaryPlanState>,
    private val pagerState: PagerState,
    private val onPlanCircleClicked: () -> Unit,
    private val sizeState: MutableState<Dp>,
    private val scope: CoroutineScope,
    private val onPlanMove: () -> Unit,
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, number: Int) {
        val plan = plans[number]
        val isCurrent = pagerState.currentPage == number
        // The stored size is both the lower bound of the card and updated from the card's own measurement.
        val density = LocalDensity.current
        // The size callback is remembered with density as its key, so the same lambda is kept
        // across recompositions until the density changes.
        val currentModifier =
            Modifier.fillMaxWidth().heightIn(min = sizeState.value).onSizeChanged(
                remember(density) {
                    { size ->
                        sizeState.value = with(density) { size.height.toDp() }
                    }
                },
            )

        FastingPrimaryPlanMovableItem(
            modifier = currentModifier,
            planState = plan,
            circleClicked = onPlanCircleClicked,
            showToolTip = isCurrent,
            isCenter = isCurrent,
            previousPlanAction = {
                val temp = pagerState.currentPage - 1
                if (temp in 0..plans.size) {
                    // The scroll runs later in the launched coroutine, while onPlanMove below is
                    // called at once, before the scroll finishes. On page 0, temp is -1, so
                    // neither happens.
                    scope.launch {
                        pagerState.scrollToPage(temp)
                    }
                    onPlanMove()
                }
            },
            nextPlanAction = {
                val temp = pagerState.currentPage + 1
                if (temp in 0 until plans.size) {
                    // This is reached only when a next page exists. With 3 plans on page 2, temp
                    // is 3, which is outside 0 until 3, so nothing scrolls and onPlanMove is not
                    // called.
                    scope.launch {
                        pagerState.scrollToPage(temp)
                    }
                    onPlanMove()
                }
            },
        )
    }
}
