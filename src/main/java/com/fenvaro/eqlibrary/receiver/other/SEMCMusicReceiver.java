package com.fenvaro.eqlibrary.receiver.other;

import unnamed.MusicMetadataReceiver;

/**
 * Receiver for the Sony Ericsson music player.
 */
public class SEMCMusicReceiver extends MusicMetadataReceiver {
	/**
	 * Uses the same package as WalkmanReceiver, under a different display name.
	 */
	public SEMCMusicReceiver() {
		super("com.sonyericsson.music", "Music");
	}
}
