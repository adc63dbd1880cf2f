/*
 * Stores one page of discover items for a content type. Each article, course or challenge is saved
 * through the repository, then linked to the type's learn section and optional category by a
 * categorized-content row. When the page is the full content, the section's existing rows are
 * deleted first, so a full load replaces the section while a partial one appends. Unknown items
 * are only logged.
 */
package app.learn.datasource

import app.explore.ContentType
import app.mapper2.toLearnSection
import app.model.entity.LearnCategorizedContent
import app.model.entity.LearnGroupItemEntity
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.learn.DiscoverItemApiModel
import com.veltelio.uniwell.data.error.exceptions.UnknownLearnTypeException
import timber.log.Timber

internal suspend fun (LearnRepositoryImpl).saveCategorizedContentContinuation(
    type: ContentType,
    fullContent: Boolean,
    content: PageApiModel<DiscoverItemApiModel>,
    contentCategory: String?,
) {
    val section = type.toLearnSection()
    // This runs before the insert loop. With fullContent false, earlier rows stay and this page's
    // rows are added after them.
    if (fullContent) {
        learnDao.deleteCategorizedContent(section.name)
    }

    for (item in content.content) {
        when (item) {
            is DiscoverItemApiModel.Article -> {
                val articleItem = item.item
                saveArticleInternal(articleItem)
                learnDao.insertCategorizedContent(
                    LearnCategorizedContent(
                        id = 0,
                        groupType = section,
                        itemId = articleItem.id,
                        itemType = LearnGroupItemEntity.ItemType.Article,
                        learnCategory = contentCategory
                    )
                )
            }

            is DiscoverItemApiModel.Course -> {
                val courseItem = item.item
                saveCourse(courseItem, item.type)
                learnDao.insertCategorizedContent(
                    LearnCategorizedContent(
                        id = 0,
                        groupType = section,
                        itemId = courseItem.id,
                        itemType = LearnGroupItemEntity.ItemType.Course,
                        learnCategory = contentCategory
                    )
                )
            }

            is DiscoverItemApiModel.Challenge -> {
                val challengeItem = item.item
                // Challenges are saved through the same course path, with the item's own type
                // passed along; only the row's item type differs.
                saveCourse(challengeItem, item.type)
                learnDao.insertCategorizedContent(
                    LearnCategorizedContent(
                        id = 0,
                        groupType = section,
                        itemId = challengeItem.id,
                        itemType = LearnGroupItemEntity.ItemType.Challenge,
                        learnCategory = contentCategory
                    )
                )
            }

            is DiscoverItemApiModel.Unknown -> {
                // Unknown entries are neither saved nor linked. The exception is created only for
                // logging and is never thrown, so the loop continues with the next item.
                Timber.e(UnknownLearnTypeException("Unknown learn type"))
            }
        }
    }
}
