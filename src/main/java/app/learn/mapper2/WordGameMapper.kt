/*
 * Builds the word game content for a slide. It shortens the right word and maps each question
 * block through the article content mapper. map and mapWordGame give the same result.
 */
package app.learn.mapper2

import com.veltelio.uniwell.data.learn.slides.wordgame.WordGameJsonModel
import mapping.Mapper
import quiz2.TextInputType

class WordGameMapper(
    private val articleContentApiMapper: ArticleContentMapper
) : Mapper<WordGameJsonModel, TextInputType.WordGame.Content>() {

    override fun map(from: WordGameJsonModel): TextInputType.WordGame.Content {
        return mapWordGame(from)
    }

    fun mapWordGame(from: WordGameJsonModel): TextInputType.WordGame.Content {
        // Words longer than 20 characters keep only their first 20. For example, a 25-character
        // word loses its last 5.
        val trimmedWord = if (from.rightWord.length > 20) from.rightWord.substring(0, 20) else from.rightWord
        return TextInputType.WordGame.Content(
            trimmedWord,
            from.question.map { articleContentApiMapper.map(it) }
        )
    }
}
