/*
 * Registers the com.rdio.android player and passes the base class its own extras keys for track,
 * artist and playing state.
 */
package com.fenvaro.eqlibrary.receiver.other;

import unnamed.MusicMetadataReceiver;

/**
 * Receiver for the Rdio music player.
 */
public class RdioMusicReceiver extends MusicMetadataReceiver {
	public String artistKey = "artist";
	public String trackKey = "track";
	public String playingKey = "isPlaying";

	public RdioMusicReceiver() {
		super("com.rdio.android", "Rdio Player");
		super.setKeys(trackKey, artistKey, playingKey);
	}
}
