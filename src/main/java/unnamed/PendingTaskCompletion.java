package unnamed;

public class PendingTaskCompletion implements CompletionCallback {
    public final PendingTask task;

    public PendingTaskCompletion(PendingTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(Object result) {
        PendingTask.getPendingCounter(task).set(1);
    }

    @Override
    public void onFailure(Throwable throwable) {
        PendingTask.getPendingCounter(task).set(-1);
    }
}
