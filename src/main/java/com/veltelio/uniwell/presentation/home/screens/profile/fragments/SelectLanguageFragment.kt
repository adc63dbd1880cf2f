/*
 * Shows a settings screen where the user picks a language from a radio group, and logs analytics
 * when the screen is shown. Radio check changes go to a LanguageRadioListener, and each
 * languageState value from the view model goes to a DispatchingFunction. Both receive the fragment
 * itself, so they can reach its binding, view model and mutable languages list.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.fragments

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.dialog.BaseFragment
import base.viewBinding
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.databinding.FSelectLanguageBinding
import app.profile.nav.LanguageRadioListener
import app.model5.Language
import profile.viewmodel.LanguageSelectViewModel
import serialization.DispatchingFunction

class SelectLanguageFragment(
    private val analytics: Analytics
) : BaseFragment(R.layout.f_select_language) {
    internal val binding by viewBinding(FSelectLanguageBinding::bind)
    internal val viewModel: LanguageSelectViewModel by viewModels()

    /**
     * Starts empty and nothing in this class assigns it, so it only gets content from the helpers
     * that receive the fragment.
     */
    var languages = listOf<Language>()

    /**
     * Only the top inset is applied as padding, which keeps the toolbar clear of the status bar.
     * Left, right and bottom padding keep their layout values.
     */
    override fun applyInsets(insets: Insets) {
        binding.root.updatePadding(top = insets.top)
    }

    override fun onResume() {
        super.onResume()
        analytics.log(Event.LanguageScreenResumed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
        initObservers()
        // This viewed event fires on every view creation, including returns from the back stack.
        // It is tagged with the Settings source value.
        analytics.logEvent(
            Event.LanguageScreenViewed, mapOf(Pair("source", Event.SourceValue.Settings))
        )
    }


    private fun initUi() {
        // The back arrow goes through the activity's back dispatcher, so any registered back
        // callbacks run as they do for the system back gesture.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.radioGroup.setOnCheckedChangeListener(LanguageRadioListener(this))
    }

    private fun initObservers() {
        // The observer is bound to viewLifecycleOwner, so no values are delivered while the view
        // is destroyed but the fragment is still alive.
        viewModel.languageState.observe(viewLifecycleOwner) { DispatchingFunction(this, 2).invoke(it) }
    }

}
