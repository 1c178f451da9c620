package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.InHousePlayerReceiver;

/**
 * Receiver for the Music Player music player.
 */
public class MusicPlayer12Receiver extends InHousePlayerReceiver {
    /**
     * Package prefix and display name handed to the shared in-house player receiver.
     */
    public MusicPlayer12Receiver() {
        super("musicplayer.audio", "Music Player 12");
    }
}
