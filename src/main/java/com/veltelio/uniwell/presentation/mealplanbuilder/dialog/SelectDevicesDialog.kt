/*
 * Shows a bottom sheet where the user picks kitchen appliances from a three-column Epoxy grid. The
 * form view model comes from the builder graph's back stack entry, so this sheet works on the same
 * form state as other screens that resolve it from that entry. On view creation it logs an
 * analytics event, sets up the controller, inflates the list from a stub and ties the divider
 * elevation to scrolling. It then collects formData, and each emission replaces the held selection
 * and ids and passes the device data to the controller.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.dialog

import actions.FragmentClickListener
import actions.ViewModelFactoryProducer
import analytics.Analytics
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import appliances.AppliancePreferences
import appliances.ApplianceSelection
import builderdialogs.SelectDevicesDialogArgs
import colors.ColorResolver
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DBuilderSettingsBinding
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.KitchenApplianceController
import com.google.android.material.bottomsheet.BottomSheetDialog
import core.ApplianceCatalog
import decoration.GridSpacingDecoration
import events.BuilderDevicesShownEvent
import lifecycle.viewLifecycleScope
import java.util.LinkedHashSet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.CheckedChangeListener
import mappers.BuilderTypeMapper
import reactivecircus.flowbinding.recyclerview.scrollEvents
import sheets.setupBottomSheetHeight
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import viewmodels.BuilderFormViewModel

class SelectDevicesDialog(
    private val controller: KitchenApplianceController,
    private val analytics: Analytics
) : BaseBottomSheetFragment(R.layout.d_builder_settings) {

    /**
     * Starts from an empty catalog and empty preferences, so it is set before the first formData
     * emission; each emission overwrites it.
     */
    private var selection = ApplianceSelection(ApplianceCatalog.EMPTY, AppliancePreferences.EMPTY)
    private val binding by viewBinding(DBuilderSettingsBinding::bind)
    private val args by navArgs<SelectDevicesDialogArgs>()

    // Scoped to the builder navigation graph
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.builder_graph) }
    private val viewModel by ViewModelLazy(
        BuilderFormViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = ViewModelFactoryProducer(this, 12),
        extrasProducer = { backStackEntry.defaultViewModelCreationExtras }
    )

    /**
     * Holds only the latest emission's appliance ids: it is cleared and refilled on each update,
     * keeps insertion order and drops duplicates.
     */
    private val selectedIds = LinkedHashSet<String>()

    override fun getTheme() = R.style.MyBottomSheetRoundedGreyDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast requires the superclass dialog to be a BottomSheetDialog; any other type throws
        // ClassCastException here.
        setupBottomSheetHeight(0.95f, 3, requireActivity(), dialog as BottomSheetDialog)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.logEvent(
            BuilderDevicesShownEvent,
            mapOf("BuilderType" to BuilderTypeMapper.map(args.builderType))
        )
        // The three columns here must match the GridLayoutManager and GridSpacingDecoration counts
        // below, or items and spacing misalign.
        controller.setSpanCount(3)
        controller.setOnCheckedChangeListener(CheckedChangeListener(this, 1))

        // Set background tint color for top divider
        binding.topDivider.setBackgroundTintList(ColorResolver.getColorStateList(requireContext(), R.color.white_10))

        binding.listStub.run {
            layoutResource = R.layout.list_select_devices
            val v = inflate() as EpoxyRecyclerView

            // Setup properties
            v.addItemDecoration(GridSpacingDecoration(3, context.resources.getDimensionPixelSize(R.dimen.margin_large)))
            // The controller's spanSizeLookup decides how many of the three columns each item
            // takes.
            v.setLayoutManager(
                GridLayoutManager(requireContext(), 3).apply { spanSizeLookup = controller.spanSizeLookup }
            )
            v.setController(controller)

            // Update elevation
            v.scrollEvents()
                .onEach {
                    // canScrollVertically(-1) is false only when the list is at its top, so the
                    // divider lies flat there; after any scroll down it rises by margin_large in
                    // pixels.
                    binding.topDivider.elevation = when {
                        !v.canScrollVertically(-1) -> 0f
                        else -> v.resources.getDimensionPixelSize(R.dimen.margin_large).toFloat()
                    }
                }
                .launchIn(viewLifecycleScope)
        }

        // Update toolbar title with new text
        binding.titleView.text = getString(R.string.builder_select_preferred_cooking_items)

        // Set CTA click listener
        binding.actionButton.setOnClickListener(FragmentClickListener(this, 7))

        // Collected in the view lifecycle scope, so collection ends with the view and starts again
        // if the view is recreated.
        viewModel.formData.onEach { data ->
            selectedIds.clear()
            selectedIds += data.devices.deviceList.appliances

            selection = data.devices

            controller.setData(data.devices.data)
        }.launchIn(viewLifecycleScope)
    }
}
