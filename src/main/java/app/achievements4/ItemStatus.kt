package app.achievements4

/** How an achievement tile is drawn: locked, hidden (artwork not shown), in progress or completed. */
enum class ItemStatus { Locked, Hidden, InProgress, Completed }
