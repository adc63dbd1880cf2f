/*
 * Reads the quiz results screen's required forecastInfo argument from a navigation Bundle;
 * fromBundle either returns the args or throws, so the returned args never hold a null forecast.
 */
package app.quiz2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.quiz.models.QuizForecastInfo
import java.io.Serializable

data class QuizResultsFragmentArgs(
    val forecastInfo: QuizForecastInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizResultsFragmentArgs {
            // Sets the class loader so the Parcelable or Serializable value can be rebuilt from
            // this app's classes.
            bundle.classLoader = QuizResultsFragmentArgs::class.java.classLoader
            val __forecastInfo : QuizForecastInfo?
            if (bundle.containsKey("forecastInfo")) {
                // Only Parcelable or Serializable types can be read back with get; a value of
                // another type stored under the key makes the cast throw ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(QuizForecastInfo::class.java) || Serializable::class.java.isAssignableFrom(
                        QuizForecastInfo::class.java
                    )) {
                    __forecastInfo = bundle.get("forecastInfo") as QuizForecastInfo?
                } else
                    throw UnsupportedOperationException(
                        QuizForecastInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                if (__forecastInfo == null) {
                    throw IllegalArgumentException("Argument \"forecastInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"forecastInfo\" is missing and does not have an android:defaultValue")
            }
            return QuizResultsFragmentArgs(__forecastInfo)
        }
    }
}
