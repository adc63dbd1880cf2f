package app.wiring.simple

import app.fasting3.FastingRecordState
import app.fasting3.FastingRecordState.AbsentFastingRecord
import app.fasting3.FastingRecordState.EmptyFastingRecord
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onStart
import app.tracking.TrackingRepository

class FastingCurrentLocalDataSource : TrackingRepository {

    private var state: FastingRecordState = EmptyFastingRecord

    /**
     * Replay of one with DROP_OLDEST means emit never suspends and late subscribers see only the
     * newest state.
     */
    private val stateFlow = MutableSharedFlow<FastingRecordState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun observeAll(): Flow<FastingRecordState> {
        // Each new collector first receives the state current at collection time
        return stateFlow.onStart {
            // Emitting the field covers the case where nothing was emitted yet, so collectors
            // start from EmptyFastingRecord; with a replayed value they may see the same state
            // twice.
            emit(state)
        }
    }

    override suspend fun insert() {
        // The field is set before emitting so getCurrent() already reports the new state while
        // collectors are resumed.
        state = AbsentFastingRecord
        stateFlow.emit(state)
    }

    override fun getCurrent(): FastingRecordState {
        return state
    }

    override suspend fun update(tracking: FastingRecordState) {
        state = tracking
        stateFlow.emit(tracking)
    }
}
