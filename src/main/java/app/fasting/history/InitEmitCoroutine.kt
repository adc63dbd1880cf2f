/*
 * Forwards a value to the view model's trackScreenRequests through its suspending emit.
 */
package app.fasting.history

internal suspend fun SolriNexViewModel.initEmitCoroutine(value: Int): Unit = this.trackScreenRequests.emit(value)
