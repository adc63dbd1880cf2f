/*
 * Provides static arithmetic and string helpers plus interface callbacks. compute() applies the
 * inverse transfer function with the secondary parameters, and create() defers to the Firebase
 * sessions registrar. setEnabled(true) reads settings for the Facebook application id, parses
 * their config data into a HashSet stored on AppCheckCache, and marks the cache enabled only when
 * that set is non-empty. A class-level and an instance-level CrashGuard check wrap the work, and
 * each routes failures to trackCrash.
 */
package app.serial;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import app.crashshield.CrashGuard;

import java.util.ArrayList;
import java.util.HashSet;

public final class ConfigInitializer implements listeners.ServiceModule.Provider,
        transfer.ObjectConstructorBase,
        settings.Listener.Provider,
        components.Initializer {

    /**
     * Division happens first, so the remainder is lost: divideScaleOffset(7, 2, 3, 1) gives 3 * 3
     * + 1 = 10; a divisor of 0 throws ArithmeticException.
     */
    public static int divideScaleOffset(int v, int divisor, int scale, int offset) {
        return (v / divisor) * scale + offset;
    }

    /**
     * fromEnd counts from 1, so 1 returns the last element; 0, or a value above the list's size,
     * throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * Appends the class's string form, such as "class java.lang.String", after s.
     */
    public static String concatClassName(Class cls, String s) {
        return new StringBuilder(s).append(cls).toString();
    }

    /**
     * Mutates the builder passed in: the list's string form goes first, then s.
     */
    public static String appendListAndString(String s, StringBuilder sb, ArrayList list) {
        sb.append(list);
        sb.append(s);
        return sb.toString();
    }

    @Override
    public double compute(double v) {
        return transfer.TransferFunctions.evaluateInverse(transfer.TransferFunctions.secondaryParams, v);
    }

    @Override
    public Object create(components.Context ctx) {
        return FirebaseSessionsRegistrar.d(ctx);
    }

    @Override
    public void setEnabled(boolean on) {
        if (on) {
            caches.AppCheckCache cache = caches.AppCheckCache.instance;
            if (!CrashGuard.isTracked(caches.AppCheckCache.class)) {
                try {
                    caches.AppCheckCache c = caches.AppCheckCache.instance;
                    if (!CrashGuard.isTracked(c)) {
                        try {
                            settings.Registry rs = settings.Registry.instance;
                            settings.ButtonState bs = settings.Registry.querySettings(com.facebook.FacebookSdk.getApplicationId(), false);
                            if (bs != null) {
                                HashSet<String> p = settings.SetParser.parseSet(bs.configData);
                                if (p != null) {
                                    // A null parse result leaves any set stored earlier in place.
                                    caches.AppCheckCache.values = p;
                                }
                            }
                        } catch (Throwable t) {
                            CrashGuard.trackCrash(c, t);
                        }
                    }
                    // This check runs even when the inner block was skipped or failed, so a set
                    // stored by an earlier call still enables the cache.
                    HashSet d = caches.AppCheckCache.values;
                    if (d != null && !d.isEmpty()) {
                        caches.AppCheckCache.enabled = true;
                    }
                } catch (Throwable t) {
                    CrashGuard.trackCrash(caches.AppCheckCache.class, t);
                }
            }
        }
    }

    @Override
    public void invoke(Object o) {
        ((ChangeEatingGroupAction) o).getClass();
    }
}
