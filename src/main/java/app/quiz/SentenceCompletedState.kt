/*
 * Parcelable outcome of a finished sentence: the correct sentence and its grade.
 */
package app.quiz

import android.os.Parcel
import android.os.Parcelable

data class SentenceCompletedState(
    val correctSentence: String,
    val resultStatus: ResultGrade
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(correctSentence)
        // Both fields are written as strings in this order, with the grade as its enum name.
        parcel.writeString(resultStatus.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = IndexedParcelableCreator(8)
    }
}
