package app.monetization

import app.content.MultipleChoice
import selection.Selection

/**
 * Turns one answer of a multiple-choice question on or off: the question, the answer and its new
 * state. SelectionHandler2 is the monetization quiz's handler.
 */
typealias AnswerToggleHandler = (MultipleChoice, Selection, Boolean) -> Unit
