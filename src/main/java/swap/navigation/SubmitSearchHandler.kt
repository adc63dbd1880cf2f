/*
 * Turns a chosen course into the search-to-preview navigation action and navigates with it. The
 * date is taken from this fragment's own arguments rather than from the selection.
 */
package swap.navigation

import app.course.model.CourseSelection
import com.veltelio.uniwell.presentation.swap.fragments.SwapSearchFragment

/**
 * Submits a CourseSelection and navigates to swap dish preview.
 */
suspend fun SwapSearchFragment.submitSearchHandler(next: CourseSelection, ) {
    // The analytics source comes from the selection, so the preview receives whichever source was
    // recorded there.
    val action = ActionSwapSearchFragmentToSwapDishPreviewFragment(
        next.courseId,
        originalCourseId = next.originalCourseId,
        originalCourseName = next.originalCourseName,
        originalCalculationId = next.originalCalculationId,
        alteTor = next.alteTor,
        source = next.analyticsSource,
        groupId = "",
        date = args.date,
    )
    navigateTo(action)
}
