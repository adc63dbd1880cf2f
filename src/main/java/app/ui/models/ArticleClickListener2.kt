/*
 * Routes a click by integer type code. 0 fires an article model's optional card callback, 1
 * dismisses a dialog, 2 posts Unit to an event sink, and any other code navigates the fragment up.
 */
package app.ui.models

import android.view.View
import androidx.navigation.fragment.findNavController
import app.events.EventSink
import com.veltelio.uniwell.presentation.course.lesson.fragment.CourseCompletedDialog
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.DeleteAccountFragment
import kotlin.Unit

class ArticleClickListener2(
    val target: Any,
    val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Targets are cast without checks, so a code that does not match its target throws
        // ClassCastException when clicked.
        when (type) {
            0 -> {
                target as BaseArticleEpoxyModel
                target.onCardClick?.invoke()
            }

            1 -> {
                target as CourseCompletedDialog
                target.dismiss()
            }

            2 -> {
                target as EventSink
                target.post(Unit)
            }

            else -> {
                target as DeleteAccountFragment
                target.findNavController().navigateUp()
            }
        }
    }
}
