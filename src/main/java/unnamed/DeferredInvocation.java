package unnamed;

/**
 * Runnable that passes the target's receiver and the argument to Invoker.invoke when it is run.
 */
public final class DeferredInvocation
        implements Runnable {

    @Override
    public final void run() {
        Invoker.invoke(this.target.receiver, this.argument);
    }

    public final InvocationTarget target;
    public final String argument;

    public DeferredInvocation(InvocationTarget target, String argument) {
        this.target = target;
        this.argument = argument;
    }
}
