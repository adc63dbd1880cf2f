package com.veltelio.uniwell.presentation.monetization

import android.content.Context
import app.base.ClickDebouncer
import app.model.Screen
import app.monetization2.ConditionData

/**
 * Runs the monetization screen's actions: clicks go through the fragment's debouncer, and a submit
 * records the chosen answer and moves the quiz on from the submitted screen.
 */
class MonetizationActionHandler(
    private val fragment: MonetizationFragment,
    private val clickDebouncer: ClickDebouncer
) {
    fun handle(action: () -> Any?) {
        clickDebouncer.debounce { action() }
    }

    fun onAction(context: Context, currentScreen: Screen, screen: Screen, item: ConditionData?) {
        fragment.viewModel.openNextScreen(screen, item)
    }
}
