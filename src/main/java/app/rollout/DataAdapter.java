/*
 * One class serves several unrelated callback interfaces, and the kind value fixed at construction
 * decides what the switching methods do. For kind 4, apply encodes a messaging client event into a
 * byte array; kinds 0 and the rest return null. create returns the transport registrar's component
 * for kind 2 and otherwise builds a user-agent publisher from all registered library versions.
 * onCompleted starts the feature monitor when enabled, and log forwards HTTP log lines.
 */
package app.rollout;

import android.hardware.camera2.TotalCaptureResult;

import com.google.firebase.datatransport.TransportRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import okhttp3.logging.HttpLoggingInterceptor;

import zendesk.guidekit.android.internal.di.module.NetworkModule;

import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import app.crashshield.CrashGuard;
import com.google.firebase.encoders.ObjectEncoder;
import androidx.media3.common.util.ListenerSet;
import com.facebook.internal.FeatureManager;
import androidx.arch.core.util.Function;
import monitoring.FeatureMonitor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.android.datatransport.Transformer;
import com.google.firebase.platforminfo.LibraryVersion;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;

public final class DataAdapter implements Function, ListenerSet.Event, ComponentFactory, DoubleFunction, Transformer, FeatureManager.Callback, HttpLoggingInterceptor.Logger {
    /**
     * Set only by the constructors; apply tests for 0 and 4, create for 2, and every other value
     * takes their default branches.
     */
    public final int kind;

    public DataAdapter(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                CaptureDefaults.Config config = CaptureDefaults.DEFAULT;
                return null;
            }
            case 4: {
                MessagingClientEventExtension payload = (MessagingClientEventExtension) obj;
                payload.getClass();
                ObjectEncoder encoder = com.google.firebase.messaging.ProtoEncoderDoNotUse.ENCODER;
                encoder.getClass();
                // An IOException during encoding is swallowed, so the result holds whatever bytes
                // were written before it, possibly none.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(payload, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
            }
            default: {
                TotalCaptureResult result = (TotalCaptureResult) obj;
                return null;
            }
        }
    }

    // sRGB-encoded value to linear, keeping the sign of the input.
    @Override
    public double invoke(double d) {
        double d2;
        if (d < 0.0d) {
            d2 = -d;
        } else {
            d2 = d;
        }
        // Below 0.04045 the curve is linear, so 0.04 gives 0.04 × 0.0774 ≈ 0.0031. Above it the
        // power curve applies, so 0.5 becomes (0.5 × 0.9479 + 0.0521)^2.4 ≈ 0.214, and -0.5 gives
        // -0.214.
        double pow = d2 >= 0.04045d ? Math.pow((0.9478672985781991d * d2) + 0.05213270142180095d, 2.4d) : d2 * 0.07739938080495357d;
        if (d < 0.0d) {
            return -pow;
        }
        return pow;
    }

    /**
     * Ignores all three arguments and fixes kind at 1, so apply takes its default branch and
     * create builds the user-agent publisher.
     */
    public DataAdapter(int i, long j, AnalyticsListener.EventTime eventInfo) {
        this.kind = 1;
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 2:
                return TransportRegistrar.a(container);
            default: {
                Set set = container.setOf(Qualified.unqualified(LibraryVersion.class));
                GlobalLibraryVersionRegistrar registry = GlobalLibraryVersionRegistrar.INSTANCE;
                // Double-checked lazy creation: the second read under the class lock keeps two
                // racing threads from installing different registrars.
                if (registry == null) {
                    synchronized (GlobalLibraryVersionRegistrar.class) {
                        registry = GlobalLibraryVersionRegistrar.INSTANCE;
                        if (registry == null) {
                            registry = new GlobalLibraryVersionRegistrar();
                            GlobalLibraryVersionRegistrar.INSTANCE = registry;
                        }
                    }
                }
                return new DefaultUserAgentPublisher(set, registry);
            }
        }
    }

    @Override
    public void onCompleted(boolean enabled) {
        // A false result does nothing. A class the crash guard already tracks is skipped, and any
        // throwable from starting the monitor is recorded against that class instead of reaching
        // the caller.
        if (enabled) {
            FeatureMonitor instance = FeatureMonitor.instance;
            if (!CrashGuard.isTracked(FeatureMonitor.class)) {
                try {
                    FeatureMonitor.enabled = true;
                    FeatureMonitor.instance.start();
                } catch (Throwable throwable) {
                    CrashGuard.trackCrash(FeatureMonitor.class, throwable);
                }
            }
        }
    }

    /**
     * The cast and getClass only check that the argument is a non-null AnalyticsListener; no event
     * is delivered to it.
     */
    @Override
    public void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    /**
     * Passes each line unchanged to NetworkModule.a.
     */
    @Override
    public void log(String str) {
        NetworkModule.a(str);
    }
}
