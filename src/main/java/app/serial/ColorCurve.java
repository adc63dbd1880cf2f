/*
 * One class that plugs into several callback interfaces at once. The int given to the main
 * constructor is kept in variant and read only by create; the other methods behave the same for
 * every instance. No mutable state is shared, so the methods can be called in any order. transfer
 * applies a piecewise gamma curve, parse hands JSON to the shared report reader, and onCompleted
 * starts an error-reporting handler in the background when called with true.
 */
package app.serial;

import android.util.JsonReader;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

public final class ColorCurve implements util.ListenerSet.Event, reportjson.ReportJsonReader.ObjectParser, components.ComponentFactory, color.ObjectConstructorBase, failures.ErrorListener, features.FeatureManager.Callback {
    public final int variant;

    public ColorCurve(int i) {
        this.variant = i;
    }

    /**
     * Adds offset to the list's hash before scaling, and int overflow wraps silently; for example,
     * hash 10, offset 3 and factor 31 give 403.
     */
    public static int mixHash(ArrayList list, int offset, int factor) {
        return (list.hashCode() + offset) * factor;
    }

    @Override // failures.ErrorListener
    public void onError(Exception exc) {
    }

    @Override // reportjson.ReportJsonReader.ObjectParser
    public Object parse(JsonReader jsonReader) throws IOException {
        return reportjson.ReportJsonReader.read(jsonReader);
    }

    @Override // features.FeatureManager.Callback
    public void onCompleted(boolean enabled) {
        if (enabled) {
            errorreport.ErrorReporter instance = errorreport.ErrorReporter.INSTANCE;
            // Schedules the handler only when CrashGuard is not tracking ErrorReporter. Any
            // Throwable from scheduling is handed to CrashGuard instead of reaching the caller.
            if (!app.crashshield.CrashGuard.isTracked(errorreport.ErrorReporter.class)) {
                try {
                    features.BackgroundTasks.execute(new errorreport.ExceptionHandler());
                } catch (Throwable th) {
                    app.crashshield.CrashGuard.trackCrash(errorreport.ErrorReporter.class, th);
                }
            }
        }
    }

    // sRGB encoding curve applied to the magnitude; the sign of the input is kept.
    @Override // color.ObjectConstructorBase
    public double transfer(double d) {
        // Below the threshold the curve is linear: dividing by 0.0774 multiplies by 12.92, so
        // -0.001 becomes -0.01292. Above it, the result equals 1.055·x^(1/2.4) − 0.055, so 0.5
        // maps to about 0.735.
        double abs = d < 0.0d ? -d : d;
        double divisor;
        if (abs >= 0.0031308049535603718d) {
            abs = Math.pow(abs, 0.4166666666666667d) - 0.05213270142180095d;
            divisor = 0.9478672985781991d;
        } else {
            divisor = 0.07739938080495357d;
        }
        return Math.copySign(abs / divisor, d);
    }

    @Override // components.ComponentFactory
    public Object create(components.ComponentContainer container) {
        // Variant 2 builds the transport component from the container; every other value,
        // including 0 from the secondary constructor, yields the UI executor singleton.
        switch (this.variant) {
            case 2:
                return TransportRegistrar.b(container);
            default: {
                components.Qualified<ScheduledExecutorService> qualified = ExecutorsRegistrar.a;
                return com.google.firebase.concurrent.UiExecutor.INSTANCE;
            }
        }
    }

    /**
     * Only casts the argument, so a non-PlaybackListener throws ClassCastException, null throws
     * NullPointerException, and anything else does nothing.
     */
    @Override // util.ListenerSet.Event
    public void invoke(Object o) {
        ((PlaybackListener) o).getClass();
    }

    /**
     * Ignores all three arguments and fixes variant at 0, so create returns the UI executor.
     */
    public ColorCurve(int i, PlaybackListener.Event event, boolean flag) {
        this.variant = 0;
    }
}
