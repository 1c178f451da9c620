/*
 * Registers the net.jjc1138.android.scrobbler package under a display name, with no parsing of its
 * own.
 */
package com.fenvaro.eqlibrary.receiver.other;

import unnamed.MusicMetadataReceiver;

/**
 * Receiver for the ScrobbleDroid music player.
 */
@Deprecated
public class ScrobbleDroidMusicReceiver extends MusicMetadataReceiver {
    public ScrobbleDroidMusicReceiver() {
        super("net.jjc1138.android.scrobbler", "ScrobbleDroid Player");
    }
}
