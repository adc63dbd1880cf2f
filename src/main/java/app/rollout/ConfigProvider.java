/*
 * Declares one accessor that returns a non-null mutable config.
 */
package app.rollout;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.MutableConfig;

public interface ConfigProvider<T> {
    @NonNull
    MutableConfig getConfig();
}
