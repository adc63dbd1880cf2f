/*
 * Shows ingredient categories as a two-column Epoxy grid in a bottom sheet, using an injected
 * controller. Checkbox callbacks from the controller update a local set of checked category ids.
 * Flows from the view model overwrite the selected ingredient and expanded category sets, and each
 * categories result triggers a model rebuild. Every dismissal is reported to the view model, which
 * is shared across the meal plan builder navigation graph.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.dialog

import analytics.Analytics

import bottomsheet.halfExpandModalBottomSheet

import builder.RecommendedCategoryDialogArgs

import com.veltelio.uniwell.R

import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding

import lifecycle.viewLifecycleScope

import decorations.SpacingItemDecoration

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.IngredientsCategoryController
import com.google.android.material.bottomsheet.BottomSheetDialog

import databinding.DBuilderSettingsBinding

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import reactivecircus.flowbinding.recyclerview.scrollEvents

import text.fromHtml

import viewmodels.MealPlanBuilderViewModel

class RecommendedCategoryDialog(
    private val controller: IngredientsCategoryController,
    private val analytics: Analytics
) : BaseBottomSheetFragment(R.layout.d_builder_settings) {

    private val bindingDelegate by viewBinding(DBuilderSettingsBinding::bind)
    private val viewModel: MealPlanBuilderViewModel by navGraphViewModels(R.id.meal_plan_builder_graph) { defaultViewModelProviderFactory }
    private val navArguments: RecommendedCategoryDialogArgs by navArgs()

    /**
     * Linked sets keep insertion order and ignore duplicate ids. This one changes only through the
     * controller's checked callback.
     */
    private val selectedCategoryIds = linkedSetOf<String>()
    /**
     * Mirrors the view model's selectedItems and is replaced wholesale on each emission.
     */
    private val selectedIngredientIds = linkedSetOf<String>()
    private val expandedCategoryIds = linkedSetOf<String>()

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // super builds the dialog using the theme from getTheme, and the result is cast so the
        // half-expand sizing can be applied with a full-height cap.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        requireActivity().halfExpandModalBottomSheet(maxHeightPercentage = 1F, dialog = dialog)
        return dialog
    }

    /**
     * onDismiss runs however the sheet closes, including the close button and
     * sendIngredientsRequest, so the view model is told every time.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.onCategoryDialogDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This span count of 2 has to match the GridLayoutManager span count and the
        // SpacingItemDecoration column count below, or the layout and spacing will disagree.
        controller.setSpanCount(2)
        // A true flag adds the id and false removes it. Adding an id twice, or removing one that
        // is absent, leaves the set unchanged.
        controller.setOnCheckedChangeListener { value, bool ->
            if (bool) selectedCategoryIds.add(value) else selectedCategoryIds.remove(value)
        }
        controller.setOnSendIngredientsRequestClicked(
            ::sendIngredientsRequest
        )
        bindingDelegate.headerView.backgroundTintList = ContextCompat.getColorStateList(
            requireContext(), R.color.select_chip_selector
        )
        bindingDelegate.contentStub.apply {
            layoutResource = R.layout.d_builder_categories
            val digestaryRecyclerView: EpoxyRecyclerView = inflate() as EpoxyRecyclerView
            digestaryRecyclerView.addItemDecoration(
                SpacingItemDecoration(2, context.resources.getDimensionPixelSize(R.dimen.dimen12dp))
            )
            val layoutManager = GridLayoutManager(requireContext(), 2)
            // The controller's lookup decides how many of the two spans each model occupies.
            layoutManager.spanSizeLookup = controller.getSpanSizeLookup()
            digestaryRecyclerView.layoutManager = layoutManager
            digestaryRecyclerView.setController(controller)

            // The header casts a shadow only while the list is scrolled away from the top
            val scrollFlow = digestaryRecyclerView.scrollEvents()
            scrollFlow.onEach {
                // This uses the same rule as the content scroll, with a 6dp shadow only while the
                // list is away from the top.
                bindingDelegate.headerView.elevation = if (digestaryRecyclerView.canScrollVertically(-1)) {
                    digestaryRecyclerView.resources.getDimensionPixelSize(R.dimen.dimen6dp).toFloat()
                } else 0F
            }.launchIn(viewLifecycleScope)
        }
        // The title string is parsed as HTML, so markup in the resource is rendered as styled
        // text.
        bindingDelegate.titleView.text = getString(R.string.recommended_category_dialog_title).fromHtml()
        bindingDelegate.closeButton.setOnClickListener { dismiss() }

        // The result value itself is not used here, and each emission only asks the controller to
        // rebuild its models.
        viewModel.categoriesResult.onEach (::handleResult).launchIn(viewLifecycleScope)
        viewModel.selectedItems.onEach (::handleSelected).launchIn(viewLifecycleScope)
        viewModel.expandedCategories
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach (::handleExpanded)
            .launchIn(viewLifecycleScope)

    }

    private fun sendIngredientsRequest() {
        dismiss()
    }

    private fun handleResult(result: Any) {
        controller.requestModelBuild()
    }

    private fun handleSelected(selected: Collection<String>) {
        // Clearing first makes the set equal to the latest emission, so ids dropped upstream do
        // not linger.
        selectedIngredientIds.clear()
        selectedIngredientIds.addAll(selected)
    }

    private fun handleExpanded(expanded: Collection<String>) {
        expandedCategoryIds.clear()
        expandedCategoryIds.addAll(expanded)
    }
}
