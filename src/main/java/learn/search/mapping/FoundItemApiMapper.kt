/*
 * Builds a SearchItem from a found-item API model. The image URL is read under the "image" key of
 * media. Each title part goes through FormattedTextApiMapper, and so does each part of every body
 * entry, which gives one list of formatted texts per entry. The LearnGroupKind is matched one to
 * one onto ContentType.
 */
package learn.search.mapping

import mapping.Mapper
import app.search.ContentType
import app.search.SearchItem
import com.veltelio.uniwell.data.api.models.learn.search.FoundItemApiModel
import learn.LearnGroupKind

class FoundItemApiMapper constructor(
    private val formattedTextApiMapper: FormattedTextApiMapper,
) : Mapper<FoundItemApiModel, SearchItem>() {

    override fun map(from: FoundItemApiModel) = with(from) {
        SearchItem(
            id = id,
            imageUrl = media["image"],
            title = title.map(formattedTextApiMapper::map),
            description = body.map { items ->
                items.map(formattedTextApiMapper::map)
            },
            type = when(type) {
                // This when is used as a value and has no else branch, so a new LearnGroupKind
                // constant stops compilation until it is mapped here.
                LearnGroupKind.Unknown -> ContentType.Unknown
                LearnGroupKind.Article -> ContentType.Article
                LearnGroupKind.Course -> ContentType.Course
                LearnGroupKind.Challenge -> ContentType.Challenge
            },
        )
    }
}
