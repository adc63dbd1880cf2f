package app.customentry

/** What the custom entry action button does: log the food or undo its logging. */
enum class ActionButtonType { Log, UndoLog }
