package app.callbacks3;

import com.google.android.material.search.SearchView;

/**
 * Runnable with three uses chosen by kind: session listener hookup, a source call, or showing a
 * search view.
 */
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
                    androidx.media3.session.r_2 sessionHost = (androidx.media3.session.r_2) target;
                    androidx.media3.session.r_2.d_2 listener = sessionHost.u;
                    // A missing listener is skipped, not passed to the player.
                    if (listener != null) {
                        sessionHost.t.q(listener);
                    }
                    return;
                }
            case 1:
                ((androidx.media3.exoplayer.source.k_2) target).A();
                return;
            // Every kind other than 0 and 1 treats the target as a SearchView.
            default:
                ((SearchView) target).show();
                return;
        }
    }
}
