/*
 * Holds a Runnable; execute runs it on the calling thread and throws if the owner or its task is
 * null.
 */
package unnamed;

public class TaskOwner {
    public Runnable task;

    public static void execute(TaskOwner owner) {
        owner.task.run();
    }
}
