/*
 * Turns extras from the com.amazon.mp3 player into a MusicInfo holding artist, track and a playing
 * flag.
 */
package com.fenvaro.eqlibrary.receiver.other;

import android.os.Bundle;
import android.util.Log;

import unnamed.MusicInfo;
import unnamed.MusicMetadataReceiver;

/**
 * Receiver for the Amazon MP3 music player.
 */
public class AmazonMusicReceiver extends MusicMetadataReceiver {
	public AmazonMusicReceiver() {
		super("com.amazon.mp3" , "Amazon Music");
	}
	
	@Override
	public MusicInfo parseMetadata(String action, Bundle extras) {
		Log.e("Amazon Music" , "Will read data from intent");
		if (extras == null)
			return null;
		MusicInfo info = new MusicInfo();
		info.setArtist(extras.getString("com.amazon.mp3.artist"));
		info.setTrack(extras.getString("com.amazon.mp3.track"));
		final int MP3_PLAYSTATE_PLAYING = 3;
		// A previous state of 3 counts as playing, so the flag is inverted. Any other value,
		// including a missing key read as 0, means playing.
		if (extras.getInt("previous_playstate") == MP3_PLAYSTATE_PLAYING) {
			info.setPlaying(false);
		} else {
			info.setPlaying(true);
		}
		return info;
	}
}
