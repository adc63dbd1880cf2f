package com.veltelio.uniwell.presentation.onboarding.fragments

/** The eating schedule screen's taps that carry no value: change meals per day, dismiss the groups sheet, confirm. */
typealias OnChangeMealsPerDayClick = () -> Unit
typealias OnDismissEatingGroupDialog = () -> Unit
typealias OnConfirmClick = () -> Unit
