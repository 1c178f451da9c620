/*
 * Holds int constants named after view, layout and font attributes, so other code can refer to
 * each one by a fixed number. They are compile-time constants, so a reader keeps its copied value
 * until it is recompiled.
 */
package unnamed;

public final class AttrIds {
    /**
     * Values ascend down the list but are not consecutive; alpha at 2130968623 and
     * coordinatorLayoutStyle at 2130968821 differ by 198.
     */
    public static final int alpha = 2130968623;
    public static final int coordinatorLayoutStyle = 2130968821;
    public static final int font = 2130968964;
    public static final int fontProviderAuthority = 2130968966;
    public static final int fontProviderCerts = 2130968967;
    public static final int fontProviderFetchStrategy = 2130968968;
    public static final int fontProviderFetchTimeout = 2130968969;
    public static final int fontProviderPackage = 2130968970;
    public static final int fontProviderQuery = 2130968971;
    public static final int fontStyle = 2130968972;
    public static final int fontVariationSettings = 2130968973;
    public static final int fontWeight = 2130968974;
    public static final int keylines = 2130969054;
    public static final int layout_anchor = 2130969063;
    public static final int layout_anchorGravity = 2130969064;
    public static final int layout_behavior = 2130969066;
    public static final int layout_dodgeInsetEdges = 2130969115;
    public static final int layout_insetEdge = 2130969126;
    public static final int layout_keyline = 2130969127;
    public static final int statusBarBackground = 2130969395;
    public static final int ttcIndex = 2130969545;
}
