/*
 * Builds one checkable row per kitchen appliance and reports each toggle as the Appliance plus its
 * new checked state to onCheckedChangeListener, which is read once per build.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller

import preferences.Appliance
import com.airbnb.epoxy.TypedEpoxyController
import uimodel.KitchenAppliance
import models.KitchenApplianceModel_

class KitchenApplianceController : TypedEpoxyController<List<KitchenAppliance>>() {

    var onCheckedChangeListener: ((Appliance, Boolean) -> Unit)? = null

    override fun buildModels(devices: List<KitchenAppliance>) {
        val onCheckedChange = onCheckedChangeListener
        devices.forEach {
            // The row id is the appliance id, and this model's change callback passes only the new
            // flag.
            KitchenApplianceModel_()
                .id(it.appliance.id)
                .imageUrl(it.appliance.imageUrl)
                .text(it.appliance.name)
                .checked(it.checked)
                .onCheckedChange { checked->
                    onCheckedChange?.invoke(it.appliance, checked)
                }
                .addTo(this)
        }
    }

}
