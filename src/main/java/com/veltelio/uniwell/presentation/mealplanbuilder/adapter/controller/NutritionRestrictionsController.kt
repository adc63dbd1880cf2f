/*
 * Builds the restrictions screen from top to bottom: restriction-set rows, then an allergies
 * header, then allergy rows, all of them checkable. Toggles go to two separate callbacks, one for
 * restriction sets and one for individual restrictions, and each is captured at build time.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller

import sections.SectionHeaderModel_
import preferences.Restriction
import preferences.RestrictionSet
import selectable.RestrictionModel_
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import uimodel.NutritionRestrictionsState

class NutritionRestrictionsController : TypedEpoxyController<NutritionRestrictionsState>() {

    var onCheckedChangeListener: ((Restriction, Boolean) -> Unit)? = null
    var onRestrictionSetCheckedChangeListener: ((RestrictionSet, Boolean) -> Unit)? = null

    override fun buildModels(state: NutritionRestrictionsState) {
        val restrictions = state.restrictions
        val onRestrictionSetCheckedChange = onRestrictionSetCheckedChangeListener
        restrictions.forEach {
            // Each entry destructures into the item and its checked flag.
            val (restrictionSet, checked) = it
            RestrictionModel_()
                .id(restrictionSet.id)
                .name(restrictionSet.name)
                .checked(checked)
                .onCheckedChange { _, isChecked ->
                    onRestrictionSetCheckedChange?.invoke(restrictionSet, isChecked)
                }
                .addTo(this)
        }

        // The header appears only when at least one allergy row follows, so an empty allergy list
        // shows no title without rows under it.
        if (state.allergies.isNotEmpty()) {
            SectionHeaderModel_()
                .id("allergies_title")
                .title(R.string.restriction_builder_allergies_title)
                .addTo(this)
        }

        // Allergies are reported through onCheckedChangeListener as Restriction values and are
        // labelled with displayName rather than name.
        val onCheckedChange = onCheckedChangeListener
        val allergies = state.allergies
        allergies.forEach {
            val (allergy, checked) = it
            RestrictionModel_()
                .id(allergy.id)
                .name(allergy.displayName)
                .checked(checked)
                .onCheckedChange { _, isChecked ->
                    onCheckedChange?.invoke(allergy, isChecked)
                }
                .addTo(this)
        }
    }

}
