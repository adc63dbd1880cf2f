package app.tracker.ui

/** What the custom entry button of the log meal screen does. */
enum class CustomEntryButtonState { OpenCustomEntry }
