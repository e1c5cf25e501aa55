package app.tracking;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the tasks one at a time, in order, on a single thread. A failed task is reported to the
 * service (unless it is the error report itself) and then told of its failure.
 */
public final class ServiceHost {

  // Read by each task when it runs, so a service connected later is still used.
  public volatile MeasurementService service;
  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  public ServiceHost(MeasurementService service) {
    this.service = service;
  }

  public final void execute(ServiceTask task) {
    this.executor.execute(() -> {
      try {
        // Only Exceptions are caught. An Error skips both the report and onFailure.
        task.run();
      } catch (Exception e) {
        if (task.reportErrors) {
          // The report is queued as a new task, so it runs after any tasks already waiting.
          execute(new ErrorLogTask(this, e));
        }
        // onFailure runs whether or not the failure was reported.
        task.onFailure();
      }
    });
  }
}
