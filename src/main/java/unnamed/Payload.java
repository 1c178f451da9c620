/*
 * Holds a byte array together with an int length and an int trigger type, all final.
 */
package unnamed;

public class Payload {
    public final int length;
    public final byte[] data;
    public final int triggerType;

    public Payload(int length, byte[] data, int triggerType) {
        this.length = length;
        this.data = data;
        this.triggerType = triggerType;
    }
}
