/*
 * Runnable whose kind selects one of three unrelated actions on the stored target: kind 0 detaches
 * the session's player listener from its player wrapper, kind 1 calls A on a progressive media
 * period, and any other kind shows a SearchView.
 */
package app.callbacks3;

import com.google.android.material.search.SearchView;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewRunnable(Object target, int n) {
        this.kind = n;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    androidx.media3.session.MediaSessionImpl sessionHost = (androidx.media3.session.MediaSessionImpl) target;
                    androidx.media3.session.MediaSessionImpl.PlayerListener listener = sessionHost.playerListener;
                    // A null listener is skipped, so removeListener is never called with null.
                    if (listener != null) {
                        sessionHost.playerWrapper.removeListener(listener);
                    }
                    return;
                }
            case 1:
                ((androidx.media3.exoplayer.source.ProgressiveMediaPeriod) target).A();
                return;
            default:
                ((SearchView) target).show();
                return;
        }
    }
}
