/*
 * Builds one word game word from a content item. It keeps the word and the question and takes the
 * letter cards from the frequency count of the word.
 */
package course.mapper

import app.wordgame.model.WordGameWordModel
import mapping.Mapper
import quiz2.TextInputType

class LetterCardModelMapper(
    private val availableLetterCardModelMapper: LetterFrequencyMapper,
) : Mapper<TextInputType.WordGame.Content, WordGameWordModel>() {

    override fun map(from: TextInputType.WordGame.Content): WordGameWordModel {
        return from.run {
            WordGameWordModel(
                word,
                question,
                availableLetterCardModelMapper.map(word)
            )
        }
    }
}
