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
    private lateinit var builder: NotificationCompat.Builder
    private var bigNotificationViews: RemoteViews? = null
    private var isTenBandEnabled = false
    private val bandChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        public override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            // Only the ten-band change action is handled; any other action reaching this receiver
            // is ignored.
            if (TextUtils.equals(intent.action, ActionNames.ActionIds.getInstance(context).tenBandChangedAction())) {
                // The extra falls back to the current flag, so a broadcast without it leaves the
                // state unchanged.
                isTenBandEnabled = intent.getBooleanExtra(EXTRA_TEN_BAND_CHANGE, isTenBandEnabled)
                DebugLog.log("isTenBand=" + isTenBandEnabled)
                // Services that support ten bands rebuild the default notification; the rest
                // reapply equalizer state with the same -3 code that showDefaultNotification
                // passes.
                if (this@EqualizerNotificationService.isEqualizerOn()) {
                    showDefaultNotification()
                } else {
                    applyEqualizerState(true, -3)
                }
            }
        }
    }
    private var smallNotificationViews: RemoteViews? = null

    abstract fun getSmallIcon(): Int

    abstract fun isEqualizerOn(): Boolean

    fun isTenBand(): Boolean {
        return isTenBandEnabled
    }

    abstract fun applyNightMode()

    public override fun onCreate() {
        super.onCreate()
        try {
            // The channel id "channel" must match the NotificationChannel created below, or the
            // foreground notification has no valid channel on API 26 and later.
            builder = NotificationCompat.Builder(application, "channel")
            builder.setGroup("group")
            // The flag passed here is true only when the device manufacturer is "vivo", compared
            // without case.
            builder.setGroupSummary(Build.MANUFACTURER.equals("vivo", true))
            builder.setOngoing(true)
            builder.setSmallIcon(getSmallIcon())
            // Channels exist only from API 26; below that the service is not promoted to
            // foreground here, only later from updateNotification.
            if (Build.VERSION.SDK_INT >= 26) {
                // Importance 2 is NotificationManager.IMPORTANCE_LOW, so the notification shows
                // without sound.
                val notificationChannel = NotificationChannel("channel", resources.getString(R.string.fenvaro_eq_dialog_title), 2)
                val notificationManager = getSystemService("notification") as NotificationManager?
                notificationManager?.createNotificationChannel(notificationChannel)
                // Promotes the service right after the channel exists, using the same id 1 that
                // updateNotification later reuses to replace this notification.
                startForeground(1, builder.build())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(ActionNames.ActionIds.getInstance(this).tenBandChangedAction())
        // Registered here and unregistered in onDestroy; the two calls must stay paired or
        // unregister throws for an unknown receiver.
        registerReceiver(bandChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
    }

    public override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Night-mode bits of uiMode: 16 = day, 32 = night.
        val i = newConfig.uiMode and 48
        if (i == 16 || i == 32) {
            applyNightMode()
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(bandChangeReceiver)
    }

    fun rebuildNotification() {
        updateNotification()
    }

    fun showDefaultNotification() {
        showNotification(true, -3)
    }

    fun switchEqualizer(z: Boolean) {
        showNotification(z, -1)
    }

    /**
     * str, num and num2 fill the equalizer, bass boost and virtualizer texts, and null shows OFF.
     * eqSwitchResId may be a drawable resource id or a Bitmap; any other type leaves the switch
     * icon unchanged. Every step is wrapped so a failure is only logged.
     */
    public fun updateNotification(str: String?, num: Int?, num2: Int?, eqSwitchResId: Any, pendingIntent: PendingIntent?) {
        try {
            // Fresh RemoteViews are built on each call, so no setting from a previous update
            // carries over.
            smallNotificationViews = RemoteViews(packageName, R.layout.lib_notification_small)
            bigNotificationViews = RemoteViews(packageName, R.layout.lib_notification_big)
            val intent = Intent()
            intent.setPackage(packageName)
            intent.action = ActionNames.ActionIds.getInstance(this).getExitAction()
            try {
                // Every PendingIntent here uses request code 0 on intents that differ
                // only by action; the action keeps them distinct, so each button gets its own
                // broadcast.
                val broadcast = PendingIntent.getBroadcast(applicationContext, 0, Intent(intent), PendingIntent.FLAG_IMMUTABLE)
                smallNotificationViews?.setOnClickPendingIntent(R.id.img_smallNotification_close, broadcast)
                // Each getBroadcast gets its own copy, so a later action does not change this one.
                intent.action = ActionNames.ActionIds.getInstance(this).getSwitchAction()
                val broadcast2 = PendingIntent.getBroadcast(applicationContext, 0, Intent(intent), PendingIntent.FLAG_IMMUTABLE)
                smallNotificationViews?.setOnClickPendingIntent(R.id.img_smallNotification_eqSwitch, broadcast2)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Kotlin smart cast: an Int is a resource id, a Bitmap is set directly.
            if (eqSwitchResId is Int) {
                smallNotificationViews?.setImageViewResource(R.id.img_smallNotification_eqSwitch, eqSwitchResId.toInt())
            } else if (eqSwitchResId is Bitmap) {
                smallNotificationViews?.setImageViewBitmap(R.id.img_smallNotification_eqSwitch, eqSwitchResId)
            }
            // Without a content intent, tapping the notification body does nothing.
            if (pendingIntent != null) {
                try {
                    smallNotificationViews?.setOnClickPendingIntent(R.id.rl_small_notification_root, pendingIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val intent2 = Intent()
            intent2.setPackage(packageName)
            intent2.action = ActionNames.ActionIds.getInstance(this).getExitAction()
            try {
                val broadcast3 = PendingIntent.getBroadcast(applicationContext, 0, Intent(intent2), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_close, broadcast3)
                intent2.action = ActionNames.ActionIds.getInstance(this).getSwitchAction()
                val broadcast4 = PendingIntent.getBroadcast(applicationContext, 0, Intent(intent2), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_eqSwitch, broadcast4)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }

            if (eqSwitchResId is Int) {
                bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_eqSwitch, eqSwitchResId.toInt())
            } else if (eqSwitchResId is Bitmap) {
                bigNotificationViews?.setImageViewBitmap(R.id.img_bigNotification_eqSwitch, eqSwitchResId)
            }
            if (pendingIntent != null) {
                try {
                    bigNotificationViews?.setOnClickPendingIntent(R.id.rl_bigNotification_root, pendingIntent)
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            }
            var format: String
            var format2: String
            // A null preset name is shown as "OFF".
            val format3 = String.format(resources.getString(R.string.equalizer2_format_small_notification_title), str ?: "OFF")
            if (num != null) {
                format2 = String.format(resources.getString(R.string.equalizer2_format_small_notification_subtitle), num)
            } else {
                // The small layout shows ":OFF", which is appended to the label just like the
                // formatted subtitle.
                format2 = ":OFF"
            }
            if (num2 != null) {
                format = String.format(resources.getString(R.string.equalizer2_format_small_notification_subtitle), num2)
            } else {
                format = ":OFF"
            }
            smallNotificationViews?.setTextViewText(R.id.tv_smallNotification_title, resources.getString(R.string.equalizer_main_equalizer) + format3)
            smallNotificationViews?.setTextViewText(R.id.tv_smallNotification_subtitle, resources.getString(R.string.equalizer_main_bass_boost) + format2)
            smallNotificationViews?.setTextViewText(R.id.tv_smallNotification_subtitle2, resources.getString(R.string.equalizer_main_virtualizer) + format)
            var format4: String
            var format5: String
            if (num != null) {
                format4 = String.format(resources.getString(R.string.equalizer2_format_big_notification_subtitle), num)
            } else {
                // The big layout shows plain "OFF", since its titles are not prefixed with a
                // label.
                format4 = "OFF"
            }
            if (num2 != null) {
                format5 = String.format(resources.getString(R.string.equalizer2_format_big_notification_subtitle), num2)
            } else {
                format5 = "OFF"
            }
            bigNotificationViews?.setTextViewText(R.id.tv_bigNotification_eqTitle, str ?: "OFF")
            bigNotificationViews?.setTextViewText(R.id.tv_bigNotification_bassTitle, format4)
            bigNotificationViews?.setTextViewText(R.id.tv_bigNotification_virTitle, format5)
            smallNotificationViews?.setImageViewResource(R.id.img_smallNotification_icon, R.mipmap.ic_launcher)
            bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_icon, R.mipmap.ic_launcher)
            // Match colors and icons to the system's light or dark notification theme.
            NotificationThemeHelper.detectTheme(this, R.layout.lib_notification_small, R.id.tv_smallNotification_title, object : NotificationThemeHelper.Companion.ThemeCallback {

                override fun onLightTheme(z: Boolean) {
                    bigNotificationViews?.setInt(R.id.tv_bigNotification_line, "setBackgroundColor", ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_light_notification_line))
                    bigNotificationViews?.setInt(R.id.tv_bigNotification_line2, "setBackgroundColor", ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_light_notification_line))
                    bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_eqStart, R.drawable.btn_notification01)
                    bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_eqEnd, R.drawable.btn_notification02)
                    bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_bassStart, R.drawable.btn_notification03)
                    bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_bassEnd, R.drawable.btn_notification04)
                    bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_virStart, R.drawable.btn_notification03)
                    bigNotificationViews?.setImageViewResource(R.id.img_bigNotification_virEnd, R.drawable.btn_notification04)
                    // Text colors change only when the callback flag is true; otherwise the
                    // layout's own colors stay.
                    if (z) {
                        smallNotificationViews?.setTextColor(R.id.tv_smallNotification_title, Color.BLACK)
                        smallNotificationViews?.setTextColor(R.id.tv_smallNotification_subtitle, Color.BLACK)
                        smallNotificationViews?.setTextColor(R.id.tv_smallNotification_subtitle2, Color.BLACK)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_eqTitle, Color.BLACK)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_eqSubtitle, ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_light_notification_subtitle_text))
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_bassTitle, Color.BLACK)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_bassSubtitle, ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_light_notification_subtitle_text))
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_virTitle, Color.BLACK)
                        bigNotificationViews?.setTextColor(R.id.tv_bigNotification_virSubtitle, ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_light_notification_subtitle_text))
                    }
                }

                override fun onDarkTheme(z: Boolean) {
                    bigNotificationViews?.setInt(R.id.tv_bigNotification_line, "setBackgroundColor", ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_dark_notification_line))
                    bigNotificationViews?.setInt(R.id.tv_bigNotification_line2, "setBackgroundColor", ContextCompat.getColor(this@EqualizerNotificationService, R.color.lib_dark_notification_line))
                    // In the dark theme the button images are set as bitmaps loaded through
                    // NotificationThemeHelper rather than as plain resources.
                    bigNotificationViews?.setImageViewBitmap(R.id.img_bigNotification_eqStart, NotificationThemeHelper.loadBitmap(this@EqualizerNotificationService, R.drawable.btn_notification01, null))
                    bigNotificationViews?.setImageViewBitmap(R.id.img_bigNotification_eqEnd, NotificationThemeHelper.loadBitmap(this@EqualizerNotificationService, R.drawable.btn_notification02, null))
                    bigNotificationViews?.setImageViewBitmap(R.id.img_bigNotification_bassStart, NotificationThemeHelper.loadBitmap(this@EqualizerNotificationService, R.drawable.btn_notification03, null))
                    bigNotificationViews?.setImageViewBitmap(R.id.img_bigNotification_bassEnd, NotificationThemeHelper.loadBitmap(this@EqualizerNotificationService, R.drawable.btn_notification04, null))
                    bigNotificationViews
                            ?.setImageViewBitmap(R.id.img_bigNotification_virStart, NotificationThemeHelper.loadBitmap(this@EqualizerNotificationService, R.drawable.btn_notification03, null))
                    bigNotificationViews
                            ?.setImageViewBitmap(R.id.img_bigNotification_virEnd, NotificationThemeHelper.loadBitmap(this@EqualizerNotificationService, R.drawable.btn_notification04, null))
                    if (z) {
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
            // Actions change on intent2 one at a time; each getBroadcast takes a copy of it.
            try {
                intent2.action = ActionNames.ActionIds.getInstance(this).getPrevPresetAction()
                val broadcast5 = PendingIntent.getBroadcast(applicationContext, 0, Intent(intent2), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_eqStart, broadcast5)
                intent2.action = ActionNames.ActionIds.getInstance(this).getNextPresetAction()
                val broadcast6 = PendingIntent.getBroadcast(applicationContext, 0, Intent(intent2), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_eqEnd, broadcast6)
                intent2.action = ActionNames.ActionIds.getInstance(this).getBassDownAction()
                val broadcast7 = PendingIntent.getBroadcast(applicationContext, 0, Intent(intent2), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_bassStart, broadcast7)
                intent2.action = ActionNames.ActionIds.getInstance(this).getBassUpAction()
                val broadcast8 = PendingIntent.getBroadcast(applicationContext, 0, Intent(intent2), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_bassEnd, broadcast8)
                intent2.action = ActionNames.ActionIds.getInstance(this).getVirtualizerDownAction()
                val broadcast9 = PendingIntent.getBroadcast(applicationContext, 0, Intent(intent2), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_virStart, broadcast9)
                intent2.action = ActionNames.ActionIds.getInstance(this).getVirtualizerUpAction()
                val broadcast10 = PendingIntent.getBroadcast(applicationContext, 0, Intent(intent2), PendingIntent.FLAG_IMMUTABLE)
                bigNotificationViews?.setOnClickPendingIntent(R.id.img_bigNotification_virEnd, broadcast10)
            } catch (e4: Exception) {
                e4.printStackTrace()
            }

            // Both layouts go onto the builder before startForeground, which replaces the
            // notification with id 1.
            builder.setCustomContentView(smallNotificationViews)
            builder.setCustomBigContentView(bigNotificationViews)
            startForeground(1, builder.build())
        } catch (e5: Exception) {
            e5.printStackTrace()
        }
    }

    /**
     * Sender side of bandChangeReceiver; the action and extra key must match what onReceive reads.
     */
    companion object BandChangeSender {
        private const val EXTRA_TEN_BAND_CHANGE = "bundle_is_changed_ten_band"

        fun sendTenBandChanged(context: Context, isTenBand: Boolean) {
            val intent = Intent(ActionNames.ActionIds.getInstance(context).tenBandChangedAction())
            // Limits delivery to this app's own package.
            intent.setPackage(context.packageName)
            intent.putExtra(EXTRA_TEN_BAND_CHANGE, isTenBand)
            context.sendBroadcast(intent)
        }
    }
}
