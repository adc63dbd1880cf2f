package app.explore.entity

/**
 * A row of the `explore_content_group` table: one workout shown in the explore list. rowId 0 lets
 * SQLite assign the id on insert.
 */
data class ExploreContentGroup(
    val workoutId: String,
    val rowId: Int = 0,
)
