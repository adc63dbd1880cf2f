/*
 * Logs the exception of a failed settings-fetch task under the FirebaseCrashlytics tag; successful
 * tasks pass silently, and the result is always null.
 */
package crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.Continuation;

public final class SettingsFetchContinuation implements Continuation<Void, Object> {
   @Override
   public final Object then(@NonNull Task<Void> task) {
      if (!task.isSuccessful()) {
         Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
      }
      return null;
   }
}
