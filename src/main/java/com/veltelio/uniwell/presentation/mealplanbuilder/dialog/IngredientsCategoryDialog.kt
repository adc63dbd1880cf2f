/*
 * Shows a full-height bottom sheet that lists one category's ingredients in a two-column Epoxy
 * grid and loads more pages as the user scrolls. The first page is requested in onCreate from the
 * nav arguments, before any view exists. onViewCreated then wires up the controller, the recycler
 * and the collectors that feed the view model's ingredients, events and loading state back into
 * the screen. The view model lives in the meal plan builder graph's back stack entry, so it
 * outlives this dialog and is reset on dismiss.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import bottomsheet.setupBottomSheet
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DBuilderSettingsBinding
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.IngredientsCategoryController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import decoration.SpacingItemDecoration
import reactivecircus.flowbinding.recyclerview.scrollEvents
import handlers.IngredientsRequestHandler
import ingredients.IngredientsCategoryViewModel
import ingredientscategory.CheckedChangeHandler
import ingredientscategory.EventsCollector
import ingredientscategory.IngredientsCategoryArgs
import ingredientscategory.IngredientsCollector
import ingredientscategory.LoadingCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.ClickHandler
import androidx.lifecycle.lifecycleScope
import strings.formatTitle
import tracking.AnalyticsTracker
import viewmodel.ViewModelFactoryProducer

/**
 * The controller and tracker arrive through the constructor, so the system can only recreate this
 * fragment through a factory that can supply them.
 */
class IngredientsCategoryDialog(
    val controller: IngredientsCategoryController,
    val analytics: AnalyticsTracker
) : BaseBottomSheetFragment(R.layout.d_builder_settings) {

    val binding by viewBinding(DBuilderSettingsBinding::bind)
    /**
     * Lazy because findNavController needs the fragment to be attached; getBackStackEntry throws
     * if meal_plan_builder_graph is not on the back stack.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.meal_plan_builder_graph) }
    /**
     * Uses the graph entry's ViewModelStore instead of this fragment's, so every destination in
     * the same graph shares one instance and its data.
     */
    val viewModel by ViewModelLazy(
        IngredientsCategoryViewModel::class,
        { backStackEntry.viewModelStore },
        ViewModelFactoryProducer(this, 8),
        { backStackEntry.defaultViewModelCreationExtras }
    )
    val navArgs by navArgs<IngredientsCategoryArgs>()

    // Состояния экрана
    val selectedCategoryIds = mutableSetOf<Any>()
    /**
     * None of the three sets is read in this class; they are public and mutable, so the handlers
     * that receive this dialog can reach them.
     */
    val selectedIngredientIds = mutableSetOf<Any>()
    val checkedItemIds = mutableSetOf<Any>()

    override fun getTheme() = R.style.FullScreenCustomDialogTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only this first request passes isFirstPage true; later pages come from the scroll
        // listener with false.
        navArgs.let { args ->
            viewModel.loadIngredients(args.categoryId, args.mealPlanId, isFirstPage = true, isFilterEnabled = true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class returns any dialog other than a
        // BottomSheetDialog.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        setupBottomSheet(1f, BottomSheetBehavior.STATE_EXPANDED, requireActivity(), bottomSheetDialog)
        return bottomSheetDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Needed because the graph-scoped view model survives this dialog's dismissal and would
        // otherwise keep its state.
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.backgroundTintList =
            ContextCompat.getColorStateList(requireContext(), R.color.main_background)

        // Настройка контроллера
        controller.setSpanCount(2)

        // Хэндлер выбора
        controller.setOnCheckedChangeListener(CheckedChangeHandler(this))

        // Отправка запроса
        controller.setOnSendIngredientsRequestClicked(IngredientsRequestHandler(this, 11))

        // Setup Recycler View
        binding.stub.layoutResource = R.layout.list_recycler
        val recyclerView = binding.stub.inflate() as EpoxyRecyclerView
        val spacingInSelectionPx = binding.stub.context.resources.getDimensionPixelSize(R.dimen.spacing_6)
        // The decoration, the grid and the controller each use a span count of 2; change all three
        // together.
        recyclerView.addItemDecoration(SpacingItemDecoration(2, spacingInSelectionPx))

        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        // The controller's lookup decides how many of the two columns each item fills.
        gridLayoutManager.spanSizeLookup = controller.spanSizeLookup
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.setController(controller)

        // Scroll Listener
        recyclerView.scrollEvents().onEach {
            binding.header.apply {
                // canScrollVertically(-1) is false only at the top of the list, so the header lies
                // flat there and is raised once content has scrolled beneath it.
                elevation = if (!recyclerView.canScrollVertically(-1)) {
                    0f
                } else {
                    recyclerView.resources.getDimensionPixelSize(R.dimen.elevation_default).toFloat()
                }
            }

            // Подгружаем следующую страницу, когда до конца списка осталось меньше пяти элементов
            val linearLayoutManager: LinearLayoutManager? = recyclerView.layoutManager as? LinearLayoutManager
            // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for the grid
            // set above.
            if (linearLayoutManager != null) {
                val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                // With 20 items, any last visible position above 15 (16 to 19) triggers a request,
                // and the call repeats on every scroll event while that holds.
                if (lastVisibleItem > linearLayoutManager.itemCount - 5) {
                    viewModel.loadIngredients(navArgs.categoryId, navArgs.mealPlanId, isFirstPage = false, isFilterEnabled = true)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.title.text = navArgs.title.formatTitle()
        binding.doneButton.setOnClickListener(ClickHandler(this, 6))

        // This collector and the events collector below run until the view is destroyed.
        viewModel.ingredients.onEach(IngredientsCollector(this, null)).launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.events.onEach(EventsCollector(this, null)).launchIn(viewLifecycleOwner.lifecycleScope)

        // Loading updates are collected only while the view is at least STARTED, unlike the other
        // flows, which run for the whole view lifecycle.
        viewModel.isLoading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(LoadingCollector(this, null))
            .launchIn(lifecycleScope)
    }
}
