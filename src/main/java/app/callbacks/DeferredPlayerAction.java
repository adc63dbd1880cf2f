package app.callbacks;

/** Runnable that passes an index, the type reported at that index and a flag to the player. */
public final class DeferredPlayerAction implements Runnable {

    public final androidx.media3.exoplayer.ExoPlayerImplInternal player;
    public final int windowIndex;
    public final boolean flag;

    public DeferredPlayerAction(androidx.media3.exoplayer.ExoPlayerImplInternal player, int windowIndex, boolean flag) {
        this.player = player;
        this.windowIndex = windowIndex;
        this.flag = flag;
    }

    @Override
    public final void run() {
        androidx.media3.exoplayer.ExoPlayerImplInternal player = this.player;
        OpenMealPlanSettingsAction[] actions = player.renderers;
        int index = this.windowIndex;
        // The type is read when run executes, not at construction, so it reflects the renderer
        // then. index must lie within player.renderers.
        int type = actions[index].renderer.s();
        player.analyticsCollector.onRendererReadyChanged(index, type, this.flag);
    }
}
