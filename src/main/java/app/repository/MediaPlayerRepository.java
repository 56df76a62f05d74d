/*
 * Plays sound files through one MediaPlayer kept in a lazily created PlayerHolder, which
 * ServiceInitializer kind 0 builds on first use. playSound creates the player if needed and starts
 * an asynchronous prepare. clearCache stops and frees the player, and the next playSound then
 * builds a fresh one.
 */
package app.repository;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import app.player.CompletionListener;
import app.player.PlayerHolder;
import app.player.PreparedListener;

import com.gartebex.data.repositories.MediaDataSource;

import lazy.Lazy2;

import util.TestMapHolder;

public final class MediaPlayerRepository implements MediaDataSource {
    public final Lazy2 playerHolder;

    public MediaPlayerRepository(Context context) {
        this.playerHolder = TestMapHolder.lazy(new ServiceInitializer(context, 0));
    }

    @Override
    public final void clearCache() {
        // Stops and then releases the player and clears the reference, so a later playSound
        // creates a new player instead of touching a released one. With no player, the call only
        // nulls the field.
        PlayerHolder holder = (PlayerHolder) this.playerHolder.getValue();
        MediaPlayer player = holder.player;
        if (player != null) {
            player.stop();
        }
        MediaPlayer player2 = holder.player;
        if (player2 != null) {
            player2.release();
        }
        holder.player = null;
    }

    @Override
    public final void playSound(String path) {
        try {
            PlayerHolder holder = (PlayerHolder) this.playerHolder.getValue();
            if (holder.player == null) {
                holder.player = new MediaPlayer();
            }
            MediaPlayer player = holder.player;
            if (player != null) {
                // Reset returns a reused player to the idle state, which MediaPlayer requires
                // before setDataSource can be called again.
                player.reset();
                Uri uri = holder.resolveUri(path);
                player.setDataSource(holder.context, uri);
                player.setAudioAttributes(new AudioAttributes.Builder().setContentType(4).setUsage(5).build());
                player.setOnPreparedListener(new PreparedListener(holder));
                player.setOnCompletionListener(new CompletionListener(holder));
                // Preparation runs asynchronously, so this returns before playback begins. What
                // happens once preparation finishes is left to the listeners set above.
                player.prepareAsync();
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked IOException from setDataSource, is rethrown
            // unwrapped. sneakyThrow itself always throws, so the outer throw only ends this path.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Uri getUriForFile(String path) {
        // Also forces creation of the holder if it does not exist yet.
        PlayerHolder holder = (PlayerHolder) this.playerHolder.getValue();
        return holder.resolveUri(path);
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
