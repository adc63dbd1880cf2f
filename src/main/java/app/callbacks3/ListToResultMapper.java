/*
 * Async function that wraps an incoming list of media items into an already completed future of
 * MediaItemsWithStartPosition, using the start index and start position fixed at construction.
 */
package app.callbacks3;

import java.util.List;

public final class ListToResultMapper implements com.google.common.util.concurrent.AsyncFunction {
    public final int startIndex;
    public final long startPositionMs;

    public ListToResultMapper(int startIndex, long startPositionMs) {
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public final com.google.common.util.concurrent.ListenableFuture apply(Object obj) {
        // The input is cast to a raw List without checking its elements; a non-List input throws
        // ClassCastException.
        List list = (List) obj;
        return com.google.common.util.concurrent.Futures.immediateFuture(new androidx.media3.session.MediaSession.MediaItemsWithStartPosition(
                list, this.startIndex, this.startPositionMs));
    }
}
