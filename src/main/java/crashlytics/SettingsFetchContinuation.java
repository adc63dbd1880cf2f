package crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

import tasks.TaskContinuation;

public final class SettingsFetchContinuation implements TaskContinuation<Void, Object> {
   @Override
   public final Object then(@NonNull Task<Void> task) {
      // A failed fetch is only logged; null is returned either way and nothing is rethrown.
      if (!task.n()) {
         Log.e("FirebaseCrashlytics", "Error fetching settings.", task.i());
      }
      return null;
   }
}
