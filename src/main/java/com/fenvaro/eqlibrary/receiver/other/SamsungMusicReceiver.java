package com.fenvaro.eqlibrary.receiver.other;

import unnamed.MusicMetadataReceiver;

/**
 * Receiver for the Samsung music player.
 */
public class SamsungMusicReceiver extends MusicMetadataReceiver {
    /**
     * Registers the "com.samsung.music" package under the name "Samsung Player".
     */
    public SamsungMusicReceiver() {
        super("com.samsung.music", "Samsung Player");
    }
}
