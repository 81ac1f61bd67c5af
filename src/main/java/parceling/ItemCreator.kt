/*
 * A Parcelable.Creator that rebuilds one of three item classes chosen by kind: 9 gives
 * AnnotationItem, 10 gives TitledItem, and anything else gives TitledTimedItem. The reads must
 * match the writer's field order and types exactly, or the later fields are read from the wrong
 * bytes.
 */
package parceling

import android.os.Parcel
import android.os.Parcelable
import app.model.AnnotationItem
import app.model.TitledItem
import app.model.TitledTimedItem

/** CREATOR of the app's parcelable items, by kind; each reads the fields in the order written. */
@Suppress("UNCHECKED_CAST")
class ItemCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // A null string in the parcel makes !! throw NullPointerException.
        9 -> AnnotationItem(parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.readLong())
        10 -> TitledItem(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readLong())
        else -> TitledTimedItem(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readLong(), parcel.readLong())
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        9 -> arrayOfNulls<AnnotationItem>(size)
        10 -> arrayOfNulls<TitledItem>(size)
        else -> arrayOfNulls<TitledTimedItem>(size)
    } as Array<T?>
}
