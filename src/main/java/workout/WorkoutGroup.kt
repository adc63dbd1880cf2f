/*
 * Named, positioned group whose item ids list may be null.
 */
package workout

class WorkoutGroup(
    val id: String,
    val name: String,
    val subtitle: String?,
    val position: Int,
    val items: List<String>?
)
