/*
 * Shows the top bar divider only while the feedback content is scrolled below its top (scrollY
 * above 0), and removes it at the top.
 */
package app.recipe.ui

import android.view.View
import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment

internal class FeedbackScrollListener(private val fragment: GiveFeedbackFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        with(fragment.binding) {
            topBarDividerView.visibility = if (scrollY > 0) View.VISIBLE else View.GONE
        }
    }
}
