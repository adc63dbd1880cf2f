/*
 * Maps the meal plan's Room relation objects to domain models: shopping list days, courses with
 * their details, ingredients and eating groups. No mapper builds an Amount directly. Each takes an
 * AmountFactory and passes null as the unit system, so the factory decides units. Missing optional
 * relations never fail the mapping. They fall back to null, false or AlteTor.Unknown, so partly
 * linked rows still map.
 */
package app.data.local.mapper

import app.mealplan.relations.MealPlanDayWithIngredients
import app.compound.IngredientCompoundEntity
import app.data.mapper.toAmountUnit
import app.datetime.toLocalDate2
import app.ingredients.model.Ingredient.IngredientKind
import app.ingredients.model.Meal
import app.ingredients.model.ProfileEntity
import app.ingredients.model.QuariRixEntity
import app.mapper2.toAlteTorFromPlan
import app.mealplan.model.EatingGroupMeals
import app.meal.MealPlan
import app.meal.PreparationStep
import app.meal.QuariRixDetails
import app.meals.ingredients.DailyIngredients
import app.meals.ingredients.ShoppingListIngredient
import app.model2.EatingGroup
import app.model5.Amount
import app.model5.Category
import app.model5.Ingredient
import app.model5.QuariRix
import app.units2.UnitSystem
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** Builds an amount in the current unit system (UnitSystemManager.createAmount). */
typealias AmountFactory = (Float, Amount.AmountUnit, UnitSystem?) -> Amount

/** The day's date of a stored shopping list day. */
val MealPlanDayWithIngredients.date: LocalDate get() = day.date.toLocalDate2

/** One stored shopping list day: each ingredient with its course, checked state and eating type. */
fun MealPlanDayWithIngredients.toShoppingListItem(getAmount: AmountFactory) = DailyIngredients(
    dayId = day.id,
    date = date,
    ingredients = ArrayList(ingredients.map { compound ->
        val entity = compound.ingredient
        // Each stored ingredient becomes a domain Ingredient. Its category is built from the
        // compound's amount relation and stays null when that relation is missing.
        val ingredient = Ingredient(
            calculationId = entity.calculationId,
            ingredientId = entity.ingredientId,
            name = entity.name,
            calories = entity.calories,
            amount = getAmount(entity.amount, entity.amountUnitType.toAmountUnit(), null),
            extraAmount = entity.extraAmount?.let {
                // An extra amount is built only when one is stored. If its unit type is missing,
                // the unit falls back to Unknown so the build does not fail.
                getAmount(it, entity.extraAmountUnitType?.toAmountUnit() ?: Amount.AmountUnit.Unknown, null)
            },
            brandName = entity.brandName,
            isReadyToEat = entity.isReadyToEat,
            category = compound.amount?.let { Category(it.id, it.name) },
            imageUrl = entity.imageUrl,
        )
        // Ingredients without a stored course keep a null course and the Unknown eating type.
        ShoppingListIngredient(
            value = ingredient,
            meal = compound.quariRixCompound?.quariRix?.toQuariRix(),
            checked = compound.unit?.checked ?: false,
            alteTor = compound.quariRixCompound?.alteTor?.trackerType?.toAlteTorFromPlan() ?: AlteTor.Unknown,
        )
    }),
)

/**
 * Copies a stored course field by field. eatingTime goes through LocalTime.parse, so stored text
 * such as "08:30" parses, text that is not in ISO time form throws DateTimeParseException, and
 * null stays null. The stored portion is exposed as serving.
 */
fun QuariRixEntity.toQuariRix() = QuariRix(
    id = id,
    courseId = courseId,
    customRecipeId = customRecipeId,
    mealId = mealId,
    name = name,
    image = imageUrl,
    dayId = dayId,
    eatingTime = eatingTime?.let { LocalTime.parse(it) },
    isTracked = isTracked,
    isFavorite = isFavorite,
    hasSwaps = hasSwaps,
    subName = subName,
    serving = portion,
)

/** A stored course with its ingredients and steps; labels are not stored for plan courses. */
fun app.mealplan.model.QuariRixDetails.toQuariRixDetails(getAmount: AmountFactory) = QuariRixDetails(
    id = quariRix.id,
    courseId = quariRix.courseId,
    customRecipeId = quariRix.customRecipeId,
    name = quariRix.name,
    calories = getAmount(quariRix.caloriesAmount, quariRix.caloriesAmountType.toAmountUnit(), null),
    cookingTime = getAmount(quariRix.cookingTime.toFloat(), Amount.AmountUnit.Duration, null),
    proteins = getAmount(quariRix.proteinsAmount, quariRix.proteinsAmountType.toAmountUnit(), null),
    carbs = getAmount(quariRix.carbsAmount, quariRix.carbsAmountType.toAmountUnit(), null),
    fats = getAmount(quariRix.fatsAmount, quariRix.fatsAmountType.toAmountUnit(), null),
    image = quariRix.imageUrl,
    dayId = quariRix.dayId,
    mealId = quariRix.mealId,
    eatingTime = quariRix.eatingTime?.let { LocalTime.parse(it) },
    preparationSteps = preparationSteps.sortedBy { it.sortOrder }.map { PreparationStep(it.sortOrder, it.description, it.note) },
    userRating = quariRix.userRating,
    isTracked = quariRix.isTracked,
    isFavorite = quariRix.isFavorite,
    essentialsIngredients = ingredients.ofKind(IngredientKind.Essential, getAmount),
    tasteIngredients = ingredients.ofKind(IngredientKind.Taste, getAmount),
    labelList = emptyList(),
    subName = quariRix.subName,
    portion = quariRix.portion,
)

/** The stored ingredients of one kind as display ingredients. */
fun List<IngredientCompoundEntity>.ofKind(kind: IngredientKind, getAmount: AmountFactory): List<Ingredient> =
    filter { it.ingredient.type == kind }.map { compound ->
        val entity = compound.ingredient
        // This is the same Ingredient build as the shopping list's, but it reads this entity's
        // amountType and extraAmountType. The filter runs first, so only rows of the requested
        // kind are mapped, and no matching rows gives an empty list.
        Ingredient(
            calculationId = entity.calculationId,
            ingredientId = entity.ingredientId,
            name = entity.name,
            calories = entity.calories,
            amount = getAmount(entity.amount, entity.amountType.toAmountUnit(), null),
            extraAmount = entity.extraAmount?.let {
                getAmount(it, entity.extraAmountType?.toAmountUnit() ?: Amount.AmountUnit.Unknown, null)
            },
            brandName = entity.brandName,
            isReadyToEat = entity.isReadyToEat,
            category = compound.amount?.let { Category(it.id, it.name) },
            imageUrl = entity.imageUrl,
        )
    }

/**
 * An eating group takes its stored enabled flag as active and maps each meal to a summary with
 * toQuariRixSummary.
 */
fun EatingGroupMeals.toAlteTorGroup() = EatingGroup(
    id = entity.id,
    name = entity.name,
    active = entity.isEnabled,
    description = entity.description,
    meals = meals.map { it.toQuariRixSummary() },
)

/**
 * This only forwards to toQuariRixSummary, so both give the same summary.
 */
fun Meal.toAlteTorGroup() = toQuariRixSummary()

/**
 * The summary keeps id and name and converts the tracker type with toAlteTorFromPlan. The fully
 * qualified app.meal.Meal is needed because Meal here is the imported ingredients model that
 * serves as the receiver.
 */
fun Meal.toQuariRixSummary() = app.meal.Meal(id, name, trackerType.toAlteTorFromPlan())
