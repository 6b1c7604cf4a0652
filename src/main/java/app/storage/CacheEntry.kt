/*
 * A Parcelable record of an id, an optional title and source, and a string map, so it can be
 * passed through Android Parcels.
 */
package app.storage

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap

class CacheEntry(
    val id: String,
    private val title: String?,
    private val source: String?,
    val data: HashMap<String, String>
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. A null id in the parcel throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as HashMap<String, String>
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(source)
        parcel.writeSerializable(data)
    }

    /**
     * Android looks up CREATOR to rebuild entries from a Parcel. newArray returns an array of the
     * given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CacheEntry> {
        override fun createFromParcel(parcel: Parcel): CacheEntry {
            return CacheEntry(parcel)
        }

        override fun newArray(size: Int): Array<CacheEntry?> {
            return arrayOfNulls(size)
        }
    }
}
