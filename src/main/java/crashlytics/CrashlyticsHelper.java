/*
 * Serves three unrelated callbacks, and each one reads primary and secondary as its own pair of
 * types: a marker name and file store, a timeout listener and breadcrumb handler for routing
 * analytics messages, or a reusable Rect and ViewPager for window insets. Calling a method other
 * than the one the instance was set up for throws ClassCastException at the casts.
 */
package crashlytics;

import analytics.DeferredAnalyticsHandler;
import analytics.EventReceiver;
import analytics.TimeoutAnalyticsListener;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import persistence.FileStore;

public final class CrashlyticsHelper implements OnApplyWindowInsetsListener {
   // What these hold depends on which method the instance serves
   public Object primary;
   public Object secondary;

   public CrashlyticsHelper(String primary, FileStore secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   public void createMarker() {
      String name = (String) this.primary;
      try {
         FileStore store = (FileStore) this.secondary;
         // createNewFile leaves an existing marker untouched and returns false, which is ignored;
         // I/O errors are logged, not thrown.
         new File(store.directory, name).createNewFile();
      } catch (IOException e) {
         Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(name), e);
      }
   }

   public void onAnalyticsMessage(int id, Bundle extras) {
      Locale locale = Locale.US;
      String message = "Analytics listener received message. ID: " + id + ", Extras: " + extras;
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
         Log.v("FirebaseCrashlytics", message, null);
      }
      String name = extras.getString("name");
      // Messages without an event name are dropped.
      if (name != null) {
         Bundle params = extras.getBundle("params");
         if (params == null) {
            params = new Bundle();
         }
         EventReceiver receiver;
         // Events whose params carry origin "clx" go to the timeout listener and all others to the
         // breadcrumb handler. Both stay null until CrashlyticsListener.handle wires them, so
         // early messages fall through the null check.
         if ("clx".equals(params.getString("_o"))) {
            receiver = (TimeoutAnalyticsListener) this.primary;
         } else {
            receiver = (DeferredAnalyticsHandler) this.secondary;
         }
         if (receiver != null) {
            receiver.onEventReceived(params, name);
         }
      }
   }

   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      WindowInsetsCompat applied = ViewCompat.j(view, insets);
      if (applied.a.o()) {
         return applied;
      }
      // Each call overwrites all four sides of the shared Rect before the child pass, so values
      // from an earlier call never leak in.
      int left = applied.b();
      Rect bounds = (Rect) this.primary;
      bounds.left = left;
      bounds.top = applied.d();
      bounds.right = applied.c();
      bounds.bottom = applied.a();
      ViewGroup pager = (ViewPager) this.secondary;
      int childCount = pager.getChildCount();
      // Each side ends at the smallest value across the insets and every child's result; e.g. left
      // 10 with children returning 4 and 8 ends at 4.
      for (int i = 0; i < childCount; i++) {
         WindowInsetsCompat childInsets = ViewCompat.b(pager.getChildAt(i), applied);
         bounds.left = Math.min(childInsets.b(), bounds.left);
         bounds.top = Math.min(childInsets.d(), bounds.top);
         bounds.right = Math.min(childInsets.c(), bounds.right);
         bounds.bottom = Math.min(childInsets.a(), bounds.bottom);
      }
      return applied.f(bounds.left, bounds.top, bounds.right, bounds.bottom);
   }

   public CrashlyticsHelper() {}
}
