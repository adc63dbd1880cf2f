package app.json.adapters

/**
 * Handles list<->string conversions.
 */
object StringListUtils {

    /** Delimiter between joined strings */
    private const val TEXT_DELIMITER = "|:|"

    // Splitting for lists of integers separated by comma delimiter
    @JvmStatic
    fun splitToIntList(list: String?): ArrayList<Int>? {
        // Blank or null input gives null, not an empty list; any non-numeric piece, such as a
        // trailing comma, throws NumberFormatException.
        return list?.takeIf { it.isNotBlank() }?.split(",")?.map { it.toInt() }?.let { ArrayList(it) }
    }

    // Splitting for lists of strings separated by pipe and colon delimiter
    @JvmStatic
    fun splitToStringList(list: String?): List<String> {
        // Blank input gives an empty list, so joining an empty list then splitting yields []
        // rather than [""].
        return list?.takeIf { it.isNotBlank() }?.split(TEXT_DELIMITER) ?: listOf()
    }

    // Joining for lists of strings with the pipe and colon delimiter
    @JvmStatic
    fun joinWithSeparator(list: List<String>?): String? {
        // Elements holding the delimiter themselves will split into extra items on the way back.
        return list?.joinToString(TEXT_DELIMITER)
    }
}
