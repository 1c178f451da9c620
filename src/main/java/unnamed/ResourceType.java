package unnamed;

public class ResourceType {
    public static final ResourceType registry = new ResourceType();

    /** The name of a resource of this app, or null when there is none. */
    public String find(int resId) {
        // Returns null for every id, whatever resId is passed.
        return null;
    }
}
