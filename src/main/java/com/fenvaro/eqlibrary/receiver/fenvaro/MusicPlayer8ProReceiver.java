package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.InHousePlayerReceiver;

/**
 * Receiver for the Music Player music player.
 */
public class MusicPlayer8ProReceiver extends InHousePlayerReceiver {
    /**
     * Same display name as MusicPlayer8Receiver; only the ".pro" package suffix tells them apart.
     */
    public MusicPlayer8ProReceiver() {
        super("kx.music.equalizer.player.pro", "Music Player 8");
    }
}
