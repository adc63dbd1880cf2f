/*
 * Turns the date-filtered days from ShoppingListIngredientsFlow into DailyIngredients, one per
 * day, each holding a ShoppingListIngredient for every stored ingredient. Each upstream emission
 * is mapped in full and emitted as one list, so output timing and order follow the filter.
 * Quantities pass through the repository's unitSystemManager at mapping time, so they reflect its
 * settings when each emission is mapped.
 */
package app.data.repository

import app.datetime.toLocalDate2
import app.meals.ingredients.DailyIngredients
import app.meals.ingredients.ShoppingListIngredient
import app.model5.Amount
import app.model5.Category
import app.model5.Ingredient
import app.model5.QuariRix
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShoppingListItemsFlow(
    private val upstream: ShoppingListIngredientsFlow,
    private val repository: MealPlanRepositoryImpl
) : Flow<List<DailyIngredients>> {
    override suspend fun collect(collector: FlowCollector<List<DailyIngredients>>) {
        // The upstream is the concrete filter flow, so only days inside its date range reach this
        // mapping.
        upstream.collect { dayWithIngredients ->
            val dailyIngredients = dayWithIngredients.map { day ->

                val getAmount: (Float, Amount.Type) -> Amount = repository.unitSystemManager::getAmount

                DailyIngredients(
                    dayId = day.dayEntity.id,
                    date = day.dayEntity.date.toLocalDate2(),
                    items = day.ingredients.map { ingredientCompound ->
                        // Map shopping list ingredient
                        val ingredient = with(ingredientCompound.ingredient) {
                            // Stored unit types are converted with toAmountUnit before getAmount
                            // builds the Amount.
                            Ingredient(
                                calculationId = calculationId,
                                customIngredientId = ingredientId,
                                name = name,
                                calories = calories,
                                amount = getAmount(amount, amountUnitType.toAmountUnit()),
                                extraAmount = extraAmount?.let {
                                    // A null extraAmount stays null; otherwise it becomes a Float,
                                    // and a missing unit type falls back to Amount.Type.Unknown
                                    // instead of failing.
                                    getAmount(
                                        it.toFloat(),
                                        extraAmountUnitType?.toAmountUnit() ?: Amount.Type.Unknown
                                    )
                                },
                                brandName = brandName,
                                isReadyToEat = isReadyToEat,
                                category = ingredientCompound.category?.let {
                                    // A category is set only when the compound carries one.
                                    Category(it.id, it.name)
                                },
                                imageUrl = imageUrl
                            )
                        }

                        // checked is false when there is no checked record. alteTor is taken from
                        // the linked meal's mapped model, and AlteTor.Unknown is used when there
                        // is no QuariRix compound, no meal, or no mapped value.
                        ShoppingListIngredient(
                            ingredient = ingredient,
                            quariRix = ingredientCompound.quariRixCompound?.quariRix?.let {
                                // Built only when both the QuariRix compound and its entity exist;
                                // customRecipeId fills customCourseId and subName fills subline.
                                // eatingTime text goes through LocalTime.parse, so a malformed
                                // value throws and stops collection.
                                QuariRix(
                                    id = it.id,
                                    courseId = it.courseId,
                                    customCourseId = it.customRecipeId,
                                    mealId = it.mealId,
                                    courseName = it.name,
                                    imageUrl = it.imageUrl,
                                    dayId = it.dayId,
                                    eatingTime = it.eatingTime?.let { et -> LocalTime.parse(et) },
                                    isTracked = it.isTracked,
                                    isFavorite = it.isFavorite,
                                    hasSwaps = it.hasSwaps,
                                    subline = it.subName,
                                    portion = it.portion,
                                )
                            },
                            checked = ingredientCompound.ingredientChecked?.checked ?: false,
                            alteTor = ingredientCompound.quariRixCompound?.meal?.let(
                                AlteTorDataMapper::mapToModel
                            )?.alteTor ?: AlteTor.Unknown
                        )
                    }
                )
            }
            // Days keep the order of the filtered input.
            collector.emit(dailyIngredients)
        }
    }
}
