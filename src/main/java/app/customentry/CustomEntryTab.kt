/*
 * Three entry tabs, each carrying the string it reports as its analytics value.
 */
package app.customentry

enum class CustomEntryTab(val analyticsValue: String) {
    Title("title"),
    Calories("calories"),
    Pfc("pfc"),
}
