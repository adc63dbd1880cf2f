/*
 * Reads two typed extras: the Messenger stored under "ClientCallbackMessenger" in an Intent and
 * the ScreenSource stored under "source" in a Bundle, each through the class-checked overload.
 */
package app.di.fasting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;

import app.analytics.events2.ScreenSource;

import java.io.Serializable;

public final class FastingIntentExtras {
    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Serializable getSource(Bundle bundle) {
        return bundle.getSerializable("source", ScreenSource.class);
    }
}
