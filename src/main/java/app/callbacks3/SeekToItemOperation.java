package app.callbacks3;

/**
 * Operation that seeks to an item of the given list at a position, or keeps the player's current
 * item and position.
 */
public final class SeekToItemOperation implements androidx.media3.session.w_2.e_2 {
    public final com.google.common.collect.l_2 items;
    public final int index;
    public final long positionMs;

    public SeekToItemOperation(com.google.common.collect.l_2 items, int index, long positionMs) {
        this.items = items;
        this.index = index;
        this.positionMs = positionMs;
    }

    @Override
    public final Object d(androidx.media3.session.r_2 host, androidx.media3.session.MediaSession.ControllerInfo controllerInfo, int sequenceNumber) {
        // An index of -1 means the player's current item and position are used
        int targetIndex = index == -1 ? host.t.Q() : index;
        long targetPositionMs = positionMs;
        // Both index and position come from the player only when index is -1; any other index
        // keeps the stored position.
        if (index == -1) {
            targetPositionMs = host.t.Z();
        }
        return host.u(controllerInfo, items, targetIndex, targetPositionMs);
    }
}
