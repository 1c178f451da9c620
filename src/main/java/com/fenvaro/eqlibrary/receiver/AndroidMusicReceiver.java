package com.fenvaro.eqlibrary.receiver;

import unnamed.MusicMetadataReceiver;

/**
 * Receiver for the Android music player.
 */
public class AndroidMusicReceiver extends MusicMetadataReceiver {
	/**
	 * Listens for broadcasts from the stock package "com.android.music" and relies on the parent's
	 * default parsing.
	 */
	public AndroidMusicReceiver() {
		super("com.android.music", "Android Music Player");
	}
}
