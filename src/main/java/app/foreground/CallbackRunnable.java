/*
 * Runnable whose target and argument are untyped slots that run casts back according to mode, so a
 * mode and its objects must come from the same constructor. The mode 0 path reads a WorkSpec from
 * the WorkManager Processor, and only a spec that exists and has constraints is passed to the
 * constraint tracker. The Job that tracking returns is kept beside the spec. The mode 1 path
 * settles a TaskCompletionSource exactly once, either with the callable's value or with its
 * failure.
 */
package app.foreground;

import androidx.work.impl.constraints.WorkConstraintsTrackerKt;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

import kotlinx.coroutines.Job;

import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.Processor;

// Mode 0 starts constraint tracking for a running worker; mode 1 completes a task with a callable's result.
public final class CallbackRunnable implements Runnable
{
    public final int mode;
    public final Object target;
    public final Object argument;

    public CallbackRunnable(ChangeEatingGroupAction target, String argument) {
        this.mode = 0;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The order is swapped: the task goes into argument and the callable into target, the reverse
     * of the parameter order.
     */
    public CallbackRunnable(TaskCompletionSource task, Callable target) {
        this.mode = 1;
        this.argument = task;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final Processor processor = ((ChangeEatingGroupAction)this.target).manager.processor;
                final String workId = (String)this.argument;
                WorkSpec spec;
                // Only the worker lookup happens under the processor's lock, and that lock is
                // released before the action's own lock is taken, so this method never holds both
                // at once.
                synchronized (processor.mLock) {
                    final WorkerWrapper worker = processor.getWorkerWrapperUnsafe(workId);
                    if (worker != null) {
                        spec = worker.getWorkSpec();
                    }
                    else {
                        // No worker is running for this id, so nothing is tracked.
                        spec = null;
                    }
                }
                // A spec without constraints needs no tracking and is skipped.
                if (spec != null && spec.hasConstraints()) {
                    // Registration happens under the action's lock; the spec and its Job are both
                    // stored under the spec's generational id.
                    synchronized (((ChangeEatingGroupAction)this.target).lock) {
                        ((ChangeEatingGroupAction)this.target).trackedSpecs.put(WorkSpecKt.generationalId(spec), spec);
                        final ChangeEatingGroupAction changeEatingGroupAction = (ChangeEatingGroupAction)this.target;
                        // listen observes the tracker's constraint state for this spec on the
                        // executor's dispatcher and reports to the action itself; the returned Job
                        // is the handle that can stop that observation.
                        final Job job = WorkConstraintsTrackerKt.listen(changeEatingGroupAction.tracker, spec, changeEatingGroupAction.executor.dispatcher(), (ChangeEatingGroupAction)this.target);
                        ((ChangeEatingGroupAction)this.target).trackingJobs.put(WorkSpecKt.generationalId(spec), job);
                    }
                }
                return;
            }
            case 1: {
                final TaskCompletionSource task = (TaskCompletionSource)this.argument;
                try {
                    // Whatever call returns, including null, becomes the task's result.
                    task.setResult(((Callable)this.target).call());
                }
                catch (final Exception ex) {
                    task.setException(ex);
                }
                catch (final Throwable t) {
                    // A Throwable that is not an Exception, such as an Error, is wrapped in
                    // RuntimeException because setException accepts only Exception; an ordinary
                    // Exception is passed on unchanged by the catch above.
                    task.setException((Exception)new RuntimeException(t));
                }
            }
        }
    }
}
