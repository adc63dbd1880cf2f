/*
 * A screen where the user logs a body weight for a chosen day. The day lives in currentDate:
 * onCreate sets it from the navigation arguments, and the date picker replaces it through
 * onDateSelected. The submit click parses the typed weight and hands it, the day and the source
 * argument to the view model. Otherwise it shows an inline error. The view model's flows are
 * collected for the lifetime of the view by handler objects that receive this fragment.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.Analytics
import app.analytics.events2.ErrorShownOnScreen
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.dialog.BaseFragment
import app.dialog.viewBinding
import app.mealplan5.DatePickerClickListener
import app.units2.UnitSystem
import app.profile.nav.LogWeightBadgeObserver
import app.profile.nav.LogWeightFragmentArgs
import app.profile.nav.LogWeightInputSync
import app.profile.nav.LogWeightLayoutObserver
import app.profile.nav.LogWeightLoadingObserver
import app.profile.nav.LogWeightNavigationObserver
import app.profile.nav.LogWeightValueObserver
import reactivecircus.flowbinding.android.widget.textChanges
import app.ui2.FormatCache
import app.ui2.getFormatter
import app.ui2.showKeyboard
import units.UnitSystemManager
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.DLogWeightBinding
import fragment.lifecycle.viewLifecycle
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import profile.viewmodel.LogWeightViewModel

/**
 * The constructor takes arguments, so the framework's default no-argument instantiation can't
 * build this fragment; a FragmentFactory has to supply these dependencies.
 */
class LogWeightFragment(
    private val unitSystemManager: UnitSystemManager,
    private val analytics: Analytics,
) : BaseFragment(R.layout.d_log_weight) {

    private val viewModel: LogWeightViewModel by viewModels()
    internal val binding: DLogWeightBinding by viewBinding(DLogWeightBinding::bind)

    private val navArgs: LogWeightFragmentArgs by navArgs()

    /**
     * Assigned in onCreate, before onViewCreated reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var currentDate: ZonedDateTime

    /**
     * Only top and bottom padding follow the insets, so content clears the status and navigation
     * bars while the side padding stays as laid out.
     */
    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(
            top = insets.top,
            bottom = insets.bottom
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A date argument becomes midnight of that day in the device zone. Without one, the
        // current moment is used with its time of day kept.
        currentDate = navArgs.date?.value?.atStartOfDay(ZoneId.systemDefault()) ?: ZonedDateTime.now()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the background or the date picker tracks
        // the screen again.
        analytics.track(Event.LogWeightScreen, mapOf("source" to navArgs.source))
        // Launched in the view lifecycle, so the coroutine is cancelled if the view is destroyed
        // during the delay.
        viewLifecycle.launch {
            // Give the screen time to settle before opening the keyboard
            delay(150)
            binding.weightInput.requestFocus()
            binding.weightInput.showKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unit system only picks the suffix label; the number typed is passed on as is, with
        // no conversion here.
        binding.inputLayout.suffixText = when (unitSystemManager.unitSystem) {
            UnitSystem.Imperial -> getString(R.string.profile_unit_weight_lb)
            UnitSystem.Metric -> getString(R.string.profile_unit_weight_kg)
        }
        binding.inputEditText.setText(currentDate.format(getFormatter("MMM dd, yyyy", FormatCache.yearFormatCache)))

        binding.textFirst.setOnClickListener { navigateUpOrFinish(this) }
        // The date field and the calendar image share the same picker listener.
        binding.inputEditText.setOnClickListener(DatePickerClickListener(this, 1))
        binding.image.setOnClickListener(DatePickerClickListener(this, 1))
        // Text that does not parse as a number, empty input included, shows the error and is
        // tracked instead of logged; a number clears an earlier error first.
        binding.textSecond.setOnClickListener {
            val value = binding.weightInput.text.toString()
            // "72.5" parses to 72.5, while "72,5" and "" give null, because parsing ignores locale
            // decimal commas.
            val weight = value.toFloatOrNull()
            if (weight == null) {
                showWeightError(R.string.log_weight_invalid_value)
                analytics.track(ErrorShownOnScreen(ErrorType.WrongNumberFormat, Screen.LogWeight))
            } else {
                // This undoes what showWeightError set, restoring the default background before
                // the value is logged.
                binding.inputLayout.boxBackgroundColor = requireContext().getColor(R.color.input_box_background_default)
                binding.inputLayout.error = null
                binding.inputLayout.isErrorEnabled = false
                viewModel.logWeight(weight, currentDate, navArgs.source)
            }
        }
        // Blank or whitespace-only input keeps submit disabled, so the click handler normally sees
        // some non-blank text.
        binding.weightInput.textChanges()
            .onEach { binding.textSecond.isEnabled = it.toString().isNotBlank() }
            .launchIn(viewLifecycle)

        // Each view-model flow is collected in the view lifecycle and stops when the view is
        // destroyed.
        viewModel.messageFlow.onEach(LogWeightInputSync(this)).launchIn(viewLifecycle)
        viewModel.errorMessageFlow.onEach(LogWeightValueObserver(this)).launchIn(viewLifecycle)
        viewModel.dismissFlow.onEach(LogWeightLayoutObserver(this)).launchIn(viewLifecycle)
        viewModel.navigateFlow.onEach(LogWeightLoadingObserver(this)).launchIn(viewLifecycle)
        viewModel.goalFlow.onEach(LogWeightBadgeObserver(this)).launchIn(viewLifecycle)
        viewModel.ratingFlow.onEach(LogWeightNavigationObserver(this)).launchIn(viewLifecycle)
    }

    /** The date picker's choice (epoch milliseconds) becomes the logged day, shown in the date field. */
    fun onDateSelected(date: Long) {
        // Milliseconds are read in the device zone and keep their time of day, unlike the
        // start-of-day value set in onCreate.
        currentDate = Instant.ofEpochMilli(date).atZone(ZoneId.systemDefault())
        binding.inputEditText.setText(currentDate.format(getFormatter("MMM dd, yyyy", FormatCache.yearFormatCache)))
    }

    /**
     * Turns on the error state and tints the box before setting the message text, which comes from
     * a string resource id.
     */
    fun showWeightError(id: Int) {
        binding.inputLayout.isErrorEnabled = true
        binding.inputLayout.boxBackgroundColor = requireContext().getColor(R.color.bg_input_error)
        binding.inputLayout.error = getString(id)
    }
}
