package com.fenvaro.eqlibrary.receiver.other;

import unnamed.MusicMetadataReceiver;

/**
 * Receiver for the MyTouch 4G music player.
 */
public class MyTouch4GMusicReceiver extends MusicMetadataReceiver {
    /**
     * Registers the "com.real.IMP" package under the name "MyTouch Player".
     */
    public MyTouch4GMusicReceiver() {
        super("com.real.IMP", "MyTouch Player");
    }
}
