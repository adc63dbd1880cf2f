package com.veltelio.uniwell.presentation.one_to_one.onboarding

/** The one-to-one screens' close action: the navigation controller's popBackStack, taken as a reference. */
typealias PopBackStackReference = () -> Unit
