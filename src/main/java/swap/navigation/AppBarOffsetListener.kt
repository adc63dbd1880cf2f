/*
 * Waits for the app bar to collapse fully, then logs the swap dish search screen event, detaches
 * the listener held in fragment.callbacks and opens the swap search screen with the fragment's
 * courseId, alteTor and date. Whether filters open depends on the view it was built with.
 */
package swap.navigation

import android.view.View
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

internal class AppBarOffsetListener(
    private val view: View,
    private val fragment: SwapSelectDishFragment,
) : AppBarLayout.OnOffsetChangedListener {
    public override fun onOffsetChanged(appBar: AppBarLayout, verticalOffset: Int) {
        val diff = abs(verticalOffset)
        // verticalOffset runs from 0 down to minus totalScrollRange; with a range of 300, only
        // -300 gives 300 - 300 = 0, so a partial collapse does nothing.
        if (diff - appBar.totalScrollRange == 0) {
            val filter = view.id == R.id.ivFilter

            fragment.analytics.logEvent(Event.SwapDishSearchScreen)
            // Removing it before navigating stops later offsets from navigating again; nothing is
            // removed when callbacks is null.
            fragment.callbacks?.let {
                    fragment.binding.appBar.removeOnOffsetChangedListener(it)
                }
            fragment.navigateTo(SwapSelectDishFragmentDirections
                .actionSwapSelectDishFragmentToSwapSearchFragment(
                    alteTor = fragment.args.alteTor,
                    courseId = fragment.args.courseId,
                    showFiltersCommand = filter, date = fragment.args.date
                ), null)
        }
    }
}
