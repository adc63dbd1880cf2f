/*
 * Shows a screen for choosing a fasting plan and meal times. Rows are drawn through the injected
 * controller, and every choice goes to a shared view model. onCreate seeds the view model from the
 * navigation arguments before any view exists. onViewCreated connects controller callbacks to view
 * model updates and collects the view model's flows into the controller, navigation and error
 * display for as long as the view lives. Results from closed dialogs come back through fragment
 * result listeners, and time pickers send the chosen times to the view model.
 */
package com.veltelio.uniwell.presentation.fasting.changePlan.fragments

import android.app.TimePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import changeplan.ChangePlanFragmentArgs
import changeplanmodel.ChangePlanSource
import changeplanmodel.ChangePlanState
import changeplanmodel.FastingInfoStep
import changeplanmodel.LanneMexStep
import changeplanmodel.MealPlanSettingsStep
import changeplanviewmodel.ChangePlanViewModel
import com.veltelio.uniwell.databinding.FEvmeViaBinding
import com.veltelio.uniwell.presentation.base.fragments.BaseFragment
import com.veltelio.uniwell.presentation.fasting.changePlan.adapter.controller.ChangePlanController
import com.veltelio.uniwell.presentation.fasting.info.models.FastingMessageDialogType
import com.veltelio.uniwell.presentation.fasting.onboard.models.TimePickerType
import com.unimeal.android.R
import lannemex.LanneMex
import app.ui2.setFragmentResultListener
import java.time.LocalTime
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.dialog.viewBinding

class ChangePlanFragment(
    private val controller: ChangePlanController
) : BaseFragment(R.layout.f_fasting_change_plan, topPanelScreen = true) {

    private val args: ChangePlanFragmentArgs by navArgs()

    // Shares the view model with the enclosing bottom sheet when hosted inside one
    private val viewModel by lazy {
        // Checks the grandparent rather than the direct parent. If the grandparent is anything
        // other than a ChangePlanBottomSheet, the view model is scoped to this fragment alone.
        val parentFragment = parentFragment?.parentFragment?.takeIf { it is ChangePlanBottomSheet } ?: this
        ViewModelProvider(parentFragment)[ChangePlanViewModel::class.java]
    }

    private val binding by viewBinding(FEvmeViaBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(viewModel) {
            // The step and source together pick the first screen. For example, SCREEN_INFO with
            // MealPlanSettings gives MealPlanSettingsStep, while SCREEN_ONBOARDING gives
            // LanneMexStep for either source.
            changePlanArgs = args.changePlanArgs
            screen = when (args.changePlanArgs.step) {
                ChangePlanFragmentExtras.SCREEN_INFO -> when (args.changePlanArgs.source) {
                    ChangePlanSource.FastingInfo -> FastingInfoStep
                    ChangePlanSource.MealPlanSettings -> MealPlanSettingsStep
                }

                ChangePlanFragmentExtras.SCREEN_ONBOARDING -> when (args.changePlanArgs.source) {
                    ChangePlanSource.FastingInfo -> LanneMexStep
                    ChangePlanSource.MealPlanSettings -> LanneMexStep
                }
            }
            // A null planType leaves whatever selectedPlanType the view model already holds.
            args.changePlanArgs.planType?.let { planType ->
                selectedPlanType = planType
            }
            // Runs last, so initialize sees the args, screen and plan type set just above.
            initialize(screen)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            viewModel.goBack()
        }

        binding.recyclerView.apply {
            adapter = controller.adapter
            itemAnimator = null
        }

        controller.setOnSingleChoiceSelected { planId ->
            with(viewModel) {
                // An unrecognised planId keeps the previous selection instead of failing.
                selectedPlanType = when (planId) {
                    LanneMex.Type.SixteenByEight.planId() -> LanneMex.Type.SixteenByEight
                    LanneMex.Type.FourteenByTen.planId() -> LanneMex.Type.FourteenByTen
                    LanneMex.Type.None.planId() -> LanneMex.Type.None
                    else -> selectedPlanType
                }

                (plansState.value as? ChangePlanState.Loaded)?.let {
                    plansState.value = ChangePlanState.Loaded(
                        plans = currentPlans(),
                        oldPlans = it.oldPlans,
                        source = it.source
                    )
                }

                // Choosing None loads plan details in a coroutine on the view model's scope, while
                // any other plan refreshes the list through updatePlans. Either way, the dialog
                // flag is then cleared to null.
                if (selectedPlanType == LanneMex.Type.None) viewModelScope.launch { loadPlanDetails() }
                else updatePlans()

                setDialogShown(null)
            }
        }

        // All three meal callbacks open the same picker, and the mealType passed along tells the
        // view model which time to change.
        controller.setOnFirstMealClicked { time, mealType ->
            showTimePicker(time, mealType)
        }
        controller.setOnLastMealClicked { time, mealType ->
            showTimePicker(time, mealType)
        }
        controller.setOnStartFastingClicked { time, mealType ->
            showTimePicker(time, mealType)
        }

        with(viewModel) {
            // Collecting in the view lifecycle scope stops each flow when the view is destroyed
            // and starts it again for a new view, so the controller is never fed after its view is
            // gone.
            plans.onEach { controller.setData(it) }.launchIn(viewLifecycleOwner.lifecycleScope)

            selectedPlanId.onEach { controller.selectedPlanId = it }.launchIn(viewLifecycleOwner.lifecycleScope)

            meals.onEach { controller.meals = it }.launchIn(viewLifecycleOwner.lifecycleScope)

            fastingState.onEach { controller.fastingState = it }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Every dialogState emission triggers a navigation, and every planState emission
            // closes this screen whatever value it carries.
            dialogState.onEach { findNavController().navigate(it) }.launchIn(viewLifecycleOwner.lifecycleScope)

            timeState.onEach { controller.timeState = it }.launchIn(viewLifecycleOwner.lifecycleScope)

            planState.onEach { findNavController().popBackStack() }.launchIn(viewLifecycleOwner.lifecycleScope)

            errorState.onEach { showError(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        setFragmentResultListener(
            R.id.changePlanFragment,
            "com.veltelio.uniwell.presentation.fasting.info.message.dialog.closed"
        ) { data: Bundle? ->
            val dialogType = data?.let {
                // API 33 and later use the typed getParcelable, and older versions use the untyped
                // form. A missing key throws because of the !!, while a null bundle gives a null
                // type and falls to the else branch.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelable(
                        "com.veltelio.uniwell.presentation.fasting.info.message.dialog.type",
                        FastingMessageDialogType::class.java
                    )!!
                } else {
                    it.getParcelable<FastingMessageDialogType>(
                        "com.veltelio.uniwell.presentation.fasting.info.message.dialog.type"
                    )!!
                }
            } as? FastingMessageDialogType
            when (dialogType) {
                FastingMessageDialogType.StopFollowFasting -> {
                    with(viewModel) {
                        // The dialog flag and selection are reset before the coroutine saves a
                        // plan of type None with a null first field.
                        setDialogShown(false)
                        resetPlanSelection()
                        val plan = LanneMex(null, LanneMex.Type.None)
                        viewModelScope.launch {
                            saveLanneMex(plan)
                        }
                    }
                }
                else -> Unit
            }
        }

        // A null duration shows nothing. doOnPreDraw waits for the next layout pass so the
        // snackbar can anchor to a measured view, and the duration in minutes is formatted as
        // hours and minutes.
        setFragmentResultListener(R.id.changePlanFragment, "fasting_plan_changed") { duration: Int? ->
            duration?.let { safeDuration ->
                binding.root.doOnPreDraw {
                    showSnackbar(
                        R.string.fasting_plan_selected,
                        binding.snackbarAnchorView,
                        LanneMexSnackbarView(it.context, TimeProcessor.getHourMinutesFromMinutes(safeDuration))
                    )
                }
            }
        }
    }

    /**
     * The system back press goes through the same goBack path as the toolbar button.
     */
    override fun onBackPressed() {
        viewModel.goBack()
    }

    /**
     * The picker opens at the given time and follows the device's 24-hour setting. The chosen hour
     * and minute are turned into a LocalTime and sent with the original mealType.
     */
    private fun showTimePicker(time: LocalTime, mealType: TimePickerType) {
        TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                viewModel.onTimeSelected(LocalTime.of(hourOfDay, minute), mealType)
            },
            time.hour,
            time.minute,
            DateFormat.is24HourFormat(requireContext())
        ).run { show() }
    }
}
