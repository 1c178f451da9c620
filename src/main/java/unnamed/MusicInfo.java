/*
 * Carries one now-playing report, filled through setters and passed between components as a
 * Parcel. writeToParcel and the Parcel constructor must handle the seven fields in the same order,
 * songName through sessionId. If they drift apart, every later field is read from the wrong bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a music player's broadcast says about the song: title, artist, album, whether it plays, the player's
 * package and, for players that share it, their audio session.
 */
public class MusicInfo implements Parcelable {
    private String songName;
    private String artist;
    private String album;
    private Boolean playing;
    private String id;
    private String packageName;
    /**
     * Stays 0 unless setSessionId is called.
     */
    private int sessionId;

    public MusicInfo() {
    }

    protected MusicInfo(Parcel in) {
        songName = in.readString();
        artist = in.readString();
        album = in.readString();
        // playing is a boxed Boolean sent with writeValue, so null survives the round trip;
        // isPlaying returns null until setPlaying is called.
        playing = (Boolean) in.readValue(Boolean.class.getClassLoader());
        id = in.readString();
        packageName = in.readString();
        sessionId = in.readInt();
    }

    public static final Creator<MusicInfo> CREATOR = new Creator<MusicInfo>() {
        @Override
        public MusicInfo createFromParcel(Parcel in) {
            return new MusicInfo(in);
        }

        @Override
        public MusicInfo[] newArray(int size) {
            return new MusicInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(songName);
        dest.writeString(artist);
        dest.writeString(album);
        dest.writeValue(playing);
        dest.writeString(id);
        dest.writeString(packageName);
        dest.writeInt(sessionId);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public String getSongName() {
        return songName;
    }

    /**
     * This is the setter for songName; no method named setSongName exists.
     */
    public void setTrack(String songName) {
        this.songName = songName;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public Boolean isPlaying() {
        return playing;
    }

    /**
     * Takes a primitive, so once playing is set it cannot be made null again.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
