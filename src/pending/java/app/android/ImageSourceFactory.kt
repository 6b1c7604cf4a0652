package app.android

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.upstream.HttpDataSource
import H2.H_2
import t2.C_2
import t2.p_2

object ImageSourceFactory {
    /**
     * Maakt een mediabron voor de audio-URL [this], met de API-headers.
     *
     * @param context voor het bepalen van de user agent.
     * @return Geeft een [p_2] terug voor de opgegeven URL.
     */
    fun String.createMediaSource2(context: Context): p_2 {
        val dataSourceFactory: HttpDataSource.a_2 =
            com.google.android.exoplayer2.upstream.e_2(H_2.c0(context, "nl.example"))
        // These are the same Api-Key and Api-Version as in imageRequestHeadersMap, but Accept asks
        // for WAVE audio.
        dataSourceFactory.c().b("Api-Key", "YOUR_API_KEY")
        dataSourceFactory.c().b("Api-Version", "100")
        dataSourceFactory.c().b("Accept", "audio/vnd.wave")
        return C_2.b_2(dataSourceFactory).a(Uri.parse(this))
    }

    /**
     * Maakt een [m1.h_2] voor de afbeeldings-URL [this], met de API-headers.
     *
     * @return Geeft [m1.h_2] terug die de gewenste URL aanduidt.
     */
    fun String.createImageUrl(): m1.h_2 =
        m1.h_2(this) { imageRequestHeadersMap() }

    private fun imageRequestHeadersMap(): Map<String, String> {
        // Keep Api-Key and Api-Version in step with createMediaSource2.
        return mapOf(
            "Api-Key" to "YOUR_API_KEY",
            "Api-Version" to "100",
            "Accept" to "image/gif, image/png, image/jpeg, image/bmp, image/webp"
        )
    }
}
