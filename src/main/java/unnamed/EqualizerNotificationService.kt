/*
 * Runs an abstract foreground service that keeps one ongoing, custom-layout notification for the
 * equalizer and tracks whether ten-band mode is on. onCreate sets up the notification builder. On
 * Android O and later it also creates a low-importance channel and makes the first foreground
 * post. It then registers a receiver for the ten-band-changed broadcast that sendTenBandChanged
 * emits, and onDestroy unregisters it. Each updateNotification call rebuilds the small and big
 * RemoteViews, fills the preset, bass-boost and virtualizer texts, wires the buttons to app-scoped
 * broadcasts, applies the theme and reposts under the same id 1. Subclasses supply the small icon,
 * the equalizer-on state and the night-mode handling.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import bassbooster.equalizer.bass.R

public abstract class EqualizerNotificationService : EqualizerBaseService() {
    /**
     * Assigned only in onCreate. updateNotification reads it, so if onCreate has not assigned it,
     * that access throws and updateNotification's outer catch logs the failure.
     */
    private lateinit var builder: NotificationCompat.Builder
    /**
     * Null until the first updateNotification call, and each call replaces this view and
     * smallNotificationViews with fresh ones.
     */
    private var bigNotificationViews: RemoteViews? = null
    /**
     * Holds the last ten-band value received by broadcast, and stays false until the first
     * broadcast arrives.
     */
    private var isTenBandEnabled = false
    private val bandChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        public override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent carries no action, so it is ignored.
            if (intent == null) {
                return
            }
            // TextUtils.equals also accepts a null action, which simply fails the comparison.
            if (TextUtils.equals(intent.action, ActionNames.ActionIds.getInstance(context).tenBandChangedAction())) {
                // The current value is the default, so a broadcast without the extra leaves the
                // flag as it was.
                isTenBandEnabled = intent.getBooleanExtra(EXTRA_TEN_BAND_CHANGE, isTenBandEnabled)
                DebugLog.debug("isTenBand=" + isTenBandEnabled)
                // With the equalizer on, bound players hear of the band-layout change (-3) first;
                // otherwise the service applies it itself with the same -3 code that
                // dispatchBandModeChange passes.
                if (this@EqualizerNotificationService.isEqualizerOn()) {
                    dispatchBandModeChange()
                } else {
                    applyEqualizerState(true, -3)
                }
            }
        }
    }
    /**
     * Built together with bigNotificationViews on every update.
     */
    private var smallNotificationViews: RemoteViews? = null

    /**
     * Read once, in onCreate, to set the builder's small icon.
     */
    abstract fun getSmallIcon(): Int

    /**
     * Queried only by the ten-band receiver.
     */
    abstract fun isEqualizerOn(): Boolean

    /**
     * Returns the flag the receiver keeps, which changes only when the ten-band broadcast arrives.
     */
    fun isTenBand(): Boolean {
        return isTenBandEnabled
    }

    /**
     * Called from onConfigurationChanged only when the new configuration is explicitly day or
     * night.
     */
    abstract fun applyNightMode()

    public override fun onCreate() {
        super.onCreate()
        try {
            // Uses the same channel id, "channel", as the NotificationChannel created below.
            builder = NotificationCompat.Builder(application, "channel")
            builder.setGroup("group")
            // Marks the notification as a group summary only when the manufacturer string equals
            // "vivo", ignoring case.
            builder.setGroupSummary(Build.MANUFACTURER.equals("vivo", true))
            builder.setOngoing(true)
            builder.setSmallIcon(getSmallIcon())
            // Below Android O, neither the channel nor the foreground start happens here, so the
            // first startForeground comes from updateNotification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Low importance, so the notification shows without sound.
                val notificationChannel = NotificationChannel("channel", resources.getString(R.string.fenvaro_eq_dialog_title), NotificationManager.IMPORTANCE_LOW)
                // A null manager skips channel creation, but the foreground start on the next
                // lines still runs.
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                notificationManager?.createNotificationChannel(notificationChannel)
                // Posts a notification with no custom views under id 1 right away.
                // updateNotification later reposts under the same id with its custom views.
                startForeground(1, builder.build())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Registration sits outside the try, so it happens even when the notification setup above
        // fails.
        val intentFilter = IntentFilter()
        intentFilter.addAction(ActionNames.ActionIds.getInstance(this).tenBandChangedAction())
        // The receiver is not exported, so only broadcasts from within the app reach it, and
        // sendTenBandChanged also targets this package.
        registerReceiver(bandChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Night-mode bits of uiMode: day or night.
        val nightMode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // UI_MODE_NIGHT_UNDEFINED and any other value skip applyNightMode.
        if (nightMode == Configuration.UI_MODE_NIGHT_NO || nightMode == Configuration.UI_MODE_NIGHT_YES) {
            applyNightMode()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(bandChangeReceiver)
    }

    /**
     * Delegates to the no-argument updateNotification overload, not to the five-argument one
     * below.
     */
    fun rebuildNotification() {
        updateNotification()
    }

    /**
     * Always sends true with the band-layout code -3, the same code the receiver applies directly
     * when the equalizer is off.
     */
    fun dispatchBandModeChange() {
        dispatchEqualizerState(true, -3)
    }

    /**
     * Sends the requested on or off state with code -1, whereas dispatchBandModeChange always
     * sends true with -3.
     */
    fun switchEqualizer(enable: Boolean) {
        dispatchEqualizerState(enable, -1)
    }

    /**
     * presetName, bassBoost and virtualizer fill the equalizer, bass boost and virtualizer texts, and null shows OFF.
     * eqSwitchResId may be a drawable resource id or a Bitmap; any other type leaves the switch
     * icon unchanged. Every step is wrapped so a failure is only logged.
     */
    public fun updateNotification(presetName: String?, bassBoost: Int?, virtualizer: Int?, eqSwitchResId: Any, pendingIntent: PendingIntent?) {
        // If a failure happens before the final startForeground, it is only logged and no new
        // notification is posted.
        try {
            // Both views are new on every call, so every text, icon and click target below must be
            // set again each time.
            smallNotificationViews = RemoteViews(packageName, R.layout.lib_notification_small)
            bigNotificationViews = RemoteViews(packageName, R.layout.lib_notification_big)
            // One Intent is reused. Its action is set, a copy goes into a PendingIntent, and then
            // the action is replaced for the next button.
            val smallIntent = Intent()
            smallIntent.setPackage(packageName)
            smallIntent.action = ActionNames.ActionIds.getInstance(this).getExitAction()
            try {
                // Every PendingIntent here uses request code 0 on intents that differ
                // only by action; the action keeps them distinct, so each button gets its own
                // broadcast.
                val closeIntent = PendingIntent.getBroadcast(applicationContext, 0, Intent(smallIntent), PendingIntent.FLAG_IMMUTABLE)
                smallNotificationViews?.setOnClickPendingIntent(R.id.img_smallNotification_close, closeIntent)
                // Each getBroadcast gets its own copy, so a later action does not change this one.
                smallIntent.action = ActionNames.ActionIds.getInstance(this).getSwitchAction()
                val switchIntent = PendingIntent.getBroadcast(applicationContext, 0, Intent(smallIntent), PendingIntent.FLAG_IMMUTABLE)
                smallNotificationViews?.setOnClickPendingIntent(R.id.img_smallNotification_eqSwitch, switchIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (eqSwitchResId is Int) {
                smallNotificationViews?.setImageViewResource(R.id.img_smallNotification_eqSwitch, eqSwitchResId.toInt())
            } else if (eqSwitchResId is Bitmap) {
                smallNotificationViews?.setImageViewBitmap(R.id.img_smallNotification_eqSwitch, eqSwitchResId)
            }
            // With a null pendingIntent the root gets no click target, since the views are new.
            if (pendingIntent != null) {
                try {
                    smallNotificationViews?.setOnClickPendingIntent(R.id.rl_small_notification_root, pendingIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Gets the same exit and switch wiring as the small view, on its own Intent, which the
            // preset and slider buttons reuse further down.
            val bigIntent = Intent()
            bigIntent.setPackage(packageName)
            bigIntent.action = ActionNames.ActionIds.getInstance(this).getExitAction()
            try {
                // Uses the same request code and action as the small view's close button.
                val closeIntent = PendingIntent.getBroadcast(applicationContext, 0, Intent(bigIntent), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_close, closeIntent)
                bigIntent.action = ActionNames.ActionIds.getInstance(this).getSwitchAction()
                val switchIntent = PendingIntent.getBroadcast(applicationContext, 0, Intent(bigIntent), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_eqSwitch, switchIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (eqSwitchResId is Int) {
                bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_eqSwitch, eqSwitchResId.toInt())
            } else if (eqSwitchResId is Bitmap) {
                bigNotificationViews?.setImageViewBitmap(R.id.img_bigNotification_eqSwitch, eqSwitchResId)
            }
            if (pendingIntent != null) {
                try {
                    bigNotificationViews?.setOnClickPendingIntent(R.id.rl_bigNotification_root, pendingIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            var virtualizerText: String
            var bassText: String
            // The small view formats the preset name and falls back to "OFF" when presetName is
            // null.
            val eqText = String.format(resources.getString(R.string.equalizer2_format_small_notification_title), presetName ?: "OFF")
            if (bassBoost != null) {
                // Bass and virtualizer share one format string in the small view and another in
                // the big view.
                bassText = String.format(resources.getString(R.string.equalizer2_format_small_notification_subtitle), bassBoost)
            } else {
                // The small subtitles are appended directly to a label, so this fallback carries
                // its own colon and shows as the label followed by ":OFF". The big view uses plain
                // "OFF".
                bassText = ":OFF"
            }
            if (virtualizer != null) {
                virtualizerText = String.format(resources.getString(R.string.equalizer2_format_small_notification_subtitle), virtualizer)
            } else {
                virtualizerText = ":OFF"
            }
            // Each small line is a resource label followed by its value text, for example the
            // equalizer label then eqText.
            smallNotificationViews?.setTextViewText(R.id.tv_smallNotification_title, resources.getString(R.string.equalizer_main_equalizer) + eqText)
            smallNotificationViews?.setTextViewText(R.id.tv_smallNotification_subtitle, resources.getString(R.string.equalizer_main_bass_boost) + bassText)
            smallNotificationViews?.setTextViewText(R.id.tv_smallNotification_subtitle2, resources.getString(R.string.equalizer_main_virtualizer) + virtualizerText)
            var bigBassText: String
            var bigVirtualizerText: String
            if (bassBoost != null) {
                bigBassText = String.format(resources.getString(R.string.equalizer2_format_big_notification_subtitle), bassBoost)
            } else {
                bigBassText = "OFF"
            }
            if (virtualizer != null) {
                bigVirtualizerText = String.format(resources.getString(R.string.equalizer2_format_big_notification_subtitle), virtualizer)
            } else {
                bigVirtualizerText = "OFF"
            }
            // The big view shows presetName unformatted, unlike the small title.
            bigNotificationViews?.setTextViewText(R.id.tv_bigNotification_eqTitle, presetName ?: "OFF")
            bigNotificationViews?.setTextViewText(R.id.tv_bigNotification_bassTitle, bigBassText)
            bigNotificationViews?.setTextViewText(R.id.tv_bigNotification_virTitle, bigVirtualizerText)
            // Both views show the launcher icon, whatever getSmallIcon returns.
            smallNotificationViews?.setImageViewResource(R.id.img_smallNotification_icon, R.mipmap.ic_launcher)
            bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_icon, R.mipmap.ic_launcher)
            // Match colors and icons to the system's light or dark notification theme.
            NotificationThemeHelper.detectTheme(this, R.layout.lib_notification_small, R.id.tv_smallNotification_title, object : NotificationThemeHelper.Companion.ThemeCallback {

                // In the light theme, the divider lines get the light color and the six arrow
                // images are set by drawable id.
                override fun onLightTheme(recolorText: Boolean) {
                    bigNotificationViews?.setInt(R.id.tv_bigNotification_line, "setBackgroundColor", ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_light_notification_line))
                    bigNotificationViews?.setInt(R.id.tv_bigNotification_line2, "setBackgroundColor", ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_light_notification_line))
                    bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_eqStart, R.drawable.btn_notification01)
                    bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_eqEnd, R.drawable.btn_notification02)
                    bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_bassStart, R.drawable.btn_notification03)
                    bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_bassEnd, R.drawable.btn_notification04)
                    bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_virStart, R.drawable.btn_notification03)
                    bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_virEnd, R.drawable.btn_notification04)
                    // Text colors change only when recolorText is true. Otherwise the layout's own
                    // colors stay.
                    if (recolorText) {
                        smallNotificationViews?.setTextColor(R.id.tv_smallNotification_title, Color.BLACK)
                        smallNotificationViews?.setTextColor(R.id.tv_smallNotification_subtitle, Color.BLACK)
                        smallNotificationViews?.setTextColor(R.id.tv_smallNotification_subtitle2, Color.BLACK)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_eqTitle, Color.BLACK)
                        // Subtitles get a separate light-theme color, while the titles are black.
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_eqSubtitle, ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_light_notification_subtitle_text))
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_bassTitle, Color.BLACK)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_bassSubtitle, ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_light_notification_subtitle_text))
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_virTitle, Color.BLACK)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_virSubtitle, ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_light_notification_subtitle_text))
                    }
                }

                // In the dark theme, the divider lines take the dark color and the same six
                // drawables are set as Bitmaps from NotificationThemeHelper.loadBitmap rather than
                // by resource id.
                override fun onDarkTheme(recolorText: Boolean) {
                    bigNotificationViews?.setInt(R.id.tv_bigNotification_line, "setBackgroundColor", ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_dark_notification_line))
                    bigNotificationViews?.setInt(R.id.tv_bigNotification_line2, "setBackgroundColor", ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_dark_notification_line))
                    bigNotificationViews?.setImageViewBitmap(R.id.img_bigNotification_eqStart, NotificationThemeHelper.loadBitmap(this@EqualizerNotificationService, R.drawable.btn_notification01, null))
                    bigNotificationViews?.setImageViewBitmap(R.id.img_bigNotification_eqEnd, NotificationThemeHelper.loadBitmap(this@EqualizerNotificationService, R.drawable.btn_notification02, null))
                    bigNotificationViews?.setImageViewBitmap(R.id.img_bigNotification_bassStart, NotificationThemeHelper.loadBitmap(this@EqualizerNotificationService, R.drawable.btn_notification03, null))
                    bigNotificationViews?.setImageViewBitmap(R.id.img_bigNotification_bassEnd, NotificationThemeHelper.loadBitmap(this@EqualizerNotificationService, R.drawable.btn_notification04, null))
                    bigNotificationViews
                            ?.setImageViewBitmap(R.id.img_bigNotification_virStart, NotificationThemeHelper.loadBitmap(this@EqualizerNotificationService, R.drawable.btn_notification03, null))
                    bigNotificationViews
                            ?.setImageViewBitmap(R.id.img_bigNotification_virEnd, NotificationThemeHelper.loadBitmap(this@EqualizerNotificationService, R.drawable.btn_notification04, null))
                    if (recolorText) {
                        // A single color serves every title and subtitle in the dark theme.
                        val darkTextColor: Int = ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_dark_notification_text)
                        smallNotificationViews?.setTextColor(R.id.tv_smallNotification_title, darkTextColor)
                        smallNotificationViews?.setTextColor(R.id.tv_smallNotification_subtitle, darkTextColor)
                        smallNotificationViews?.setTextColor(R.id.tv_smallNotification_subtitle2, darkTextColor)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_eqTitle, darkTextColor)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_eqSubtitle, darkTextColor)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_bassTitle, darkTextColor)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_bassSubtitle, darkTextColor)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_virTitle, darkTextColor)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_virSubtitle, darkTextColor)
                    }
                }
            })
            // Actions change on bigIntent one at a time; each getBroadcast takes a copy of it.
            try {
                // This replaces the switch action that the earlier wiring left on bigIntent. The
                // eqStart and eqEnd arrows step to the previous and next preset.
                bigIntent.action = ActionNames.ActionIds.getInstance(this).getPrevPresetAction()
                val prevPresetIntent = PendingIntent.getBroadcast(applicationContext, 0, Intent(bigIntent), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_eqStart, prevPresetIntent)
                bigIntent.action = ActionNames.ActionIds.getInstance(this).getNextPresetAction()
                val nextPresetIntent = PendingIntent.getBroadcast(applicationContext, 0, Intent(bigIntent), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_eqEnd, nextPresetIntent)
                // In the bass and virtualizer rows, the Start image sends the down action and the
                // End image sends the up action.
                bigIntent.action = ActionNames.ActionIds.getInstance(this).getBassDownAction()
                val bassDownIntent = PendingIntent.getBroadcast(applicationContext, 0, Intent(bigIntent), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_bassStart, bassDownIntent)
                bigIntent.action = ActionNames.ActionIds.getInstance(this).getBassUpAction()
                val bassUpIntent = PendingIntent.getBroadcast(applicationContext, 0, Intent(bigIntent), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_bassEnd, bassUpIntent)
                // Virtualizer down and up follow the same Start and End pattern as bass.
                bigIntent.action = ActionNames.ActionIds.getInstance(this).getVirtualizerDownAction()
                val virtualizerDownIntent = PendingIntent.getBroadcast(applicationContext, 0, Intent(bigIntent), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_virStart, virtualizerDownIntent)
                bigIntent.action = ActionNames.ActionIds.getInstance(this).getVirtualizerUpAction()
                val virtualizerUpIntent = PendingIntent.getBroadcast(applicationContext, 0, Intent(bigIntent), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_virEnd, virtualizerUpIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The views go into the builder only after all wiring, so a step that fails inside its
            // own try still leaves the rest of the views posted.
            builder.setCustomContentView(smallNotificationViews)
            builder.setCustomBigContentView(bigNotificationViews)
            // Reposting under id 1 replaces the notification from onCreate. Below Android O, this
            // is the service's first startForeground.
            startForeground(1, builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the ten-band broadcast that bandChangeReceiver consumes.
     */
    companion object BandChangeSender {
        /**
         * The sender writes this key and the receiver reads it, so both must use this constant.
         */
        private const val EXTRA_TEN_BAND_CHANGE = "bundle_is_changed_ten_band"

        fun sendTenBandChanged(context: Context, isTenBand: Boolean) {
            val intent = Intent(ActionNames.ActionIds.getInstance(context).tenBandChangedAction())
            // Restricts delivery to this app's package, matching the non-exported receiver.
            intent.setPackage(context.packageName)
            intent.putExtra(EXTRA_TEN_BAND_CHANGE, isTenBand)
            context.sendBroadcast(intent)
        }
    }
}
