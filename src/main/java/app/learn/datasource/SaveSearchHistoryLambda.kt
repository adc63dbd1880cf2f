/*
 * Replaces the locally stored search history with the server's copy, as a suspend call that works
 * through the repository's DAO. It first clears all stored selection items and inserts one row per
 * selected item. Each row gets its group kind mapped to a content type and the item's "image"
 * media entry as its image URL. It then does the same clear-and-insert for past query strings.
 */
package app.learn.datasource

import learn.LearnGroupKind
import app.model.entity.ContentType
import app.model.entity.SearchHistoryItemEntity
import app.model.entity.SearchHistoryQueryEntity
import com.veltelio.uniwell.data.api.models.learn.search.SearchHistoryApiModel

class SaveSearchHistoryLambda(
    private val searchHistory: SearchHistoryApiModel,
    private val dataSource: LearnRepositoryImpl
) {

    suspend operator fun invoke() {
        // Wiping first means items gone from the server copy do not linger, and an empty list
        // leaves no items stored.
        dataSource.learnDao.deleteSearchHistoryItems()
        for (item in searchHistory.selectionHistory) {
            dataSource.learnDao.insertSearchHistoryItem(
                SearchHistoryItemEntity(
                    id = item.id,
                    type = when (item.type) {
                        // As an expression this when must cover every kind, so each of these four
                        // maps one-to-one.
                        LearnGroupKind.Unknown -> ContentType.Unknown
                        LearnGroupKind.Article -> ContentType.Article
                        LearnGroupKind.Course -> ContentType.Course
                        LearnGroupKind.Challenge -> ContentType.Challenge
                    },
                    title = item.title,
                    learnId = item.learnId,
                    imageUrl = item.media["image"]
                )
            )
        }
        // Queries are wiped and refilled independently of the selection items above.
        dataSource.learnDao.deleteSearchHistoryQueries()
        for (item in searchHistory.searchQueries) {
            dataSource.learnDao.insertSearchHistoryQuery(
                SearchHistoryQueryEntity(
                    id = item.id,
                    query = item.query
                )
            )
        }
    }
}
