/*
 * Applies a chosen tab to the meal plan fragment. It stores the tab on the fragment, toggles the
 * chips and switches between the pager and the shared list. It then either reloads the plan or
 * attaches the tab's controller and starts collecting that tab's state. The collectors are stored
 * in the fragment's job fields, so the next call can cancel them before it starts new ones.
 */
package app.mealplan2

import app.mealplan.viewmodel.MealPlanViewModel
import app.mealplan3.ContentType
import com.fitness.app.extensions.setVisible
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import fragment.lifecycle.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows the selected tab: the day pager for the meal plan, the shared list with the tab's
 * controller for the others. The previous tab's collectors are cancelled first.
 */
class MealPlanViewStateCollector(
    private val viewModel: MealPlanViewModel,
    private val fragment: MealPlanFragment,
) : suspend (ContentType) -> Unit {
    override suspend fun invoke(tab: ContentType) {
        with(fragment) {
            currentTab = tab
            cancelSwapJobs()
            val isMealPlan = tab == ContentType.MealPlan
            // Each chip compares the tab with a different value, so exactly one chip is selected
            // after this block.
            binding.mealPlanChip.isSelected = isMealPlan
            binding.shoppingListChip.isSelected = tab == ContentType.ShoppingList
            binding.favoritesChip.isSelected = tab == ContentType.Favorites
            binding.myRecipesChip.isSelected = tab == ContentType.MyRecipes
            // The pager and day strip are shown together and the list is shown opposite them, so
            // only one of the two areas is ever visible.
            binding.viewPager.setVisible(isMealPlan)
            binding.daysContainer.setVisible(isMealPlan)
            binding.recyclerView.setVisible(!isMealPlan)
            when (tab) {
                // No collector is started for the plan tab; its days come through the pager, and
                // the view model is only asked to reload.
                ContentType.MealPlan -> viewModel.reloadMealPlan()
                ContentType.ShoppingList -> {
                    // The controller is attached before the collection starts, so the first
                    // emitted state goes into the controller that is now showing.
                    binding.recyclerView.setController(shoppingListController)
                    // The job is kept in a fragment field so a later tab switch can cancel it;
                    // otherwise it collects for as long as the view lifecycle scope allows.
                    shoppingListJob = shoppingListViewModel.state
                        .onEach { shoppingListController.setData(it) }
                        .launchIn(viewLifecycle)
                }
                ContentType.Favorites -> {
                    // The tab loads its favourites when it is shown, as on resume.
                    favoritesViewModel.updateFavorites()
                    binding.recyclerView.setController(favoritesController)
                    favoritesJob = favoritesViewModel.favoritesFlow
                        .onEach(FavoritesDataCollector(this))
                        .launchIn(viewLifecycle)
                }
                ContentType.MyRecipes -> {
                    recipesViewModel.updateMyRecipeScreen()
                    binding.recyclerView.setController(myRecipeController)
                    recipesJob = recipesViewModel.state
                        .onEach { myRecipeController.setData(it) }
                        .launchIn(viewLifecycle)
                }
            }
        }
    }
}
