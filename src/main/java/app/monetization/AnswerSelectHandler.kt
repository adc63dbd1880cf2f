package app.monetization

import app.content.ConditionalItem
import selection.Selection2

/**
 * Picks one answer of a single-choice question: the question and the chosen answer.
 * app.app.monetization.SelectionHandler is the monetization quiz's handler.
 */
typealias AnswerSelectHandler = (ConditionalItem, Selection2) -> Unit
