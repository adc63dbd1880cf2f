package lesson.viewmodel

import learn.SaveLastOpenedLessonIdUseCase.SaveLastOpenedLessonIdParams

internal suspend fun LessonViewModel.saveLastOpenedLessonId(lessonId: String, slideId: String) {
    // Keyed by lessonId and slideId only; no courseId is passed.
    saveLastOpenedLessonIdUseCase.execute(
        SaveLastOpenedLessonIdParams(
            lessonId = lessonId,
            slideId = slideId,
        ),
    )
}
