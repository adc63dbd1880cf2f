/*
 * Groups callbacks like the other initializers. run() replaces the player's media items with the
 * given list, compute() applies the extended transfer function with the secondary parameters, and
 * create() defers to the Firebase sessions registrar. setEnabled(true) copies session data from
 * the settings for the Facebook application id into SessionDataCache. It sets the cache's enabled
 * flag when that data is non-null. A class-level and an instance-level CrashGuard check guard this
 * work and send any Throwable to trackCrash.
 */
package app.serial;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import app.crashshield.CrashGuard;
import androidx.media3.session.PlayerWrapper;

import java.util.List;

public final class SessionInitializer implements listeners.ServiceModule.Provider,
        androidx.media3.session.MediaSessionStub.MediaItemPlayerTask,
        transfer.ObjectConstructorBase,
        settings.Listener.Provider,
        components.Initializer {

    /**
     * Adds CodedOutputStream.R(sum) to lenSize, a and b; sum itself is not part of the total.
     */
    public static int sumWithSize(int sum, int lenSize, int a, int b) {
        return CodedOutputStream.R(sum) + lenSize + a + b;
    }

    /**
     * Mutates the builder passed in, appending v and then s before returning its text.
     */
    public static String appendLongAndString(long v, String s, StringBuilder sb) {
        sb.append(v);
        sb.append(s);
        return sb.toString();
    }

    /**
     * Adds two configs to the same combination in order, first b1 with l1 and then b2 with l2.
     */
    public static void addTwoFrames(androidx.camera.core.impl.SurfaceConfig.ConfigType b1, androidx.camera.core.impl.SurfaceConfig.ConfigSize l1,
            androidx.camera.core.impl.SurfaceCombination first, androidx.camera.core.impl.SurfaceConfig.ConfigType b2,
            androidx.camera.core.impl.SurfaceConfig.ConfigSize l2) {
        first.addSurfaceConfig(androidx.camera.core.impl.SurfaceConfig.create(b1, l1));
        first.addSurfaceConfig(androidx.camera.core.impl.SurfaceConfig.create(b2, l2));
    }

    @Override
    public void run(PlayerWrapper session, androidx.media3.session.MediaSession.ControllerInfo controller,
            List mediaItems) {
        // The controller argument is not used; the given list replaces the current items.
        session.setMediaItems(mediaItems);
    }

    @Override
    public double compute(double v) {
        return transfer.TransferFunctions.evaluateExtended(transfer.TransferFunctions.secondaryParams, v);
    }

    @Override
    public Object create(components.Context ctx) {
        return FirebaseSessionsRegistrar.e(ctx);
    }

    @Override
    public void setEnabled(boolean on) {
        if (on) {
            caches.SessionDataCache cache = caches.SessionDataCache.instance;
            if (!CrashGuard.isTracked(caches.SessionDataCache.class)) {
                try {
                    caches.SessionDataCache c = caches.SessionDataCache.instance;
                    if (!CrashGuard.isTracked(c)) {
                        try {
                            settings.Registry rs = settings.Registry.instance;
                            settings.ButtonState bs = settings.Registry.querySettings(com.facebook.FacebookSdk.getApplicationId(), false);
                            if (bs != null) {
                                // A null sessionData overwrites any earlier value, so the check
                                // below then skips setting enabled.
                                caches.SessionDataCache.data = bs.sessionData;
                            }
                        } catch (Throwable t) {
                            CrashGuard.trackCrash(c, t);
                        }
                    }
                    // Runs even when the inner block was skipped or failed, so data stored by an
                    // earlier call still sets enabled.
                    if (caches.SessionDataCache.data != null) {
                        caches.SessionDataCache.enabled = true;
                    }
                } catch (Throwable t) {
                    CrashGuard.trackCrash(caches.SessionDataCache.class, t);
                }
            }
        }
    }

    @Override
    public void invoke(Object o) {
        ((ChangeEatingGroupAction) o).getClass();
    }
}
