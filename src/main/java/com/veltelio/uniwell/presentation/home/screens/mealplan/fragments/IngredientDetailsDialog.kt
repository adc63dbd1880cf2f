/*
 * Shows details for one ingredient, picked by the navigation argument ingredientId, in a bottom
 * sheet. Once the view exists, it asks the view model to compute state and fetch the shopping
 * list. It also attaches the controller's adapter to the list and passes each state emission to an
 * observer bound to this fragment; both flows are tied to the view lifecycle. Closing runs through
 * the "close_dialog" navigation result on the meal plan destination: every dismissal posts it, and
 * while resumed the dialog listens for it and dismisses itself.
 */
package com.veltelio.uniwell.presentation.home.screens.mealplan.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.DIngredientDetailsBinding
import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.IngredientDetailsController
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import fragment.lifecycle.viewLifecycle
import reactivecircus.flowbinding.recyclerview.scrollEvents
import app.mealplan.viewmodel.IngredientDetailsViewModel
import app.mealplan2.IngredientDetailsDialogArgs
import app.mealplan2.IngredientDetailsObserver
import app.database.dao.CallbackDispatcher
import uicommon.setNavigationResult
import uicommon.setNavigationResultListener
import app.ui2.setMaxHeightPercent
import analytics.Analytics
import app.amounts.UnitFormatter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Dependencies arrive through the constructor, so the fragment can only be recreated by a fragment
 * factory that supplies them.
 */
class IngredientDetailsDialog(
    internal val unitFormatter: UnitFormatter,
    private val analytics: Analytics,
) : BaseBottomSheetFragment(R.layout.d_ingredient_details) {

    internal val viewModel : IngredientDetailsViewModel by viewModels()
    internal val binding by viewBinding(DIngredientDetailsBinding::bind)
    internal val args: IngredientDetailsDialogArgs by navArgs()
    /**
     * The controller belongs to the fragment, not the view, so it survives view recreation; its
     * adapter is reattached to the new list in onViewCreated.
     */
    internal val controller = IngredientDetailsController()

    override fun onCreateDialog(savedInstanceState: Bundle?) : Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The callback is enabled from the start and registered with this fragment as lifecycle
        // owner, so back presses go through dismiss() and therefore onDismiss.
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        }
        bottomSheetDialog.onBackPressedDispatcher.addCallback(this,backCallback)
        return bottomSheetDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The back button, the toolbar and an incoming close result all end here, each reporting
        // true under "close_dialog" to the meal plan destination.
        setNavigationResult(R.id.mealPlanFragment, "close_dialog", true)
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // This is registered again on every resume; a received result calls dismiss(), which posts
        // the same key again from onDismiss.
        setNavigationResultListener(R.id.mealPlanFragment,  "close_dialog"){
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.calculateState(args.ingredientId)
        viewModel.fetchAndShowShoppingList(args.ingredientId)

        val dialog = dialog as BottomSheetDialog
        dialog.setMaxHeightPercent(0.95f, 3, requireActivity())

        binding.listView.adapter = controller.adapter
        binding.listView.itemAnimator = null

        // Raise the header once the list is scrolled past its first item
        binding.listView.scrollEvents().onEach {
            val lm = binding.listView.layoutManager as? LinearLayoutManager
            // Returns early only when the layout manager is not linear; when no item is fully
            // visible, the position is -1, which maps to elevation0.
            val firstPos = lm?.findFirstCompletelyVisibleItemPosition() ?: return@onEach
            // For example, first position 0 gives elevation0, and 3 gives elevation8.
            val elevationRes = if (firstPos > 0) R.dimen.elevation8 else R.dimen.elevation0
            binding.contentLayout.elevation = binding.listView.resources.getDimension(elevationRes)
        }.launchIn(viewLifecycle)

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        controller.onMealClickListener = {
            CallbackDispatcher(this, 5).invoke(it)
        }

        viewModel.state.onEach (IngredientDetailsObserver(this)).launchIn(viewLifecycle)

        // This is logged on every view creation, so it fires again if the view is recreated.
        analytics.logEvent(Event.IngredientDetailsShown, mapOf("ingredientID" to args.ingredientId))
    }
}
