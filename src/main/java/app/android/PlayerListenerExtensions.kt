package app.android

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

    /**
     * Returns the same listener instance passed to addListener, so the caller can refer to it later.
     */
    fun ExoPlayer.addStateChangedListener(
        onStateChanged: (playWhenReady: Boolean, playbackState: Int) -> Unit
    ): Player.EventListener = object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                onStateChanged(playWhenReady, playbackState)
            }
        }.also { addListener(it) }
