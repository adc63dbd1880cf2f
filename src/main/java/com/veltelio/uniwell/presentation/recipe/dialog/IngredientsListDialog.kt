/*
 * Shows the ingredients of one course in a bottom sheet, with the course identified by the
 * mealCalculationId navigation argument. In onCreate, each emission of the view model's course
 * subscription is passed to loadCourse. In onViewCreated, the view model's uiState is pushed into
 * an IngredientsController attached to the recycler view. The loading runs on the fragment's
 * lifecycle, and the state collection runs on the view's lifecycle.
 */
package com.veltelio.uniwell.presentation.recipe.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.recipe.dialogs.IngredientsListDialogArgs
import app.ui2.setMaxHeightPercent
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DCookingModeIngredientsBinding
import com.veltelio.uniwell.presentation.recipe.adapter.controller.IngredientsController
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.app.Dialog
import lifecycle.viewLifecycleScope
import app.amounts.UnitFormatter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import recipe.viewmodel.IngredientsListViewModel
import app.usecase.mealplan.GetCourseUseCase

/**
 * The formatter is only passed on to the controller, and the fragment keeps no other reference to
 * it.
 */
class IngredientsListDialog(
    unitFormatter: UnitFormatter,
) : BaseBottomSheetFragment(R.layout.d_cooking_mode_ingredients) {
    private val binding by viewBinding(DCookingModeIngredientsBinding::bind)
    private val viewModel: IngredientsListViewModel by viewModels()
    private val args: IngredientsListDialogArgs by navArgs()

    /**
     * Built once per fragment instance, so it outlives view recreation and is attached again to
     * each new recycler view in onViewCreated.
     */
    private val controller = IngredientsController(unitFormatter)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started in onCreate on the fragment's lifecycle scope, so loading runs once per fragment
        // instance and keeps going across view recreation rather than restarting with each view.
        viewModel.subscribeCourseDetailsUseCase(GetCourseUseCase.GetCourseParams(args.mealCalculationId))
            .onEach(viewModel::loadCourse)
            .launchIn(lifecycleScope)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the theme value so the sheet picks up any theme the fragment declares.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setMaxHeightPercent(0.95f, 3, requireActivity())
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setController(controller)
        // Collected on the view's scope, so state updates reach only the current view and start
        // over for each recreated one.
        viewModel.uiState.onEach { state ->
            controller.setData(state)
        }.launchIn(viewLifecycleScope)
    }
}
