/*
 * Builds the cancel-subscription list: a fixed title header, then one checkbox row per
 * CancelReason. Each row is keyed and tagged by the reason's id, and all rows share
 * onCheckedChangeListener, so it must be set before data is supplied.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller

import common.headerModel
import ui.restrictionModel
import subscription.CancelReason
import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R

class CancelSubscriptionController(
    private val context: Context
) : TypedEpoxyController<List<CancelReason>>() {
    var onCheckedChangeListener: ((String, Boolean) -> Unit)? = null

    override fun buildModels(data: List<CancelReason>) {
        headerModel {
            id("title")
            title(context.getString(R.string.cancel_subscription_title))
        }

        data.forEach { reason ->
            restrictionModel {
                id(reason.id)
                reasonId(reason.id)
                title(context.getString(reason.titleRes))
                // Every rebuild starts each row unchecked, so this controller keeps no record of
                // earlier selections.
                isChecked(false)
                onCheckBoxCheckedListener(onCheckedChangeListener)
            }
        }
    }
}
