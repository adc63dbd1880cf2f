/*
 * Rebuilds the stored trending list from server content as a suspend call. It drops every trending
 * reference, then walks the items in order. Each known item has its full record saved through the
 * repository before a trending row pointing at it by item id and kind is inserted. Unknown items
 * are logged and produce no row.
 */
package app.learn.datasource

import app.model.entity.LearnTrendingEntity
import com.veltelio.uniwell.data.api.models.learn.DiscoverItemApiModel
import com.veltelio.uniwell.data.api.models.learn.search.TrendingContentApiModel
import com.veltelio.uniwell.data.error.exceptions.UnknownLearnTypeException
import timber.log.Timber

class SaveTrendingContentLambda(
    private val dataSource: LearnRepositoryImpl,
    private val trendingContent: TrendingContentApiModel<DiscoverItemApiModel>
) {

    suspend operator fun invoke() {
        // Only the trending references are cleared here; the article and course records saved
        // below are written through the repository's save methods.
        dataSource.learnDao.deleteAllTrendingEntities()
        for (item in trendingContent.content) {
            when (item) {
                is DiscoverItemApiModel.Article -> {
                    // The record is saved before its trending reference is inserted, so by the end
                    // of the call each reference has had its record written.
                    dataSource.saveArticle(item.item)
                    dataSource.learnDao.insertTrendingEntity(
                        LearnTrendingEntity(
                            id = 0,
                            itemId = item.item.id,
                            itemType = LearnTrendingEntity.ItemType.Article
                        )
                    )
                }
                is DiscoverItemApiModel.Course -> {
                    dataSource.saveCourse(item.item, item.type)
                    dataSource.learnDao.insertTrendingEntity(
                        LearnTrendingEntity(
                            id = 0,
                            itemId = item.item.id,
                            itemType = LearnTrendingEntity.ItemType.Course
                        )
                    )
                }
                is DiscoverItemApiModel.Challenge -> {
                    // Challenges are saved through the same course path as courses, passing their
                    // type along; only the trending item type differs.
                    dataSource.saveCourse(item.item, item.type)
                    dataSource.learnDao.insertTrendingEntity(
                        LearnTrendingEntity(
                            id = 0,
                            itemId = item.item.id,
                            itemType = LearnTrendingEntity.ItemType.Challenge
                        )
                    )
                }
                is DiscoverItemApiModel.Unknown -> {
                    // The loop continues after logging, so one unknown item does not stop the rest
                    // from being stored.
                    Timber.e(UnknownLearnTypeException("Unknown learn type"))
                }
            }
        }
    }
}
