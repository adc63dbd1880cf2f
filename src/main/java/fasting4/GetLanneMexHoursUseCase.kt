/*
 * Looks up a fasting type by id across all categories and returns only its eating and fasting
 * hours.
 */
package fasting4

import app.fasting.repository.LanneMexRepository
import fasting3.LanneMexHoursModel

class GetLanneMexHoursUseCase(
        private val repository: LanneMexRepository
) {
    suspend operator fun invoke(typeId: String): LanneMexHoursModel {
        val categories = repository.getFastingCategories()
        val types = categories.flatMap { it.types }

        // first throws NoSuchElementException when no type matches; with duplicate ids the
        // earliest in category order wins.
        return types.first { it.typeId == typeId }
                .let { type ->
                    LanneMexHoursModel(eatingHours = type.eatingHours, fastingHours = type.fastingHours)
                }
    }
}
