/*
 * Inserts or updates the stored progress record for a course from its API model, then saves its
 * lessons. A dao lookup by id decides between insert and update. An update keeps the stored share
 * link and description when the API sends none. Lessons are written inside one database
 * transaction, and only when the API includes them.
 */
package app.learn.datasource

import androidx.room.withTransaction
import app.mapper2.toCompletionStatus
import app.model.entity.LearnItemProgress
import com.veltelio.uniwell.data.api.models.learn.courses.LearnCourseApiModel

internal suspend fun LearnRepositoryImpl.saveCourseInfoContinuation(courseInfo: LearnCourseApiModel, sshareImage: String?) {
    val existingCourse = learnDao.getCourseById(courseInfo.id)
    // The type falls back to the sshareImage argument, then to COURSE. With a null API type and a
    // non-null sshareImage, that argument becomes the type.
    val type = courseInfo.type ?: sshareImage ?: "COURSE"
    val shareImage = courseInfo.media["shareImage"]
    val cover = courseInfo.media["cover"]
    val progress = courseInfo.progress
    if (existingCourse == null) {
        val newCourse = LearnItemProgress(
            id = courseInfo.id,
            title = courseInfo.title,
            type = type,
            shareImageUrl = shareImage,
            coverUrl = cover,
            status = courseInfo.status.toCompletionStatus(),
            progressTotal = progress.total,
            progressCompleted = progress.completed,
            nextLessonId = progress.nextLessonId,
            shareLink = courseInfo.shareLink,
            description = courseInfo.description,
            viewsCount = courseInfo.views,
            audioSupported = courseInfo.audioSupported ?: false
        )
        learnDao.insertLearnCourse(newCourse)
    } else {
        // All other fields are overwritten with API values, including audioSupported, which is
        // reset to false when absent.
        learnDao.updateLearnCourse(
            LearnItemProgress(
                id = courseInfo.id,
                title = courseInfo.title,
                type = type,
                shareImageUrl = shareImage,
                coverUrl = cover,
                status = courseInfo.status.toCompletionStatus(),
                progressTotal = progress.total,
                progressCompleted = progress.completed,
                nextLessonId = progress.nextLessonId,
                shareLink = courseInfo.shareLink ?: existingCourse.shareLink,
                description = courseInfo.description ?: existingCourse.description,
                viewsCount = courseInfo.views,
                audioSupported = courseInfo.audioSupported ?: false
            )
        )
    }

    val lessons = courseInfo.lessons
    // Null lessons skip the transaction entirely; an empty list still opens it.
    if (lessons != null) {
        database.withTransaction {
            saveLessonsShortFunction(courseInfo.id, lessons)
        }
    }
}
