/*
 * Converts a LearnItemProgress into a LearnCourse. map delegates to the static toChallenge, so
 * Java callers and Mapper users share one path.
 */
package app.signup.mapping

import mapping.Mapper
import app.learn2.LearnCourse
import app.mapper2.toCompletionState
import app.model.entity.LearnItemProgress

class ChallengeMapper : Mapper<LearnItemProgress, LearnCourse>() {

    override fun map(
        from: LearnItemProgress,
    ): LearnCourse {
        return toChallenge(
            from = from,
        )
    }

    companion object {

        @JvmStatic
        fun toChallenge(
            from: LearnItemProgress,
        ): LearnCourse {
            // An exact, case-sensitive match; any other type value gives false.
            val isChallenge = from.type == "CHALLENGE"
            // Uses float division and then truncates: 2 of 3 gives 66.67, which becomes 66. A
            // progressTotal of 0 gives NaN or Infinity, which toInt turns into 0 or Int.MAX_VALUE.
            val progress = (from.progressCompleted.toFloat() / from.progressTotal * 100).toInt()
            // A null views count becomes 0.
            return LearnCourse(
                courseId = from.id,
                nextLessonId = from.nextLessonId,
                imageUrl = from.coverUrl,
                title = from.title,
                isChallenge = isChallenge,
                learnCourseStatus = from.status.toCompletionState(),
                progress = progress,
                viewsCount = from.viewsCount ?: 0,
                isAudioSupported = from.audioSupported,
            )
        }
    }
}
