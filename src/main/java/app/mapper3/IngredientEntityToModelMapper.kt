/*
 * Builds an app.model5 Ingredient from a stored IngredientCompoundEntity. The inner ingredient
 * entity supplies the scalar fields, and UnitSystemManager turns its stored value and unit pairs
 * into amounts. CategoryModelMapper maps the compound's amount field into the category.
 */
package app.mapper3

import app.compound.IngredientCompoundEntity
import app.data.mapper.toAmountUnit
import app.model5.Amount
import app.model5.Ingredient
import units.UnitSystemManager
import mapping.Mapper

class IngredientEntityToModelMapper(
    private val unitSystemManager: UnitSystemManager,
    private val categoryMapper: CategoryModelMapper
) : Mapper<IngredientCompoundEntity, Ingredient>() {

    override fun map(from: IngredientCompoundEntity): Ingredient {
        val entity = from.ingredient
        val amount = unitSystemManager.createAmount(
            entity.amount,
            entity.amountType.toAmountUnit(),
            null
        )
        val extraAmount = entity.extraAmount?.let {
            // When extraAmountType is null but extraAmount is set, the unit falls back to
            // Amount.AmountUnit.Unknown, so the value is kept rather than dropped.
            unitSystemManager.createAmount(it, entity.extraAmountType?.toAmountUnit() ?: Amount.AmountUnit.Unknown, null)
        }
        // The category comes from the compound's amount field, not from the ingredient entity, and
        // is null when that field is null.
        val category = from.amount?.let { categoryMapper.map(it) }

        return Ingredient(
            calculationId = entity.calculationId,
            ingredientId = entity.ingredientId,
            name = entity.name,
            calories = entity.calories,
            amount = amount,
            extraAmount = extraAmount,
            brandName = entity.brandName,
            isReadyToEat = entity.isReadyToEat,
            category = category,
            imageUrl = entity.imageUrl
        )
    }
}
