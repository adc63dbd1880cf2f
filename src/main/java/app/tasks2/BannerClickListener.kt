package app.tasks2

import android.view.View
import com.veltelio.uniwell.presentation.trackers.fragments.goal.SetGoalFragment
import app.ui.epoxy.BaseValueModel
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
            // media3's own listener (PlayerControlView.onFullscreenButtonClicked, private; it reads the private
            // isFullscreen flag), merged here by the optimizer; the served library keeps its copy.
            0 -> error("media3 lambda: the served SDK keeps it (PlayerControlView.onFullscreenButtonClicked, private)")
            1 -> {
                val mealFragment = owner as SetGoalFragment
                NavHostFragment.findNavController(mealFragment).navigateUp()
            }
            2 -> {
                val recipeListItem = owner as BaseValueModel
                val clickListener = recipeListItem.clickListener
                // A null listener makes the click a no-op.
                clickListener?.invoke()
            }
            // Zendesk's own lambda (ButtonBannerView.g), merged here by the optimizer; the served SDK keeps its copy.
            else -> error("Zendesk lambda: the served SDK keeps it (ButtonBannerView.g, private)")
        }
    }
}
