/*
 * Turns a stored search-history item entity into a RecentSearchItem. It copies id, title, learnId
 * and imageUrl and translates the entity's ContentType into the app.search ContentType.
 */
package learn.search.mapping

import mapping.Mapper
import app.model.entity.ContentType
import app.model.entity.SearchHistoryItemEntity
import app.search.RecentSearchItem

class LearnItemApiMapper : Mapper<SearchHistoryItemEntity, RecentSearchItem>() {

    override fun map(from: SearchHistoryItemEntity) = with(from) {
        RecentSearchItem(
            id = id,
            type = when (type) {
                // The two types share the name ContentType, so the target is fully qualified; the
                // when lists every entity constant with no else, so a new one fails compilation.
                ContentType.Unknown -> app.search.ContentType.Unknown
                ContentType.Article -> app.search.ContentType.Article
                ContentType.Course -> app.search.ContentType.Course
                ContentType.Challenge -> app.search.ContentType.Challenge
            },
            title = title,
            learnId = learnId,
            imageUrl = imageUrl
        )
    }
}
