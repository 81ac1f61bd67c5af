/*
 * Parcelable titled record with hand-written equals and hashCode, written to a Parcel in
 * constructor order and rebuilt through ItemCreator(10).
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import parceling.ItemCreator

class TitledItem(
    val id: Long,
    val title: String,
    val data: String,
    val createdAt: Long,
    val updatedAt: Long,
) : Parcelable {

    /**
     * Two items are equal only when all five fields match, including updatedAt.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitledItem) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (data != other.data) return false
        if (createdAt != other.createdAt) return false
        return updatedAt == other.updatedAt
    }

    // updatedAt is compared in equals but left out of the hash
    override fun hashCode(): Int {
        // A 31-multiplier fold over four fields; items equal under equals still hash alike because
        // the hash reads a subset of the compared fields.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + createdAt.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order is id, title, data, createdAt, updatedAt; reading back must follow it.
        parcel.run {
            writeLong(id)
            writeString(title)
            writeString(data)
            writeLong(createdAt)
            writeLong(updatedAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitledItem> = ItemCreator(10)
    }
}
