package app.android

import android.content.Context
import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.util.Util

    /**
     * Maakt een mediabron voor de audio-URL [this], met de API-headers.
     *
     * @param context voor het bepalen van de user agent.
     * @return Geeft een [MediaSource] terug voor de opgegeven URL.
     */
    fun String.createMediaSource(context: Context): MediaSource {
        val dataSourceFactory =
            DefaultHttpDataSourceFactory(Util.getUserAgent(context, "nl.example"))
        // These are the same Api-Key and Api-Version as in imageRequestHeadersMap, but Accept asks
        // for WAVE audio.
        dataSourceFactory.defaultRequestProperties.set("Api-Key", "YOUR_API_KEY")
        dataSourceFactory.defaultRequestProperties.set("Api-Version", "100")
        dataSourceFactory.defaultRequestProperties.set("Accept", "audio/vnd.wave")
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(this))
    }

    /**
     * Maakt een [GlideUrl] voor de afbeeldings-URL [this], met de API-headers.
     *
     * @return Geeft [GlideUrl] terug die de gewenste URL aanduidt.
     */
    fun String.createImageUrl(): GlideUrl =
        GlideUrl(this) { imageRequestHeadersMap() }

    private fun imageRequestHeadersMap(): Map<String, String> {
        // Keep Api-Key and Api-Version in step with createMediaSource.
        return mapOf(
            "Api-Key" to "YOUR_API_KEY",
            "Api-Version" to "100",
            "Accept" to "image/gif, image/png, image/jpeg, image/bmp, image/webp"
        )
    }
