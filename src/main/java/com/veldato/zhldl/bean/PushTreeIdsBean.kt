/*
 * Packs four non-null strings into a Parcel; writeToParcel and Creator must keep the same field
 * order, or values come back swapped.
 */
package com.veldato.zhldl.bean

import android.os.Parcel
import android.os.Parcelable

//下钻的id
data class PushTreeIdsBean constructor(
    val companyId: String,
    val baseId: String,
    val greenhouseId: String,
    val greenhouseName: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(companyId)
        out.writeString(baseId)
        out.writeString(greenhouseId)
        out.writeString(greenhouseName)
    }

    class Creator : Parcelable.Creator<PushTreeIdsBean> {
        /**
         * Each readString()!! throws if that field was written as null.
         */
        override fun createFromParcel(parcel: Parcel) =
            PushTreeIdsBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PushTreeIdsBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushTreeIdsBean> = Creator()
    }
}
