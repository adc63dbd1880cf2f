/*
 * Sends the user's rating for the current meal as course feedback. A rating of 5 opens a thank-you
 * dialog. A failure shows an error snackbar and resets the counter to the saved rating, or 0 if
 * there is none.
 */
package recipe.viewmodel

import app.model2.OptionalFields
import app.usecase.mealplan.SendCourseFeedbackUseCase

internal suspend fun CookingModeViewModel.ratingSelectedCoroutine(rating: Int) {
    // With no meal loaded, nothing is sent.
    val courseDetails = meal ?: return

    runCatching {
        sendCourseFeedback(
            SendCourseFeedbackUseCase.SendCourseFeedbackParams(
                courseId = courseDetails.courseId,
                feedback = OptionalFields(
                    number = rating
                )
            )
        )
    }.onSuccess {
        if (rating == 5) dialogChannel.send(com.veltelio.uniwell.presentation.mealschedule.R.string.meal_plan_details_thank_you_title)
    }.onFailure {
        showSnackBarError(com.veltelio.uniwell.presentation.mealschedule.R.string.message_unknown_error)
        counterState.value = courseDetails.userRating ?: 0
    }
}
