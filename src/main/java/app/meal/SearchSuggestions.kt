/*
 * Pairs recent and popular search terms; as a plain class, it compares by identity.
 */
package app.meal

class SearchSuggestions(val recentList: List<String>, val popularList: List<String>)
