/*
 * Runs the owner's init step so that at most one run is active at a time. A running flag, checked
 * and set under the owner's lock, makes an overlapping run return at once. The flag is cleared
 * once the step ends.
 */
package unnamed;

public final class InitTask implements Runnable {
    public final InitManager owner;

    public InitTask(InitManager initManager) {
        this.owner = initManager;
    }

    @Override
    public final void run() {
        synchronized (InitManager.getLock(this.owner)) {
            if (InitManager.isRunning(this.owner)) {
                return;
            }
            InitManager.setRunning(this.owner, true);
        }
        // The step runs outside the lock, so other threads only wait for the flag check. An
        // Exception is reported with 2023 and -1L instead of escaping, so the flag reset below
        // still runs.
        try {
            InitManager.runInit(this.owner);
        } catch (Exception e) {
            InitManager.getErrorReporter(this.owner).report(2023, -1L, e);
        }
        synchronized (InitManager.getLock(this.owner)) {
            InitManager.setRunning(this.owner, false);
        }
    }
}
