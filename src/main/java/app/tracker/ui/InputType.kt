package app.tracker.ui

/** How the search query was entered: typed, or dictated by voice. */
enum class InputType { Keyboard, Voice }
