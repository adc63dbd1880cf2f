package com.veltelio.uniwell.presentation.onboarding.fragments

/** Receives the eating group the user picks on the eating schedule setup, by its value. */
typealias OnEatingGroupSelected = (String) -> Unit
