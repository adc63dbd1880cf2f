package app.learn.datasource

import app.explore.ContentType
import app.mapper2.toLearnSection
import app.model.entity.LearnCategorizedContent
import com.veltelio.uniwell.data.api.models.base.PageApiModel
import com.veltelio.uniwell.data.api.models.learn.DiscoverItemApiModel
import com.veltelio.uniwell.data.error.exceptions.UnknownLearnTypeException
import timber.log.Timber

internal suspend fun (LearnLocalDataSource).saveCategorizedContentContinuation(
    type: ContentType,
    fullContent: Boolean,
    content: PageApiModel<DiscoverItemApiModel>,
    contentCategory: String,
) {
    val section = type.toLearnSection()
    // Only a full-content load updates the section header. A partial page leaves it as is.
    if (fullContent) {
        learnDao.updateSectionHeader(section.name)
    }

    // Each item is saved before its categorized link row is inserted, so the link points at stored
    // content.
    for (item in content.content) {
        when (item) {
            is DiscoverItemApiModel.Article -> {
                val articleItem = item.item
                saveArticleInternal(articleItem)
                learnDao.insertCategorizedContent(
                    LearnCategorizedContent(
                        section = section,
                        id = articleItem.id,
                        type = LearnCategorizedContent.Type.Article,
                        contentCategory = contentCategory
                    )
                )
            }

            is DiscoverItemApiModel.Course -> {
                val courseItem = item.item
                saveCourse(courseItem, item.type)
                learnDao.insertCategorizedContent(
                    LearnCategorizedContent(
                        section = section,
                        id = courseItem.id,
                        type = LearnCategorizedContent.Type.Course,
                        contentCategory = contentCategory
                    )
                )
            }

            is DiscoverItemApiModel.Challenge -> {
                val challengeItem = item.item
                // Challenges are stored through saveCourse too. Only the link row's type differs.
                saveCourse(challengeItem, item.type)
                learnDao.insertCategorizedContent(
                    LearnCategorizedContent(
                        section = section,
                        id = challengeItem.id,
                        type = LearnCategorizedContent.Type.Challenge,
                        contentCategory = contentCategory
                    )
                )
            }

            // Unknown items are logged and skipped, and the rest of the page is still saved.
            DiscoverItemApiModel.Unknown -> {
                Timber.e(UnknownLearnTypeException("Unknown learn type"))
            }
        }
    }
}
