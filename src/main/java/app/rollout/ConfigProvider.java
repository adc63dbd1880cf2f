package app.rollout;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.h0_2;

/**
 * Supplies the configuration object for a component of type T; never null.
 */
public interface ConfigProvider<T> {
    @NonNull
    h0_2 getConfig();
}
