/*
 * Future callback attached to a custom command's result that only reacts to failure: it logs the
 * command name, the error message and the throwable under the MediaNtfMng tag, and ignores a
 * successful result.
 */
package app.callbacks3;

public final class CustomCommandFailureCallback implements com.google.common.util.concurrent.FutureCallback<RecordingEvent> {
    public final Object commandName;

    public CustomCommandFailureCallback(Object commandName) {
        this.commandName = commandName;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // SessionTask passes the custom action string as the name, which this cast relies on.
        util.Logger.error("MediaNtfMng", "custom command " + (String) commandName + " produced an error: " + throwable.getMessage(), throwable);
    }

    @Override
    public void onSuccess(RecordingEvent recordingEvent) {
        // Do nothing
    }
}
