package app.search

/**
 * Called with the search field's new focus state.
 */
typealias FocusChangeHandler = (Boolean) -> Unit
