/*
 * Executor that does not run work on the calling thread; it passes each runnable, together with
 * the host's applicationHandler, to util.Executors.post.
 */
package app.callbacks3;

import java.util.concurrent.Executor;

public final class RunnableExecutor implements Executor {
    public final androidx.media3.session.MediaSessionImpl host;

    public RunnableExecutor(androidx.media3.session.MediaSessionImpl host) {
        this.host = host;
    }

    @Override
    public final void execute(Runnable runnable) {
        util.Executors.post(host.applicationHandler, runnable);
    }
}
