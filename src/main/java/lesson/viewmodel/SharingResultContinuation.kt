/*
 * Handles a completion share request by loading the course and switching the view state to
 * Completed.
 */
package lesson.viewmodel

import app.learn2.LessonEvent
import app.lesson.LessonViewState
import com.veltelio.uniwell.presentation.course.lesson.models.SharingModel
import learn.GetCourseUseCase

internal suspend fun LessonViewModel.onCompletionResultSuccess(
    result: LessonEvent.ShareRequested,
) {
    val course = getLearnCourseUseCase.execute(GetCourseUseCase.Params(courseId))
    // A null sharingItem gives Completed with no sharing model. A null course gives an empty
    // title.
    val possibleSharingModel = result.sharingItem?.let {
        SharingModel(
            courseId = courseId,
            courseTitle = course?.courseTitle.orEmpty(),
            shareLink = it.shareLink,
            shareImageUrl = it.completionBadgeUrl
        )
    }
    slidesState.value = LessonViewState.Completed(
        sharingModel = possibleSharingModel
    )
}
