/*
 * Lets a worker file record be passed between Android components by flattening it into a Parcel
 * and rebuilding it. writeToParcel and Creator.createFromParcel use the same layout: fields in
 * declaration order, with each nullable number or nested object preceded by an int presence flag.
 * Change both sides together, because a field that moves or exists on one side only misreads every
 * later field.
 */
package com.veldato.zhldl.bean

import android.os.Parcel
import android.os.Parcelable

data class WorkPersonalFileBean(
    val id: Long? = null,
    val workerId: Long? = null,
    val workerName: String? = null,
    val workerType: Int? = null,
    val workerTypeName: String? = null,
    val workerStatus: Int? = null,
    val workerStatusName: String? = null,
    val appWorkerVO: WorkerInfoBean? = null,

    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes flag 1 and then the value, or just 0. For example, id=5 and workerId=null write
        // 1, 5L, 0.
        id?.let {
            out.writeInt(1)
            out.writeLong(it)
        }?: out.writeInt(0)
        workerId?.let {
            out.writeInt(1)
            out.writeLong(it)
        }?: out.writeInt(0)
        out.writeString(workerName)
        workerType?.let {
            out.writeInt(1)
            out.writeInt(it)
        }?: out.writeInt(0)
        out.writeString(workerTypeName)
        workerStatus?.let {
            out.writeInt(1)
            out.writeInt(it)
        }?: out.writeInt(0)
        out.writeString(workerStatusName)
        appWorkerVO?.let {
            out.writeInt(1)
            // The nested object writes its own fields inline, and WorkerInfoBean.CREATOR reads
            // them back when unparcelling.
            it.writeToParcel(out, flags)
        }?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<WorkPersonalFileBean> {
        override fun createFromParcel(parcel: Parcel): WorkPersonalFileBean {
            return WorkPersonalFileBean(
                if (parcel.readInt()==0) null else parcel.readLong(),
                if (parcel.readInt()==0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0) null
                else WorkerInfoBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WorkPersonalFileBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkPersonalFileBean> = Creator()
    }
}
