package app.tasks2

import android.view.View
import com.veltelio.uniwell.presentation.trackers.fragments.goal.SetGoalFragment
import items.RecipeListItem
import androidx.navigation.fragment.NavHostFragment

/**
 * Click handler chosen by type; the last branch covers any type above 2.
 */
class BannerClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // media3 lambda: PlayerControlView keeps its fullscreen toggle private; the served library runs its own copy.
            0 -> error("media3 lambda: the served SDK keeps it (PlayerControlView c_2.k, private)")
            1 -> {
                val mealFragment = owner as SetGoalFragment
                NavHostFragment.findNavController(mealFragment).navigateUp()
            }
            2 -> {
                val recipeListItem = owner as RecipeListItem
                val clickListener = recipeListItem.clickListener
                // A null listener makes the click a no-op.
                clickListener?.invoke()
            }
            // Zendesk lambda: ButtonBannerView keeps this click handler private.
            else -> error("Zendesk lambda: the served SDK keeps it (ButtonBannerView.g, private)")
        }
    }
}
