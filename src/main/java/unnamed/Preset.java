package unnamed;

/**
 * One row of the preset table: its key, name, gain in dB and on/off switch per band, display order and type
 * (the icon index of a built-in preset, or -1 for a preset the user saved).
 */
public class Preset {
    private int id;
    private String name;
    /**
     * One entry per band, in the same order as bandStates.
     */
    private int[] bandGains;
    private int[] bandStates;
    private int order;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored array itself, so changing it changes this preset.
     */
    public int[] getBandGains() {
        return bandGains;
    }

    /**
     * Keeps the caller's array, not a copy, so later writes to it show up here.
     */
    public void setBandGains(int[] bandGains) {
        this.bandGains = bandGains;
    }

    public int[] getBandStates() {
        return bandStates;
    }

    public void setBandStates(int[] bandStates) {
        this.bandStates = bandStates;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
