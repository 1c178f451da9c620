/*
 * Helps the user reach a music player: it launches a chosen app, a recommended app or the system
 * music player, and sends the user to a store page when the recommended app is missing. openPlayer
 * is the entry point. It tries the package held in InfoStore; if that cannot be launched,
 * showPlayerDialog either offers the recommended packageName in a dialog, when playerType is 1, or
 * opens the generic player. Subclasses supply playerType, and packageName must be set before the
 * dialog is shown. recommendType only tags the store link.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import bassbooster.equalizer.bass.R

abstract class PlayerRecommendBase @JvmOverloads constructor(
    var context: Context,
    var recommendType: Int,
) {
    /**
     * Package of the recommended app; the empty default makes isPackageInstalled report false, so
     * the dialog offers a download.
     */
    var packageName = ""

    /**
     * When true, the dialog's message view gets the recommendation text; otherwise the text from
     * the layout stays.
     */
    var showMessage = false

    constructor(context: Context, recommendType: Int, showMessage: Boolean) : this(
        context,
        recommendType
    ) {
        this.showMessage = showMessage
    }

    abstract val playerType: Int
    fun openMarketPage(appPackage: String?) {
        val uri: Uri
        uri = try {
            Uri.parse("market://details?id=" + appPackage + "&referrer=utm_source%3Deq" + recommendType + "%26utm_medium%3Deq" + recommendType)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            // Sends the link straight to the Play Store app; if it has no launch intent nothing
            // opens, and the generic ACTION_VIEW fallback runs only when starting the activity
            // throws.
            val launchIntentForPackage: Intent? =
                context?.packageManager?.getLaunchIntentForPackage("com.android.vending")
            launchIntentForPackage?.action = Intent.ACTION_VIEW
            if (launchIntentForPackage != null) {
                launchIntentForPackage.data = uri
                // The new-task flag is needed because context may not be an Activity.
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(launchIntentForPackage)
            }
        } catch (e: Exception) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    val isGooglePlayInstalled: Boolean
        get() = isPackageInstalled("com.android.vending")

    /**
     * getPackageInfo throws for an unknown package, which lands in the catch and leaves the result
     * false; a null or empty name gives false without asking.
     */
    fun isPackageInstalled(appPackage: String?): Boolean {
        var installed = false
        val packageManager =
            if (context != null) context!!.packageManager else null
        if (packageManager != null && !TextUtils.isEmpty(appPackage)) {
            try {
                if (packageManager.getPackageInfo(appPackage, 0) != null) {
                    installed = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return installed
    }

    /**
     * Shows a toast instead when no activity handles the music-player intent or starting it fails.
     */
    open fun openMusicPlayer() {
        try {
            val intent = Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                R.string.equalizer_recommend_tip_no_player,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    open fun showPlayerDialog() {
        // Only player type 1 gets the dialog; every other type goes straight to the generic player
        // at the end.
        if (playerType == 1) {
            val isPackageInstalled = isPackageInstalled(packageName)
            val builder = AlertDialog.Builder(context)
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_open_player, null)
            val otherLayout = dialogView.findViewById<ConstraintLayout>(R.id.other_layout)
            val otherText = dialogView.findViewById<TextView>(R.id.other)
            val otherImage = dialogView.findViewById<ImageView>(R.id.other_img)
            val musicPlayerLayout = dialogView.findViewById<ConstraintLayout>(R.id.musicPlayer_layout)
            val musicPlayerText = dialogView.findViewById<TextView>(R.id.musicPlayer)
            val adIcon = dialogView.findViewById<ImageView>(R.id.ic_ad)
            val imageView = dialogView.findViewById<ImageView>(R.id.musicPlayer_img)
            if (showMessage) dialogView.findViewById<TextView>(R.id.msg).setText(
                R.string.equalizer_recommend_msg
            )
            // An installed app gets an OK label and an open icon; a missing one gets a download
            // label and the ad marker.
            if (isPackageInstalled) {
                musicPlayerText.text =
                    context?.resources?.getString(android.R.string.ok) ?: "OK"
                adIcon.visibility = View.GONE
                imageView.setImageResource(R.drawable.ic_open)
            } else {
                musicPlayerText.text =
                    context?.resources?.getString(R.string.fenvaro_download) ?: "Download"
                adIcon.visibility = View.VISIBLE
                imageView.setImageResource(R.drawable.ic_download)
            }
            try {
                builder.setView(dialogView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val dialog = builder.create()
            val activityContext = context
            // The dialog is shown only from a live Activity; with any other context it is built
            // and wired up but never appears.
            if (activityContext is Activity && !activityContext.isFinishing && !activityContext.isDestroyed) {
                dialog.show()
            }
            // Each button dismisses the dialog after acting, whatever the outcome.
            otherLayout.setOnClickListener {
                try {
                    val intent = Intent(MediaStore.INTENT_ACTION_MUSIC_PLAYER)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context?.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(
                        context,
                        R.string.equalizer_recommend_tip_no_player,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                dialog.dismiss()
            }
            // The touch listener returns false, so the click handler above still runs after the
            // color change.
            otherLayout.setOnTouchListener(TouchColorListener(otherText, otherImage))
            musicPlayerLayout.setOnClickListener {
                // isPackageInstalled was captured when the dialog was built, so an install made
                // while the dialog is open is not seen.
                if (isPackageInstalled) {
                    try {
                        val context = context
                        var launchIntentForPackage: Intent? = null
                        if (context != null) {
                            launchIntentForPackage =
                                context.packageManager?.getLaunchIntentForPackage(
                                    packageName
                                )
                        }
                        val action = launchIntentForPackage?.setAction(Intent.ACTION_VIEW)
                        if (action != null) {
                            action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context?.startActivity(action)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (isGooglePlayInstalled) {
                    openMarketPage(packageName)
                } else if (context != null) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.equalizer_recommend_tip_install_google_market),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
                dialog.dismiss()
            }
            return
        }
        openMusicPlayer()
    }

    open fun openPlayer() {
        // A missing selection becomes an empty name, which goes through getLaunchIntentForPackage
        // like any other name.
        val selectAppInfo = InfoStore.instance.text ?: ""
        val ctx = context
        val launchIntentForPackage =
            if (ctx == null) null else ctx.packageManager?.getLaunchIntentForPackage(
                selectAppInfo
            )
        if (launchIntentForPackage != null) {
            try {
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(launchIntentForPackage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Reached when the selected package has no launch intent, including when nothing is
            // selected.
            showPlayerDialog()
        }
    }


}
