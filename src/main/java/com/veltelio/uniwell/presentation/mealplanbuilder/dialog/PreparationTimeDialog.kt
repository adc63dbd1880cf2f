/*
 * Shows the meal plan builder's preparation time options as a bottom sheet and keeps the latest
 * preparation time state from the view model. The sheet is sized in onCreateDialog, and
 * onViewCreated then logs an opening event, inflates the content layout into the shared settings
 * shell and starts the view model collection. The view model is shared through the meal plan
 * builder navigation graph, so the state comes from that shared instance.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.dialog

import analytics.Analytics

import bottomsheet.halfExpandModalBottomSheet

import builder.PreparationTimeDialogArgs

import com.veltelio.uniwell.R

import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding

import lifecycle.viewLifecycleScope

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import com.google.android.material.bottomsheet.BottomSheetDialog

import databinding.DBuilderSettingsBinding
import databinding.DBuilderPreparationTimeBinding

import analytics3.AnalyticsEvent

import kotlin.collections.emptyList

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import mappers.toAnalyticsType

import viewevents.scrollEvents

import viewmodels.MealPlanBuilderViewModel

class PreparationTimeDialog(
    private val analytics: Analytics
) : BaseBottomSheetFragment(R.layout.d_builder_settings) {

    private val bindingDelegate by viewBinding(DBuilderSettingsBinding::bind)
    /**
     * Assigned only after the content stub is inflated in onViewCreated, so reading it before then
     * throws.
     */
    private lateinit var inflatedBinding: DBuilderPreparationTimeBinding

    /**
     * Scoped to the meal plan builder graph, so every destination in that graph that uses this
     * scope gets the same instance.
     */
    private val viewModel: MealPlanBuilderViewModel by navGraphViewModels(R.id.meal_plan_builder_graph) { defaultViewModelProviderFactory }
    private val navArguments: PreparationTimeDialogArgs by navArgs()

    /**
     * Holds the most recent preparation time state, starting as an empty list until the first
     * emission arrives.
     */
    private var selection: Any = emptyList<Any>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Applies the shared half-expand sizing with a 0.95 height cap to this dialog before it is
        // returned.
        requireActivity().halfExpandModalBottomSheet(maxHeightPercentage = 0.95F, dialog = dialog)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The builder type from the navigation arguments is mapped before being sent as the
        // "BuilderType" event parameter.
        val builderType = navArguments.builderType.toAnalyticsType()
        analytics.logEvent(AnalyticsEvent.PreparationTimeOpened, mapOf("BuilderType" to builderType))

        bindingDelegate.contentStub.apply {
            layoutResource = R.layout.d_builder_preparation_time
            val scrollableBuilderSettings = inflate()
            // inflate returns the inflated root, which is bound here so the scroll handler below
            // can reach it.
            inflatedBinding = DBuilderPreparationTimeBinding.bind(scrollableBuilderSettings)

            // The header casts a shadow only while the content is scrolled away from the top
            val scrollFlow = inflatedBinding.root.scrollEvents()
            scrollFlow.onEach {
                // canScrollVertically(-1) is true when the content can still move up, meaning it
                // is not at the top. In that case the header gets the 6dp elevation, and otherwise
                // 0.
                bindingDelegate.headerView.elevation = if (inflatedBinding.root.canScrollVertically(-1)) {
                    resources.getDimensionPixelSize(R.dimen.dimen6dp).toFloat()
                } else 0F
            }.launchIn(viewLifecycleScope)

        }

        bindingDelegate.titleView.text = getString(R.string.preparation_time_dialog_title)
        bindingDelegate.closeButton.setOnClickListener { dismiss() }

        // Each emission replaces the stored selection.
        viewModel.preparationTimeState.onEach (::handleState).launchIn(viewLifecycleScope)
    }

    private fun handleState(state: Any) {
        selection = state
    }
}
