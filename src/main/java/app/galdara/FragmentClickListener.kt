/*
 * Back-navigation click listener for two fragments. Id 0 asks the lesson fragment to handle back;
 * any other id navigates up from the weight log, passing the fragment to its own method.
 */
package app.galdara

import android.view.View
import app.dialog.BaseFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.LogWeightFragment

class FragmentClickListener(
    private val fragment: BaseFragment,
    private val id: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> (fragment as LessonFragment).onBackRequested()
            else -> (fragment as LogWeightFragment).navigateUpOrFinish(fragment)
        }
    }
}
