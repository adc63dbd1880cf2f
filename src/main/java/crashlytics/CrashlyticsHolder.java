/*
 * Wraps a DataResetTask component and looks up the registered holder from the default FirebaseApp.
 */
package crashlytics;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseApp;

import core.DataResetTask;

public final class CrashlyticsHolder {
   public final DataResetTask component;

   public CrashlyticsHolder(@NonNull DataResetTask component) {
      this.component = component;
   }

   @NonNull
   public static CrashlyticsHolder getInstance() {
      CrashlyticsHolder holder = FirebaseApp.getInstance().get(CrashlyticsHolder.class);
      // A missing component fails fast with a descriptive NullPointerException.
      if (holder == null) {
         throw new NullPointerException("FirebaseCrashlytics component is not present.");
      }
      return holder;
   }
}
