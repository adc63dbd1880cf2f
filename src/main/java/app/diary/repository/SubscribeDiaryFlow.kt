/*
 * Wraps the local diary stream and transforms each emitted day. It drops ExtraMeal categories that
 * hold no meals, sorts the remaining categories with MealTypeComparator, and emits the copied
 * content downstream.
 */
package app.diary.repository

import app.diary.model.DiaryContent
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscribeDiaryFlow(
    val upstream: Flow<DiaryContent?>,
    val repository: DiaryRepositoryImpl,
) : Flow<DiaryContent?> {

    override suspend fun collect(collector: FlowCollector<DiaryContent?>) {
        upstream.collect { content ->
            val transformed = content?.let { c ->
                val meals = c.todayMeals
                    .filter { meal ->
                        val isExtra = meal.alteTor == AlteTor.ExtraMeal
                        val isEmpty = meal.meals.isEmpty()
                        !(isExtra && isEmpty)
                    }
                    .sortedWith(MealTypeComparator())
                c.copy(todayMeals = meals)
            }
            // A null day is forwarded as null rather than skipped, so collectors still receive an
            // emission for it.
            collector.emit(transformed)
        }
    }

}
