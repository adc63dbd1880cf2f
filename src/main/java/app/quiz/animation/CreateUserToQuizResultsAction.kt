/*
 * Describes the navigation from the create-user animation to the quiz results, carrying the
 * forecast in the argument bundle under the key forecastInfo.
 */
package app.quiz.animation

import com.veltelio.uniwell.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.presentation.quiz.models.QuizForecastInfo
import java.io.Serializable

data class CreateUserToQuizResultsAction(
    val forecastInfo: QuizForecastInfo,
) : NavDirections {
    override val actionId: Int = R.id.action_create_user_animation_to_quiz_results

    override val arguments: Bundle
        get() = Bundle().apply {
            when {
                // The type is checked at runtime, Parcelable first; if it implements neither
                // interface, reading arguments throws instead of navigating without the forecast.
                Parcelable::class.java.isAssignableFrom(QuizForecastInfo::class.java) ->
                    putParcelable("forecastInfo", forecastInfo as Parcelable)
                Serializable::class.java.isAssignableFrom(QuizForecastInfo::class.java) ->
                    putSerializable("forecastInfo", forecastInfo as Serializable)
                else ->
                    throw UnsupportedOperationException(QuizForecastInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String = "ActionCreateUserAnimationToQuizResults(forecastInfo=$forecastInfo)"
}
