/*
 * Groups small string helpers and several interface callbacks in one class that has no state. Its
 * main work is parse, which reads one JSON object into a rollout assignment. parse requires both
 * ids inside rolloutVariant, rejects null parameterKey and parameterValue, marks templateVersion
 * with a flag bit and skips unknown keys. onResult loads sensitive parameters and turns their use
 * on only when some are present. The other methods trigger a callback handle, hand out a scheduled
 * executor, or check a listener.
 */
package app.rollout;

import app.ui.topbar.HashHelper;

import app.callbacks3.CallbackHandle;

import android.util.JsonReader;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.NoWhenBranchMatchedException;

import analytics.PlayerListener;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import app.crashshield.CrashGuard;
import events.Consumer;
import events.ListenerList;
import features.FeatureChecker;
import com.facebook.appevents.integrity.SensitiveParamsManager;
import parsing.JsonTransform;
import rollouts.RolloutAssignment;
import rollouts.RolloutVariant;
import units.MutableInt;
import androidx.compose.runtime.Composer;

public final class RolloutAdapter implements ListenerList.Event, Consumer, JsonTransform.Parser, FeatureChecker.Callback, ComponentFactory {
    /**
     * Produces prefix, first, middle, second, suffix in that order; ("w=", "x", "", 3, 4) gives
     * "w=3x4". It returns the builder, so more text can still be appended.
     */
    public static StringBuilder buildMixedString(String prefix, String middle, String suffix, int first, int second) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(middle);
        sb.append(second);
        sb.append(suffix);
        return sb;
    }

    /**
     * Passes value to composer.N and the flag to composer.W, then returns a new exception without
     * throwing it.
     */
    public static NoWhenBranchMatchedException createNoWhenException(int value, Composer composer, boolean withArgument) {
        composer.N(value);
        composer.W(withArgument);
        return new NoWhenBranchMatchedException();
    }

    /**
     * Appends to the given builder and returns all of its text, earlier content included; a
     * builder holding "n=" with (5, ";") gives "n=5;".
     */
    public static String buildIntString(int value, String suffix, StringBuilder sb) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * The boolean is written as "true" or "false"; a builder holding "on:" with (false, ',')
     * yields "on:false,".
     */
    public static String buildBoolChar(StringBuilder sb, boolean value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The float's text comes from MutableInt.format rather than StringBuilder's own float
     * rendering; the builder is changed in place and nothing is returned.
     */
    public static void appendFloat(float value, String suffix, StringBuilder sb) {
        sb.append((Object) MutableInt.format(value));
        sb.append(suffix);
    }

    public RolloutAdapter() {
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        RolloutAssignment.Builder builder = new RolloutAssignment.Builder();
        // The reader must sit on an object's opening brace, or beginObject throws. Keys may come
        // in any order, and a repeated key overwrites its earlier value.
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // getClass works as a null check and throws NullPointerException on a null name.
            nextName.getClass();
            switch (nextName) {
                case "rolloutVariant":
                    reader.beginObject();
                    String rolloutId = null;
                    String variantId = null;
                    // Inside rolloutVariant, keys other than the two ids are skipped.
                    while (reader.hasNext()) {
                        String innerName = reader.nextName();
                        innerName.getClass();
                        if (!innerName.equals("rolloutId")) {
                            if (!innerName.equals("variantId")) {
                                reader.skipValue();
                            } else {
                                variantId = reader.nextString();
                                if (variantId == null) {
                                    throw new NullPointerException("Null variantId");
                                }
                            }
                        } else {
                            rolloutId = reader.nextString();
                            if (rolloutId == null) {
                                throw new NullPointerException("Null rolloutId");
                            }
                        }
                    }
                    reader.endObject();
                    // Both ids must have been read. With only rolloutId present, the missing list
                    // is " variantId" and an IllegalStateException is thrown.
                    if (rolloutId != null && variantId != null) {
                        builder.rolloutVariant = new RolloutVariant(rolloutId, variantId);
                        break;
                    } else {
                        StringBuilder stringBuilder = new StringBuilder();
                        if (rolloutId == null) {
                            stringBuilder.append(" rolloutId");
                        }
                        if (variantId == null) {
                            stringBuilder.append(" variantId");
                        }
                        throw new IllegalStateException(HashHelper.prependString(stringBuilder, "Missing required properties:"));
                    }
                case "parameterKey":
                    String parameterKey = reader.nextString();
                    if (parameterKey != null) {
                        builder.parameterKey = parameterKey;
                        break;
                    } else {
                        throw new NullPointerException("Null parameterKey");
                    }
                case "templateVersion":
                    builder.templateVersion = reader.nextLong();
                    // Bit 1 of setFlags records that templateVersion was read; the string fields
                    // need no such bit because they stay null until set.
                    builder.setFlags |= 1;
                    break;
                case "parameterValue":
                    String parameterValue = reader.nextString();
                    if (parameterValue != null) {
                        builder.parameterValue = parameterValue;
                        break;
                    } else {
                        throw new NullPointerException("Null parameterValue");
                    }
                default:
                    // skipValue drops an unknown key's whole value, including nested objects or
                    // arrays.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // build runs only after the closing brace has been consumed.
        return builder.build();
    }

    /**
     * Every object consumed must be a CallbackHandle; anything else fails with ClassCastException.
     */
    @Override
    public void accept(Object obj) {
        ((CallbackHandle) obj).trigger();
    }

    @Override
    public void onResult(boolean enabled) {
        // A false result does nothing, and a class the crash guard already tracks is left
        // untouched.
        if (enabled) {
            SensitiveParamsManager instance = SensitiveParamsManager.INSTANCE;
            if (!CrashGuard.isTracked(SensitiveParamsManager.class)) {
                try {
                    SensitiveParamsManager.INSTANCE.loadSensitiveParameters();
                    HashSet<String> hashSet = SensitiveParamsManager.defaultSensitiveParameters;
                    // enabled ends true if either the default set or the sensitiveParameters map
                    // has at least one entry; with both null or empty it ends false.
                    if (hashSet == null || hashSet.isEmpty()) {
                        HashMap hashMap = SensitiveParamsManager.sensitiveParameters;
                        if (hashMap == null || hashMap.isEmpty()) {
                            SensitiveParamsManager.enabled = false;
                        } else {
                            SensitiveParamsManager.enabled = true;
                        }
                    } else {
                        SensitiveParamsManager.enabled = true;
                    }
                } catch (Throwable throwable) {
                    // A failure while loading is recorded against the class and not rethrown;
                    // enabled then keeps its previous value, because the assignments come after
                    // the load.
                    CrashGuard.trackCrash(SensitiveParamsManager.class, throwable);
                }
            }
        }
    }

    /**
     * Only checks that the argument is a non-null PlayerListener; no event is delivered.
     */
    @Override
    public void invoke(Object obj) {
        ((PlayerListener) obj).getClass();
    }

    /**
     * The container is not consulted; the executor is whatever ExecutorsRegistrar.a yields, cast
     * to ScheduledExecutorService.
     */
    @Override
    public Object create(ComponentContainer container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
    }
}
