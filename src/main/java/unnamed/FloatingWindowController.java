/*
 * Starts and stops MarqueeFloatingWindowService from any Context. Starting requires three
 * permission checks to pass. Stopping first confirms that the service appears among the running
 * services by class name, so a stop request is only sent to a service that is running.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.fenvaro.marquee.MarqueeFloatingWindowService;

import java.lang.ref.WeakReference;
import java.util.List;

public class FloatingWindowController {

    public static void stopFloatingWindow(Context context) {
        WeakReference<Context> mContext = new WeakReference<>(context);
        if (isServiceRunning(context, MarqueeFloatingWindowService.class.getName())) {
            Intent service = new Intent(mContext.get(), MarqueeFloatingWindowService.class);
            mContext.get().stopService(service);
        }
    }

    /**
     * Returns true only when all three checks pass. They run in order, and the first one that
     * fails returns false without calling the rest.
     */
    public static boolean isFloatingWindowAllowed(Context context) {
        WeakReference<Context> mContext = new WeakReference<>(context);
        if (!FloatingPermissionChecker.getInstance().hasPermission(mContext.get()))
            return false;

        if (!PermissionUtils.isGranted(mContext.get()))
            return false;

        if (!PermissionUtils.isEnabled(mContext.get()))
            return false;
        return true;
    }

    public static boolean isServiceRunning(Context mContext, String serviceName) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the platform will report. The first
        // entry whose class name equals serviceName ends the scan.
        List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(Integer.MAX_VALUE);
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceName.equals(serviceList.get(i).service.getClassName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    public static void startFloatingWindow(Context context) {
        WeakReference<Context> mContext = new WeakReference<>(context);
        // If any permission check fails, the method returns quietly without starting anything.
        if (!isFloatingWindowAllowed(mContext.get()))
            return;

        Intent service = new Intent(mContext.get(), MarqueeFloatingWindowService.class);
        mContext.get().startService(service);

    }
}
