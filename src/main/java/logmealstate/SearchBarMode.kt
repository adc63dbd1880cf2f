package logmealstate

/** Inactive while the screen shows its default content; Active once search is opened. */
enum class SearchBarMode { Inactive, Active }
