package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.InHousePlayerReceiver;

/**
 * Receiver for the Music Player music player.
 */
public class MusicPlayer8Receiver extends InHousePlayerReceiver {
    /**
     * Same display name as MusicPlayer8ProReceiver; the package lacks the ".pro" suffix.
     */
    public MusicPlayer8Receiver() {
        super("kx.music.equalizer.player", "Music Player 8");
    }
}
