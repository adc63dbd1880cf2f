/*
 * Shows a bottom sheet that loads rows for the client id passed in the navigation args and lists
 * them through the injected Epoxy controller. Loading starts in onCreate. onViewCreated inflates
 * the list from a view stub, ties its scroll position to a header shadow, sends item clicks to the
 * view model and pushes each rowsList emission into the controller. Both flows are collected in
 * viewLifecycleScope.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.dialog

import analytics.Analytics
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import args.GenerateMealPlanDialogArgs
import app.dialog.BaseBottomSheetFragment
import base.FragmentViewBindingFactory
import bottomsheet.setupBottomSheetHeight
import com.airbnb.epoxy.EpoxyRecyclerView
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller.BuilderActionsController
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.DBuilderSettingsBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.viewLifecycleScope
import reactivecircus.flowbinding.recyclerview.scrollEvents
import viewmodel.GenerateMealPlanViewModel

/**
 * The controller comes from outside, so the click listener and data set below reach the same
 * instance attached to the list.
 */
class GenerateMealPlanDialog(
    private val controller: BuilderActionsController,
    private val analytics: Analytics
) : BaseBottomSheetFragment(R.layout.dialog_generate_meal_plan) {

    private val binding by FragmentViewBindingFactory.create(this, DBuilderSettingsBinding::bind)

    private val viewModel: GenerateMealPlanViewModel by viewModels()

    private val args: GenerateMealPlanDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate rather than onViewCreated, so recreating only the view does not call
        // load again.
        viewModel.load(args.clientId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setupBottomSheetHeight(0.8f, 3, requireActivity(), this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // add recycler view
            (stubList.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = 0
                // Assigning the params back is what makes the zeroed margin take effect.
                stubList.layoutParams = this
            }
            stubList.apply {
                // layoutResource must be set before inflate(); the cast assumes this layout's root
                // is an EpoxyRecyclerView.
                layoutResource = R.layout.recycler_two_buttons_page
                (inflate() as EpoxyRecyclerView).apply {
                    setItemSpacingRes(R.dimen.space_small)
                    setController(controller)
                    // the shadow is shown only once the list has been scrolled away from the top
                    scrollEvents()
                        .onEach {
                            // canScrollVertically(-1) is false only at the top. At the top the
                            // elevation is 0; after any downward scroll it becomes the
                            // shadow_elevation dimension.
                            binding.shadow.elevation = if (!canScrollVertically(-1)) 0.0f
                            else resources.getDimensionPixelSize(R.dimen.shadow_elevation).toFloat()
                        }
                        .launchIn(viewLifecycleScope)
                }
            }

            // set title text
            tvTitle.text = getString(R.string.builder_settings_generate_title)

            actionButton.visibility = View.GONE

            // init recycler view
            controller.setOnItemClickListener { item, _ ->
                viewModel.onItemClick(item)
            }
            // Each emitted list replaces the controller's data as a whole.
            viewModel.rowsList
                .onEach(controller::setData)
                .launchIn(viewLifecycleScope)
        }
    }
}
