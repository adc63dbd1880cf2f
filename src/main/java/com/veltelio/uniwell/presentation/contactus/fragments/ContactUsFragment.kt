/*
 * Shows the contact form and leaves validation and sending to ContactUsViewModel. Text edits go to
 * the view model. The view model sends the subject back through subjectFlow, results and
 * validation failures through eventFlow, and the loading state through loadingFlow. The fragment
 * only reflects these in its views and toasts.
 */
package com.veltelio.uniwell.presentation.contactus.fragments

import analytics.Analytics

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController

import app.dialog.BaseFragment
import base.viewBinding

import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event

import fragment.lifecycle.viewLifecycle

import databinding.FContactUsBinding

import app.ui2.hideKeyboard

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import viewmodel.ContactUsViewModel

/**
 * Фрагмент экрана «Связаться с нами»
 */
class ContactUsFragment(private val analytics: Analytics) :
    BaseFragment(R.layout.f_contact_us) {

    /**
     * Holds the last subject received from subjectFlow.
     */
    var subject: String = ""
    var body: String = ""

    private val viewModel by viewModels<ContactUsViewModel>()
    private val binding: FContactUsBinding by viewBinding(FContactUsBinding::bind)

    override fun onDestroyView() {
        // The keyboard is hidden before the base class tears down the view, while view is still
        // available.
        view?.hideKeyboard()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen logs the event again.
        analytics.track(Event.ContactUs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { view.findNavController().navigateUp() }
        binding.sendButton.setOnClickListener { viewModel.send() }

        // Корутина в lifecycleScope фрагмента, запускаемая по состоянию его жизненного цикла
        lifecycleScope.launchWhenStarted {
            // The text listeners are attached only once the lifecycle reaches started; edits are
            // forwarded to the view model from then on.
            binding.subjectEditText.doAfterTextChanged { viewModel.onSubjectTextChanged(it.toString()) }
            binding.bodyEditText.doAfterTextChanged { viewModel.onBodyTextChanged(it.toString()) }
        }

        viewModel.subjectFlow.onEach {
            subject = it
            // Once the listener is attached, setting the text fires doAfterTextChanged, so the
            // same subject is reported back to the view model.
            binding.subjectEditText.setText(it)
        }.launchIn(viewLifecycle)

        viewModel.eventFlow.onEach {
            when (it) {
                is ContactUsViewModel.Event.Finish -> {
                    // Finish shows the view model's string resource if one is given, otherwise
                    // msg_message_sent, and then leaves the screen.
                    Toast.makeText(
                        requireContext(),
                        it.message?.let { res -> getString(res) } ?: getString(R.string.msg_message_sent),
                        Toast.LENGTH_SHORT
                    ).show()
                    view.findNavController().navigateUp()
                }
                is ContactUsViewModel.Event.Reset -> {
                    // Reset clears only the body and keeps the subject.
                    binding.bodyEditText.setText("")
                    if (it.message != null) Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
                is ContactUsViewModel.Event.Error -> Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                ContactUsViewModel.Event.SubjectError -> {
                    // Validation errors appear on the text fields rather than as toasts.
                    binding.subjectTextField.error = getString(R.string.msg_invalid_subject)
                }
                ContactUsViewModel.Event.BodyError -> {
                    binding.bodyTextField.error = getString(R.string.msg_invalid_body)
                }
            }
        }.launchIn(viewLifecycle)

        // The send button is hidden while loading, so it cannot be pressed again until loading
        // ends.
        viewModel.loadingFlow.onEach { isLoading ->
            binding.sendButton.isVisible = !isLoading
        }.launchIn(viewLifecycle)
    }
}
