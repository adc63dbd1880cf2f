package quiz.choice

// Scrolls the picker's list to targetIndex with no extra offset.
private suspend fun ScrollToItemAction(state: WheelPickerState, targetIndex: Int) { state.lazyListState.scrollToItem(targetIndex, 0) }
