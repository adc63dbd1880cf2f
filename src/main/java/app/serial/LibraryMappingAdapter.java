/*
 * Multi-purpose callback object: the variant from the main constructor picks branches in apply and
 * create, while the other callbacks ignore it. Its most involved job is parse, which reads one
 * JSON object with name, baseAddress, size and uuid keys. It records which required numbers
 * appeared in a bit mask, then builds a report.LibraryMapping or throws, naming each missing
 * field. The rest are small adapters: a media session task answering with result code -6, an
 * extractor factory, a clock, an HTTP log sink and a starter for Monitor.
 */
package app.serial;

import androidx.media3.session.SessionResult;

import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import io.intercom.android.sdk.utilities.commons.TimeProvider;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.logging.HttpLoggingInterceptor;

import zendesk.conversationkit.android.internal.rest.RestClientFactory;

public final class LibraryMappingAdapter implements util.ListenerSet.Event, androidx.media3.session.MediaSessionStub.SessionTask, reportjson.ReportJsonReader.ObjectParser, common.Function, components.ComponentFactory, extractor.ExtractorsFactory, arch.Function, features.FeatureManager.Callback, TimeProvider, HttpLoggingInterceptor.Logger {
    public final int variant;

    public LibraryMappingAdapter(int i) {
        this.variant = i;
    }

    /**
     * Adds entry to the given set and returns a fresh empty set rather than the updated one. The
     * caller keeps the filled set and continues with the new one; both keep insertion order.
     */
    public static LinkedHashSet appendAndStartNew(LinkedHashSet set, registry.Registry.Entry entry) {
        set.add(entry);
        return new LinkedHashSet<>();
    }

    @Override // common.Function, arch.Function
    public Object apply(Object o) {
        // Variant 3 expects a MediaPeriod and returns an immutable list of its track groups, each
        // mapped through GroupMapper(3). Any other variant casts the input to Void, so only null
        // passes, and returns TRUE.
        switch (this.variant) {
            case 3: {
                tracks.TrackGroupList trackGroups = ((androidx.media3.exoplayer.source.MediaPeriod) o).getTrackGroups();
                mappers.GroupMapper mapper = new mappers.GroupMapper(3);
                return com.google.common.collect.ImmutableList.copyOf(lists.ListTransforms.map(trackGroups.groups, mapper));
            }
            default: {
                Void ignored = (Void) o;
                return Boolean.TRUE;
            }
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(androidx.media3.session.MediaSessionImpl session, androidx.media3.session.MediaSession.ControllerInfo controllerInfo, int i) {
        // Resolves the controller and touches the callback, which throws NullPointerException if
        // the callback is null. Otherwise it always returns an already-completed future holding
        // result code -6.
        session.resolveControllerInfoForCallback(controllerInfo);
        session.callback.getClass();
        return com.google.common.util.concurrent.Futures.immediateFuture(new SessionResult(-6));
    }

    @Override // io.intercom.android.sdk.utilities.commons.TimeProvider
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }


    @Override // extractor.ExtractorsFactory
    public extractor.CheckReminderTimesContinuation[] createExtractors() {
        // Each call builds a new one-element array with a fresh ContainerExtractor, so instances
        // are not shared between callers.
        return new extractor.CheckReminderTimesContinuation[]{new container.ContainerExtractor(text.TextParser.Factory.DEFAULT, 16)};
    }

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public void log(String message) {
        RestClientFactory.a(message);
    }

    @Override // components.ComponentFactory
    public Object create(components.ComponentContainer container) {
        // Variant 5 gives the transport component, 7 the AbtRegistrar component, and every other
        // variant the executor supplied by ExecutorsRegistrar.b.
        switch (this.variant) {
            case 5:
                return TransportRegistrar.c(container);
            case 7:
                return AbtRegistrar.a(container);
            default:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
        }
    }

    @Override // features.FeatureManager.Callback
    public void onCompleted(boolean enabled) {
        if (enabled) {
            monitor.Monitor instance = monitor.Monitor.INSTANCE;
            // Monitor is flagged and started only when CrashGuard is not tracking it. A Throwable
            // from start is recorded by CrashGuard instead of escaping, and enabled stays true in
            // that case.
            if (!app.crashshield.CrashGuard.isTracked(monitor.Monitor.class)) {
                try {
                    monitor.Monitor.enabled = true;
                    monitor.Monitor.INSTANCE.start();
                } catch (Throwable th) {
                    app.crashshield.CrashGuard.trackCrash(monitor.Monitor.class, th);
                }
            }
        }
    }

    @Override // util.ListenerSet.Event
    public void invoke(Object o) {
        ((PlaybackListener) o).getClass();
    }

    @Override // reportjson.ReportJsonReader.ObjectParser
    public Object parse(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String uuid = null;
        String name = null;
        long size = 0;
        long baseAddress = 0;
        // Bit 1 marks baseAddress and bit 2 marks size, because a long of 0 cannot show whether
        // the key was present; name and uuid use null instead.
        byte presentFlags = 0;
        // A repeated key overwrites the earlier value, and its mask bit is simply set again.
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (key) {
                case "name":
                    name = jsonReader.nextString();
                    if (name == null) {
                        throw new NullPointerException("Null name");
                    }
                    break;
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    presentFlags = (byte) (presentFlags | 1);
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    presentFlags = (byte) (presentFlags | 2);
                    break;
                case "uuid":
                    // uuid arrives as Base64 with flag 2 (NO_WRAP) and is decoded to bytes, then
                    // to text with report.Encodings.CHARSET. It stays optional, but malformed
                    // Base64 throws IllegalArgumentException.
                    byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                    uuid = new String(bytes, report.Encodings.CHARSET);
                    break;
                default:
                    // Unknown keys are skipped together with their whole value, so extra fields
                    // are tolerated.
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Validation runs after endObject, once every key has been seen. For example, an object
        // with only name and size has mask 2 and fails, naming only baseAddress.
        if (presentFlags != 3 || name == null) {
            StringBuilder sb = new StringBuilder();
            if ((presentFlags & 1) == 0) {
                sb.append(" baseAddress");
            }
            if ((presentFlags & 2) == 0) {
                sb.append(" size");
            }
            if (name == null) {
                sb.append(" name");
            }
            throw new IllegalStateException(strings.StringUtils.concat(sb, "Missing required properties:"));
        }
        return new report.LibraryMapping(baseAddress, size, name, uuid);
    }

    /**
     * Ignores its arguments and fixes variant 0, so apply returns TRUE and create returns the
     * ExecutorsRegistrar executor.
     */
    public LibraryMappingAdapter(int i, long l, PlaybackListener.Event event) {
        this.variant = 0;
    }

    /**
     * Ignores its arguments and fixes variant 1, which also takes the default branches of apply
     * and create.
     */
    public LibraryMappingAdapter(String s, formats.MediaFormat format) {
        this.variant = 1;
    }
}
