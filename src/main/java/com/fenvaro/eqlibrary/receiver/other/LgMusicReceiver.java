package com.fenvaro.eqlibrary.receiver.other;

import unnamed.MusicMetadataReceiver;

/**
 * Receiver for the LG music player.
 */
public class LgMusicReceiver extends MusicMetadataReceiver {
    /**
     * Registers the "com.lge.music" package under the name "LG Player".
     */
    public LgMusicReceiver() {
        super("com.lge.music", "LG Player");
    }
}
