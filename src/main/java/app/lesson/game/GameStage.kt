/*
 * Tracks a word game: not started, letter guessed, mistake made, or word collected.
 */
package app.lesson.game

enum class GameStage {
    GAME_HAS_NOT_STARTED,
    LETTER_WAS_GUESSED,
    MISTAKE_WAS_MADE,
    WORD_IS_COMPLETELY_COLLECTED,
}
