package unnamed;

/**
 * Presents the spectrum of the music that plays.
 */
public abstract class VisualizerController {
    /**
     * Subclasses decide whether start alone begins capture or only readies the view.
     */
    public abstract void start();

    public abstract void stop();

    public abstract void release();

    public abstract void setEnabled(boolean enabled);

    public abstract void setPlaying(boolean playing);
}
