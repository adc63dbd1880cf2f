/*
 * Passes the answer's correctness and the explanation text to the question explanation dialog.
 * Both are a Boolean and a String, so no Parcelable or Serializable check is needed.
 */
package app.galdara

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

data class LessonToQuestionExplanationArgs(
  val isCorrect: Boolean,
  val explanationText: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_lessonFragment_to_questionExplanationDialog

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isCorrect", this.isCorrect)
      result.putString("explanationText", this.explanationText)
      return result
    }

  override fun toString(): String =
    "ActionLessonToQuestionExplanation(isCorrect=" + isCorrect + ", explanationText=" + explanationText + ")"
}
