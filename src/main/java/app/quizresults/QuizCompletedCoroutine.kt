/*
 * Signals navigation by emitting on the navigation channel.
 */
package app.quizresults

import app.util.emitUnit

internal suspend fun QuizViewModel.quizCompleted() {
    navigationChannel.emitUnit()
}
