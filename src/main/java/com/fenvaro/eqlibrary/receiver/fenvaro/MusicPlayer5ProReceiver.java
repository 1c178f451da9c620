package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.InHousePlayerReceiver;

/**
 * Receiver for the Music Player music player.
 */
public class MusicPlayer5ProReceiver extends InHousePlayerReceiver {
    /**
     * Shares the display name "Music Player 5" with MusicPlayer5Receiver but uses a different
     * package.
     */
    public MusicPlayer5ProReceiver() {
        super("com.nimblesoft.equalizerplayer", "Music Player 5");
    }
}
