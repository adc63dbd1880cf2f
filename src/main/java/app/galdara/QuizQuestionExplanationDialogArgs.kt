/*
 * Rebuilds the explanation dialog's arguments from a Bundle. It needs a Boolean isCorrect and a
 * non-null explanationText, and throws IllegalArgumentException when either is missing.
 */
package app.galdara

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuizQuestionExplanationDialogArgs(
    val isCorrect: Boolean,
    val explanationText: String,
) : NavArgs {
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): QuizQuestionExplanationDialogArgs {
            // Set before any read so that the bundle is unpacked with this class's loader.
            bundle.classLoader = QuizQuestionExplanationDialogArgs::class.java.classLoader
            val __isCorrect: Boolean
            // containsKey is checked first because getBoolean returns false for an absent key,
            // which would hide a missing argument.
            if (bundle.containsKey("isCorrect")) {
                __isCorrect = bundle.getBoolean("isCorrect")
            } else {
                throw IllegalArgumentException("Required argument \"isCorrect\" is missing and does not have an android:defaultValue")
            }
            val __explanationText : String?
            if (bundle.containsKey("explanationText")) {
                __explanationText = bundle.getString("explanationText")
                // A key that is present but holds null is rejected as well.
                if (__explanationText == null) {
                    throw IllegalArgumentException("Argument \"explanationText\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"explanationText\" is missing and does not have an android:defaultValue")
            }
            return QuizQuestionExplanationDialogArgs(__isCorrect, __explanationText)
        }
    }
}
