/*
 * Holds named int constants for styles, each a compile-time constant that Java copies into callers
 * when they compile. A changed value therefore reaches only callers that are rebuilt.
 */
package unnamed;

public final class StyleIds {
    public static final int TextAppearance_Compat_Notification = 2131755380;
    public static final int TextAppearance_Compat_Notification_Info = 2131755381;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755383;
    public static final int TextAppearance_Compat_Notification_Time = 2131755386;
    public static final int TextAppearance_Compat_Notification_Title = 2131755388;
    public static final int Widget_Compat_NotificationActionContainer = 2131755624;
    public static final int Widget_Compat_NotificationActionText = 2131755625;
    public static final int Widget_Support_CoordinatorLayout = 2131755733;
}
