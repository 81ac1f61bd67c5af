/*
 * Parcelable annotation record written field by field, with CREATOR built by ItemCreator(9).
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import parceling.ItemCreator

data class AnnotationItem(
    val id: Int,
    val text: String,
    val sourceText: String,
    val collectionId: Int,
    val index: Int,
    val createdAt: Long,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Fields go out as id, text, sourceText, collectionId, index, createdAt; whatever reads
        // them back must use this same order.
        parcel.run {
            writeInt(id)
            writeString(text)
            writeString(sourceText)
            writeInt(collectionId)
            writeInt(index)
            writeLong(createdAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnnotationItem> = ItemCreator(9)
    }
}
