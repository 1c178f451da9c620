/*
 * Tests of the now-playing path. A player's metadata broadcast must reach the service's song info
 * and the main screen's track bar, and a recognised player's broadcast can move the effects to its
 * audio session. MusicMetadataReceiver and its player-specific subclasses must parse each bundle
 * shape. The first two tests go through openMainScreen and the main looper; the parsing test calls
 * parseMetadata directly on bundles built here, with no screen.
 */
package bassbooster.equalizer.bass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.fenvaro.eqlibrary.receiver.other.AmazonMusicReceiver;
import com.fenvaro.eqlibrary.receiver.fenvaro.MusicPlayer1Receiver;

import net.fenvaro.eq.bassbooster.activity.MainActivity;
import net.fenvaro.eq.bassbooster.service.EQService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.MusicInfo;
import unnamed.MusicMetadataReceiver;

@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Advances the paused main looper's clock by millis and runs the tasks that came due.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aPlayersBroadcastShowsTheSongOnTheBarAndInTheService() throws Exception {
        MainActivity main = MainScreenTest.openMainScreen();
        // A generic metadata broadcast with track, artist and a playing flag; 300 ms later both
        // the service and the bar must show it.
        context.sendBroadcast(new Intent("com.android.music.metachanged")
                .putExtra("track", "Song").putExtra("artist", "Singer").putExtra("playing", true));
        idle(300);
        assertEquals("Song", EQService.instance.songInfo.getSongName());
        assertEquals("Singer", EQService.instance.songInfo.getArtist());
        assertEquals("Song", ((TextView) main.findViewById(R.id.track_name)).getText().toString());
        assertEquals("Singer", ((TextView) main.findViewById(R.id.track_artist)).getText().toString());

        // Music starts and no new song comes: the bar goes back to unknown.
        idle(1700);
        MainScreenTest.musicPlays(true);
        assertEquals("unknow", ((TextView) main.findViewById(R.id.track_name)).getText().toString());
        assertEquals("unknow", EQService.instance.songInfo.getSongName());
    }

    @Test
    public void aWhitelistedPlayersSessionMovesTheEffects() {
        MainScreenTest.openMainScreen();
        // This action belongs to a player the service accepts sessions from, and the session id 42
        // rides in the standard EXTRA_AUDIO_SESSION key.
        context.sendBroadcast(new Intent("multiPlayback.musicplayer.metachanged")
                .putExtra("track", "Song").putExtra("playing", true).putExtra(AudioEffect.EXTRA_AUDIO_SESSION, 42));
        idle(1000);
        // After a second of looper time the equalizer must be attached to session 42.
        assertEquals(42, EQService.instance.equalizer.getAudioSessionId());
    }

    @Test
    public void metadataParsingFollowsEachPlayersExtras() {
        Bundle generic = new Bundle();
        generic.putString("track", "");
        generic.putString("artist", "Singer");
        generic.putBoolean("playing", true);
        // For a generic bundle the constructor's first argument becomes the package name, and an
        // empty track becomes the placeholder title.
        MusicInfo info = new MusicMetadataReceiver("com.android.music", "Android").parseMetadata("x", generic);
        assertEquals("an empty title is unknown", "unknow", info.getSongName());
        assertEquals("com.android.music", info.getPackageName());

        Bundle spotify = new Bundle();
        // Each key holds its own name as a value. The parser recognises this set of keys as one
        // player's shape and reports that player's package, not the one given to the constructor.
        for (String key : new String[]{"duration", "artist", "length", "albumId", "playbackPosition", "id", "album", "track", "position"}) {
            spotify.putString(key, key);
        }
        spotify.putBoolean("playing", true);
        // With playstate false the bundle is dropped, giving null, even though playing is true;
        // when playstate is present it decides.
        spotify.putBoolean("playstate", false);
        assertNull("a paused Spotify broadcast is dropped", new MusicMetadataReceiver("x", "x").parseMetadata("x", spotify));
        spotify.putBoolean("playstate", true);
        assertEquals("com.spotify.music", new MusicMetadataReceiver("x", "x").parseMetadata("x", spotify).getPackageName());
        spotify.remove("playstate");
        assertTrue("without a play state, its playing flag tells", new MusicMetadataReceiver("x", "x").parseMetadata("x", spotify).isPlaying());

        Bundle qq = new Bundle();
        // ListSize among the keys marks a different player's shape, and its playing flag of false
        // gives a paused result, not a dropped one.
        for (String key : new String[]{"duration", "artist", "id", "album", "track", "position", "ListSize"}) {
            qq.putString(key, key);
        }
        qq.putBoolean("playing", false);
        MusicInfo paused = new MusicMetadataReceiver("x", "x").parseMetadata("x", qq);
        assertEquals("com.tencent.qqmusic", paused.getPackageName());
        assertFalse("a paused QQ broadcast is not playing", paused.isPlaying());

        Bundle amazon = new Bundle();
        amazon.putString("com.amazon.mp3.track", "Tune");
        // The title comes from a key under the player's own prefix and the play state from
        // previous_playstate, which the assertion reads as not playing now.
        amazon.putInt("previous_playstate", 3);
        MusicInfo tune = new AmazonMusicReceiver().parseMetadata("x", amazon);
        assertEquals("Tune", tune.getSongName());
        assertTrue("playing was the previous state", !tune.isPlaying());

        Bundle own = new Bundle();
        own.putString("track", "Mine");
        own.putBoolean("playing", true);
        own.putInt(AudioEffect.EXTRA_AUDIO_SESSION, 7);
        // This subclass sets its own package whatever the bundle holds, and takes the session id
        // from EXTRA_AUDIO_SESSION.
        MusicInfo mine = new MusicPlayer1Receiver().parseMetadata("x", own);
        assertEquals(7, mine.getSessionId());
        assertEquals("multiPlayback.musicplayer", mine.getPackageName());
    }
}
