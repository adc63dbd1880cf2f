/*
 * Lists what the portion sheet can show: nothing, a bare amount, or a full default layout. Only
 * DefaultState carries the ingredient details and the unit drop-down.
 */
package app.recipe.model

import app.base.UiText

sealed class PortionState {
    object HiddenState : PortionState()

    // The amount the sheet's field shows.
    data class Content(val amount: String) : PortionState()

    /**
     * Holds everything the sheet renders in one value; the nullable fields may be absent when
     * there is no recommendation, image, error or calculation block.
     */
    data class DefaultState(val ingredientName: UiText, val recommendPortionText: UiText?,
                            val recommendPortionValue: String, val imageUrl: String?,
                            val errorMessage: UiText?,
                            val isSaveButtonEnabled: Boolean,
                            val saveButtonTitle: UiText,
                            //todo Порядок зависит от этого?
                            val dropDownItemList: ArrayList<DropDownItem>,
                            val dropDownInitPosition: Int,
                            val portionCalculationBloc: PortionCalculationBlock?) : PortionState()
}
