/*
 * LiveData observer that ignores the emitted value and refreshes the lesson view model on every
 * change.
 */
package app.galdara

import androidx.lifecycle.Observer
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment

class LessonObserver(
    private val fragment: LessonFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.viewModel.refresh()
    }
}
