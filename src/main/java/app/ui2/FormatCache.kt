/*
 * Holds maps from locale to DateTimeFormatter that live for the whole process and are filled
 * lazily by getFormatter. yearFormatCache and dayFormatCache back formatDate. They are plain
 * LinkedHashMaps with no locking.
 */
package app.ui2

import java.time.format.DateTimeFormatter
import java.util.LinkedHashMap
import java.util.Locale

// Per-locale caches of date formatters
object FormatCache {
    val formatterCache = LinkedHashMap<Locale, DateTimeFormatter>()
    val patternFormatCache = LinkedHashMap<Locale, DateTimeFormatter>()
    val yearFormatCache = LinkedHashMap<Locale, DateTimeFormatter>()
    val localeFormatCache = LinkedHashMap<Locale, DateTimeFormatter>()
    val dayFormatCache = LinkedHashMap<Locale, DateTimeFormatter>()
    val cachedFormatters = LinkedHashMap<Locale, DateTimeFormatter>()
    val weekDays = LinkedHashMap<Locale, DateTimeFormatter>()
    val monthNames = LinkedHashMap<Locale, DateTimeFormatter>()
}
