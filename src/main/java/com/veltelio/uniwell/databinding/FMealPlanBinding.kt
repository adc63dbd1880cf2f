/*
 * Wraps an already inflated meal plan screen rooted in a CoordinatorLayout and keeps its app bar
 * controls, day pager, list and stub views resolved by id. bind performs all lookups in one
 * left-to-right pass and throws at the first absent id, so the layout must carry every one of
 * them.
 */
package com.veltelio.uniwell.databinding

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.veltelio.uniwell.R

/**
 * View binding of f_meal_plan: the meal plan screen: app bar with tabs and day switcher, day pages, other tabs' list and the start stub.
 */
class FMealPlanBinding private constructor(
    private val rootView: CoordinatorLayout,
    val appbarlayout: AppBarLayout,
    val appBarContainer: LinearLayout,
    val mealPlanChip: TextView,
    val shoppingListChip: TextView,
    val favoritesChip: TextView,
    val myRecipesChip: TextView,
    val filterButton: ImageView,
    val mealPlanSettingsButton: ImageView,
    val weekCalendarContainer: FrameLayout,
    val daysContainer: LinearLayout,
    val previousDayView: ImageView,
    val calendarTextView: TextView,
    val nextDayView: ImageView,
    val viewPager: ViewPager2,
    val recyclerView: EpoxyRecyclerView,
    val startMealPlanStub: FrameLayout,
    val viewStub: ViewStub,
) : ViewBinding {
    /**
     * Typed as CoordinatorLayout because bind casts the root first; any other root type throws
     * ClassCastException there.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    companion object {
        /**
         * viewStub is captured as a ViewStub, which removes itself from its parent once inflated.
         * bind therefore has to run before that inflation, and afterwards the field still points
         * at the detached stub.
         */
        @JvmStatic
        fun bind(view: View): FMealPlanBinding = FMealPlanBinding(
            view as CoordinatorLayout,
            view.requireViewById(R.id.appbarlayout),
            view.requireViewById(R.id.appBarContainer),
            view.requireViewById(R.id.mealPlanChip),
            view.requireViewById(R.id.shoppingListChip),
            view.requireViewById(R.id.favoritesChip),
            view.requireViewById(R.id.myRecipesChip),
            view.requireViewById(R.id.filterButton),
            view.requireViewById(R.id.mealPlanSettingsButton),
            view.requireViewById(R.id.weekCalendarContainer),
            view.requireViewById(R.id.daysContainer),
            view.requireViewById(R.id.previousDayView),
            view.requireViewById(R.id.calendarTextView),
            view.requireViewById(R.id.nextDayView),
            view.requireViewById(R.id.viewPager),
            view.requireViewById(R.id.recyclerView),
            view.requireViewById(R.id.startMealPlanStub),
            view.requireViewById(R.id.viewStub),
        )
    }
}
