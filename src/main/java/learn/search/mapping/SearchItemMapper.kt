/*
 * Turns a joined learn entity into a LearnItem according to the group's item type. Courses and
 * challenges both go through ChallengeMapper from courseEntity, and articles go through
 * ArticleSummaryMapper from articleEntity.
 */
package learn.search.mapping

import app.learn.LearnCompoundEntity
import app.learn.LearnItem
import app.learn.mapper.ArticleSummaryMapper
import mapping.Mapper
import app.model.entity.LearnGroupItemEntity.ItemType
import app.signup.mapping.ChallengeMapper

class SearchItemMapper constructor(
    private val learnCourseMapper: ChallengeMapper,
    private val articlesMapper: ArticleSummaryMapper,
) : Mapper<LearnCompoundEntity, LearnItem?>() {

    override fun map(from: LearnCompoundEntity): LearnItem? {
        // The result is null when the entity for the item type is absent, for example an Article
        // with a null articleEntity.
        return when (from.learnGroupEntity.itemType) {
            ItemType.Course, ItemType.Challenge -> {
                from.courseEntity?.let(learnCourseMapper::map)
            }
            ItemType.Article -> from.articleEntity?.let(articlesMapper::mapArticleSummary)
        }
    }
}
