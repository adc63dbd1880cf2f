/*
 * Keeps the working copy of a recipe being edited (its name, ingredient list and step texts) and
 * turns every change into a fresh RecipeEditState plus a save-enabled flag. User actions either
 * change the lists here and republish, or send a screen-data event that opens the portion or swap
 * screen. Results from those screens come in through applyIngredientEdit, which patches the
 * matching ingredient and rebuilds the whole state. hasChanges compares the working copy with the
 * loaded recipe and drives canSave after each publish. Loading and saving run in coroutines on
 * viewModelScope, which reach the private channels through the internal mutable accessors.
 */
package recipe.viewmodel

import com.veltelio.uniwell.R

import androidx.lifecycle.ViewModel
import analytics.Analytics
import customentry.TrackerFoodInfoLambda
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.IngredientSizeUpdatedEvent
import app.analytics.events2.IngredientSwappedEvent
import app.analytics.events2.IngredientTappedEvent
import app.analytics.events2.Screen
import app.base.UiText
import app.amounts.UnitFormatter
import app.meal.QuariRixDetails
import app.model5.Amount
import app.units2.UnitSystem
import app.recipe.model.EditIngredientModel
import app.recipe.model.EditTextModel
import app.recipe.model.IngredientAction
import app.recipe.model.RecipeEditState
import app.recipe.ui.handleRecipeTextChanged
import app.recipe.ui.handleRecipeTitleChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui2.toAlpha
import units.UnitSystemManager
import app.usecase.mealplan.FetchCourseUseCase
import app.usecase.mealplan.SaveCustomRecipeUseCase
import app.util.createEventFlow
import com.veltelio.uniwell.presentation.recipe.models.RecipeAlertType
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import com.veltelio.uniwell.presentation.recipe.models.RecipeSwapScreenData
import customrecipe.CustomRecipeIngredientModel
import customrecipe.CustomRecipePreparationStepModel
import kotlin.math.roundToInt
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import kotlinx.coroutines.flow.receiveAsFlow

class RecipeEditViewModel(
    internal val saveCustomRecipeUseCase: SaveCustomRecipeUseCase,
    internal val getCourseDetailUseCase: FetchCourseUseCase,
    internal val unitFormatter: UnitFormatter,
    internal val unitSystemManager: UnitSystemManager,
    internal val analytics: Analytics
) : ViewModel() {

    /**
     * Each output is a channel-backed event stream exposed with receiveAsFlow, so each value
     * reaches one collector once and is not replayed to a later subscriber.
     */
    private val _uiState = createEventFlow<RecipeEditState>()
    val uiState = _uiState.receiveAsFlow()

    private val _canSave = createEventFlow<Boolean>()
    val canSave = _canSave.receiveAsFlow()

    // Opens the swap screen for an ingredient.
    internal val swapScreenEvent = createEventFlow<RecipeSwapScreenData>()
    /**
     * Delivers the swap-screen events that onSwapIngredientButtonClick sends.
     */
    val isLoading = swapScreenEvent.receiveAsFlow()

    // Opens the portion screen for an ingredient.
    internal val portionScreenEvent = createEventFlow<RecipePortionScreenData>()
    /**
     * Delivers the portion-screen events that onEditIngredientButtonClick sends.
     */
    val errorMessage = portionScreenEvent.receiveAsFlow()

    private val _saveResult = createEventFlow<Unit>()
    val saveResult = _saveResult.receiveAsFlow()

    private val _discardPrompt = createEventFlow<Unit>()
    val discardPrompt = _discardPrompt.receiveAsFlow()

    // The saved recipe's content, handed back when the editor closes (null: nothing to hand back).
    private val _snackbar = createEventFlow<RecipeContentType.RecipeTab?>()
    val snackbar = _snackbar.receiveAsFlow()

    private val _message = createEventFlow<UiText>()
    val message = _message.receiveAsFlow()

    private val _dialog = createEventFlow<UiText>()
    val dialog = _dialog.receiveAsFlow()

    /**
     * The loaded course; while it is null the edit and swap buttons do nothing and no ingredient
     * analytics are sent.
     */
    var recipe: QuariRixDetails? = null
    var contentType: RecipeContentType.RecipeTab? = null
    /**
     * The last published state; step handlers copy it to change one part, and they republish
     * nothing while it is null.
     */
    var state: RecipeEditState.DefaultState? = null
    /**
     * The last result from the portion or swap screen; any non-null value makes hasChanges true.
     */
    var ingredientEdit: RecipeEditIngredientData? = null
    /**
     * Set by a delete and never reset here, so once an ingredient is removed the edit always
     * counts as changed.
     */
    private var ingredientRemoved = false

    /**
     * The working ingredient list in display order; updateIngredient replaces entries in place and
     * delete actions remove them.
     */
    internal val ingredients = arrayListOf<EditIngredientModel>()
    internal var recipeName: String = ""
    /**
     * Step texts keyed by 0-based position; adding and deleting steps rely on the keys running
     * from 0 to size-1.
     */
    internal var ingredientTexts = mutableMapOf<Int, String>()


    /**
     * Under 3 characters is always an error. Over maxLength is an error only for the two limits
     * used here, 100 and 800, and any other limit gives none. For example, a 2-character name
     * returns the short message, and a 101-character name with limit 100 returns the 100 message.
     * An ErrorShownOnScreen event is tracked each time an error is returned, so every rebuild that
     * shows it tracks it again.
     */
    internal fun lengthError(maxLength: Int, name: String): UiText? {
        val (error, errorType) = when {
            name.length < 3 -> UiText.Resource(R.string.check_short) to ErrorType.Min3Chars
            name.length > maxLength -> when (maxLength) {
                100 -> UiText.Resource(R.string.pass_long100) to ErrorType.Max100Chars
                800 -> UiText.Resource(R.string.pass_long180) to ErrorType.Max180Chars
                else -> null to null
            }
            else -> null to null
        }
        if (errorType != null) {
            analytics.track(ErrorShownOnScreen(errorType, Screen.RecipeEdit))
        }
        return error
    }
    /**
     * Uses the edited amount when present, else the loaded one. Imperial values are multiplied by
     * 28.35 while the unit is passed unchanged, so 2 becomes 56.7, and the value is sent as its
     * toString text. ingredientId must parse as an Int, or toInt throws NumberFormatException.
     */
    internal fun ingredientParams(): ArrayList<CustomRecipeIngredientModel> {
        return ArrayList(ingredients.map { item ->
            var amount = item.editableAmount ?: item.amount
            if (amount.unitSystem == UnitSystem.Imperial) {
                // ounces to grams
                amount = amount.copy(value = amount.value * 28.35f)
            }
            CustomRecipeIngredientModel(item.ingredientId.toInt(), amount.unit, amount.value.toString())
        })
    }

    /**
     * Step numbers are the 0-based keys plus one, in the map's iteration order; for example,
     * {0:"Boil", 1:"Serve"} gives steps 1 and 2.
     */
    internal fun preparationStepParams(): ArrayList<CustomRecipePreparationStepModel> {
        return ArrayList(ingredientTexts.entries.map { (index, text) ->
            CustomRecipePreparationStepModel(index + 1, text)
        })
    }

    /**
     * A linear scan that returns the first position whose id matches, or null when none does.
     */
    private fun indexOfIngredient(ingredientId: String, list: ArrayList<EditIngredientModel>): Int? {
        for (i in list.indices) {
            if (list[i].ingredientId == ingredientId) return i
        }
        return null
    }

    /**
     * One edit field per step, labelled with its 1-based number, checked against the 800-character
     * limit and carrying its key as the field index. Each call runs lengthError, so a too-short
     * step tracks an error event on every rebuild.
     */
    internal fun buildStepItems(): ArrayList<EditTextModel> {
        return ArrayList(ingredientTexts.entries.map { (index, text) ->
            EditTextModel(
                UiText.Resource(R.string.step_sample, listOf(index + 1)),
                UiText.Simple(text),
                lengthError(800, text),
                index
            )
        })
    }

    /**
     * Returns true when the edit differs from the loaded recipe. Any pending ingredient edit or a
     * removed ingredient counts as a change. A step key that is missing is skipped, not counted as a difference. When
     * recipe is null, a non-null name compares as different.
     */
    internal fun hasChanges(): Boolean {
        // Checks run from cheapest to costliest: flags, then name, then step count, then each text
        // by index. For example, loaded steps ["a","b"] with texts {0:"a",1:"c"} return true at
        // index 1, while {0:"a",1:"b"} returns false. recipeName is never null, so with no recipe
        // loaded the name check already returns true.
        if (ingredientEdit != null || ingredientRemoved) return true
        if (recipe?.name != recipeName) return true
        if (recipe?.preparationSteps?.size != ingredientTexts.size) return true
        recipe?.preparationSteps?.forEachIndexed { index, step ->
            val text = ingredientTexts[index]
            if ((text != null) && (text != step.description)) return true
        }
        return false
    }

    // The title field changed: the trimmed name is kept for saving and checked again.
    fun onTitleTextChangedListener(text: String) = handleRecipeTitleChanged(this, text)

    // A preparation step's text changed.
    fun onCookingStepChangedListener(text: String, index: Int) = handleRecipeTextChanged(this, text, index)

    // Loads the course being edited once per screen; the beta prefix marks a plan recipe's copy.
    fun initLoadRecipeDetails(courseIdCalculationId: String, titlePrefix: String, ingredientsData: RecipeEditIngredientData?) {
        // The coroutine is tied to viewModelScope and is cancelled if the view model is cleared.
        // InitLoadRecipeDetailsCoroutine does the loading itself.
        viewModelScope.launch {
            InitLoadRecipeDetailsCoroutine(this@RecipeEditViewModel, courseIdCalculationId, titlePrefix, ingredientsData).invoke(this)
        }
    }

    // An ingredient's edit button opens the portion screen for it.
    fun onEditIngredientButtonClick(model: EditIngredientModel) {
        // Ignored until a recipe is loaded. The portion screen gets the ingredient's selected
        // unit, its units and both portion definitions, along with the edit fragment's id.
        val course = recipe ?: return
        trackIngredientAlert(model.ingredientId, RecipeAlertType.EditIngredient)
        portionScreenEvent.trySend(
            RecipePortionScreenData(
                course.id, course.customRecipeId, IngredientAction.Edit(model.ingredientId), model.selectedType,
                model.selectedTypeUnits, model.portionAmount, model.portionExtraAmount, model.name.text,
                model.ingredientId, model.originalIngredientCalories, model.imageUrl, model.unitSystem,
                R.id.recipeEditFragment,
            ),
        )
    }

    // An ingredient's swap button opens the ingredient swap screen for it.
    fun onSwapIngredientButtonClick(model: EditIngredientModel) {
        // Ignored until a recipe is loaded. Unlike the edit screen, the swap screen also receives
        // the course's courseId.
        val course = recipe ?: return
        trackIngredientAlert(model.ingredientId, RecipeAlertType.SwapIngredient)
        swapScreenEvent.trySend(
            RecipeSwapScreenData(
                course.courseId, course.id, course.customRecipeId, model.ingredientId,
                model.originalIngredientCalories, model.selectedTypeUnits, R.id.recipeEditFragment,
            ),
        )
    }

    // Re-evaluates whether the edit can be saved (the screen asks again on every resume).
    fun canSave() {
        // Sends the current hasChanges result, the same value publishState sends after every state
        // change.
        _canSave.trySend(hasChanges())
    }

    // Cancel closes the editor; the changes are dropped (nothing is saved).
    fun openDiscardDialog() {
        // Sends null on the channel that is also exposed as mutableOpenRecipe, so its collector
        // closes the editor with no recipe. Nothing is sent on discardPrompt here.
        _snackbar.trySend(null)
    }

    // The back button behaves like cancel.
    fun handleBackButtonOnClick() = openDiscardDialog()

    // An ingredient's delete button removes it from the recipe being edited.
    fun onDeleteIngredientButtonClick(model: EditIngredientModel) {
        // Unknown ids are ignored and nothing is tracked. After removal the flag keeps hasChanges
        // true. applyIngredientEdit(null) then clears any pending edit and republishes the state
        // with recalculated total calories.
        val index = indexOfIngredient(model.ingredientId, ingredients) ?: return
        trackIngredientAlert(model.ingredientId, RecipeAlertType.DeleteIngredient)
        ingredients.removeAt(index)
        ingredientRemoved = true
        applyIngredientEdit(null)
    }

    // The add-ingredient button: no screen to pick a new ingredient stands in this program, so it opens nothing.
    fun onAddIngredientButtonClick() = Unit

    // Adds an empty step after the last one.
    fun onAddCookingStepButtonClick() {
        // The new key equals the count, so keys 0 and 1 give key 2; this appends only while the
        // keys run from 0 without gaps. With no state yet, the text is stored but nothing is
        // published.
        ingredientTexts[ingredientTexts.size] = ""
        state?.let { publishState(it.copy(cookingStepsList = buildStepItems())) }
    }

    // Removes a step; the later steps move up one number.
    fun onCookingStepDeleteListener(index: Int) {
        // index is a position in key order, not a raw key. Sorting, dropping that position and
        // renumbering keeps the keys at 0 to size-1: {0:"a",1:"b",2:"c"} with index 1 becomes
        // {0:"a",1:"c"}. An out-of-range index removes nothing but still renumbers.
        val texts = ingredientTexts.toSortedMap().values.filterIndexed { i, _ -> i != index }
        ingredientTexts = texts.withIndex().associate { it.index to it.value }.toMutableMap()
        state?.let { publishState(it.copy(cookingStepsList = buildStepItems())) }
    }

    // The save branch of TrackerFoodInfoLambda validates against the last shown state and emits
    // through these.
    internal var lastDefaultState: RecipeEditState.DefaultState
        get() = checkNotNull(state)
        set(value) { state = value }
    /**
     * These hand the private channels to the load and save helpers. mutableOpenRecipe is the
     * _snackbar channel, and mutableSnackbar is the _message channel.
     */
    internal val mutableUiState get() = _uiState
    internal val mutableDiscardPrompt get() = _discardPrompt

    // StartSaveRecipeCoroutine turns the save button off while it saves, then reports through these: the first
    // custom recipe's animation (saveResult), the saved recipe to open (snackbar), or an error message.
    internal val mutableCanSave get() = _canSave
    internal val mutableSaveResult get() = _saveResult
    internal val mutableOpenRecipe get() = _snackbar
    internal val mutableSnackbar get() = _message

    // The update-next-time alert closed: the edit is saved for this meal only or for every time it comes.
    fun startSaveRecipe(forAll: Boolean, recipeId: String, alteTor: AlteTor, date: LocalDateArgWrapper) {
        // Runs StartSaveRecipeCoroutine on viewModelScope with the forAll choice, the recipe id
        // and the date, and is cancelled if the view model is cleared first.
        viewModelScope.launch { StartSaveRecipeCoroutine(this@RecipeEditViewModel, forAll, recipeId, date, alteTor).invoke(this) }
    }

    /**
     * Delegates the save click to TrackerFoodInfoLambda with this view model, so it works on the
     * internal state and channels rather than on values passed in.
     */
    fun saveButtonOnClick() = TrackerFoodInfoLambda(5, this).invoke(null)

    internal fun publishState(newState: RecipeEditState.DefaultState) {
        // state is stored before sending, so later handlers that copy it start from this state;
        // canSave is then recomputed.
        state = newState
        _uiState.trySend(newState)
        _canSave.trySend(hasChanges())
    }

    fun trackIngredientAlert(ingredientName: String, alertType: RecipeAlertType) {
        // Sends nothing while no recipe is loaded. The ingredientName argument goes under the
        // ingredientID key, and the source is always recipeEdit.
        recipe?.let { patternRecipe ->
            analytics.trackWithParams(
                IngredientTappedEvent,
                mapOf(
                    Pair("mealID", patternRecipe.courseId),
                    Pair("ingredientID", ingredientName),
                    Pair("option", alertType.analyticName),
                    Pair("source", "recipeEdit")
                )
            )
        }
    }

    fun applyIngredientEdit(data: RecipeEditIngredientData?) {
        // The result is stored first so hasChanges counts it. A null argument, as from a delete,
        // only clears it and rebuilds the state.
        ingredientEdit = data
        data?.let {
            val actionType = it.actionType
            if (actionType is IngredientAction.Edit) {
                // An edit keeps the ingredient's id. Its current amount is passed as the override,
                // so the list keeps the loaded amount, as explained at amountForList below.
                val index = indexOfIngredient(actionType.ingredientId, ingredients)
                if (index != null) {
                    val caloricValue = actionType.caloricPortionType.value
                    analytics.trackWithParams(
                        IngredientSizeUpdatedEvent,
                        mapOf(
                            Pair("caloricValue", caloricValue)
                        )
                    )
                    val savedAmount = ingredients[index].amount
                    // The message is built from the entry's name before updateIngredient replaces
                    // it.
                    _message.trySend(
                        UiText.Resource(
                            R.string.str_ingredient_changed,
                            listOf(ingredients[index].name.text)
                        )
                    )
                    updateIngredient(
                        index,
                        actionType.ingredientId,
                        it,
                        savedAmount
                    )
                }
            } else if (actionType is IngredientAction.Swap) {
                // A swap finds the entry by the original id and replaces it under the selected id,
                // with no override. The message below therefore names the ingredient being swapped
                // out.
                val index = indexOfIngredient(actionType.originalIngredientId, ingredients)
                if (index != null) {
                    analytics.trackWithParams(
                        IngredientSwappedEvent,
                        mapOf(
                            Pair("ingredientID", actionType.originalIngredientId),
                            Pair("ingredientSwapID", actionType.selectedIngredientId),
                            Pair("caloricValue", actionType.caloricPortionType.value),
                            Pair("source", "nutritionRecommend")
                        )
                    )
                    _message.trySend(
                        UiText.Resource(
                            R.string.str_ingredient_swapped,
                            listOf(ingredients[index].name.text)
                        )
                    )
                    updateIngredient(
                        index,
                        actionType.selectedIngredientId,
                        it,
                        null
                    )
                }
            } else if (actionType is IngredientAction.Delete) {
                // A delete action drops the entry with no analytics and no message. In every
                // branch an id missing from the list changes nothing, but the state below is still
                // rebuilt.
                val index = indexOfIngredient(actionType.ingredientId, ingredients)
                if (index != null) {
                    ingredients.removeAt(index)
                }
            }
        }
        // Total calories are the sum of each entry's current calories, so 120 and 80 give "200".
        // The whole state is rebuilt from the working data rather than copied from the previous
        // state.
        var totalCalories = 0
        for (item in ingredients) {
            totalCalories += item.currentIngredientCalories
        }
        val newState = RecipeEditState.DefaultState(
            titleEditText = EditTextModel(
                UiText.Resource(R.string.custom_recipe_label),
                UiText.Simple(recipeName),
                lengthError(maxLength = 100, name = recipeName),
                0
            ),
            calories = UiText.Resource(
                R.string.total_calories_template,
                listOf(totalCalories.toString())
            ),
            ingredientsTitle = UiText.Resource(
                R.string.str_ingredients
            ),
            ingredientsList = ingredients,
            ingredientAddButtonTitle = UiText.Resource(
                R.string.add_ingredient
            ),
            cookingTitle = UiText.Resource(
                R.string.preparation_steps
            ),
            cookingStepsList = buildStepItems(),
            cookingAddButtonTitle = UiText.Resource(
                R.string.add_step
            )
        )
        // Publishes in the same order as publishState: store, send, then recompute canSave.
        state = newState
        _uiState.trySend(newState)
        _canSave.trySend(hasChanges())
    }

    /**
     * Builds the replacement entry at index from the portion screen's result. The caller must pass
     * an index that is valid for ingredients.
     */
    private fun updateIngredient(
        index: Int,
        ingredientId: String,
        data: RecipeEditIngredientData,
        amountOverride: Amount?
    ) {
        val portionAmount = data.portionAmount
        val portionType = portionAmount.type
        val selectedType = data.selectedType
        val totalUnits = data.totalUnits
        val portionExtraAmount = data.portionExtraAmount

        // totalUnits are in selectedType. When that is the primary portion's type they are used as
        // they are; otherwise they are converted through grams as units × extra grams per unit ÷
        // primary grams per unit (as toAlpha returns them). For example, 2 extra units of 30 g
        // against 1 g per primary unit give 60.
        val unitsForPrimary = if (selectedType == portionType) {
            totalUnits
        } else {
            totalUnits * portionExtraAmount?.grammePerUnit.toAlpha() / portionAmount.grammePerUnit.toAlpha()
        }
        val amountValue = Amount(unitsForPrimary, portionAmount.type, data.unitSystem)

        val extraAmountValue = portionExtraAmount?.let { extra ->
            val extraType = extra.type
            // The mirror conversion for the extra portion: 60 primary units at 1 g each against an
            // extra of 30 g per unit give 2. When the extra is the selected type, its units are
            // used as they are.
            val unitsForExtra = if (extraType != selectedType) {
                totalUnits * portionAmount.grammePerUnit.toAlpha() / extra.grammePerUnit.toAlpha()
            } else {
                totalUnits
            }
            Amount(unitsForExtra, extraType, data.unitSystem)
        }

        val current = ingredients[index]

        val nameText = UiText.Simple(data.name)
        val firstText = unitFormatter.formatAmount(amountValue, ignoreEnough = true)
        val secondText = extraAmountValue?.let {
            unitFormatter.formatAmount(it, ignoreEnough = true)
        }

        // Shows the primary amount with the extra in brackets, as "first (second)". With no extra
        // only the primary shows, and when the primary text is blank the extra shows alone.
        val amountText = UiText.Simple(
            when {
                secondText == null -> firstText.formatValue()
                firstText.formatValue(newLine = false).isBlank() -> secondText.formatValue()
                else -> buildString {
                    append(firstText.formatValue())
                    append(" (")
                    append(secondText.formatValue())
                    append(")")
                }
            }
        )

        // With an override (edits), the list amount stays the given one and the new amount becomes
        // editableAmount, which ingredientParams prefers. Without one (swaps), the new amount is
        // the list amount and editableAmount is null.
        val amountForList = (amountOverride ?: amountValue)
        val editableAmount = (amountOverride?.let { amountValue } ?: null)

        // For the primary type, calories = caloriesPerUnit × units ÷ grammePerUnit, rounded: 200 ×
        // 150 ÷ 100 = 300. A non-positive product or a zero grammePerUnit gives 0. For the other
        // type, calories are the extra's caloriesPerUnit × units, for example 50 × 2 = 100, and 0
        // when there is no extra portion.
        val calories = if (selectedType == portionType) {
            val totalCaloriesValue = portionAmount.caloriesPerUnit * totalUnits
            if (totalCaloriesValue > 0f) {
                if (portionAmount.grammePerUnit != 0f) {
                    (totalCaloriesValue / portionAmount.grammePerUnit).roundToInt()
                } else 0
            } else 0
        } else {
            val extraCaloriesPerUnit = portionExtraAmount?.caloriesPerUnit ?: 0f
            (extraCaloriesPerUnit * totalUnits).roundToInt()
        }

        // originalIngredientCalories is carried over from the entry being replaced. The unit
        // system comes from unitSystemManager's current value, not from the screen data.
        ingredients[index] = EditIngredientModel(
            ingredientId = ingredientId,
            name = nameText,
            amountText = amountText,
            imageUrl = data.imageUrl,
            amount = amountForList,
            extraAmount = extraAmountValue,
            selectedType = selectedType,
            selectedTypeUnits = totalUnits,
            editableAmount = editableAmount,
            currentIngredientCalories = calories,
            originalIngredientCalories = current.originalIngredientCalories,
            portionAmount = portionAmount,
            portionExtraAmount = portionExtraAmount,
            unitSystem = unitSystemManager.unitSystem
        )
    }

}
