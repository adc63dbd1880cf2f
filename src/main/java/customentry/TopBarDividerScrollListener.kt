package customentry

import android.view.View
import androidx.core.view.isInvisible
import app.ui.binding.FormBinding

/**
 * Toggles the divider below the top bar of [FormBinding] based on the scroll position:
 * - When the scroll [scrollY] is 0, the divider is invisible.
 * - Otherwise, the divider is visible.
 *
 * @param binding The `FormBinding` that contains the top bar divider view.
 */
internal class TopBarDividerScrollListener(
    @JvmField val binding: FormBinding,
) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        // Hidden only at exactly the top; any nonzero offset, including a negative overscroll,
        // shows the divider. isInvisible keeps the divider's space in the layout, so the bar does
        // not shift.
        binding.topBarDividerView.isInvisible = scrollY == 0
    }
}
