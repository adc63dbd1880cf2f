/*
 * Combines a string helper, a Compose helper, an extractor factory that returns one
 * PlaceholderExtractor, and setEnabled(true). setEnabled starts monitoring under the ScheduledJobs
 * class lock. It proceeds only if CrashGuard does not track that class and the atomic started flag
 * was still false. It then starts ScheduledJobs when the feature manager allows it, and schedules
 * MetricsTask on its executor every 500 ms.
 */
package app.serial;

import androidx.compose.ui.node.ComposeUiNode$Companion$SetCompositeKeyHash$1;

import app.crashshield.CrashGuard;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.compose.runtime.Composer;

public final class PeriodicTaskStarter implements listeners.ServiceModule.Provider,
        settings.Listener.Provider,
        extractor.ExtractorsFactory {

    public static StringBuilder concatThree(String a, String b, String cstr) {
        return new StringBuilder(a).append(b).append(cstr);
    }

    /**
     * Records key as the remembered value before calling apply with a and b.
     */
    public static void applyIndexedCall(int key, Composer c,
            int a, ComposeUiNode$Companion$SetCompositeKeyHash$1 b) {
        c.updateRememberedValue(key);
        c.apply(a, b);
    }

    @Override
    public extractor.Extractor[] createExtractors() {
        return new extractor.Extractor[]{new formats.PlaceholderExtractor()};
    }

    @Override
    public void setEnabled(boolean on) {
        if (on) {
            AtomicBoolean fb = monitoring.ScheduledJobs.started;
            Class<monitoring.ScheduledJobs> cls = monitoring.ScheduledJobs.class;
            // Holding the class lock makes the CrashGuard check and the flag update one step for
            // every caller of this method.
            synchronized (cls) {
                if (!CrashGuard.isTracked(cls)) {
                    try {
                        // getAndSet returns the old value, so only the first caller gets past this
                        // check; the flag stays true even if the work below then throws.
                        if (!monitoring.ScheduledJobs.started.getAndSet(true)) {
                            com.facebook.FacebookSdk lm = com.facebook.FacebookSdk.INSTANCE;
                            if (sdk.FeatureManager.isFeatureEnabled()) {
                                monitoring.ScheduledJobs.start();
                            }
                            int q = monitoring.MetricsTask.state;
                            if (!CrashGuard.isTracked(monitoring.MetricsTask.class)) {
                                try {
                                    // An initial delay of 0 runs the task at once; fixed delay
                                    // then waits 500 ms after each run ends before the next one.
                                    monitoring.MetricsTask.executor.scheduleWithFixedDelay(
                                            monitoring.MetricsTask.task, 0L, 500,
                                            TimeUnit.MILLISECONDS);
                                } catch (Throwable t) {
                                    CrashGuard.trackCrash(monitoring.MetricsTask.class, t);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        CrashGuard.trackCrash(cls, t);
                    }
                }
            }
        }
    }

    @Override
    public void invoke(Object o) {
        ((ChangeEatingGroupAction) o).getClass();
    }
}
