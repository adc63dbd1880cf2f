package com.veltelio.uniwell.presentation.guidance.helper.params

/**
 * What a screen hands to its guidance helper to pick the next guidance.
 */
sealed class GuidanceHelperParams {

    /** The learn screen: whether the item the guidance points at is checked. */
    data class Learn(val isChecked: Boolean) : GuidanceHelperParams()
}
