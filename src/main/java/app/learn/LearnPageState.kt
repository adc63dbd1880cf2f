/*
 * Mutable page holder whose four lateinit fields must all be set before they are read, or Kotlin
 * throws UninitializedPropertyAccessException.
 */
package app.learn

import app.model.entity.LessonChangingEntity
import app.model.entity.LessonShortEntity
import app.model.entity.SlideEntity

class LearnPageState {
    lateinit var entity: LessonChangingEntity
    lateinit var items: List<SlideEntity>
    lateinit var summary: LessonShortEntity
    lateinit var selection: LearnSelection
}
