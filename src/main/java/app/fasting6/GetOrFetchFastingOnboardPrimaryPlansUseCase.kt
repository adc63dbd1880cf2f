/*
 * Builds the onboarding primary-plans model from the fasting categories and a recommended plan id,
 * which are fetched concurrently. The categories are flattened into one ordered list of plan
 * types. The recommended type's position in that list picks up to three entries to show, and its
 * fasting hours set the difficulty. The call throws NoSuchElementException when no type has the
 * recommended id.
 */
package app.fasting6

import fasting.onboard2.Difficulty
import fasting.onboard2.FastingOnboardPrimaryPlansModel
import fasting4.LanneMexUseCase
import fasting4.GetRecommendedLanneMexIdUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetOrFetchFastingOnboardPrimaryPlansUseCase(
        val getFastingCategoriesUseCase: LanneMexUseCase,
        val getRecommendedLanneMexId: GetRecommendedLanneMexIdUseCase
) {

    suspend fun invoke() : FastingOnboardPrimaryPlansModel {
        // coroutineScope waits for both async calls; if either one throws, the other is cancelled
        // and the exception propagates.
        return coroutineScope {
            val categoriesDeferred = async {
                getFastingCategoriesUseCase.repository.getFastingCategories()
            }

            val recommendedPlanIdDeferred = async {
                getRecommendedLanneMexId.invoke()
            }

            val fastingCategories = categoriesDeferred.await()
            val recommendedPlanId = recommendedPlanIdDeferred.await()
            val shortList = fastingCategories.flatMap { cat -> cat.types }

            // Finds the index of the first matching type, with -1 marking non-matches. For
            // example, a match at index 1 of five types shows only the types at indices 1 and 3.
            val scrollIndex = shortList.mapIndexed { index, type ->
                if (type.typeId == recommendedPlanId) return@mapIndexed index
                -1
            }.firstOrNull { it != -1 } ?: throw NoSuchElementException()

            // the recommended plan together with the plans two positions before and after it
            val elementsToShow = listOf(
                    shortList.getOrNull(scrollIndex - 2),
                    shortList[scrollIndex],
                    shortList.getOrNull(scrollIndex + 2)
            ).filterNotNull()

            val type = shortList.first { it.typeId == recommendedPlanId }
            // Plans over 14 fasting hours are Medium, so exactly 14 is Easy.
            val difficulty = if(type.fastingHours > 14) Difficulty.Medium else Difficulty.Easy

            FastingOnboardPrimaryPlansModel(recommendedPlanId, difficulty, ArrayList(elementsToShow))
        }
    }
}
