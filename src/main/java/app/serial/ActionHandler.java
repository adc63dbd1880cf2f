/*
 * Groups several small callbacks in one class; what a call does depends on the interface method
 * used and, for apply(), on kind. apply() with kind 1 prepares an accessibility delegate and
 * returns an immutable list of its view-state entries mapped through a Mapper. setEnabled(true)
 * sets TaskRunner's enabled flag and starts it, unless CrashGuard already tracks that class.
 * compute() and create() forward to a transfer function and a Firebase registrar.
 */
package app.serial;

import com.google.firebase.perf.FirebasePerfRegistrar;

import app.crashshield.CrashGuard;

import java.util.ArrayList;
import java.util.List;

public final class ActionHandler implements
        listeners.ServiceModule.Provider,
        handlers.Handler,
        transfer.ObjectConstructorBase,
        components.Initializer,
        settings.Listener.Provider,
        functions.Provider {
    // Selects what apply() does: 1 maps the delegate's entries, any other value returns null.
    public final int kind;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Multiplication happens before division, so scaleAndOffset(7, 3, 2, 1) gives 21 / 2 + 1 = 11;
     * the product can overflow int, and the division truncates toward zero.
     */
    public static int scaleAndOffset(int v, int scale, int divisor, int offset) {
        return (v * scale) / divisor + offset;
    }

    /**
     * Adds a config built from b and lis to first, appends captureB to out, and returns a new
     * empty combination for the caller to fill next.
     */
    public static androidx.camera.core.impl.SurfaceCombination addFrameAndRecord(androidx.camera.core.impl.SurfaceConfig.ConfigType b,
            androidx.camera.core.impl.SurfaceConfig.ConfigSize lis, androidx.camera.core.impl.SurfaceCombination first, ArrayList out,
            androidx.camera.core.impl.SurfaceCombination captureB) {
        first.addSurfaceConfig(androidx.camera.core.impl.SurfaceConfig.create(b, lis));
        out.add(captureB);
        return new androidx.camera.core.impl.SurfaceCombination();
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 1:
                access.AccessibilityDelegate delegate = (access.AccessibilityDelegate) o;
                delegate.prepare();
                state.ViewStateHolder vs = delegate.viewState;
                mappers.Mapper mapper = new mappers.Mapper(3);
                // copyOf copies the mapped elements into an immutable list before returning it.
                return com.google.common.collect.ImmutableList.copyOf(collections.Transforms.map(vs.entries, mapper));
            default:
                List<Object> sink = (List<Object>) o;
                return null;
        }
    }

    @Override
    public double compute(double v) {
        return transfer.TransferFunctions.evaluate(transfer.TransferFunctions.primaryParams, v);
    }

    @Override
    public Object create(components.Context ctx) {
        return FirebasePerfRegistrar.a(ctx);
    }

    @Override
    public void setEnabled(boolean on) {
        if (on) {
            app.tasks.TaskRunner r = app.tasks.TaskRunner.instance;
            // The try block runs only while CrashGuard does not track TaskRunner, and any
            // Throwable from setting the flag or starting is passed to trackCrash instead of
            // propagating.
            if (!CrashGuard.isTracked(app.tasks.TaskRunner.class)) {
                try {
                    // The flag is set before start(), so it is already true while start runs.
                    app.tasks.TaskRunner.enabled.set(true);
                    app.tasks.TaskRunner.start();
                } catch (Throwable t) {
                    CrashGuard.trackCrash(app.tasks.TaskRunner.class, t);
                }
            }
        }
    }

    @Override
    public void invoke(Object o) {
        ((ChangeEatingGroupAction) o).getClass();
    }

    /**
     * Ignores all three arguments and sets kind to 0, so apply() on such an instance takes the
     * default branch and returns null.
     */
    public ActionHandler(ChangeEatingGroupAction.Callback callback, state.StateRecord record,
            state.StateChange change) {
        kind = 0;
    }
}
