package app.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri

/**
 * The app's sound player: the media player in use (null until a sound plays, and after it is
 * released) and the app's sounds, which are raw resources named like the sound.
 */
open class AudioPlayer(@JvmField val context: Context) {
    @JvmField
    var player: MediaPlayer? = null

    fun resolveUri(name: String): Uri = Uri.parse("android.resource://${context.packageName}/raw/$name")
}

/** The player the media repository builds on first use. */
class PlayerHolder(context: Context) : AudioPlayer(context)
