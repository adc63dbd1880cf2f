package app.workout.ui

// Yields null for every item.
val NullSelector: (Any?) -> Any? = { null }
