/*
 * Bundles three unrelated callbacks behind one object with a kind tag and a single payload field,
 * which each entry point casts differently. invoke picks its listener call by kind, while e and
 * run ignore kind and cast the payload to a Constructor or a NavigationView. A caller must pair
 * the payload type with the callback it will actually trigger. The two-argument constructor sets
 * kind 1 and stores an exception, so it suits only invoke's default branch.
 */
package app.callbacks;

import android.graphics.Canvas;

import androidx.media3.common.PlaybackException;

import androidx.media3.common.Player;
import app.serial.ReportSink;
import androidx.media3.common.util.ListenerSet;

import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Adapter whose behavior toggles between an object constructor and a generic action depending on the configured kind. */
public final class ConstructorOrActionAdapter
    implements ListenerSet.Event, CanvasCompat.CanvasOperation, ObjectConstructor {

    /**
     * Only invoke reads kind: 0 calls onPlaybackError with the error taken from a PlaybackSnapshot
     * payload, and any other value calls reportError with the payload as a PlaybackException.
     */
    public final int kind;
    public final Object payload;

    public ConstructorOrActionAdapter(ReportSink.EventInfo eventInfo, PlaybackException playbackException) {
        // The eventInfo argument is not stored; only the exception is kept, as the payload.
        this.kind = 1;
        this.payload = playbackException;
    }

    @Override
    public final Object e() {
        Constructor constructor = (Constructor) this.payload;
        try {
            // Reflection treats a null argument array as zero arguments, so the payload
            // constructor must take no parameters.
            return constructor.newInstance((Object[]) null);
        } catch (InstantiationException e) {
            throw new RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args",
                    e);
        } catch (InvocationTargetException e2) {
            // The wrapped cause becomes the cause here, not the InvocationTargetException, so
            // callers see the exception the constructor itself threw.
            throw new RuntimeException(
                    "Failed to invoke constructor '" + ReflectionHelper.b(constructor) + "' with no args",
                    e2.getCause());
        } catch (IllegalAccessException e3) {
            ReflectionHelper.RecordHelper helper = ReflectionHelper.a;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). "
                    + "Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using "
                    + "ReflectionAccessFilter, report this to the Gson maintainers.",
                    e3);
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (this.kind) {
            case 0:
                ((Player.Listener) listener).onPlaybackError(((PlaybackSnapshot) this.payload).playbackError);
                return;
            default:
                ((ReportSink) listener).reportError((PlaybackException) this.payload);
                return;
        }
    }

    @Override
    public void run(Canvas canvas) {
        // The payload must be a NavigationView here, whatever kind is.
        NavigationView.a((NavigationView) this.payload, canvas);
    }

    /**
     * The caller picks kind and must supply a payload whose type matches the callback that will be
     * used.
     */
    public ConstructorOrActionAdapter(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
