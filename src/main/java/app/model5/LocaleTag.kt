/*
 * Joins locale and region with an underscore: "en" and "US" give "en_US".
 */
package app.model5

fun localeTag(locale: String, region: String): String = StringBuilder()
    .append(locale)
    .append("_")
    .append(region)
    .toString()
