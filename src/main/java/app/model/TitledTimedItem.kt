/*
 * Parcelable titled record that adds syncedAt to the timestamps; equals, hashCode and the Parcel
 * layout each cover all six of its fields, and CREATOR comes from ItemCreator(11).
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import parceling.ItemCreator

class TitledTimedItem(
    val id: Long,
    val title: String,
    val data: String,
    val createdAt: Long,
    val updatedAt: Long,
    val syncedAt: Long,
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitledTimedItem) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (data != other.data) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        return syncedAt == other.syncedAt
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 before adding the next field's hash, so the
        // order of fields changes the result.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + syncedAt.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as id, title, data, createdAt, updatedAt, syncedAt; reading back must follow
        // this order.
        parcel.run {
            writeLong(id)
            writeString(title)
            writeString(data)
            writeLong(createdAt)
            writeLong(updatedAt)
            writeLong(syncedAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitledTimedItem> = ItemCreator(11)
    }
}
