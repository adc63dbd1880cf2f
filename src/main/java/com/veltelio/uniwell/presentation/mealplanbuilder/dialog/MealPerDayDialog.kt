/*
 * Shows a bottom sheet for choosing how many meals per day the builder should plan. When the view
 * is created, it logs MealsPerDayShown with the builder type taken from the navigation args. It
 * then inflates the meals-per-day layout into a ViewStub inside the shared settings layout and
 * binds it. As that content scrolls, the divider's elevation is updated. The title and the cancel
 * action come from the outer binding. Every flow runs in viewLifecycleScope.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.dialog

import analytics.Analytics
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.dialog.BaseBottomSheetFragment
import app.dialog.viewBinding
import builder.MealPlanBuilderViewModel
import builderargs.MealPerDayArgs
import com.veltelio.uniwell.R
import com.veltelio.uniwell.databinding.DBuilderSettingsBinding
import com.veltelio.uniwell.databinding.MealplanbuilderSelectMealsPerDayBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import eventmapping.toAnalyticsBuilderType
import analytics3.AnalyticsEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import popup.setupAsPopupShort
import reactivecircus.flowbinding.android.view.scrollChangeEvents
import lifecycle.viewLifecycleScope

class MealPerDayDialog(private val analytics: Analytics) :
    BaseBottomSheetFragment(R.layout.d_builder_settings) {

    private val binding by viewBinding(DBuilderSettingsBinding::bind)
    /**
     * This is assigned only after the stub is inflated in onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inflatedBinding: MealplanbuilderSelectMealsPerDayBinding
    /**
     * This is the same graph-scoped view model instance that the other builder dialogs use.
     */
    private val viewModel: MealPlanBuilderViewModel by navGraphViewModels(R.id.meal_plan_builder_graph) {
        defaultViewModelProviderFactory
    }
    private val args: MealPerDayArgs by navArgs()
    private var selection: Any = mapOf<Int, Any>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A new BottomSheetDialog is built with this fragment's theme instead of reusing the
        // dialog from super.
        val dialog = BottomSheetDialog(requireContext(), theme)
        setupAsPopupShort(0.95f, 3, requireActivity(), dialog)
        return dialog
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The builder type from the nav args is converted to its analytics form and sent as the
        // BuilderType parameter.
        val builderType = toAnalyticsBuilderType(args.builderType)
        val buttonTapGroup = mapOf(
            "BuilderType" to builderType
        )

        analytics.logEvent(
            AnalyticsEvent.MealsPerDayShown, buttonTapGroup
        )

        val stub = binding.vsSurvayContent



        // The layout must be set before inflate(). A ViewStub can inflate only once, because it
        // removes itself from its parent.
        stub.layoutResource =  R.layout.mealplanbuilder_select_meals_per_day




        // inflate() swaps the stub for the layout and returns that layout's root, which is bound
        // here.
        inflatedBinding = MealplanbuilderSelectMealsPerDayBinding.bind(stub.inflate())
        inflatedBinding.root.scrollChangeEvents()
            .onEach {
                // The divider is raised only while the content is scrolled away from the top.
                binding.vCornersDivider.elevation =
                    if (!inflatedBinding.root.canScrollVertically(
                            -1
                        )
                    ) 0f else stub.resources.getDimensionPixelSize(R.dimen.view_elevation_mediumpp)
                        .toFloat()
            }
            .launchIn(viewLifecycleScope)


        binding.tvTitle.text = getString(R.string.meals_per_day_title)
        // Tapping cancel only dismisses the sheet.
        binding.lCancel.setOnClickListener { dismiss() }



        viewModel.mealsPerDayOptions.onEach { }.launchIn(viewLifecycleScope)


    }
}
