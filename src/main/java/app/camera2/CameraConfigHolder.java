package app.camera2;

import cameracore.ConfigBuilder;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.N_2;
import androidx.camera.core.impl.h0_2;
import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.v0_2;

/**
 * Keeps the config given at construction. getConfig always returns that same instance.
 */
public class CameraConfigHolder implements v0_2 {
    @NonNull
    public final N_2 config;

    public CameraConfigHolder(@NonNull N_2 config) {
        this.config = config;
    }

    @Override
    @NonNull
    public final N_2 getConfig() {
        return config;
    }

    public static final class Builder implements ConfigBuilder<CameraConfigHolder> {

        @NonNull
        public static CameraConfigHolder.Builder from(@NonNull N_2 config) {
            CameraConfigHolder.Builder builder = new CameraConfigHolder.Builder();
            // The callback receives both the new builder and the source config.
            config.c(new LegacyQueueCallback(builder, config));
            return builder;
        }

        public final i0_2 optionsBuilder = i0_2.N();

        @NonNull
        @Override
        public final h0_2 getMutableOptions() {
            throw null;
        }

        @NonNull
        public final CameraConfigHolder build() {
            // Each build() creates a new holder from the options builder's state at that moment.
            return new CameraConfigHolder(m0_2.M(optionsBuilder));
        }

    }
}
