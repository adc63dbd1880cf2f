/*
 * Runs each submitted task by passing it straight to the wrapped ExecutorService, adding no
 * queueing or ordering of its own.
 */
package app.executor;

import app.ui.components.CompositeCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ServiceExecutor implements Executor {

    public final ExecutorService delegate;

    // The callback is accepted but not kept.
    public ServiceExecutor(ExecutorService delegate, CompositeCallback compositeCallback) {
        this.delegate = delegate;
    }

    @Override
    public final void execute(Runnable command) {
        // Rejection and shutdown behaviour are whatever the delegate's execute does.
        this.delegate.execute(command);
    }
}
