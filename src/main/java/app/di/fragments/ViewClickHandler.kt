package app.di.fragments

import android.view.View
import com.veltelio.uniwell.presentation.achievements.fragments.AchievementsFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.CourseCompletedDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.navigation.fragment.NavHostFragment

/** Click listener that runs one of several actions on [target], chosen by [type]. */
class ViewClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    /**
     * The type code selects the action, and target must be of the class that branch casts to, or
     * the cast throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (type) {
            0 ->
                with(target as AchievementsFragment) {
                    NavHostFragment.findNavController(this).navigateUp()
                }

            1 ->
                with(target as CourseCompletedDialog) {
                    (this as BottomSheetDialogFragment).dismiss()
                }

            // Material's own lambda (SearchView.a, one of its private View click lambdas), merged here by the
            // optimizer; the served library keeps its copy.
            else -> error("Material lambda: the served SDK keeps it (SearchView.a, private)")
        }
    }
}
