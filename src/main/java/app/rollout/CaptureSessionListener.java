/*
 * Rebuilds a capture use case's session after the session reports an error. When a camera is still
 * attached, it runs on the main thread and closes and clears the session closer and the surface.
 * It then builds a new pipeline from the current camera id, config and stream spec, installs it as
 * the only session config, and notifies a reset.
 */
package app.rollout;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import androidx.camera.core.impl.utils.Threads;

import java.util.List;

public final class CaptureSessionListener implements SessionConfig.ErrorListener {
    public final CaptureUseCase owner;

    public CaptureSessionListener(CaptureUseCase useCase) {
        this.owner = useCase;
    }

    @Override
    public final void onError(SessionConfig config, SessionConfig.SessionError error) {
        CaptureUseCase useCase = this.owner;
        // With no camera attached the error is ignored, and nothing is closed or rebuilt.
        if (useCase.getCamera() != null) {
            Threads.checkMainThread();
            SessionConfig.CloseableErrorListener closeable = useCase.sessionCloser;
            // Each resource is closed and then set to null, so a later error finds nothing left to
            // close twice.
            if (closeable != null) {
                closeable.close();
                useCase.sessionCloser = null;
            }
            DeferrableSurface surface = useCase.surface;
            if (surface != null) {
                surface.close();
                useCase.surface = null;
            }
            // The pipeline is then built again for the attached camera, which is told to reset.
            useCase.sessionConfigBuilder = useCase.createPipeline(useCase.getCameraId(),
                    useCase.getCurrentConfig(), useCase.getAttachedStreamSpec());
            useCase.updateSessionConfig(List.of(useCase.sessionConfigBuilder.build()));
            useCase.notifyReset();
        }
    }
}
