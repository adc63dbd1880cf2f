package app.rollout;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.z0_2;

import threads.ThreadChecks;

public final class CaptureSessionListener implements z0_2.d_2 {
    public final CaptureUseCase owner;

    public CaptureSessionListener(CaptureUseCase useCase) {
        this.owner = useCase;
    }

    @Override
    public final void a(z0_2 config, z0_2.g_2 error) {
        CaptureUseCase useCase = this.owner;
        // Nothing happens while no camera is attached.
        if (useCase.getCamera() != null) {
            ThreadChecks.assertMainThread();
            z0_2.c_2 closeable = useCase.sessionCloser;
            if (closeable != null) {
                // Each resource is released, then cleared so it is released only once.
                closeable.b();
                useCase.sessionCloser = null;
            }
            DeferrableSurface surface = useCase.surface;
            if (surface != null) {
                surface.a();
                useCase.surface = null;
            }
            // Always ends with a NullPointerException once a camera is attached.
            throw null;
        }
    }
}
