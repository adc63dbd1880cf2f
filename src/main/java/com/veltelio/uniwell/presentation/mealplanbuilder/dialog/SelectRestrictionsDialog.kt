/*
 * Shows a bottom sheet for choosing nutrition restrictions and restriction sets, rendered by an
 * Epoxy controller. It reads the form view model from the builder graph's back stack entry, so it
 * shares that form state with other screens that resolve it there. On view creation it logs an
 * analytics event, inflates the list from a stub, links divider elevation to scroll position and
 * registers the controller's checked-change listeners. Every formData emission then replaces the
 * held state and both id sets before passing the restrictions state to the controller.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.dialog

import analytics.Analytics
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import builderdialogs.RestrictionSetCheckedChangeListener
import builderdialogs.SelectRestrictionsDialogArgs
import clicks.FragmentClickAction
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DBuilderSettingsBinding
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.NutritionRestrictionsController
import com.google.android.material.bottomsheet.BottomSheetDialog
import events.BuilderRestrictionsShownEvent
import lifecycle.viewLifecycleScope
import handlers.CheckedChangeHandler
import java.util.LinkedHashSet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mappers.BuilderTypeMapper
import reactivecircus.flowbinding.recyclerview.scrollEvents
import restrictions.NutritionRestrictionsState
import shared.FragmentFactoryProducer
import sheets.setupBottomSheetHeight
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import viewmodels.BuilderFormViewModel

class SelectRestrictionsDialog(
    private val controller: NutritionRestrictionsController,
    private val analytics: Analytics
) : BaseBottomSheetFragment(R.layout.d_builder_settings) {

    private val binding by viewBinding(DBuilderSettingsBinding::bind)

    // Scoped to the builder navigation graph
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.builder_graph) }
    /**
     * The store and the creation extras come from the graph entry, so the model is tied to the
     * graph's lifetime rather than this dialog's.
     */
    private val viewModel by ViewModelLazy(
        BuilderFormViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = FragmentFactoryProducer(this, 9),
        extrasProducer = { backStackEntry.defaultViewModelCreationExtras }
    )
    private val args by navArgs<SelectRestrictionsDialogArgs>()

    /**
     * Both sets mirror only the latest emission: they are cleared, then refilled in insertion
     * order with duplicates dropped.
     */
    private val selectedSets = LinkedHashSet<String>()
    private val selectedRestrictions = LinkedHashSet<String>()
    /**
     * Starts empty so the state is set before the first formData emission arrives.
     */
    private var restrictionState = NutritionRestrictionsState(emptySet(), emptySet())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the sheet directly with this fragment's theme instead of calling super, so no
        // cast is needed before sizing it.
        val dialog = BottomSheetDialog(requireContext(), theme)

        setupBottomSheetHeight(0.95f, 3, requireActivity(), dialog)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Analytics
        analytics.logEvent(
            BuilderRestrictionsShownEvent,
            mapOf("BuilderType" to BuilderTypeMapper.map(args.builderType))
        )

        binding.listStub.run {
            layoutResource = R.layout.list_select_devices
            val v = inflate() as EpoxyRecyclerView

            v.setController(controller)

            // Update top border when scrolled
            v.scrollEvents()
                .onEach {
                    binding.topDivider.elevation = when {
                        // A false result from canScrollVertically(-1) means the list is at its top
                        // and the divider stays flat; once scrolled down, it lifts by margin_large
                        // pixels.
                        !v.canScrollVertically(-1) -> 0f
                        else -> resources.getDimensionPixelSize(R.dimen.margin_large).toFloat()
                    }
                }
                .launchIn(viewLifecycleScope)
        }

        controller.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))
        controller.setOnRestrictionSetCheckedChangeListener(RestrictionSetCheckedChangeListener(this))

        // Update toolbar title with new text
        binding.titleView.text = getString(R.string.builder_form_restrictions_title)

        // Set CTA click listener
        binding.actionButton.setOnClickListener(FragmentClickAction(this, 2))

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        viewModel.formData.onEach { data ->
            restrictionState = data.restrictions

            selectedRestrictions.clear()
            selectedRestrictions += data.restrictions.selectedRestrictions

            selectedSets.clear()
            selectedSets += data.restrictions.selectedSets

            // The controller receives the whole restrictions state, including both selected sets,
            // not just the changed part.
            controller.setData(data.restrictions)
        }.launchIn(viewLifecycleScope)
    }
}
