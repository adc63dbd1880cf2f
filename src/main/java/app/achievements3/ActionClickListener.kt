package app.achievements3

import android.view.View
import com.veltelio.uniwell.R
import app.analytics.events2.LearnSearchPressed
import app.epoxy.models.NetworkErrorFullScreenModel
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.AccountFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ActionOnlyNavDirections

/**
 * The type code decides what fragment must be: 0 new-achievements sheet, 1 LearnFragment, 2
 * NetworkErrorFullScreenModel, 3 SearchView, 4 AccountFragment, anything else
 * ConversationExtensionHeaderView; a wrong pairing throws ClassCastException.
 */
class ActionClickListener(
    private val fragment: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (fragment as AchievementsNewBottomSheetFragment).run {
                    dismiss()
                }
            }
            1 -> {
                (fragment as LearnFragment).run {
                    analytics.track(LearnSearchPressed)
                    // Search is tracked before navigation so the event is recorded even if
                    // navigation changes screens.
                    navigateTo(ActionOnlyNavDirections(R.id.action_learn_to_nav_search), null)
                }
            }
            2 -> {
                (fragment as NetworkErrorFullScreenModel).clickListener?.invoke()
            }
            // Material's own lambda (SearchView.f, one of its private View click lambdas), merged here by the
            // optimizer; the served library keeps its copy.
            3 -> error("Material lambda: the served SDK keeps it (SearchView.f, private)")
            4 -> {
                (fragment as AccountFragment).run {
                    // Uses the nav controller directly rather than a fragment helper; with an
                    // empty back stack nothing happens.
                    findNavController().navigateUp()
                }
            }
            // Zendesk's own lambda (ConversationExtensionHeaderView.a), merged here by the optimizer; the served SDK keeps its copy.
            else -> error("Zendesk lambda: the served SDK keeps it (ConversationExtensionHeaderView.a, private)")
        }
    }

}
