/*
 * Turns a UserProfile into a fixed, top-to-bottom list of Epoxy rows: a spacer, age, start weight,
 * target weight, height, an optional restrictions row, then email. Weights and height are shown
 * through the injected UnitFormatter, and titles come from string resources through the Context.
 * Every row's click reports a ProfileDetail value to profileDetailsClickListener, so the caller
 * decides what to edit. Each row has a constant id, so a rebuild with a new profile updates the
 * same rows instead of replacing them.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import app.model4.NutritionRestrictionEntity
import app.model4.UserProfile
import app.amounts.UnitFormatter
import epoxy.models.SpaceItemDividerEpoxyModel
import models.profileItem
import models.verticalInfoItem
import profile.ProfileDetail

class ProfileDetailsController(
    private val unitFormatter: UnitFormatter,
    private val context: Context
) : TypedEpoxyController<UserProfile>() {

    /**
     * Defaults to a no-op, so rows can be tapped before a caller assigns a handler; a new handler
     * only reaches rows built after it is assigned, because buildModels copies it once per build.
     */
    var profileDetailsClickListener: (item: ProfileDetail) -> Unit = {}

    override fun buildModels(profile: UserProfile) {
        // Read once here, so every click lambda from this build calls the same listener even if
        // the property is reassigned later.
        val clickListener = profileDetailsClickListener
        SpaceItemDividerEpoxyModel().apply {
            id("top_divider")
            // The model is created directly rather than through a builder extension, so it must be
            // added to the controller by hand or it would not appear.
            this@ProfileDetailsController.add(this)
        }
        profileItem {
            id("age")
            title(context.getString(R.string.profile_details_item_age_title))
            value(profile.age.toString())
            onClick { clickListener.invoke(ProfileDetail.Age) }
        }
        profileItem {
            id("start_weight")
            title(context.getString(R.string.profile_details_item_start_weight_title))
            // The three measurement rows all pass true as the second argument and turn the
            // formatted amount into text with toString.
            value(unitFormatter.formatAmount(profile.startWeight, true).toString())
            onClick { clickListener.invoke(ProfileDetail.StartWeight) }
        }
        profileItem {
            id("target_weight")
            title(context.getString(R.string.profile_details_item_target_weight_title))
            value(unitFormatter.formatAmount(profile.targetWeight, true).toString())
            onClick { clickListener.invoke(ProfileDetail.TargetWeight) }
        }
        profileItem {
            id("height")
            title(context.getString(R.string.profile_details_item_height_title))
            value(unitFormatter.formatAmount(profile.height, true).toString())
            onClick { clickListener.invoke(ProfileDetail.Height) }
        }

        // The restrictions row is shown only when the profile has any restrictions.
        profile.dietPlan.restrictions.filterIsInstance<NutritionRestrictionEntity>().takeIf { it.isNotEmpty() }?.let { restrictions ->
            verticalInfoItem {
                id("restrictions")
                label(context.getString(R.string.profile_details_item_restrictions_title))
                // Only NutritionRestrictionEntity entries are listed, each title on its own line,
                // so two restrictions fill two lines of the subtitle.
                subtitle(restrictions.joinToString(separator = "\n") { it.title })
                onClick { clickListener.invoke(ProfileDetail.Restrictions) }
            }
        }

        profileItem {
            id("email")
            title(context.getString(R.string.profile_details_item_email_title))
            value(profile.email)
            onClick { clickListener.invoke(ProfileDetail.Email) }
        }
    }
}
