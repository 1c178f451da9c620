package unnamed;

/**
 * Runnable that passes the target's field a and the argument to c82.d when it is run.
 */
public final class DeferredInvocation
        implements Runnable {

    @Override
    public final void run() {
        c82.d(this.target.a, this.argument);
    }

    public final j82 target;
    public final String argument;

    public DeferredInvocation(j82 target, String argument) {
        this.target = target;
        this.argument = argument;
    }
}
