package quiz2

/**
 * Represents a possible answer a quiz question,
 * with a flag for whether it is a right answer.
 */
data class QuizAnswer(
  val id: Int,
  val title: String,
  val answerText: String,
  val score: Int,
  val isRightAnswer: Boolean,
)
