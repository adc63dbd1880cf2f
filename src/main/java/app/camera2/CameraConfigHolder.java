/*
 * Wraps a finished Config so it can be read through ReadableConfig. The nested builder collects
 * options in a MutableOptionsBundle, and build() puts the current contents into a new holder
 * through OptionsBundle.from. Builder.from searches the source config for options under the
 * capture-request prefix and passes them to a LegacyQueueCallback that holds the new builder and
 * the source config.
 */
package app.camera2;

import androidx.camera.core.ExtendableBuilder;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.ReadableConfig;

public class CameraConfigHolder implements ReadableConfig {
    @NonNull
    public final Config config;

    public CameraConfigHolder(@NonNull Config config) {
        this.config = config;
    }

    @Override
    @NonNull
    public final Config getConfig() {
        return config;
    }

    public static final class Builder implements ExtendableBuilder<CameraConfigHolder> {

        @NonNull
        public static CameraConfigHolder.Builder from(@NonNull Config config) {
            CameraConfigHolder.Builder builder = new CameraConfigHolder.Builder();
            // Only option ids that start with this prefix are visited. If none match, the bundle
            // stays as create() made it and build() wraps it unchanged.
            config.findOptions("camera2.captureRequest.option.", new LegacyQueueCallback(builder, config));
            return builder;
        }

        public final MutableOptionsBundle optionsBuilder = MutableOptionsBundle.create();

        @NonNull
        @Override
        public final MutableConfig getMutableConfig() {
            throw null;
        }

        @NonNull
        public final CameraConfigHolder build() {
            // Each call makes a separate holder from whatever the bundle holds at that moment.
            return new CameraConfigHolder(OptionsBundle.from(optionsBuilder));
        }

    }
}
