/*
 * Holds one page of T items plus its page and result counts.
 */
package app.model3

data class Page<T>(
    val currentPage: Int,
    val totalPages: Int,
    val pageSize: Int,
    val totalResults: Int,
    val content: List<T>
)
