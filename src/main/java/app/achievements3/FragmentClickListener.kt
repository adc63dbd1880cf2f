/*
 * Routes one click to one of four actions chosen by the type code. It can dismiss the achievements
 * info sheet, invoke a model's optional onClick, open the rate-us sheet from Learn after logging
 * it, or navigate up from the lesson screen.
 */
package app.achievements3

import android.view.View
import androidx.navigation.fragment.findNavController
import app.analytics.events2.ReportButtonPressed
import app.home.learn.ActionLearnToNavRateUsBottomSheet
import app.ui.models.AuthorBlockModel
import com.veltelio.uniwell.presentation.achievements.fragments.dialog.AchievementsInfoBottomSheetFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment
import com.veltelio.uniwell.presentation.home.screens.learn.fragment.LearnFragment
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource

/**
 * The type code picks the cast: 0 info sheet, 1 AuthorBlockModel, 2 LearnFragment, anything else
 * GaldaRaFragment; a mismatch throws ClassCastException on click.
 */
class FragmentClickListener(
    private val fragment: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (fragment as AchievementsInfoBottomSheetFragment).dismiss()
            }
            1 -> {
                (fragment as AuthorBlockModel).onClick?.invoke()
            }
            2 -> {
                (fragment as LearnFragment).run {
                    // The same source value feeds both the analytics "source" field and the
                    // navigation directions, so the event and the opened sheet agree.
                    val source = RateUsSource.Learn
                    // The event is tracked before navigating, so it is recorded even if navigation
                    // then fails.
                    analytics.track(ReportButtonPressed, mapOf("source" to source.analyticValue))
                    navigateTo(ActionLearnToNavRateUsBottomSheet(source), null)
                }
            }
            else -> {
                (fragment as GaldaRaFragment).run {
                    // Pops the lesson screen off the back stack via its NavController.
                    findNavController().navigateUp()
                }
            }
        }
    }

}
