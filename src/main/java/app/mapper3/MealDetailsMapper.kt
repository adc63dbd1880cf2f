/*
 * Builds the meal details model from the API response. Each nutrient amount and the cooking time
 * go through the unit system manager with a null third argument. Ingredient lists go through the
 * ingredient mapper, while labels and preparation steps are mapped inline. The day id and sub name
 * get empty strings.
 */
package app.mapper3

import app.mapper2.toAmountUnit
import app.meal.QuariRixDetails
import app.meal.PreparationStep
import app.model2.MealLabel
import app.model5.Amount
import com.veltelio.uniwell.data.api.models.mealplan.MealDetailsApiModel
import java.time.LocalTime
import mapping.Mapper
import units.UnitSystemManager

class MealDetailsMapper(
    private val unitSystemManager: UnitSystemManager,
    private val ingredientApiMapper: IngredientApiToModelMapper,
    private val mealLabelApiMapper: MealLabelMapper2
) : Mapper<MealDetailsApiModel, QuariRixDetails>() {

    /**
     * cookingTime is converted to Float and tagged with the Duration unit, so 25 becomes an amount
     * of 25.0 in Duration.
     */
    override fun map(from: MealDetailsApiModel): QuariRixDetails = with(from) {
        // mealId repeats courseId. eatingTime is parsed from the reminder's time text with
        // LocalTime.parse, which throws on text not in ISO form such as 08:30, and stays null when
        // there is no reminder time.
        QuariRixDetails(
            id = id,
            courseId = courseId,
            customRecipeId = customRecipeId?.toString(),
            name = dishName,
            calories = unitSystemManager.createAmount(
                caloriesAmount.value,
                caloriesAmount.type.toAmountUnit(),
                null
            ),
            cookingTime = unitSystemManager.createAmount(
                cookingTime.toFloat(),
                Amount.AmountUnit.Duration,
                null
            ),
            proteins = unitSystemManager.createAmount(
                proteinsAmount.value,
                proteinsAmount.type.toAmountUnit(),
                null
            ),
            fats = unitSystemManager.createAmount(fatsAmount.value, fatsAmount.type.toAmountUnit(), null),
            carbs = unitSystemManager.createAmount(carbsAmount.value, carbsAmount.type.toAmountUnit(), null),
            image = media?.imageUrl,
            dayId = "",
            mealId = courseId,
            eatingTime = reminder?.time?.let { LocalTime.parse(it) },
            preparationSteps = preparationSteps.map {
                // Steps keep the position given in the response; the list is not sorted here, so
                // their order follows the response.
                PreparationStep(
                    it.position,
                    it.description,
                    it.media?.imageUrl
                )
            },
            userRating = userRating?.rating,
            isTracked = isTracked,
            isFavorite = isFavorite,
            essentialsIngredients = ingredientApiMapper.mapAll(essentialIngredients),
            tasteIngredients = ingredientApiMapper.mapAll(toYourTasteIngredients),
            labelList = mealLabelList.map { MealLabel(it.id.toString(), it.title) },
            subName = "",
            portion = portion
        )
    }
}
