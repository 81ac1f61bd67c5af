/*
 * Rebuilds a finished sentence and its grade from a parcel.
 */
package app.quiz

import android.os.Parcel
import android.os.Parcelable

/** CREATOR of SentenceCompletedState: the sentence, then the grade's name. */
class IndexedParcelableCreator(private val kind: Int) : Parcelable.Creator<SentenceCompletedState> {
    override fun createFromParcel(parcel: Parcel) =
        SentenceCompletedState(parcel.readString()!!, ResultGrade.valueOf(parcel.readString()!!))

    override fun newArray(size: Int): Array<SentenceCompletedState?> = arrayOfNulls(size)
}
