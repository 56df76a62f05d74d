/*
 * Starts a MediaPlayer as soon as it reports that it is prepared, so playback begins without a
 * separate start call.
 */
package app.player;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioPlayer owner;

    public PreparedListener(AudioPlayer audioPlayer) {
        this.owner = audioPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Throws NullPointerException when the owner is null.
        this.owner.getClass();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }
}
