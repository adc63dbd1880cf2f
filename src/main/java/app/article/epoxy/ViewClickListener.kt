/*
 * A single click listener shared by several screens and models. kind picks the action, and target
 * is cast to the type that action expects, so a mismatched pair throws ClassCastException on
 * click. The actions cover recipe image taps, going back from an article or web page, stepping
 * back in feedback, starting a media download, goal badge taps and clearing a calendar dialog.
 */
package app.article.epoxy

import android.view.View
import com.veltelio.uniwell.presentation.article.fragments.ArticleDetailsFragment
import com.veltelio.uniwell.presentation.calendar.dialog.CalendarDialogFragment
import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment
import com.veltelio.uniwell.presentation.web.fragment.WebViewFragment
import com.veltelio.uniwell.presentation.workout.fragment.DailyWorkoutFragment
import app.ui2.hideKeyboard
import epoxy.models.GoalsModel
import app.mealplan.epoxy.ImageCardWithControlsModel
import androidx.navigation.fragment.NavHostFragment

class ViewClickListener(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val model = target as RecipeImageEpoxyModelBase
                model.onClick?.invoke()
            }

            1 -> {
                (target as ArticleDetailsFragment).onBackRequested()
            }

            2 -> {
                val appFragment = target as WebViewFragment
                // Navigates up from the web screen using the NavController found for that
                // fragment.
                NavHostFragment.findNavController(appFragment).navigateUp()
            }

            3 -> {
                val appImageCardWithControlsModel = target as ImageCardWithControlsModel
            }

            4 -> {
                val fragment = target as GiveFeedbackFragment
                // Steps the feedback flow back and hides the keyboard, the reverse of
                // ClickHandler's kind 1, which moves forward.
                fragment.viewModel.onPreviousStep()
                fragment.requireView().hideKeyboard()
            }

            5 -> {
                val fragment = target as DailyWorkoutFragment

                fragment.binding.downloadPrompt.rootView.visibility = View.GONE

                // The prompt is hidden before the download starts, and the download uses the view
                // model's own mediaUrls.
                with(fragment.viewModel) {
                    downloadMediaContent(mediaUrls)
                }
            }

            6 -> {
                val model = target as GoalsModel
                model.onBadgeClick?.invoke()
            }

            7 -> {
                val fragment = target as CalendarDialogFragment
                fragment.viewModel.onClearClicked()
            }

            // Zendesk's own lambda (ArticleHeaderView.b), merged here by the optimizer; the served SDK keeps its copy.
            else -> error("Zendesk lambda: the served SDK keeps it (ArticleHeaderView.b, private)")
        }
    }

}
