package com.fenvaro.eqlibrary.receiver.other;

import unnamed.MusicMetadataReceiver;

/**
 * Receiver for the Walkman music player.
 */
public class WalkmanReceiver extends MusicMetadataReceiver {
    /**
     * Uses the same package as SEMCMusicReceiver, under a different display name.
     */
    public WalkmanReceiver() {
        super("com.sonyericsson.music", "Walkman Sony Player");
    }
}
