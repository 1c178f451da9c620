package com.fenvaro.eqlibrary.receiver.fenvaro;

import unnamed.InHousePlayerReceiver;

/**
 * Receiver for the Music Player music player.
 */
public class MusicPlayer2Receiver extends InHousePlayerReceiver {
    /**
     * The display name carries no number, unlike the other in-house receivers.
     */
    public MusicPlayer2Receiver() {
        super("music.player.material.design.visualizer.equalizer.bass.boost", "Music Player");
    }
}
