/*
 * Shows the meal plan builder's selected ingredients in a two-column checkable grid inside a full
 * bottom sheet, with a title chosen by the builder's step type. The view model is shared across
 * the meal_plan_builder navigation graph, so its selectedIngredients flow fills the grid. The
 * controller renders that list and reports check changes back to this dialog. The list is inflated
 * into a view stub during onViewCreated, and every flow is collected in the view lifecycle scope,
 * so collection stops when the view is destroyed.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.dialog

import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding

import builder.MealPlanBuilderViewModel

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DBuilderSettingsBinding
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.SelectedIngredientsController
import com.google.android.material.bottomsheet.BottomSheetDialog

import decoration.GridSpacingItemDecoration

import events.AmplitudeEvent

import html.toHtmlArgs

import ingredients.SelectedIngredientsDialogArgs

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import mappers.toSegmentAnalyticsGroup

import model.BuilderStepType

import recycler.stateChanges

import lifecycle.viewLifecycleScope

import sheet.setupBottomSheet

import analytics.Analytics

class SelectedIngredientsDialog(
    private val controller: SelectedIngredientsController,
    private val analytics: Analytics
) : BaseBottomSheetFragment(R.layout.d_builder_settings) {

    private val binding by viewBinding(DBuilderSettingsBinding::bind)
    /**
     * Scoped to the meal_plan_builder graph, so this dialog reads the same view model instance as
     * the other builder screens in that graph.
     */
    private val viewModel by navGraphViewModels<MealPlanBuilderViewModel>(R.id.meal_plan_builder) { defaultViewModelProviderFactory }
    private val navArgs by navArgs<SelectedIngredientsDialogArgs>()
    /**
     * Tracks the ingredients checked in the grid: a check adds the item and an uncheck removes it,
     * so each ingredient is held at most once.
     */
    private val selections = mutableSetOf<Any>()

    override fun getTheme(): Int = R.style.TransparentDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class creates a BottomSheetDialog and would throw otherwise;
        // setupBottomSheet then configures that dialog with the host activity.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setupBottomSheet(1.0f, 3, requireActivity(), this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog logs another view event; the builder
        // type is sent as its analytics group.
        analytics.logEvent(
            AmplitudeEvent.SelectedIngredientsPopupViewed,
            mapOf("BuilderType" to navArgs.builderType.toSegmentAnalyticsGroup(), "AlteTor" to navArgs.alteTor)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This span count of 2 must match the GridLayoutManager and the spacing decoration below,
        // and the controller's spanSizeLookup decides how many of those columns each item takes.
        controller.setSpanCount(2)
        controller.setOnCheckedChangeListener { ingredient, value ->
            if (value) selections.add(ingredient) else selections.remove(ingredient)
        }

        binding.topBar.backgroundTintList = ContextCompat.getColorStateList(requireContext(), R.color.white)
        val contentStub = binding.contentStub
        contentStub.layoutResource = R.layout.v_epoxy_recycler_view
        // A ViewStub can be inflated only once, which is fine here because each new view comes
        // with a fresh binding and stub.
        val recyclerView = contentStub.inflate() as EpoxyRecyclerView
        recyclerView.addItemDecoration(GridSpacingItemDecoration(2, contentStub.context.resources.getDimensionPixelSize(R.dimen.space_16)))
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = controller.spanSizeLookup
        recyclerView.layoutManager = layoutManager
        recyclerView.setController(controller)
        // Show the top bar's shadow only while the list is scrolled away from the top
        recyclerView.stateChanges.onEach {
            binding.topBar.elevation = if (recyclerView.canScrollVertically(-1)) {
                recyclerView.resources.getDimensionPixelSize(R.dimen.space_8).toFloat()
            } else 0f
        }.launchIn(viewLifecycleScope)

        // Text
        val ingredientsName = navArgs.ingredientsName
        // Single-step builders use a fixed title, while multi-step builders insert the ingredient
        // name into the formatted string and render it as HTML.
        binding.titleView.text = when (viewModel.stepType) {
            BuilderStepType.SingleStep -> getString(R.string.add_meal_plan_builder_starter_title)
            BuilderStepType.MultipleStep -> getString(R.string.add_meal_plan_builder_title, ingredientsName).toHtmlArgs()
        }

        // Buttons
        binding.actionButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // States
        viewModel.selectedIngredients.onEach { ingredients ->
            controller.setData(ingredients)
        }.launchIn(viewLifecycleScope)
    }
}
