/*
 * Receives broadcasts from media players, turns their extras into a MusicInfo and rebroadcasts it
 * inside this app. parseMetadata identifies a known sender by joining the key names in the extras
 * and matching the result against fixed signatures, each with its own rule for the playing flag
 * and a fixed package name. A broadcast that matches none is read generically with the configured
 * keys and sourcePackage. The trackName and artistName fields carry state from one broadcast to
 * the next for one signature, so a single receiver instance should serve a single stream of
 * broadcasts.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import android.util.Log

open class MusicMetadataReceiver(
    var sourcePackage: String?,
    displayName: String?
) : BroadcastReceiver() {
    /**
     * Set by the branch that accepts broadcasts carrying a track or artist but forwards nothing,
     * and reused when a later broadcast of that kind carries only the playing flag.
     */
    var trackName: String? = "unknow"
    var artistName: String? = "unknow"

    /**
     * Names of the extras read from the bundle; setKeys or the secondary constructor change them
     * for senders that use other names.
     */
    var trackKey = "track"

    var artistKey = "artist"

    var playingKey = "playing"

    var idKey = "id"


    /**
     * Same as the primary constructor, but also replaces the key used for the playing flag.
     */
    constructor(
        sourcePackage: String?,
        displayName: String?,
        playingKey: String
    ) : this(sourcePackage, displayName) {
        this.playingKey = playingKey
    }

    open fun setKeys(track: String, artist: String, playing: String) {
        trackKey = track
        artistKey = artist
        playingKey = playing
    }

    /**
     * Returns null when a known sender reports nothing worth forwarding, or when reading the
     * bundle throws before the fallback result is built.
     */
    open fun parseMetadata(action: String?, extras: Bundle): MusicInfo? {
        var musicInfo: MusicInfo? = null
        try {
            // The class loader is set before keySet is touched so the bundle unparcels with this
            // app's classes; a BadParcelableException is caught below.
            extras.classLoader = javaClass.classLoader
            if (!extras.keySet().isEmpty()) {
                val sb = StringBuilder()
                // Key names are joined with no separator in the order keySet returns them, so a
                // signature matches only when both the set of keys and that order agree.
                for (key in extras.keySet()) {
                    sb.append(key)
                }
                Log.v("TAGF", "---->$sb")
                if ("artistplayingidpositiontrackLength" == sb.toString() || "artistalbumIdplayingidalbumtrackvi_directionlistPositionmediaCount" == sb.toString()) {
                    Log.v("TAGF", "三星音乐播放器的廣播")
                    val playing = extras.getBoolean(playingKey)
                    val track = extras.getString(trackKey)
                    // In this branch a broadcast is dropped only when it has no track and does not
                    // report playing; a paused one with a title is still forwarded.
                    if (track == null && !playing) {
                        return null
                    }
                    val artist = extras.getString(artistKey)
                    val id = extras.getString("id")
                    return MusicInfo().apply {
                        // Null stays null, but an empty title becomes the placeholder "unknow";
                        // the same rule applies to the artist here and in the other branches.
                        setTrack(if (track == null) null else (if (track == "") "unknow" else track))
                        setArtist(if (artist == null) null else (if (artist == "") "unknow" else artist))
                        setPlaying(playing)
                        setId(id)
                        setPackageName("com.samsung.android.app.music.chn")
                    }
                } else if ("durationartistplayingalbumtrackplayerStateposition" == sb.toString() || "durationcurrentContainerNameartistdomainsongIdcurrentContainerTypeValuecurrentContainerIdplayingcurrentContainerExtDataalbumtrackisCurrentTrackFullyBufferedpositioncurrentContainerExtIdtrackMetajamIdListPosition" == sb.toString()) {
                    Log.v("TAGF", "Google音乐播放器的廣播")
                    val playing = extras.getBoolean(playingKey)
                    // This branch and the next forward only broadcasts that report playing.
                    if (!playing) {
                        return null
                    }
                    val track = extras.getString(trackKey)
                    val artist = extras.getString(artistKey)
                    return MusicInfo().apply {
                        setTrack(if (track == null) null else (if (track == "") "unknow" else track))
                        setArtist(if (artist == null) null else (if (artist == "") "unknow" else artist))
                        setPlaying(playing)
                        setPackageName("com.google.android.music")
                    }
                } else if ("durationplaystateartistlengthalbumIdplayingplaybackPositionidalbumtrackposition" == sb.toString() || "durationartistlengthalbumIdplayingplaybackPositionidalbumtrackposition" == sb.toString()) {
                    Log.v("TAGF", "Spotify音乐播放器的廣播")
                    // This format reads "playstate", or playingKey where it has no "playstate".
                    val playing = extras.getBoolean("playstate", extras.getBoolean(playingKey))
                    if (!playing) {
                        return null
                    }
                    val track = extras.getString(trackKey)
                    val artist = extras.getString(artistKey)
                    return MusicInfo().apply {
                        setTrack(if (track == null) null else (if (track == "") "unknow" else track))
                        setArtist(if (artist == null) null else (if (artist == "") "unknow" else artist))
                        setPlaying(playing)
                        setPackageName("com.spotify.music")
                    }
                } else if ("playing" == sb.toString() || "durationartistidtrack" == sb.toString()) {
                    Log.v("TAGF", "SoundCloud音乐播放器的廣播")
                    val track = extras.getString(trackKey)
                    val artist = extras.getString(artistKey)
                    // A broadcast that carries a track or artist only refreshes the cache and
                    // returns null; one that carries neither is forwarded, if playing, using the
                    // cached names.
                    if (track == null && artist == null) {
                        val playing = extras.getBoolean(playingKey)
                        if (!playing) {
                            return null
                        }
                        musicInfo = MusicInfo()
                        musicInfo!!.setTrack(trackName)
                        musicInfo!!.setArtist(artistName)
                        musicInfo!!.setPlaying(playing)
                        musicInfo!!.setPackageName("com.soundcloud.android")
                    } else {
                        trackName = track ?: "unknow"
                        artistName = artist ?: "unknow"
                    }
                    return musicInfo
                } else if ("durationartistplayingidalbumtrackpositionListSize" == sb.toString()) {
                    Log.v("TAGF", "QQ音乐播放器的廣播")
                    val track = extras.getString(trackKey)
                    val artist = extras.getString(artistKey)
                    // Unlike the other known senders, this one is forwarded whether or not it
                    // reports playing.
                    return MusicInfo().apply {
                        setTrack(if (track == null) null else (if (track == "") "unknow" else track))
                        setArtist(if (artist == null) null else (if (artist == "") "unknow" else artist))
                        // This format's playing flag is reported as it comes.
                        setPlaying(extras.getBoolean(playingKey))
                        setPackageName("com.tencent.qqmusic")
                    }
                }
            }
            // Reached when the bundle is empty or no signature matched; the result here is never
            // null and is tagged with sourcePackage.
            val track = extras.getString(trackKey)
            val artist = extras.getString(artistKey)
            val playing = extras.getBoolean(playingKey)
            musicInfo = MusicInfo()
            musicInfo!!.setTrack(if (track == null) null else (if (track == "") "unknow" else track))
            musicInfo!!.setArtist(if (artist == null) null else (if (artist == "") "unknow" else artist))
            musicInfo!!.setPlaying(playing)
            musicInfo!!.setPackageName(sourcePackage)
        } catch (e: BadParcelableException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return musicInfo
    }

    /**
     * Sends the parsed info as the "music" extra on the action from ActionNames, limited to this
     * app by setPackage; a null context, intent or extras ends the call without output.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val extras: Bundle?
        if (context == null || intent == null) {
            return
        }
        try {
            val action = intent.action
            extras = intent.extras
            if (extras == null) {
                return
            }
            val info = parseMetadata(action, extras)
            if (info != null) {
                val musicIntent = Intent(ActionNames.getMusicAction(context))
                musicIntent.setPackage(context.packageName)
                musicIntent.putExtra("music", info)
                context.sendBroadcast(musicIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
