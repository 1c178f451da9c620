/*
 * Runs the owner's callback trigger, but only when CallbackOwner.getCallback returns one for it.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final CallbackOwner owner;

    public CallbackRunnable(CallbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (CallbackOwner.getCallback(this.owner) != null) {
            CallbackOwner.getCallback(this.owner).trigger();
        }
    }
}
