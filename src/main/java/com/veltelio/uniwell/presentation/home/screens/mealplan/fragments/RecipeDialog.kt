/*
 * Hosts a recipe detail navigation graph inside a bottom sheet and reports its closing to the
 * caller as a fragment result under "close_dialog" for R.id.recipeDialog. The result value is the
 * cancelled flag, so it is true after a cancel and false after any other dismiss, including back
 * presses routed to dismiss(). The dialog's navigation arguments are forwarded whole as the start
 * arguments of the inner graph.
 */
package com.veltelio.uniwell.presentation.home.screens.mealplan.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import app.mealplan2.RecipeDialogArgs
import app.ui2.setFragmentResult
import app.ui2.setMaxHeightPercent
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DRecipeBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class RecipeDialog : BaseBottomSheetFragment(R.layout.d_recipe) {

    private val binding by viewBinding(DRecipeBinding::bind)
    private val args: RecipeDialogArgs by navArgs()

    /**
     * The callback is enabled from creation. It is registered with both the dialog's and the
     * activity's back dispatchers, so back from either goes to dismiss().
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * This starts false and is set only in onCancel, so only the cancel path, or a dismiss that
     * follows it, reports true.
     */
    private var cancelled = false

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelled = true
        setFragmentResult(R.id.recipeDialog, "close_dialog", cancelled)
    }

    override fun dismiss() {
        // The result is set before super.dismiss() runs, so it carries the current cancelled
        // value.
        setFragmentResult(R.id.recipeDialog, "close_dialog", cancelled)
        super.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // This cast throws if the base class returns anything other than a BottomSheetDialog.
        dialog as BottomSheetDialog

        dialog.onBackPressedDispatcher.addCallback(
            this, backPressedCallback
        )
        return dialog

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            this, backPressedCallback
        )

        binding.root.setBackgroundResource(R.drawable.bg_top_rounded_white)

        val bottomSheetDialog = dialog as BottomSheetDialog
        val activity = requireActivity()
        // The sheet height is capped from the peekHeight argument and opens expanded (state 3).
        bottomSheetDialog.setMaxHeightPercent(args.peekHeight, 3, activity)

        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.recipeDetail) as NavHostFragment

        val navController = navHostFragment.navController

        val graph = navController.navInflater.inflate(R.navigation.recipe_detail_graph)

        // args.toBundle() passes every argument, peekHeight included, to the graph's start
        // destination.
        navController.setGraph(graph, args.toBundle())
    }

}
