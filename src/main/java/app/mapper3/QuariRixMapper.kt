package app.mapper3

import mapping.Mapper
import app.meal.model.MealWithLabels
import app.model2.SwapQuariRix

/**
 * mapper from MealWithLabels to SwapQuariRix
 * maps the meal's labels to SwapQuariRix's labels by enumerating [mealLabelEntityMapper]
 *
 * Source: [MealWithLabels]
 * Target: [SwapQuariRix]
 * @param mealLabelEntityMapper [TagMapper]
 */
class QuariRixMapper(private val mealLabelEntityMapper: TagMapper) : Mapper<MealWithLabels, SwapQuariRix>() {
    /**
     * Delegates to mapCourse so that callers holding a method reference to mapCourse get the same
     * result as map.
     */
    override fun map(mealEntity: MealWithLabels): SwapQuariRix {
        return mapCourse(mealEntity)
    }

    /**
     * The title comes from the entity's name field. Labels keep their source order and go through
     * the label entity mapper one by one.
     */
    fun mapCourse(mealsEntity: MealWithLabels): SwapQuariRix {
        return SwapQuariRix(
            id = mealsEntity.entity.id,
            name = mealsEntity.entity.name,
            cookingTime = mealsEntity.entity.cookingTime,
            imageUrl = mealsEntity.entity.imageUrl,
            labelList = ArrayList(mealsEntity.mealLabelList.map(mealLabelEntityMapper::map)),
        )
    }
}
