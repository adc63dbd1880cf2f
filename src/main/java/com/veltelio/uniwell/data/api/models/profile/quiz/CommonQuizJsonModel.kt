/*
 * Wraps either a meal-plan quiz or a workout quiz, each under a "quiz" key, in one sealed type.
 */
package com.veltelio.uniwell.data.api.models.profile.quiz

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each subclass passes its Java class name, which for these nested classes contains a dollar sign.
 */
sealed class CommonQuizJsonModel(
    @Json(name = "class")
    type: String
) {

    @JsonClass(generateAdapter = true)
    class MealPlanQuiz(
        @Json(name = "quiz") val quiz: SignupQuizApiModel
    ) : CommonQuizJsonModel(MealPlanQuiz::class.java.name)

    @JsonClass(generateAdapter = true)
    class WorkoutQuiz(
        @Json(name = "quiz") val quiz: QuizApiModel
    ) : CommonQuizJsonModel(WorkoutQuiz::class.java.name)
}
