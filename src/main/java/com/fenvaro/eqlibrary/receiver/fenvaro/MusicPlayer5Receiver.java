package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.InHousePlayerReceiver;

/**
 * Receiver for the Music Player music player.
 */
public class MusicPlayer5Receiver extends InHousePlayerReceiver {
    /**
     * Shares the display name "Music Player 5" with MusicPlayer5ProReceiver but uses a different
     * package.
     */
    public MusicPlayer5Receiver() {
        super("cn.voilet.musicplaypro", "Music Player 5");
    }
}
