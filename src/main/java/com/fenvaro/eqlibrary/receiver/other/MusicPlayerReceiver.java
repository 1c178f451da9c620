package com.fenvaro.eqlibrary.receiver.other;

import unnamed.MusicMetadataReceiver;

/**
 * Receiver for the Music Player White Note music player.
 */
public class MusicPlayerReceiver extends MusicMetadataReceiver {
    /**
     * Registers the "media.music.musicplayer" package under the name "Music Player White Note".
     */
    public MusicPlayerReceiver() {
        super("media.music.musicplayer", "Music Player White Note");
    }
}
