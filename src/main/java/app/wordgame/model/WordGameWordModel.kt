package app.wordgame.model

/**
 * availableLetterCards is keyed by a String, so it holds at most one card per key.
 */
data class WordGameWordModel(
    val question: List<WordGameQuestionStepDescription>,
    val word: String,
    val availableLetterCards: Map<String, LetterBoxModel>,
)
