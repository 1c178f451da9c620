/*
 * A Runnable that, when run, passes its stored key to the owner's dispatcher on whichever thread
 * executes it.
 */
package unnamed;

public final class SignalTask implements Runnable {
    public final SignalSource owner;
    public final String key;

    public SignalTask(SignalSource owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        this.owner.dispatcher.dispatch(this.key);
    }
}
