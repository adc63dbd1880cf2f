/*
 * Calls o() on five of the manager's flow sources, in order: state, error, position, duration,
 * speed.
 */
package app.module

internal class ClearDataAction(private val manager: AudioPlayerManager) {
    suspend operator fun invoke() {
        manager.stateFlowSource.o()
        manager.errorFlowSource.o()
        manager.positionFlowSource.o()
        manager.durationFlowSource.o()
        manager.speedFlowSource.o()
    }
}
