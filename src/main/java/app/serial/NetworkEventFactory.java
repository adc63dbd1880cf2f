/*
 * Static helper that returns a new, empty Android NetworkEvent.Builder on each call.
 */
package app.serial;

import android.media.metrics.NetworkEvent;

public final class NetworkEventFactory {
    public static NetworkEvent.Builder create() {
        return new NetworkEvent.Builder();
    }
}
