package unnamed;

/**
 * Queue of tasks.
 */
public interface TaskQueue {

    /**
     * Adds a task to that queue.
     * 
     * @param task
     *            The task to add.
     */
    void add(QueuedTask task);

    /**
     * Adds all tasks to that queue.
     * 
     * @param tasks
     *            The tasks to add.
     */
    void addAll(QueuedTask[] tasks);

    /**
     * Removes all tasks from that queue.
     */
    void clear();

    /**
     * Returns the first task of that queue.
     * 
     * @return The first task of the queue.
     */
    QueuedTask first();

    /**
     * Returns the number of elements in that queue.
     * 
     * @return Number of elements in that queue.
     */
    int size();
}
