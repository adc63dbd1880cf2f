/*
 * Click listener that serves two screens by id: 0 opens a lesson's footnotes, and any other id
 * leaves swap search. Both constructor slots are untyped and cast in each branch, so they must
 * match the id.
 */
package app.galdara

import android.view.View
import app.model.quiz.Link
import app.model.quiz.Slide
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import com.veltelio.uniwell.presentation.course.lesson.models.FootnotesModel
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment
import app.ui.binding.SearchListBinding

class TaggedClickListener(
    private val id: Int,
    private val self: Any,
    private val arg: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> (self as LessonFragment).navigateTo(
                LessonToFootnotesArgs(
                    FootnotesModel((arg as Slide.Footnotes).items.filterIsInstance<Link>().map {
                        FootnotesModel.Link(
                            it.title,
                            it.href
                        )
                    })
                ),
                null
            )
            else -> { val b = self as SearchListBinding; b.searchView.clearFocus(); (arg as SwapSearchFragment).let { it.navigateUpOrFinish(it) } }
        }
    }
}
