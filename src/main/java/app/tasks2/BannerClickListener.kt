package app.tasks2

import android.view.View
import com.veltelio.uniwell.presentation.trackers.fragments.goal.SetGoalFragment
import items.RecipeListItem
import androidx.navigation.fragment.NavHostFragment
import zendesk.ui.android.common.buttonbanner.ButtonBannerView

/**
 * Click handler chosen by type; the last branch covers any type above 2.
 */
class BannerClickListener(
    val owner: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val playerControlView = owner as androidx.media3.ui.c_2
                // Toggles the player control by passing the inverse of the current H0 flag.
                playerControlView.k(!playerControlView.H0)
            }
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
            else -> ButtonBannerView.g(owner as ButtonBannerView, v)
        }
    }
}
