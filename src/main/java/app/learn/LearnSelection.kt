/*
 * Selection holder: group is lateinit and must be assigned before use, while startItem, endItem
 * and article stay null until set.
 */
package app.learn

import app.model.entity.LessonExtendedEntity
import app.model.entity.LessonShortInfoEntity

class LearnSelection {
    lateinit var group: LessonExtendedEntity
    var startItem: LessonShortInfoEntity? = null
    var endItem: LessonShortInfoEntity? = null
    var article: ArticleCompoundEntity? = null
}
