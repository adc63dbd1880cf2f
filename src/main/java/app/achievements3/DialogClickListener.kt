/*
 * Handles one click on one of two screens. It either closes the achievement description sheet or
 * asks the lesson screen's audio player manager to load the lesson before the current one.
 */
package app.achievements3

import android.view.View
import androidx.fragment.app.Fragment
import com.veltelio.uniwell.presentation.achievements.fragments.dialog.AchievementDescriptionBottomSheetFragment
import com.veltelio.uniwell.presentation.course.lesson.fragment.GaldaRaFragment

/**
 * The type code picks the target: 0 expects an AchievementDescriptionBottomSheetFragment, any
 * other value an GaldaRaFragment; a mismatched fragment throws ClassCastException on click.
 */
class DialogClickListener(
    private val fragment: Fragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (fragment as AchievementDescriptionBottomSheetFragment).dismiss()
            }
            else -> {
                (fragment as GaldaRaFragment).apply {
                    // Any null in the chain, such as a lesson with no prevLesson, makes the click
                    // do nothing.
                    audioPlayerManager.lessonState?.lesson?.prevLesson?.lessonId?.let {
                        // The current lessonSource and courseId are reused, so only the lesson id
                        // changes.
                        audioPlayerManager.loadLesson(
                            audioPlayerManager.lessonSource,
                            audioPlayerManager.courseId,
                            it,
                            true,
                            true
                        )
                    }
                }
            }
        }
    }
}
