package app.diary.state

import app.ui2.LoadResult

/** A failed diary load handed to the screen with the action that retries it. */
class DiaryErrorEvent(val result: LoadResult, val retry: () -> Unit)
