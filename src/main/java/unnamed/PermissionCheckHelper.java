/*
 * Decides a permission in two stages: first the ordinary pid/uid permission check, then, when the
 * permission maps to an app op, that op for a package. 0 means granted, -1 means the permission
 * check failed or no package was found for the uid, and -2 means the app-op mode was not 0.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.AppOpsManagerCompat;

public final class PermissionCheckHelper {
    public static int checkPackagePermission(Context context, String permission) {
        // Passes the calling process's own pid and uid with this context's package name, so the
        // uid package lookup below applies only if getPackageName returns null.
        return PermissionCheckHelper.checkAppPermission(context, permission, android.os.Process.myPid(), android.os.Process.myUid(), context.getPackageName());
    }

    public static int checkAppPermission(Context context, String permission, int pid, int uid, String packageName) {
        // -1 equals PackageManager.PERMISSION_DENIED, so a refusal here ends the check before any
        // app op is looked at.
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        }
        String op = AppOpsManagerCompat.permissionToOp(permission);
        // With no app op for this permission, the result rests on the permission check alone.
        if (op == null) {
            return 0;
        }
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            // When several packages share the uid, the first one listed is used for the app-op
            // check.
            if (packages == null || packages.length <= 0) {
                return -1;
            }
            packageName = packages[0];
        }
        // noteProxyOpNoThrow reports the op's mode instead of throwing. Any mode other than 0, the
        // allowed mode, is returned as -2.
        if (AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName) != 0) {
            return -2;
        }
        return 0;
    }
}
