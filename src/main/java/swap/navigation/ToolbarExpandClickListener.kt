/*
 * Starts the move to the search screen on a click. It installs an AppBarOffsetListener tied to the
 * clicked view, keeps it in fragment.callbacks so it can be removed later, and then collapses the
 * app bar with animation.
 */
package swap.navigation

import android.view.View
import com.veltelio.uniwell.databinding.FSwapSelectDishBinding
import com.veltelio.uniwell.presentation.swap.fragments.SwapSelectDishFragment

internal class ToolbarExpandClickListener(
    private val fragment: SwapSelectDishFragment,
    private val binding: FSwapSelectDishBinding,
) : View.OnClickListener {
    public override fun onClick(v: View) {
        // Navigation happens once the app bar has fully collapsed
        val listener = AppBarOffsetListener(v, fragment)
        fragment.callbacks = listener
        // The listener is added before collapsing so that it receives the offsets of the collapse.
        binding.appBar.addOnOffsetChangedListener(listener)
        binding.appBar.setExpanded(false, true)
    }
}
