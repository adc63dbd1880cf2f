/*
 * Schedules a settings-driven background job when enabled. It builds an EntityDao from the
 * settings provider and controller, then hands it to a TaskRunner on the provider's executor,
 * returning null without waiting for the work.
 */
package crashlytics;

import core.DataResetTask;
import core.EntityDao;
import core.ExecutorHolder;
import core.TaskRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import com.google.firebase.crashlytics.internal.settings.SettingsController;

import tasks.TaskSource;

public final class DeferredCheckCallable implements Callable {
   public final boolean enabled;
   public final DataResetTask settingsProvider;
   public final SettingsController reporter;

   public DeferredCheckCallable(boolean enabled, DataResetTask settingsProvider, SettingsController reporter) {
      this.enabled = enabled;
      this.settingsProvider = settingsProvider;
      this.reporter = reporter;
   }

   @Override
   public final Object call() {
      // When disabled the call does nothing and still returns null.
      if (this.enabled) {
         DataResetTask task = this.settingsProvider;
         SettingsController controller = this.reporter;
         EntityDao work = new EntityDao(task, controller);
         ExecutorService executorService = ExecutorHolder.executor;
         TaskSource source = new TaskSource<>();
         Executor executor = task.executor;
         // Each call creates its own TaskSource and runner, so repeated calls schedule independent
         // runs.
         executor.execute(new TaskRunner(work, executor, source, 0));
      }
      return null;
   }
}
