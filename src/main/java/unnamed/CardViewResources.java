/*
 * Holds three int constants named for card view dimensions; two are set inline and one in the
 * static block.
 */
package unnamed;

public final class CardViewResources {
    public static final int cardview_compat_inset_shadow;
    public static final int cardview_default_elevation = 2131165270;
    public static final int cardview_default_radius = 2131165271;

    static {
        cardview_compat_inset_shadow = 2131165269;
    }
}
