/*
 * Immutable pairing of a search query string with its InputType; equality compares both.
 */
package app.tracker.ui

data class SearchQueryState(val query: String, val inputType: InputType)
