package app.wordgame.model

import app.model.quiz.Slide
import article.ArticleBlock

/**
 * availableLetterCards is keyed by letter, so it holds at most one card per letter.
 */
data class WordGameWordModel(
    val word: String,
    val question: List<ArticleBlock>,
    val availableLetterCards: Map<Char, Slide.WordGame.LetterCardState>,
)
