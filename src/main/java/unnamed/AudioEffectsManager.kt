/*
 * Manages the Android audio effects for one audio session: an equalizer stage, a BassBoost and a
 * Virtualizer. On API 28+ with the AppSettings supported flag true, the equalizer stage is a
 * ten-band DynamicsProcessing pre-EQ; otherwise it uses bands 0 to 4 of a legacy Equalizer.
 * Callers store gains and strengths through setters, then switch effects with setEqEffectEnabled
 * for all at once or with a per-effect set…Enabled method that goes update… then apply…. Each of
 * those releases the old engine instance and creates a new one, loaded from the stored values.
 * Four flags record what was requested, separately from the engine objects, so
 * onAudioSessionChanged can tear everything down and rebuild it for a new session id; session 0
 * gets extra create-and-release cycles before the kept instance is built.
 */
package unnamed

import android.content.Context
import android.media.audiofx.BassBoost
import android.media.audiofx.DynamicsProcessing
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import bassbooster.equalizer.bass.R

/**
 * Holds the engine objects and the requested state for one session at a time. context is used only
 * for the Toast in rebuildEffects and for the AudioSettings reads in the load methods.
 */
class AudioEffectsManager(private val context: Context) {
    /**
     * Session the engines attach to. It starts at 0, changes through onAudioSessionChanged, and is
     * forced back to 0 by the retry in rebuildEffects. Nearly every enable path branches on
     * whether it is 0, which Android treats as the global output mix.
     */
    private var audioSessionId = 0
    
    /**
     * Equalizer engine used when the SDK is API 28+ and the supported flag is true; otherwise
     * equalizer is used. Most methods pick between the two with that same test; enableEffects,
     * disableEffects and releaseAllEffects choose differently.
     */
    private var dynamicsProcessing: DynamicsProcessing? = null
    /**
     * Pre-EQ band settings pushed into dynamicsProcessing. A new one is built only inside the
     * blocks that create a DynamicsProcessing while applying band gains. The plain creations in
     * setEqEffectEnabled, updateEqualizer and the session-0 cycles leave it alone, and no release
     * clears it.
     */
    private var dynamicsEq: DynamicsProcessing.Eq? = null
    /**
     * Legacy equalizer engine, used when the SDK-and-flag test fails. The rebuild paths write its
     * bands 0 to 4.
     */
    private var equalizer: Equalizer? = null
    private var bassBoost: BassBoost? = null
    private var virtualizer: Virtualizer? = null
    private var presetReverb: PresetReverb? = null
    
    /**
     * Requested gain per band. It has ten entries when the supported flag is true and five
     * otherwise, which is the same flag that selects the ten-band path, so that path's indices 0
     * until bandCount match it. The DynamicsProcessing path uses each value directly as a gain in
     * dB; the legacy path multiplies it by 100 into millibels, so 6 becomes 600.
     */
    private var bandLevels = IntArray(if (AppSettings.getInstance().supported) 10 else 5)
    /**
     * Requested strengths, kept here so that each newly created BassBoost or Virtualizer can be
     * loaded with them. They are narrowed with toShort when applied; Android's BassBoost and
     * Virtualizer accept 0 to 1000.
     */
    private var bassBoostStrength = 0
    private var virtualizerStrength = 0
    
    /**
     * Every method that writes the three per-effect flags also sets this one, either to the same
     * value or to their OR. It is therefore true exactly when at least one of them is true, and
     * onAudioSessionChanged relies on that.
     */
    private var totalEnabled = false
    /**
     * Requested on/off state per effect, kept apart from the engine objects. An engine can be null
     * while its flag is true, for example after a creation that threw in setEqEffectEnabled.
     */
    private var equalizerEnabled = false
    private var bassBoostEnabled = false
    private var virtualizerEnabled = false
    
    /**
     * Together with initialized, this puts setDynamicsBandGain and setEqualizerBandLevel into a
     * one-shot mode. When this is true and initialized is false, the next call clears it and
     * pushes every stored level instead of the one passed in.
     */
    private var bandSyncPending = false
    private var initialized = true
    
    companion object {
        /**
         * Frequencies in Hz, written as the cutoff frequencies of the ten DynamicsProcessing
         * pre-EQ bands, index for index with bandLevels. Each step roughly doubles, from 31 Hz up
         * to 16000 Hz.
         */
        private val bandFrequencies = intArrayOf(31, 62, 125, 250, 500, 1000, 2000, 4000, 8000, 16000)
        /**
         * Ten; used as the band count for every DynamicsProcessing stage and Eq the class builds.
         */
        private val bandCount = bandFrequencies.size
    }
    
    /**
     * Turns all three effects on or off together, and first sets all four flags to isEnable. args
     * serves only as a marker. An empty call lets rebuildEffects retry once after an
     * effect-library failure, while the retry itself passes "try again", so the nested call has
     * tryAgain false and cannot loop. Returns the result of rebuildEffects, or true when disabling
     * on session 0.
     */
    fun setEqEffectEnabled(isEnable: Boolean, vararg args: Any): Boolean {
        DebugLog.debug("setEqEffectEnable_isEnable=$isEnable")
        totalEnabled = isEnable
        equalizerEnabled = isEnable
        bassBoostEnabled = isEnable
        virtualizerEnabled = isEnable
        
        if (audioSessionId == 0) {
            // 只有当会话ID为0时才释放和重建效果器
            try {
                // Each engine is set to isEnable before release, and its field is nulled so that
                // later null checks create a fresh instance.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                    dynamicsProcessing?.enabled = isEnable
                    dynamicsProcessing?.release()
                    dynamicsProcessing = null
                } else {
                    equalizer?.enabled = isEnable
                    equalizer?.release()
                    equalizer = null
                }
                
                bassBoost?.enabled = isEnable
                bassBoost?.release()
                bassBoost = null
                
                virtualizer?.enabled = isEnable
                virtualizer?.release()
                virtualizer = null
            } catch (e: IllegalStateException) {
                // Only IllegalStateException is caught here. If one step throws, the remaining
                // releases in this block are skipped; other exception types leave the method.
                e.printStackTrace()
            }
            
            if (isEnable) {
                try {
                    // Creates fresh engines on session 0 at priority Int.MAX_VALUE, the highest an
                    // AudioEffect can request. A failure here is only printed, and rebuildEffects
                    // still runs and repeats the creation with its own code.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                        // Config.Builder arguments, in order: variant favouring frequency
                        // resolution, one channel, then pre-EQ, multiband compressor and post-EQ,
                        // each in use with bandCount bands, and finally the limiter in use.
                        val config = DynamicsProcessing.Config.Builder(
                            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                            1,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true
                        )
                        dynamicsProcessing = DynamicsProcessing(Int.MAX_VALUE, audioSessionId, config.build())
                        dynamicsProcessing?.enabled = true
                    } else {
                        equalizer = Equalizer(Int.MAX_VALUE, audioSessionId)
                        equalizer?.enabled = true
                    }
                    
                    bassBoost = BassBoost(Int.MAX_VALUE, audioSessionId)
                    bassBoost?.enabled = true
                    
                    virtualizer = Virtualizer(Int.MAX_VALUE, audioSessionId)
                    virtualizer?.enabled = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                
                // Example: an outside call setEqEffectEnabled(true) has no args, so tryAgain is
                // true; the retry from rebuildEffects passes one arg, so tryAgain is false.
                return rebuildEffects(true, args.isEmpty())
            }
            
            return true
        }
        
        // On a non-zero session the existing engines go to rebuildEffects, which releases and
        // recreates them anyway.
        return rebuildEffects(isEnable, args.isEmpty())
    }
    
    /**
     * Sets all four flags to enabled and releases the current engines. When enabling, it builds
     * new engines and loads them with bandLevels, bassBoostStrength and virtualizerStrength.
     * Returns true when disabling or on success. On failure it either retries once on session 0,
     * or shows a Toast, clears every flag through releaseAllEffectsAndReverb and returns false.
     */
    fun rebuildEffects(enabled: Boolean, tryAgain: Boolean): Boolean {
        totalEnabled = enabled
        equalizerEnabled = enabled
        bassBoostEnabled = enabled
        virtualizerEnabled = enabled
        
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                dynamicsProcessing?.enabled = enabled
                dynamicsProcessing?.release()
                dynamicsProcessing = null
            } else {
                equalizer?.enabled = enabled
                equalizer?.release()
                equalizer = null
            }
            
            bassBoost?.enabled = enabled
            bassBoost?.release()
            bassBoost = null
            
            virtualizer?.enabled = enabled
            virtualizer?.release()
            virtualizer = null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        
        if (enabled) {
            try {
                // On session 0, each engine is first opened and enabled, then disabled and
                // released; only after that is the kept instance created below.
                if (audioSessionId == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                        val config = DynamicsProcessing.Config.Builder(
                            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                            1,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true
                        )
                        dynamicsProcessing = DynamicsProcessing(Int.MAX_VALUE, audioSessionId, config.build())
                        dynamicsProcessing?.enabled = true
                    } else {
                        equalizer = Equalizer(Int.MAX_VALUE, audioSessionId)
                        equalizer?.enabled = true
                    }
                    
                    bassBoost = BassBoost(Int.MAX_VALUE, audioSessionId)
                    bassBoost?.enabled = true
                    
                    virtualizer = Virtualizer(Int.MAX_VALUE, audioSessionId)
                    virtualizer?.enabled = true
                    
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                        dynamicsProcessing?.enabled = false
                        dynamicsProcessing?.release()
                        dynamicsProcessing = null
                    } else {
                        equalizer?.enabled = false
                        equalizer?.release()
                        equalizer = null
                    }
                    
                    bassBoost?.enabled = false
                    bassBoost?.release()
                    bassBoost = null
                    
                    virtualizer?.enabled = false
                    virtualizer?.release()
                    virtualizer = null
                }
                
                // The release step above has normally nulled the field, so this block builds a new
                // DynamicsProcessing and a new dynamicsEq. Band cutoffs and gains therefore come
                // from the stored state, not from the previous engine.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                    if (dynamicsProcessing == null) {
                        val config = DynamicsProcessing.Config.Builder(
                            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                            1,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true
                        )
                        dynamicsProcessing = DynamicsProcessing(Int.MAX_VALUE, audioSessionId, config.build())
                        dynamicsProcessing?.enabled = true
                        
                        // Eq(inUse, enabled, bandCount). Its bands get their cutoffs and gains in
                        // the loop below before the Eq is pushed to the channels.
                        dynamicsEq = DynamicsProcessing.Eq(true, true, bandCount)
                        dynamicsEq?.isEnabled = true
                    }
                    
                    try {
                        // For each band, the cutoff is set from bandFrequencies. In its normal
                        // branch, setDynamicsBandGain then writes bandLevels[i] back to itself,
                        // sets that band's gain in dB and pushes the band. The whole Eq is also
                        // pushed to all channels on every pass. An exception stops the loop, so
                        // the later bands are not set from bandLevels, and is only printed.
                        for (i in 0 until bandCount) {
                            dynamicsEq?.getBand(i)?.apply {
                                cutoffFrequency = bandFrequencies[i].toFloat()
                            }
                            setDynamicsBandGain(i, bandLevels[i])
                            dynamicsProcessing?.setPreEqAllChannelsTo(dynamicsEq)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    if (equalizer == null) {
                        equalizer = Equalizer(Int.MAX_VALUE, audioSessionId)
                        equalizer?.enabled = true
                    }
                    
                    // The legacy path writes only bands 0 to 4, whatever the length of bandLevels.
                    // With the supported flag true on an older SDK, bandLevels has ten entries,
                    // and entries 5 to 9 are kept but not applied.
                    for (i in 0..4) {
                        setEqualizerBandLevel(i, bandLevels[i])
                    }
                }
                
                // Bass boost and virtualizer are created only if null, which is the usual case
                // after the release step, and then loaded from the stored strengths.
                if (bassBoost == null) {
                    bassBoost = BassBoost(Int.MAX_VALUE, audioSessionId)
                    bassBoost?.enabled = true
                }
                
                bassBoost?.setStrength(bassBoostStrength.toShort())
                
                if (virtualizer == null) {
                    virtualizer = Virtualizer(Int.MAX_VALUE, audioSessionId)
                    virtualizer?.enabled = true
                }
                
                virtualizer?.setStrength(virtualizerStrength.toShort())
                
            } catch (e: Exception) {
                e.printStackTrace()
                DebugLog.error(e)
                
                // Retries only when all of these hold: the error is an
                // UnsupportedOperationException whose message is exactly "Effect library not
                // loaded", tryAgain is true, and the session is not already 0. Example: on session
                // 42 the first call from setEqEffectEnabled, with no args, matches; the session
                // becomes 0 and the nested call passes "try again". A repeated failure then falls
                // through to the Toast, because tryAgain is false and the session is 0.
                if (e is UnsupportedOperationException && tryAgain && audioSessionId != 0 && TextUtils.equals(e.message, "Effect library not loaded")) {
                    DebugLog.warn("Effect library not loaded")
                    audioSessionId = 0
                    return setEqEffectEnabled(true, "try again")
                }
                
                try {
                    // A Toast has to be shown from the main thread. It is shown directly when the
                    // code is already there, and otherwise posted to a Handler on the main looper.
                    // Any failure while showing it is only logged, so the cleanup below still
                    // runs.
                    if (Thread.currentThread() == Looper.getMainLooper().thread) {
                        DebugLog.debug("UI线程")
                        Toast.makeText(context, R.string.media_equalizer_occupied, Toast.LENGTH_LONG).show()
                    } else {
                        DebugLog.debug("非UI线程")
                        val uiHandler = Handler(Looper.getMainLooper())
                        uiHandler.post(object : Runnable {
                            override fun run() {
                                Toast.makeText(context, R.string.media_equalizer_occupied, Toast.LENGTH_LONG).show()
                            }
                        })
                    }
                } catch (e: Exception) {
                    DebugLog.error(e)
                }
                
                // Clears all four flags and releases every engine. After a failed enable the
                // stored state reads as all off, while gains and strengths are kept.
                releaseAllEffectsAndReverb()
                return false
            }
        }
        
        return true
    }
    
    /**
     * Releases every engine, then recreates only the effects whose own flag is true, loading each
     * from the stored gains and strengths; the others stay released. Unlike rebuildEffects, it
     * respects mixed flags, returns no result, shows no Toast and does not retry. Each effect has
     * its own try block, so one failing effect is logged without stopping the others.
     */
    fun syncEffectsState() {
        DebugLog.debug("setEqSelfEqEffectEnable_totalEnable=${totalEnabled}_isEqualizerEnable=${equalizerEnabled}_isBassBoostEnable=${bassBoostEnabled}_isVirtualizerEnable=${virtualizerEnabled}")
        
        // Each engine is set to its own flag before release. A failure in this block is logged and
        // skips the remaining releases in it.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                dynamicsProcessing?.enabled = equalizerEnabled
                dynamicsProcessing?.release()
                dynamicsProcessing = null
            } else {
                equalizer?.enabled = equalizerEnabled
                equalizer?.release()
                equalizer = null
            }
            
            bassBoost?.enabled = bassBoostEnabled
            bassBoost?.release()
            bassBoost = null
            
            virtualizer?.enabled = virtualizerEnabled
            virtualizer?.release()
            virtualizer = null
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.error(e)
        }
        
        // On session 0, each enabled effect goes through two open-then-release cycles before the
        // kept instance is built. rebuildEffects and the apply methods use the same pattern once.
        if (audioSessionId == 0) {
            if (equalizerEnabled) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                        val config = DynamicsProcessing.Config.Builder(
                            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                            1,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true
                        )
                        dynamicsProcessing = DynamicsProcessing(Int.MAX_VALUE, audioSessionId, config.build())
                        dynamicsProcessing?.enabled = true
                    } else {
                        equalizer = Equalizer(Int.MAX_VALUE, audioSessionId)
                        equalizer?.enabled = true
                    }
                    
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                        dynamicsProcessing?.enabled = equalizerEnabled
                        dynamicsProcessing?.release()
                        dynamicsProcessing = null
                    } else {
                        equalizer?.enabled = equalizerEnabled
                        equalizer?.release()
                        equalizer = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                
                // Repeats the flag test, which nothing in between changes, so this block runs
                // whenever the outer one did, including when the first cycle threw.
                if (equalizerEnabled) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                            val config = DynamicsProcessing.Config.Builder(
                                DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                                1,
                                true,
                                bandCount,
                                true,
                                bandCount,
                                true,
                                bandCount,
                                true
                            )
                            dynamicsProcessing = DynamicsProcessing(Int.MAX_VALUE, audioSessionId, config.build())
                            dynamicsProcessing?.enabled = true
                        } else {
                            equalizer = Equalizer(Int.MAX_VALUE, audioSessionId)
                            equalizer?.enabled = true
                        }
                        
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                            dynamicsProcessing?.enabled = false
                            dynamicsProcessing?.release()
                            dynamicsProcessing = null
                        } else {
                            equalizer?.enabled = false
                            equalizer?.release()
                            equalizer = null
                        }
                        
                        // The field was just nulled, so this creates the kept DynamicsProcessing
                        // and a new dynamicsEq, then loads cutoffs and gains the same way
                        // rebuildEffects does.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                            if (dynamicsProcessing == null) {
                                val config = DynamicsProcessing.Config.Builder(
                                    DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                                    1,
                                    true,
                                    bandCount,
                                    true,
                                    bandCount,
                                    true,
                                    bandCount,
                                    true
                                )
                                dynamicsProcessing = DynamicsProcessing(Int.MAX_VALUE, audioSessionId, config.build())
                                dynamicsProcessing?.enabled = true
                                
                                dynamicsEq = DynamicsProcessing.Eq(true, true, bandCount)
                                dynamicsEq?.isEnabled = true
                            }
                            
                            try {
                                for (i in 0 until bandCount) {
                                    dynamicsEq?.getBand(i)?.apply {
                                        cutoffFrequency = bandFrequencies[i].toFloat()
                                    }
                                    setDynamicsBandGain(i, bandLevels[i])
                                    dynamicsProcessing?.setPreEqAllChannelsTo(dynamicsEq)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            if (equalizer == null) {
                                equalizer = Equalizer(Int.MAX_VALUE, audioSessionId)
                                equalizer?.enabled = true
                            }
                            
                            for (i in 0..4) {
                                setEqualizerBandLevel(i, bandLevels[i])
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DebugLog.error(e)
                    }
                }
            }
            
            // Bass boost on session 0: opened and released, then opened, disabled and released
            // again, and finally the kept instance is created with bassBoostStrength.
            if (bassBoostEnabled) {
                try {
                    bassBoost = BassBoost(Int.MAX_VALUE, audioSessionId)
                    bassBoost?.enabled = true
                    
                    bassBoost?.enabled = bassBoostEnabled
                    bassBoost?.release()
                    bassBoost = null
                } catch (e: Exception) {
                    e.printStackTrace()
                    DebugLog.error(e)
                }
                
                if (bassBoostEnabled) {
                    try {
                        bassBoost = BassBoost(Int.MAX_VALUE, audioSessionId)
                        bassBoost?.enabled = true
                        
                        bassBoost?.enabled = false
                        bassBoost?.release()
                        bassBoost = null
                        
                        // The field is null after the release just above, so the kept BassBoost is
                        // created here.
                        if (bassBoost == null) {
                            bassBoost = BassBoost(Int.MAX_VALUE, audioSessionId)
                            bassBoost?.enabled = true
                        }
                        
                        bassBoost?.setStrength(bassBoostStrength.toShort())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DebugLog.error(e)
                    }
                }
            }
            
            // The virtualizer follows the same two-cycle pattern as bass boost above and is loaded
            // with virtualizerStrength.
            if (virtualizerEnabled) {
                try {
                    virtualizer = Virtualizer(Int.MAX_VALUE, audioSessionId)
                    virtualizer?.enabled = true
                    
                    virtualizer?.enabled = virtualizerEnabled
                    virtualizer?.release()
                    virtualizer = null
                } catch (e: Exception) {
                    e.printStackTrace()
                    DebugLog.error(e)
                }
                
                if (virtualizerEnabled) {
                    try {
                        virtualizer = Virtualizer(Int.MAX_VALUE, audioSessionId)
                        virtualizer?.enabled = true
                        
                        virtualizer?.enabled = false
                        virtualizer?.release()
                        virtualizer = null
                        
                        if (virtualizer == null) {
                            virtualizer = Virtualizer(Int.MAX_VALUE, audioSessionId)
                            virtualizer?.enabled = true
                        }
                        
                        virtualizer?.setStrength(virtualizerStrength.toShort())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        DebugLog.error(e)
                    }
                }
            }
        } else {
            // On a non-zero session, each enabled effect is created if missing and then loaded.
            // Because the release step above nulled the fields, that is normally a fresh instance.
            // Disabled effects stay null.
            if (equalizerEnabled) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                        if (dynamicsProcessing == null) {
                            val config = DynamicsProcessing.Config.Builder(
                                DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                                1,
                                true,
                                bandCount,
                                true,
                                bandCount,
                                true,
                                bandCount,
                                true
                            )
                            dynamicsProcessing = DynamicsProcessing(Int.MAX_VALUE, audioSessionId, config.build())
                            dynamicsProcessing?.enabled = true
                            
                            dynamicsEq = DynamicsProcessing.Eq(true, true, bandCount)
                            dynamicsEq?.isEnabled = true
                        }
                        
                        try {
                            for (i in 0 until bandCount) {
                                dynamicsEq?.getBand(i)?.apply {
                                    cutoffFrequency = bandFrequencies[i].toFloat()
                                }
                                setDynamicsBandGain(i, bandLevels[i])
                                dynamicsProcessing?.setPreEqAllChannelsTo(dynamicsEq)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        if (equalizer == null) {
                            equalizer = Equalizer(Int.MAX_VALUE, audioSessionId)
                            equalizer?.enabled = true
                        }
                        
                        for (i in 0..4) {
                            setEqualizerBandLevel(i, bandLevels[i])
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    DebugLog.error(e)
                }
            }
            
            if (bassBoostEnabled) {
                try {
                    if (bassBoost == null) {
                        bassBoost = BassBoost(Int.MAX_VALUE, audioSessionId)
                        bassBoost?.enabled = true
                    }
                    
                    bassBoost?.setStrength(bassBoostStrength.toShort())
                } catch (e: Exception) {
                    e.printStackTrace()
                    DebugLog.error(e)
                }
            }
            
            if (virtualizerEnabled) {
                try {
                    if (virtualizer == null) {
                        virtualizer = Virtualizer(Int.MAX_VALUE, audioSessionId)
                        virtualizer?.enabled = true
                    }
                    
                    virtualizer?.setStrength(virtualizerStrength.toShort())
                } catch (e: Exception) {
                    e.printStackTrace()
                    DebugLog.error(e)
                }
            }
        }
    }
    
    /**
     * Changes bass boost alone. When the equalizer and virtualizer flags are both off and bass
     * boost is being turned on, a Virtualizer is opened and enabled around the change and released
     * afterwards. Both helpers test the same three values, and updateBassBoost changes none of
     * them, so whatever preEnableVirtualizer opens is released by releaseVirtualizerIfNeeded.
     */
    fun setBassBoostEnabled(isEnable: Boolean): Boolean {
        preEnableVirtualizer(isEnable)
        val result = updateBassBoost(isEnable)
        releaseVirtualizerIfNeeded(isEnable)
        return result
    }
    
    /**
     * Records the flag and sets totalEnabled to the OR of the three flags. On a non-zero session
     * it goes straight to applyBassBoost. On session 0 it releases the instance and, when
     * enabling, opens a new one before calling applyBassBoost, which releases it again as its
     * first step. Disabling on session 0 returns true without calling applyBassBoost.
     */
    fun updateBassBoost(isEnable: Boolean): Boolean {
        bassBoostEnabled = isEnable
        totalEnabled = equalizerEnabled || isEnable || virtualizerEnabled
        
        if (audioSessionId == 0) {
            try {
                bassBoost?.enabled = isEnable
                bassBoost?.release()
                bassBoost = null
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            
            if (isEnable) {
                try {
                    bassBoost = BassBoost(Int.MAX_VALUE, audioSessionId)
                    bassBoost?.enabled = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                
                return applyBassBoost(true)
            }
            
            return true
        }
        
        return applyBassBoost(isEnable)
    }
    
    /**
     * Sets the current BassBoost to isEnable and releases it. When enabling, it builds a new one
     * loaded with bassBoostStrength, after one extra open-and-release cycle on session 0. Returns
     * false only if that creation or setStrength throws; disabling returns true once the release
     * step has passed.
     */
    fun applyBassBoost(isEnable: Boolean): Boolean {
        bassBoostEnabled = isEnable
        totalEnabled = equalizerEnabled || isEnable || virtualizerEnabled
        
        try {
            bassBoost?.enabled = isEnable
            bassBoost?.release()
            bassBoost = null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        
        if (isEnable) {
            try {
                if (audioSessionId == 0) {
                    bassBoost = BassBoost(Int.MAX_VALUE, audioSessionId)
                    bassBoost?.enabled = true
                    
                    bassBoost?.enabled = false
                    bassBoost?.release()
                    bassBoost = null
                }
                
                if (bassBoost == null) {
                    bassBoost = BassBoost(Int.MAX_VALUE, audioSessionId)
                    bassBoost?.enabled = true
                }
                
                bassBoost?.setStrength(bassBoostStrength.toShort())
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                DebugLog.error(e)
                return false
            }
        }
        
        return true
    }
    
    /**
     * Changes the equalizer stage alone. When the bass boost and virtualizer flags are both off
     * and the equalizer is being turned on, a BassBoost is opened and enabled before
     * updateEqualizer and released after it. Both tests read the same values, and updateEqualizer
     * does not change them.
     */
    fun setEqualizerEnabled(isEnable: Boolean): Boolean {
        preEnableBassBoost(isEnable)
        val result = updateEqualizer(isEnable)
        releaseBassBoost(isEnable)
        return result
    }
    
    /**
     * Works like updateBassBoost for the equalizer stage, except that on session 0 the engine's
     * band gains are set to 0 before release, whether enabling or not. Only the engine's bands are
     * zeroed; bandLevels is untouched, so applyEqualizer restores the stored gains on the new
     * engine.
     */
    fun updateEqualizer(isEnable: Boolean): Boolean {
        equalizerEnabled = isEnable
        totalEnabled = isEnable || bassBoostEnabled || virtualizerEnabled
        
        if (audioSessionId == 0) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                    // This loops over EqBands.getBandCount() and not bandCount. dynamicsEq must
                    // have at least that many bands.
                    for (i in 0 until EqBands.getBandCount()) {
                        dynamicsEq?.getBand(i)?.isEnabled = true
                        dynamicsEq?.getBand(i)?.gain = 0f.toFloat()
                        if (dynamicsEq != null) {
                            dynamicsProcessing?.setPreEqBandAllChannelsTo(i, dynamicsEq?.getBand(i))
                        }
                    }
                    
                    dynamicsProcessing?.enabled = isEnable
                    dynamicsProcessing?.release()
                    dynamicsProcessing = null
                } else {
                    // The same zeroing on the legacy engine, for bands 0 to 4.
                    for (i in 0..4) {
                        equalizer?.setBandLevel(i.toShort(), 0.toShort())
                    }
                    
                    equalizer?.enabled = isEnable
                    equalizer?.release()
                    equalizer = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            if (isEnable) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                        val config = DynamicsProcessing.Config.Builder(
                            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                            1,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true
                        )
                        dynamicsProcessing = DynamicsProcessing(Int.MAX_VALUE, audioSessionId, config.build())
                        dynamicsProcessing?.enabled = true
                    } else {
                        equalizer = Equalizer(Int.MAX_VALUE, audioSessionId)
                        equalizer?.enabled = true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                
                return applyEqualizer(true)
            }
            
            return true
        }
        
        return applyEqualizer(isEnable)
    }
    
    /**
     * Releases the current equalizer engine. When enabling, it builds a new one and loads cutoffs
     * and gains from bandLevels as rebuildEffects does, after one open-and-release cycle on
     * session 0. Errors while loading bands on the ten-band path are only printed and do not
     * change the result; creation errors return false.
     */
    fun applyEqualizer(isEnable: Boolean): Boolean {
        equalizerEnabled = isEnable
        totalEnabled = isEnable || bassBoostEnabled || virtualizerEnabled
        
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                dynamicsProcessing?.enabled = isEnable
                dynamicsProcessing?.release()
                dynamicsProcessing = null
            } else {
                equalizer?.enabled = isEnable
                equalizer?.release()
                equalizer = null
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        
        if (isEnable) {
            try {
                if (audioSessionId == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                        val config = DynamicsProcessing.Config.Builder(
                            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                            1,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true
                        )
                        dynamicsProcessing = DynamicsProcessing(Int.MAX_VALUE, audioSessionId, config.build())
                        dynamicsProcessing?.enabled = true
                    } else {
                        equalizer = Equalizer(Int.MAX_VALUE, audioSessionId)
                        equalizer?.enabled = true
                    }
                    
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                        dynamicsProcessing?.enabled = false
                        dynamicsProcessing?.release()
                        dynamicsProcessing = null
                    } else {
                        equalizer?.enabled = false
                        equalizer?.release()
                        equalizer = null
                    }
                }
                
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                    if (dynamicsProcessing == null) {
                        val config = DynamicsProcessing.Config.Builder(
                            DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                            1,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true,
                            bandCount,
                            true
                        )
                        dynamicsProcessing = DynamicsProcessing(Int.MAX_VALUE, audioSessionId, config.build())
                        dynamicsProcessing?.enabled = true
                        
                        dynamicsEq = DynamicsProcessing.Eq(true, true, bandCount)
                        dynamicsEq?.isEnabled = true
                    }
                    
                    try {
                        for (i in 0 until bandCount) {
                            dynamicsEq?.getBand(i)?.apply {
                                cutoffFrequency = bandFrequencies[i].toFloat()
                            }
                            setDynamicsBandGain(i, bandLevels[i])
                            dynamicsProcessing?.setPreEqAllChannelsTo(dynamicsEq)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    if (equalizer == null) {
                        equalizer = Equalizer(Int.MAX_VALUE, audioSessionId)
                        equalizer?.enabled = true
                    }
                    
                    for (i in 0..4) {
                        setEqualizerBandLevel(i, bandLevels[i])
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                DebugLog.error(e)
                return false
            }
        }
        
        return true
    }
    
    /**
     * Changes the virtualizer alone. When the equalizer and bass boost flags are both off and the
     * virtualizer is being turned on, a BassBoost is opened and enabled around updateVirtualizer
     * and released afterwards. updateVirtualizer leaves both tested flags unchanged.
     */
    fun setVirtualizerEnabled(isEnable: Boolean): Boolean {
        preEnableBassBoostIfEqOff(isEnable)
        val result = updateVirtualizer(isEnable)
        releaseBassBoostIfNeeded(isEnable)
        return result
    }
    
    /**
     * Same shape as updateBassBoost, for the virtualizer. On session 0 it releases the instance
     * and, when enabling, opens one that applyVirtualizer releases again first.
     */
    fun updateVirtualizer(isEnable: Boolean): Boolean {
        virtualizerEnabled = isEnable
        totalEnabled = equalizerEnabled || bassBoostEnabled || isEnable
        
        if (audioSessionId == 0) {
            try {
                virtualizer?.enabled = isEnable
                virtualizer?.release()
                virtualizer = null
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
            
            if (isEnable) {
                try {
                    virtualizer = Virtualizer(Int.MAX_VALUE, audioSessionId)
                    virtualizer?.enabled = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                
                return applyVirtualizer(true)
            }
            
            return true
        }
        
        return applyVirtualizer(isEnable)
    }
    
    /**
     * Releases the Virtualizer. When enabling, it creates a new one with virtualizerStrength,
     * after one open-and-release cycle on session 0. Returns false only when that creation or
     * setStrength throws.
     */
    fun applyVirtualizer(isEnable: Boolean): Boolean {
        virtualizerEnabled = isEnable
        totalEnabled = equalizerEnabled || bassBoostEnabled || isEnable
        
        try {
            virtualizer?.enabled = isEnable
            virtualizer?.release()
            virtualizer = null
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        
        if (isEnable) {
            try {
                if (audioSessionId == 0) {
                    virtualizer = Virtualizer(Int.MAX_VALUE, audioSessionId)
                    virtualizer?.enabled = true
                    
                    virtualizer?.enabled = false
                    virtualizer?.release()
                    virtualizer = null
                }
                
                if (virtualizer == null) {
                    virtualizer = Virtualizer(Int.MAX_VALUE, audioSessionId)
                    virtualizer?.enabled = true
                }
                
                virtualizer?.setStrength(virtualizerStrength.toShort())
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                DebugLog.error(e)
                return false
            }
        }
        
        return true
    }
    
    /**
     * Stores the strength first, so it survives the next rebuild, then applies it to the live
     * instance if there is one. With no instance the call still returns true; it returns false
     * only when setStrength throws.
     */
    fun setVirtualizerStrength(strength: Int): Boolean {
        virtualizerStrength = strength
        
        try {
            virtualizer?.setStrength(strength.toShort())
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
    
    /**
     * Opens the Virtualizer if needed and enables it, without touching virtualizerEnabled, when
     * the equalizer flag is off, the caller is enabling and the virtualizer flag is off. Failures
     * are only printed. Pairs with releaseVirtualizerIfNeeded, which tests the same condition.
     */
    fun preEnableVirtualizer(isEnable: Boolean) {
        if (!equalizerEnabled && isEnable && !virtualizerEnabled) {
            try {
                if (virtualizer == null) {
                    virtualizer = Virtualizer(Int.MAX_VALUE, audioSessionId)
                }
                
                virtualizer?.enabled = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Same as preEnableVirtualizer but for a BassBoost, used when enabling while the bass boost
     * and virtualizer flags are both off. Pairs with releaseBassBoost.
     */
    fun preEnableBassBoost(isEnable: Boolean) {
        if (isEnable && !bassBoostEnabled && !virtualizerEnabled) {
            try {
                if (bassBoost == null) {
                    bassBoost = BassBoost(Int.MAX_VALUE, audioSessionId)
                }
                
                bassBoost?.enabled = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Opens and enables a BassBoost when enabling while the equalizer and bass boost flags are
     * both off, leaving bassBoostEnabled as it is. Pairs with releaseBassBoostIfNeeded.
     */
    fun preEnableBassBoostIfEqOff(isEnable: Boolean) {
        if (!equalizerEnabled && !bassBoostEnabled && isEnable) {
            try {
                if (bassBoost == null) {
                    bassBoost = BassBoost(Int.MAX_VALUE, audioSessionId)
                }
                
                bassBoost?.enabled = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Releases only the equalizer stage and leaves the flags, bass boost and virtualizer alone.
     * The supported flag is tested first: true releases equalizer, while false on API 28+ releases
     * dynamicsProcessing. These are the same branches enableEffects uses.
     */
    fun disableEffects() {
        try {
            if (AppSettings.getInstance().supported) {
                if (equalizer != null) {
                    equalizer?.enabled = false
                    equalizer?.release()
                    equalizer = null
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (dynamicsProcessing != null) {
                    dynamicsProcessing?.enabled = false
                    dynamicsProcessing?.release()
                    dynamicsProcessing = null
                }
            }
        } catch (e: Exception) {
            DebugLog.error(e)
        }
    }
    
    /**
     * Moves all effects to a new session id. A repeated id is ignored; otherwise every engine is
     * released and then rebuilt from the stored flags, gains and strengths.
     */
    fun onAudioSessionChanged(newSessionID: Int) {
        DebugLog.info("newSessionID = ${newSessionID}_oldSessionId = $audioSessionId")
        
        if (newSessionID == audioSessionId) {
            return
        }
        
        audioSessionId = newSessionID
        
        // Engines are released here without being disabled first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
            dynamicsProcessing?.release()
            dynamicsProcessing = null
        } else {
            equalizer?.release()
            equalizer = null
        }
        
        bassBoost?.release()
        bassBoost = null
        
        virtualizer?.release()
        virtualizer = null
        
        DebugLog.clear()
        
        // Because totalEnabled equals the OR of the three flags, this is true exactly when the
        // flags are all on or all off. All on gives true == true, so setEqEffectEnabled(true)
        // rebuilds all three. All off gives false == false, and setEqEffectEnabled(false) only
        // releases. Equalizer on with bass boost off gives true != false, so syncEffectsState
        // rebuilds only the effects that are on.
        if (totalEnabled == (equalizerEnabled && bassBoostEnabled && virtualizerEnabled)) {
            setEqEffectEnabled(totalEnabled)
        } else {
            syncEffectsState()
        }
    }
    
    /**
     * Undoes preEnableVirtualizer after updateBassBoost, using the same condition and releasing
     * whatever Virtualizer is held.
     */
    fun releaseVirtualizerIfNeeded(isEnable: Boolean) {
        if (!equalizerEnabled && isEnable && !virtualizerEnabled) {
            try {
                if (virtualizer != null) {
                    virtualizer?.enabled = false
                    virtualizer?.release()
                    virtualizer = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Undoes preEnableBassBoost after updateEqualizer, using the same condition.
     */
    fun releaseBassBoost(isEnable: Boolean) {
        if (isEnable && !bassBoostEnabled && !virtualizerEnabled) {
            try {
                if (bassBoost != null) {
                    bassBoost?.enabled = false
                    bassBoost?.release()
                    bassBoost = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Undoes preEnableBassBoostIfEqOff after updateVirtualizer, using the same condition.
     */
    fun releaseBassBoostIfNeeded(isEnable: Boolean) {
        if (!equalizerEnabled && !bassBoostEnabled && isEnable) {
            try {
                if (bassBoost != null) {
                    bassBoost?.enabled = false
                    bassBoost?.release()
                    bassBoost = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    
    fun getBassBoostStrength(): Int {
        return bassBoostStrength
    }
    
    /**
     * Returns the live array, not a copy, so writing into it changes the gains used by the next
     * rebuild. resetBandLevels replaces the array, after which a reference taken earlier no longer
     * tracks the stored gains.
     */
    fun getBandGains(): IntArray {
        return bandLevels
    }
    
    fun getVirtualizerStrength(): Int {
        return virtualizerStrength
    }
    
    /**
     * Returns true only when all three engines on the current equalizer path exist and report
     * enabled. Any missing or disabled engine, or any exception while reading state, gives false.
     * It reads the engines, not the requested flags.
     */
    fun isAnyEffectEnabled(): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                if (dynamicsProcessing?.enabled != true) {
                    return false
                }
                if (bassBoost == null || !bassBoost!!.enabled) {
                    return false
                }
                if (virtualizer == null || !virtualizer!!.enabled) {
                    return false
                }
            } else {
                if (equalizer == null || !equalizer!!.enabled) {
                    return false
                }
                if (bassBoost == null || !bassBoost!!.enabled) {
                    return false
                }
                if (virtualizer == null || !virtualizer!!.enabled) {
                    return false
                }
            }
            
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
    
    fun isBassBoostEnabled(): Boolean {
        return bassBoostEnabled
    }
    
    fun isEqualizerEnabled(): Boolean {
        return equalizerEnabled
    }
    
    fun isVirtualizerEnabled(): Boolean {
        return virtualizerEnabled
    }
    
    fun getAudioSessionId(): Int {
        return audioSessionId
    }
    
    fun isTotalEnabled(): Boolean {
        return totalEnabled
    }
    
    /**
     * Updates only the stored value; the live BassBoost keeps its strength until the next setter
     * call or rebuild.
     */
    fun loadBassBoostStrength() {
        bassBoostStrength = AudioSettings.getBassBoost(context)
    }
    
    /**
     * Copies the saved gains over the start of bandLevels. A shorter array leaves the remaining
     * entries as they were; a longer one makes System.arraycopy throw IndexOutOfBoundsException.
     * No engine is updated.
     */
    fun loadBandLevels() {
        val savedBands = AudioSettings.getEqualizerBands(context)
        System.arraycopy(savedBands, 0, bandLevels, 0, savedBands.size)
    }
    
    /**
     * Same copy rule as loadBandLevels. The new gains reach an engine only through a later band
     * setter or rebuild.
     */
    fun setBandGains(currentEqualizerValues: IntArray) {
        System.arraycopy(currentEqualizerValues, 0, bandLevels, 0, currentEqualizerValues.size)
    }
    
    /**
     * Updates only the stored value; the live Virtualizer is unchanged until a setter call or
     * rebuild.
     */
    fun loadVirtualizerStrength() {
        virtualizerStrength = AudioSettings.getVirtualizer(context)
    }
    
    /**
     * Creates the equalizer stage if it is missing, always on session 0 whatever audioSessionId
     * holds, using the same branches as disableEffects. The flags, dynamicsEq, bass boost and
     * virtualizer are untouched, and the stored gains are not applied.
     */
    fun enableEffects() {
        try {
            if (AppSettings.getInstance().supported) {
                if (equalizer == null) {
                    equalizer = Equalizer(Int.MAX_VALUE, 0)
                    equalizer?.enabled = true
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (dynamicsProcessing == null) {
                    val config = DynamicsProcessing.Config.Builder(
                        DynamicsProcessing.VARIANT_FAVOR_FREQUENCY_RESOLUTION,
                        1,
                        true,
                        bandCount,
                        true,
                        bandCount,
                        true,
                        bandCount,
                        true
                    )
                    dynamicsProcessing = DynamicsProcessing(Int.MAX_VALUE, 0, null)
                    dynamicsProcessing?.enabled = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            DebugLog.error(e)
        }
    }
    
    /**
     * Disables and releases every engine, including both equalizer engines and the reverb, without
     * changing any flag, so the stored flags still describe what a rebuild should restore. An
     * exception is logged and skips the releases after it.
     */
    fun releaseAllEffects() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                dynamicsProcessing?.enabled = false
                dynamicsProcessing?.release()
                dynamicsProcessing = null
            }
            
            equalizer?.enabled = false
            equalizer?.release()
            equalizer = null
            
            bassBoost?.enabled = false
            bassBoost?.release()
            bassBoost = null
            
            virtualizer?.enabled = false
            virtualizer?.release()
            virtualizer = null
            
            presetReverb?.enabled = false
            presetReverb?.release()
            presetReverb = null
        } catch (e: Exception) {
            DebugLog.warn(e.message)
            e.printStackTrace()
        }
    }
    
    /**
     * Like releaseAllEffects, but clears all four flags first and picks the equalizer engine by
     * the usual SDK-and-flag test. rebuildEffects calls it after a failure so that no flag claims
     * an effect that is not running.
     */
    fun releaseAllEffectsAndReverb() {
        totalEnabled = false
        equalizerEnabled = false
        bassBoostEnabled = false
        virtualizerEnabled = false
        
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
                dynamicsProcessing?.enabled = false
                dynamicsProcessing?.release()
                dynamicsProcessing = null
            } else {
                equalizer?.enabled = false
                equalizer?.release()
                equalizer = null
            }
            
            bassBoost?.enabled = false
            bassBoost?.release()
            bassBoost = null
            
            virtualizer?.enabled = false
            virtualizer?.release()
            virtualizer = null
            
            presetReverb?.enabled = false
            presetReverb?.release()
            presetReverb = null
        } catch (e: Exception) {
            DebugLog.warn(e.message)
            e.printStackTrace()
        }
    }
    
    /**
     * Replaces bandLevels with a new zero-filled array sized by the supported flag. Engines keep
     * their current gains until the next rebuild, and arrays returned earlier by getBandGains are
     * no longer the stored one.
     */
    fun resetBandLevels() {
        bandLevels = IntArray(if (AppSettings.getInstance().supported) 10 else 5)
    }
    
    /**
     * On the ten-band path, sets one band's gain and stores it in bandLevels. Returns true only
     * when the gain reached a live engine; with no DynamicsProcessing or no dynamicsEq, the level
     * is stored and false is returned. Off the API 28+ supported path, it hands over to
     * setEqualizerBandLevel and returns false without passing on that call's result.
     */
    fun setDynamicsBandGain(band: Int, level: Int): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSettings.getInstance().supported) {
            // One-shot mode: band and level are ignored, and the first EqBands.getBandCount()
            // stored levels are pushed instead. The pending flag is cleared even when no engine
            // exists; in that case nothing is pushed and false is returned.
            if (bandSyncPending && !initialized) {
                bandSyncPending = false
                if (dynamicsProcessing != null && dynamicsEq != null) {
                    try {
                        for (i in 0 until EqBands.getBandCount()) {
                            dynamicsEq?.getBand(i)?.isEnabled = true
                            dynamicsEq?.getBand(i)?.gain = bandLevels[i].toFloat()
                            
                            if (dynamicsEq != null) {
                                dynamicsProcessing?.setPreEqBandAllChannelsTo(i, dynamicsEq?.getBand(i))
                            }
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return false
                    }
                }
            } else {
                // band has to be a valid index into bandLevels, 0 to 9 on this path; otherwise
                // this line throws before anything is pushed.
                bandLevels[band] = level
                
                if (dynamicsProcessing != null && dynamicsEq != null) {
                    try {
                        dynamicsEq?.getBand(band)?.isEnabled = true
                        // The gain is the stored value taken as dB, so a stored 6 gives +6 dB.
                        dynamicsEq?.getBand(band)?.gain = bandLevels[band].toFloat()
                        
                        if (dynamicsEq != null) {
                            dynamicsProcessing?.setPreEqBandAllChannelsTo(band, dynamicsEq?.getBand(band))
                        }
                        return true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return false
                    }
                }
            }
        } else {
            setEqualizerBandLevel(band, level)
        }
        
        return false
    }
    
    /**
     * Stores one band's level and writes it to the legacy Equalizer in millibels. Returns true
     * even when there is no Equalizer, because the write is then skipped; returns false only when
     * setBandLevel throws.
     */
    fun setEqualizerBandLevel(band: Int, level: Int): Boolean {
        // One-shot mode: the first EqBands.getBandCount() stored levels are written, and band and
        // level are neither stored nor applied.
        if (bandSyncPending && !initialized) {
            bandSyncPending = false
            try {
                for (i in 0 until EqBands.getBandCount()) {
                    equalizer?.setBandLevel(i.toShort(), (bandLevels[i] * 100).toShort())
                }
                return true
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        
        bandLevels[band] = level
        
        try {
            // The level times 100 is narrowed to Short, so 12 becomes 1200 mB, which is 12 dB.
            // Only products from -32768 to 32767, that is levels from -327 to 327, keep their
            // value.
            equalizer?.setBandLevel(band.toShort(), (bandLevels[band] * 100).toShort())
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
    
    /**
     * Stores the strength, then applies it to the live BassBoost if there is one. Returns true
     * when there is no instance; returns false only when setStrength throws.
     */
    fun setBassBoostStrength(strength: Int): Boolean {
        bassBoostStrength = strength
        
        try {
            bassBoost?.setStrength(strength.toShort())
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
    
    /**
     * Stores only; the live BassBoost is not touched, so the value takes effect on the next apply,
     * rebuild or sync.
     */
    fun storeBassBoostStrength(strength: Int) {
        bassBoostStrength = strength
    }
    
    /**
     * Stores only; the live Virtualizer picks the value up on its next apply, rebuild or sync.
     */
    fun storeVirtualizerStrength(strength: Int) {
        virtualizerStrength = strength
    }
}
