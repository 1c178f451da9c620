package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Adapter that exposes an {@link Executor} as an executor service. Tasks are passed on to the wrapped
 * {@link Executor}; the adapter is never shut down or terminated, and shutdown() as well as shutdownNow() and
 * awaitTermination() throw an UnsupportedOperationException.
 */
public final class ExecutorServiceAdapter extends AbstractExecutorService {

    /** The wrapped executor. */
    public final Executor executor;

    /**
     * Creates a new adapter instance based on an {@link Executor}.
     * 
     * @param executor
     *            The executor to wrap.
     */
    public ExecutorServiceAdapter(Executor executor) {
        // The executor is stored as given; a null here surfaces only later, as a
        // NullPointerException from execute.
        this.executor = executor;
    }

    /**
     * Creates a new adapter instance based on an {@link Executor}; the marker argument is ignored.
     * 
     * @param executor
     *            The executor to wrap.
     * @param marker
     *            Unused.
     */
    public ExecutorServiceAdapter(Executor executor, AdapterMarker marker) {
        // The marker value is never read, so null and non-null markers give the same result.
        this(executor);
    }

    /**
     * {@inheritDoc}
     * 
     * @see java.util.concurrent.Executor#execute(java.lang.Runnable)
     */
    @Override
    public final void execute(Runnable command) {
        // The task runs on whatever thread the wrapped executor picks; rejection and failure
        // behaviour are those of that executor.
        executor.execute(command);
    }

    /**
     * {@inheritDoc}
     * 
     * @throws UnsupportedOperationException
     * @see unnamed.BaseExecutorService#shutdown()
     */
    @Override
    public final void shutdown() throws UnsupportedOperationException {
        // The adapter has no lifecycle of its own; the wrapped executor keeps accepting tasks
        // until its owner stops it.
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     * 
     * @throws UnsupportedOperationException
     * @see unnamed.BaseExecutorService#shutdownNow()
     */
    @Override
    public final List<Runnable> shutdownNow() throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     * 
     * @return always <code>false</code>
     * @see unnamed.BaseExecutorService#isShutdown()
     */
    @Override
    public final boolean isShutdown() {
        // Always false, matching the fact that shutdown() never succeeds.
        return false;
    }

    /**
     * {@inheritDoc}
     * 
     * @return always <code>false</code>
     * @see unnamed.BaseExecutorService#isTerminated()
     */
    @Override
    public final boolean isTerminated() {
        return false;
    }

    /**
     * {@inheritDoc}
     * 
     * @throws UnsupportedOperationException
     * @see unnamed.BaseExecutorService#awaitTermination(long, java.util.concurrent.TimeUnit)
     */
    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }
}
