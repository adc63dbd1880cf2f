package app.learn.datasource

import app.functions.withTransaction
import app.mapper2.toCompletionStatus
import app.model.entity.LearnItemProgress
import com.veltelio.uniwell.data.api.models.learn.courses.LearnCourseApiModel

internal suspend fun LearnLocalDataSource.saveCourseInfoContinuation(courseInfo: LearnCourseApiModel, sshareImage: String?) {
    val existingCourse = learnDao.getCourseInfo(courseInfo.id)
    // Type falls back to the sshareImage argument, then to "COURSE" when both are null.
    val type = courseInfo.type ?: sshareImage ?: "COURSE"
    val shareImage = courseInfo.media["shareImage"]
    val cover = courseInfo.media["cover"]
    val progress = courseInfo.progress
    // A new row takes shareLink and description exactly as the response gives them, nulls
    // included.
    if (existingCourse == null) {
        val newCourse = LearnItemProgress(
            id = courseInfo.id,
            title = courseInfo.title,
            type = type,
            shareImage = shareImage,
            cover = cover,
            status = courseInfo.status.toCompletionStatus(),
            total = progress.total,
            completed = progress.completed,
            nextLessonId = progress.nextLessonId,
            shareLink = courseInfo.shareLink,
            description = courseInfo.description,
            views = courseInfo.views,
            audioSupported = courseInfo.audioSupported ?: false
        )
        learnDao.insertCourseInfo(newCourse)
    } else {
        // On update, shareLink and description keep their stored values when the response omits
        // them. A missing audioSupported still becomes false.
        learnDao.updateCourseInfo(
            LearnItemProgress.create(
                id = courseInfo.id,
                title = courseInfo.title,
                type = type,
                shareImage = shareImage,
                cover = cover,
                status = courseInfo.status.toCompletionStatus(),
                total = progress.total,
                completed = progress.completed,
                nextLessonId = progress.nextLessonId,
                shareLink = courseInfo.shareLink ?: existingCourse.shareLink,
                description = courseInfo.description ?: existingCourse.description,
                views = courseInfo.views,
                audioSupported = courseInfo.audioSupported ?: false
            )
        )
    }

    val lessons = courseInfo.lessons
    // Lessons are saved only when the response includes them, inside one transaction. A null list
    // leaves the stored lessons untouched.
    if (lessons != null) {
        withTransaction(database) {
            saveLessonsShortFunction(courseInfo.id, lessons)
        }
    }
}
