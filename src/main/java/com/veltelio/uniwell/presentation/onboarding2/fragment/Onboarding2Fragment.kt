/*
 * Runs a second onboarding flow as a ViewPager2 carousel whose pages come from
 * Onboarding2ViewModel, with a reminder-schedule controller fed by RemindersViewModel. Each page
 * selection decides which button group shows, the background and status bar colour, the progress
 * bar, the step counter and the page analytics. Swiping is turned off, so only the button handlers
 * move the pager. On the last page, Continue completes onboarding, navigates home and finishes the
 * activity.
 */
package com.veltelio.uniwell.presentation.onboarding2.fragment

import android.app.TimePickerDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.veltelio.uniwell.analytics.event.Event
import analytics.Analytics
import com.veltelio.uniwell.databinding.FOnboarding2Binding
import com.veltelio.uniwell.domain.models.Reminder
import com.veltelio.uniwell.extensions.reduceDragSensitivity
import com.veltelio.uniwell.extensions.sendEvent
import app.ui.util2.setDebouncedClickListener
import extensions.setStatusBarColor
import app.dialog.viewBinding
import fragment.lifecycle.viewLifecycle
import app.dialog.BaseFragment
import com.veltelio.uniwell.presentation.onboarding.adapter.epoxy.controller.ReminderScheduleController
import com.veltelio.uniwell.presentation.onboarding2.adapter.controller.OnBoarding2CarouselController
import com.veltelio.uniwell.presentation.onboarding2.viewmodel.Onboarding2ViewModel
import com.veltelio.uniwell.presentation.reminderinfo.dialog.ReminderInfoDialog
import com.veltelio.uniwell.presentation.reminders.viewmodel.RemindersViewModel
import com.unimeal.android.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.viewpager2.pageSelections

/**
 * Because this fragment takes constructor parameters, it has to be created through a
 * FragmentFactory that supplies them, since the default no-argument recreation cannot.
 */
class Onboarding2Fragment(
    private val carouselController: OnBoarding2CarouselController,
    private val reminderScheduleController: ReminderScheduleController,
    private val analytics: Analytics,
) : BaseFragment(R.layout.f_onboarding2) {

    private val onboardingViewModel by viewModels<Onboarding2ViewModel>()
    private val reminderViewModel by viewModels<RemindersViewModel>()
    private val binding by viewBinding(FOnboarding2Binding::bind)
    private val args by navArgs<Onboarding2FragmentArgs>()

    private val mainHandler = Handler(Looper.getMainLooper())

    private val layoutId: Int = R.id.onboarding_2

    override fun getDestinationId(): Int = layoutId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reminderScheduleController.setSelectDayListener(reminderViewModel::onDayClicked)
        reminderScheduleController.setSwitchListener(reminderViewModel::onEnableReminder)
        // The picker opens at the reminder's stored time, or at 00:00 when the time is null, and
        // follows the device's 24-hour setting.
        reminderScheduleController.setSelectTimeListener { reminder ->
            TimePickerDialog(
                requireContext(),
                { _, hourOfDay, minute -> reminderViewModel.onTimeSelected(reminder, hourOfDay, minute) },
                reminder.time?.hour ?: 0,
                reminder.time?.minute ?: 0,
                DateFormat.is24HourFormat(requireContext())
            ).show()
        }
        // The dialog is shown on the parent fragment manager with no tag, after logging that it
        // was opened from onboarding.
        reminderScheduleController.setInfoClickListener {
            analytics.logEvent(Event.FastingInfoPressed, mapOf("source" to Event.SourceValue.Onboarding))
            ReminderInfoDialog().show(parentFragmentManager, null)
        }

        binding.apply {
            progressView.setAnimationDuration(500L)
            viewPager.apply {
                adapter = carouselController.adapter
                // With user input disabled, page changes come only from setting currentItem in the
                // click handlers below.
                isUserInputEnabled = false
                reduceDragSensitivity(2)
            }
            // lastPosition is itemCount minus one, or 0 with no adapter. Pages 0 and 1 both map to
            // step 1, and later pages use their position as the step. For example, with six pages
            // lastPosition is 5: position 3 gives step 3, the text "3/5" and progress max*3/5.
            // That is 60 when max is 100, and integer division drops any remainder.
            viewPager.pageSelections()
                .onEach { position ->
                    val lastPosition = viewPager.adapter?.let { it.itemCount - 1 } ?: 0
                    // The first two pages both count as step 1
                    val step: Int
                    when (position) {
                        // Page 0 offers setting up notifications, on a white background.
                        0 -> {
                            setupNotificationsButtonGroup.visibility = View.VISIBLE
                            saveNotificationsButtonGroup.visibility = View.GONE
                            continueButtonGroup.visibility = View.GONE
                            activity?.let {
                                it.setStatusBarColor(R.color.white)
                                root.setBackgroundColor(it.getColor(R.color.white))
                            }
                            step = 1
                        }
                        // Page 1 offers saving the reminder schedule, on the colorBlack5
                        // background.
                        1 -> {
                            setupNotificationsButtonGroup.visibility = View.GONE
                            saveNotificationsButtonGroup.visibility = View.VISIBLE
                            continueButtonGroup.visibility = View.GONE
                            activity?.let {
                                it.setStatusBarColor(R.color.colorBlack5)
                                root.setBackgroundColor(it.getColor(R.color.colorBlack5))
                            }
                            step = 1
                        }
                        else -> {
                            setupNotificationsButtonGroup.visibility = View.GONE
                            saveNotificationsButtonGroup.visibility = View.GONE
                            continueButtonGroup.visibility = View.VISIBLE
                            activity?.let {
                                it.setStatusBarColor(R.color.white)
                                root.setBackgroundColor(it.getColor(R.color.white))
                            }
                            step = position
                        }
                    }
                    // Only positions 2 to 5 send a page-viewed event, so pages 0, 1 and any past 5
                    // log nothing here.
                    when (position) {
                        2 -> analytics.sendEvent(Event.OnboardingPage2Viewed)
                        3 -> analytics.sendEvent(Event.OnboardingPage3Viewed)
                        4 -> analytics.sendEvent(Event.OnboardingPage4Viewed)
                        5 -> analytics.sendEvent(Event.OnboardingPage5Viewed)
                    }
                    val progress = progressView.max * step / lastPosition
                    progressView.updateProgress(progress, true)
                    stepCount.text = String.format("%d/%d", step, lastPosition)
                    // The view model receives the raw page position, not the displayed step.
                    onboardingViewModel.updateStep(position)
                }
                .launchIn(viewLifecycle)

            // From page 0 this opens the reminder-schedule page.
            setupNotificationsButton.setDebouncedClickListener {
                viewPager.currentItem = viewPager.currentItem + 1
            }
            skipSetupNotificationsButton.setDebouncedClickListener {
                analytics.sendEvent(Event.EatingScheduleSkipped)
                // The jump of two pages skips the schedule page and happens only when
                // skipReminders invokes the callback.
                reminderViewModel.skipReminders { viewPager.currentItem = viewPager.currentItem + 2 }
            }
            saveNotificationsButton.setDebouncedClickListener {
                // The pager advances right away, without waiting for saveReminders to finish.
                reminderViewModel.saveReminders()
                analytics.sendEvent(Event.EatingScheduleSet)
                viewPager.currentItem = viewPager.currentItem + 1
            }
            skipSaveNotificationsButton.setDebouncedClickListener {
                analytics.sendEvent(Event.EatingScheduleSkipped)
                // Skipping from the schedule page moves one page ahead once skipReminders calls
                // back.
                reminderViewModel.skipReminders { viewPager.currentItem = viewPager.currentItem + 1 }
            }
            continueButton.setDebouncedClickListener {
                // The pager advances unless it is on the last page. With no adapter, itemCount
                // counts as 0, so the test fails and onboarding completes.
                if ((viewPager.adapter?.itemCount ?: 0) - 1 > viewPager.currentItem) {
                    viewPager.currentItem = viewPager.currentItem + 1
                } else {
                    onboardingViewModel.completeOnboarding()
                    // Finishing the activity after navigating drops the onboarding host from the
                    // back stack.
                    findNavController().navigate(R.id.action_onboarding_2_to_home, Bundle(), null, null)
                    activity?.finish()
                }
            }
        }

        onboardingViewModel.updateReminders(reminderScheduleController)

        // Meal and water reminders are loaded. Their result arrives through the reminders LiveData
        // observed below.
        reminderViewModel.loadReminders(Reminder.Type.Meal, Reminder.Type.Water)

        // Every emitted page list replaces the carousel data, collected only while the view
        // lifecycle is active.
        onboardingViewModel.pages
            .onEach { carouselController.setData(it) }
            .launchIn(viewLifecycle)

        reminderViewModel.reminders.observe(viewLifecycleOwner) {
            reminderScheduleController.setData(it)
        }
        reminderViewModel.errorMessage.observe(viewLifecycleOwner) {
            binding.errorView.text = it
        }
        // The warning container is visible only while a non-null warning message is present.
        reminderViewModel.warningMessage.observe(viewLifecycleOwner) {
            binding.warningMessageView.text = it
            binding.warningView.visibility = if (it != null) View.VISIBLE else View.GONE
        }
    }
}
