package unnamed;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Records the outcome of a future on its owning {@link PendingTask}: 1 on success, -1 on failure.
 */
public final class CountingCallback implements FutureCallback {
  public final PendingTask owner;

  public CountingCallback(PendingTask owner) {
    this.owner = owner;
  }

  @Override
  public final void onSuccess(Object result) {
    // Status is set to 1 here and -1 on failure; a later call overwrites an earlier one.
    PendingTask.getPendingCounter(owner).set(1);
  }

  @Override
  public final void onFailure(Throwable throwable) {
    PendingTask.getPendingCounter(owner).set(-1);
  }
}
