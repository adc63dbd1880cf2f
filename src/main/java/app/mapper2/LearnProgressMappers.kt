package app.mapper2

import app.learn2.CompletionState
import app.model.entity.LearnItemProgress
import status.CompletionStatusKind

/** LearnItemProgress.LearnProgressState → CompletionState (learn) */
fun LearnItemProgress.LearnProgressState.toCompletionState(): CompletionState = when (this) {
    // Unknown collapses into NotStarted, so this mapping cannot be reversed: an item read as
    // Unknown comes back as NotStarted, never as Unknown.
    LearnItemProgress.LearnProgressState.Unknown    -> CompletionState.NotStarted
    LearnItemProgress.LearnProgressState.NotStarted -> CompletionState.NotStarted
    LearnItemProgress.LearnProgressState.InProgress -> CompletionState.InProgress
    LearnItemProgress.LearnProgressState.Completed  -> CompletionState.Completed
}

/** CompletionStatusKind (progress) → LearnItemProgress.LearnProgressState (entity) */
fun CompletionStatusKind.toCompletionStatus(): LearnItemProgress.LearnProgressState = when (this) {
    CompletionStatusKind.Unknown    -> LearnItemProgress.LearnProgressState.Unknown
    CompletionStatusKind.NotStarted -> LearnItemProgress.LearnProgressState.NotStarted
    CompletionStatusKind.InProgress -> LearnItemProgress.LearnProgressState.InProgress
    CompletionStatusKind.Completed  -> LearnItemProgress.LearnProgressState.Completed
}
