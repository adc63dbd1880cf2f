/*
 * A sealed hierarchy of quiz answers that share a title and a chosen-by-user flag. CheckedAnswer
 * adds answer text and whether the answer is correct, and ScoreAnswer adds a numeric score.
 */
package app.model.quiz

sealed class Answer2(
    open val title: String,
    open val chosenByUser: Boolean
) {

    data class CheckedAnswer(
        val id: Int,
        override val title: String,
        override val chosenByUser: Boolean,
        val answerText: String,
        val isRightAnswer: Boolean
    ) : Answer2(title = title, chosenByUser = chosenByUser)

    class ScoreAnswer(
        override val title: String,
        val id: Int,
        val score: Int,
        override val chosenByUser: Boolean
    ) : Answer2(title = title, chosenByUser = chosenByUser) {

        /**
         * Gives value equality over id, title, chosenByUser and score, in step with hashCode, so
         * equal answers match in sets and maps. Being a plain class, it has no copy or component
         * functions.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ScoreAnswer) return false

            if (id != other.id) return false
            if (title != other.title) return false
            if (chosenByUser != other.chosenByUser) return false

            return score == other.score
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + chosenByUser.hashCode()
            result = 31 * result + score.hashCode()
            return result
        }

        override fun toString(): String {
            return "ScoreAnswer(id=$id, title=$title, chosenByUser=$chosenByUser, score=$score)"
        }
    }
}
