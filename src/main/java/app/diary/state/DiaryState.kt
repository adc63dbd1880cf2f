package app.diary.state

/** What the diary route shows: nothing until meal plan access is known, the paywall, or the diary. */
enum class DiaryState { Unresolved, Billing, Diary }
