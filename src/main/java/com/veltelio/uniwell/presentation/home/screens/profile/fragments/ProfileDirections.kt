/*
 * Declares the profile screen's navigation actions that take no arguments, one class per graph
 * action. Each implements NavDirections with a fixed action id and an empty bundle. A caller
 * creates an instance and passes it to the navigation controller, and the classes share no state.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/**
 * The profile screen's actions that carry no arguments.
 */
class ProfileToSettingsAction : NavDirections {
    /**
     * The getter reads the id on each access instead of storing it; the value is the same either
     * way.
     */
    override val actionId: Int get() = R.id.action_profile_to_settings
    /**
     * A new empty Bundle is returned on every read, so a caller that adds to it does not change
     * later navigations.
     */
    override val arguments: Bundle get() = Bundle()
}

class ProfileToProgressHistoryPagerAction : NavDirections {
    override val actionId: Int get() = R.id.action_profile_to_progress_history_pager
    override val arguments: Bundle get() = Bundle()
}

class ProfileToOnDemandAllGoalsAction : NavDirections {
    override val actionId: Int get() = R.id.action_profile_to_on_demand_all_goals
    override val arguments: Bundle get() = Bundle()
}

class ProfileToProfessionalFoodAdviceAction : NavDirections {
    override val actionId: Int get() = R.id.action_profile_to_professional_food_advice
    override val arguments: Bundle get() = Bundle()
}

class ProfileToNewAchievementAction : NavDirections {
    override val actionId: Int get() = R.id.action_profile_to_new_achievement
    override val arguments: Bundle get() = Bundle()
}

class ProfileToAchievementsAction : NavDirections {
    override val actionId: Int get() = R.id.action_profile_to_achievements
    override val arguments: Bundle get() = Bundle()
}

class ProfileToLearnAllCategoriesAction : NavDirections {
    override val actionId: Int get() = R.id.action_profile_to_learn_all_categories
    override val arguments: Bundle get() = Bundle()
}
