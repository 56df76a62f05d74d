/*
 * Stops the MediaPlayer it is attached to once playback completes, and holds a reference to the
 * owning AudioPlayer.
 */
package app.player;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayer owner;

    public CompletionListener(AudioPlayer audioPlayer) {
        this.owner = audioPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioPlayer audioPlayer = this.owner;
        // Throws NullPointerException if no owner was supplied, before the player is touched.
        audioPlayer.getClass();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }
}
