/*
 * Wraps the platform's default thread factory and renames each thread it makes
 * PlayBillingLibrary-N, where N counts up from 1 for each factory instance.
 */
package app.billing;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names each new thread with a running number. */
public final class BillingThreadFactory implements ThreadFactory {

    public final AtomicInteger counter;
    public final ThreadFactory threadFactory;

    public BillingThreadFactory(BillingConnection connection) {
        // The connection is only null-checked, never kept.
        Objects.requireNonNull(connection);
        this.threadFactory = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger atomicInteger = this.counter;
        Thread newThread = this.threadFactory.newThread(runnable);
        // getAndIncrement gives each call its own number even when threads race, so names run -1,
        // -2, -3 in creation order.
        newThread.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
        return newThread;
    }
}
