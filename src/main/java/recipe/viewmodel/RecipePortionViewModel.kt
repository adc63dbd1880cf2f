/*
 * Drives the portion sheet for one ingredient. loadData fills it from RecipePortionScreenData, the
 * text field and unit picker update currentInput and portionAmount, and onPortionChanged
 * recomputes the calorie status and the calculation block shown. Saving turns the typed units and
 * chosen unit into a RecipeEditIngredientData event followed by a close action, and clearResources
 * resets the sheet between openings. screenState is a StateFlow that keeps its latest value, while
 * errors, save-enabled text, ingredients and actions are one-shot channel events.
 */
package recipe.viewmodel

import com.veltelio.uniwell.R

import androidx.lifecycle.ViewModel
import analytics.Analytics
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.base.UiText
import app.amounts.UnitFormatter
import app.model5.Amount
import app.recipe.model.CalculationMessage
import app.recipe.model.CalorieStatus
import app.recipe.model.DropDownItem
import app.recipe.model.IngredientAction
import app.recipe.model.PortionCalculationBlock
import app.recipe.model.PortionState
import app.ui2.formatFloat
import app.ui2.parseFloatOrZero
import units.UnitSystemManager
import app.util.createEventFlow
import com.veltelio.uniwell.presentation.recipe.dialog.RecipeAction
import com.veltelio.uniwell.presentation.recipe.models.RecipeEditIngredientData
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class RecipePortionViewModel(
    private val analytics: Analytics,
    private val unitFormatter: UnitFormatter,
    private val unitSystemManager: UnitSystemManager
) : ViewModel() {

    /**
     * The last status from onPortionChanged; it starts at Norm and clearResources does not reset
     * it.
     */
    var portionStatus: CalorieStatus = CalorieStatus.Norm
    /**
     * The unit the typed amount is in: weight in the app's unit system until loadData or a picker
     * choice replaces it.
     */
    var portionAmount = DropDownItem(
        typeName = unitFormatter.unitLabel(Amount.AmountUnit.Weight, unitSystemManager.unitSystem),
        type = Amount.AmountUnit.Weight
    )

    private val _screenState = MutableStateFlow<PortionState>(PortionState.HiddenState)
    val screenState = _screenState.asStateFlow()

    private val _errorText = createEventFlow<UiText>()
    val errorText = _errorText.receiveAsFlow()

    /**
     * Carries the amount as text for the save control: "0" when the input is zero, otherwise the
     * value passed through formatFloat(2). It is sent only for text-watcher changes.
     */
    private val _saveEnabled = createEventFlow<String>()
    val saveEnabled = _saveEnabled.receiveAsFlow()

    /**
     * The raw text of the amount field, read on save.
     */
    var currentInput: String = ""
    var previousInput: String = ""

    // The portion sheet: the ingredient it was opened on, the edited ingredient it hands back and its own actions.
    private var screenData: RecipePortionScreenData? = null

    private val _ingredients = createEventFlow<RecipeEditIngredientData>()
    val ingredientsFlow = _ingredients.receiveAsFlow()

    private val _actions = createEventFlow<RecipeAction>()
    val actionFlow = _actions.receiveAsFlow()

    // Opens the sheet on the ingredient's amount in the unit it is shown in.
    fun loadData(screenData: RecipePortionScreenData) {
        // Unit and amount start from what the ingredient list showed, with the units formatted by
        // formatFloat(2). The screen state becomes Content holding that text.
        this.screenData = screenData
        portionAmount = DropDownItem(unitFormatter.unitLabel(screenData.selectedType, screenData.unitSystem), screenData.selectedType)
        currentInput = screenData.selectedTypeUnits.formatFloat(2)
        _screenState.value = PortionState.Content(currentInput)
    }

    fun onPortionValueChanged(value: String) {
        // Only stores the text; nothing is recalculated or published.
        currentInput = value
    }

    // The units the amount can be given in: the portion's own, then the extra portion's.
    fun onDialogItemClicked(position: Int) {
        val data = screenData ?: return
        // Position 0 is the primary portion's unit and 1 is the extra's when there is one. Any
        // other position, or no loaded data, leaves the unit unchanged.
        val type = listOfNotNull(data.portionAmount.type, data.portionExtraAmount?.type).getOrNull(position) ?: return
        portionAmount = DropDownItem(unitFormatter.unitLabel(type, data.unitSystem), type)
    }

    // Back closes the sheet; save hands the ingredient with the typed amount back (a zero amount saves nothing).
    fun sendAction(action: RecipeAction) {
        if (action == RecipeAction.SaveData) {
            val data = screenData ?: return
            // Blank input counts as 0. A non-positive amount returns before the close action as
            // well, so the sheet stays open. Actions other than save only close the sheet.
            val units = currentInput.ifBlank { "0" }.parseFloatOrZero()
            if (units <= 0f) return
            // The status is computed from the amount scaled into the chosen unit. Any action that
            // is not a swap becomes an Edit of this ingredient.
            val type = portionAmount.type
            _ingredients.trySend(
                RecipeEditIngredientData(
                    data.portionStatus(data.scaleAmount(units, type)).let { status ->
                        // A swap stays a swap (opened from the ingredient swap or search), now with the amount's status.
                        (data.actionType as? IngredientAction.Swap)?.copy(caloricPortionType = status)
                            ?: IngredientAction.Edit(data.ingredientId, status)
                    },
                    data.name, data.ingredientId, data.imageUrl, data.portionAmount, data.portionExtraAmount,
                    units, type, data.unitSystem,
                )
            )
        }
        // Every call that reaches here closes the sheet; on save, the ingredient event has already
        // been sent.
        _actions.trySend(RecipeAction.Close)
    }

    // The view model outlives the sheet (it is the activity's): the next opening starts fresh.
    fun clearResources() {
        // portionAmount and portionStatus keep their values; loadData sets the unit again on the
        // next opening.
        screenData = null
        currentInput = ""
        previousInput = ""
        _screenState.value = PortionState.HiddenState
    }

    fun onPortionChanged(value: String, screenData: RecipePortionScreenData, fromTextWatcher: Boolean) {
        // Acts only while the sheet shows a DefaultState. The screen data comes from the caller,
        // not from loadData.
        val state = _screenState.value as? PortionState.DefaultState ?: return
        // blank input counts as zero
        val portion = (if (value.isBlank()) "0" else value).parseFloatOrZero()
        val scaledValue = screenData.scaleAmount(portion, portionAmount.type)
        portionStatus = screenData.portionStatus(scaledValue)
        // A zero amount still shows its calculation block, but it disables save, shows the
        // recommended-portion hint and tracks an error event each time.
        if (portion == 0f) {
            val calculationState = buildPortionState(portionStatus, scaledValue)
            _screenState.value = state.copy(
                recommendPortionText = UiText.Resource(R.string.recommended_portion),
                isSaveButtonEnabled = false,
                portionCalculationBloc = calculationState
            )
            analytics.track(event = ErrorShownOnScreen(ErrorType.IngredientPortion, Screen.RecipePortion))
            if (fromTextWatcher) {
                _saveEnabled.trySend("0")
            }
            return
        }
        // Text-watcher changes also echo the amount back, formatted by formatFloat(2); other
        // callers skip this.
        if (fromTextWatcher) {
            _saveEnabled.trySend(portion.formatFloat(2))
        }
        _screenState.value = state.copy(
            recommendPortionText = null,
            isSaveButtonEnabled = true,
            portionCalculationBloc = buildPortionState(portionStatus, scaledValue)
        )
    }

    private fun buildPortionState(
        status: CalorieStatus,
        scaledValue: Float
    ): PortionCalculationBlock {
        // The scaled value is rounded for the grams text, so 149.6 shows as 150. Above and Less
        // add a coloured message, while any other status shows only the equals icon.
        val roundedValue = scaledValue.roundToInt()
        return when (status) {
            CalorieStatus.Above -> PortionCalculationBlock(
                kcalText = UiText.Resource(R.string.grams, listOf(roundedValue)),
                kcalIcon = R.drawable.plus_plus,
                message = CalculationMessage(
                    text = UiText.Resource(R.string.you_can_eat_fast),
                    iconColor = R.color.green,
                    backgroundColor = R.color.lime_light
                )
            )
            CalorieStatus.Less -> PortionCalculationBlock(
                kcalText = UiText.Resource(R.string.grams, listOf(roundedValue)),
                kcalIcon = R.drawable.minus,
                message = CalculationMessage(
                    text = UiText.Resource(R.string.you_can_not_eat),
                    iconColor = R.color.red,
                    backgroundColor = R.color.red_light
                )
            )
            else -> PortionCalculationBlock(
                kcalText = UiText.Resource(R.string.grams, listOf(roundedValue)),
                kcalIcon = R.drawable.equals,
                message = null
            )
        }
    }
}
