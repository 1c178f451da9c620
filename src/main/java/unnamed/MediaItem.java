/*
 * Holds one promoted app as an immutable record: title, description, package name and icon URL,
 * all set once in the constructor. MenuFragment reads the package name to open that app's store
 * page when its row is tapped.
 */
package unnamed;

/**
 * An app in the promoted-apps list.
 */
public class MediaItem {
    private final String title;
    private final String description;
    private final String packageName;
    private final String iconUrl;

    public MediaItem(String title, String description, String packageName, String iconUrl) {
        this.title = title;
        this.description = description;
        this.packageName = packageName;
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
