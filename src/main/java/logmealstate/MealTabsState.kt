package logmealstate

/** Which of the log meal tabs (recent, frequent) is selected. */
data class MealTabsState(val selectedTab: Int = 0)
