/*
 * Runnable wrapper that, when run, passes the owner captured at construction to the static
 * TaskOwner.execute.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final TaskOwner owner;

    public TaskRunnable(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TaskOwner.execute(owner);
    }
}
