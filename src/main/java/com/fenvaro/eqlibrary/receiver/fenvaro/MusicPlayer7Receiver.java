package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.InHousePlayerReceiver;

/**
 * Receiver for the Music Player music player.
 */
public class MusicPlayer7Receiver extends InHousePlayerReceiver {
    /**
     * Package prefix and display name handed to the shared in-house player receiver.
     */
    public MusicPlayer7Receiver() {
        super("podmusic.player.equalizer.bassbooster", "Music Player 7");
    }
}
