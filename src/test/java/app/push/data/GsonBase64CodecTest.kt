/*
 * Round-trips a data class through GsonBase64Codec; the long name makes the encoded text far
 * longer than a wrapped Base64 line, so the newline check can catch line wrapping.
 */
package app.push.data

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GsonBase64CodecTest {

    data class RegionId(val id: Long, val name: String)

    @Test
    fun `an encoded push id is one line and decodes to the same id`() {
        val codec: IdCodec = GsonBase64Codec(Gson())
        val id = RegionId(42, "Utrecht centrum en omgeving, een lange naam die anders zou afbreken")

        val encoded = codec.encode(id)

        assertFalse(encoded.contains('\n'))
        assertEquals(id, codec.decode(encoded, RegionId::class.java))
    }
}
