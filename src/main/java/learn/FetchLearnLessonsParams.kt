/*
 * Defines the lesson-paging input: refresh flag, optional filter, and fixed page size.
 */
package learn

class FetchLearnLessonsParams(
    val forceRefresh: Boolean = false,
    val filter: String? = null
) {
    /**
     * Always 20; callers cannot override it through the constructor.
     */
    val pageSize: Int = 20
}
