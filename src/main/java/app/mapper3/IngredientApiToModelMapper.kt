/*
 * Builds an app.model5 Ingredient from an API model. Raw value and unit pairs are turned into
 * amounts through UnitSystemManager, and a present category is delegated to CategoryMapper.
 */
package app.mapper3

import app.mapper2.toAmountUnit
import app.model5.Ingredient
import com.veltelio.uniwell.data.api.models.mealplan.IngredientApiModel
import units.UnitSystemManager
import mapping.Mapper

class IngredientApiToModelMapper(
        private val unitSystemManager: UnitSystemManager,
        private val categoryMapper: CategoryMapper
) : Mapper<IngredientApiModel, Ingredient>() {

    override fun map(from: IngredientApiModel): Ingredient {
        val amountApiModel = from.amount
        // The API unit type is converted with toAmountUnit before createAmount combines it with
        // the value. The third argument is always null.
        val amount = unitSystemManager.createAmount(
            amountApiModel.value,
            amountApiModel.type.toAmountUnit(),
            null
        )
        // The extra amount is built only when the API sends one, and otherwise stays null.
        val extraAmount = from.extraAmount?.let {
            unitSystemManager.createAmount(
                it.value,
                it.type.toAmountUnit(),
                null
            )
        }
        // CategoryMapper runs only for a non-null category. A null isReadyToEat below becomes
        // false, and a missing media gives a null imageUrl.
        val category = from.category?.let { categoryMapper.map(it) }

        return Ingredient(
            from.calculationId,
            from.id,
            from.name,
            from.calories,
            amount,
            extraAmount,
            from.brandName,
            from.isReadyToEat ?: false,
            category,
            from.media?.imageUrl
        )
    }
}
