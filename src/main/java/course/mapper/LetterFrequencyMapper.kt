/*
 * Turns a string into an ordered map from each character to a letter card state that holds its
 * count and a false flag.
 */
package course.mapper

import app.model.quiz.Slide
import mapping.Mapper

class LetterFrequencyMapper : Mapper<String, LinkedHashMap<Char, Slide.WordGame.LetterCardState>>() {

    override fun map(from: String): LinkedHashMap<Char, Slide.WordGame.LetterCardState> {
        return countLetters(from)
    }

    companion object {
        // Counts every letter, then orders the letters from most to least frequent.
        fun countLetters(question: String): LinkedHashMap<Char, Slide.WordGame.LetterCardState> {
            return question.toCharArray().fold(mutableMapOf<Char, Slide.WordGame.LetterCardState>()) { acc, item ->
                acc.apply {
                    // Each occurrence replaces the entry with the count plus one. The sort is
                    // stable, so ties keep first appearance: "noon" gives n=2, then o=2. Spaces
                    // and letter case count too, and an empty string gives an empty map.
                    acc[item] = Slide.WordGame.LetterCardState((acc[item]?.repeatedTimes ?: 0) + 1, false)
                }
            }.entries.sortedWith(FrequencyOrNameComparator(0))
                .associateTo(LinkedHashMap<Char, Slide.WordGame.LetterCardState>()) { it.key to it.value }
        }
    }
}
