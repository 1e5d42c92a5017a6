/*
 * Carries a worker's personnel fields and lets them travel between components as a Parcelable.
 * writeToParcel writes every field in declaration order, and Creator.createFromParcel reads them
 * back in that same order. The two lists must change together: a field added to only one would
 * shift every value after it.
 */
package com.veldato.zhldl.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A worker's personnel file (WorkPersonalFileBean.appWorkerVO), passed to the detail screen as a
 * Parcelable extra.
 */
data class WorkerInfoBean(
    val name: String? = null,
    val workerTypeName: String? = null,
    val workerStatusName: String? = null,
    val baseName: String? = null,
    val departmentName: String? = null,
    val groupName: String? = null,
    val positionName: String? = null,
    val joinDate: String? = null,
    val sexName: String? = null,
    val age: Int? = null,
    val birthday: String? = null,
    val educationName: String? = null,
    val idCard: String? = null,
    val phone: String? = null,
    val provinceName: String? = null,
    val cityName: String? = null,
    val areaName: String? = null,
    val workerAddress: String? = null,
) : Parcelable {

    /**
     * No file descriptors are written, so no special-content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(workerTypeName)
        out.writeString(workerStatusName)
        out.writeString(baseName)
        out.writeString(departmentName)
        out.writeString(groupName)
        out.writeString(positionName)
        out.writeString(joinDate)
        out.writeString(sexName)
        // The one nullable non-string field is written with writeValue, which records a type tag
        // and allows null, so a missing age comes back as null rather than 0.
        out.writeValue(age)
        out.writeString(birthday)
        out.writeString(educationName)
        out.writeString(idCard)
        out.writeString(phone)
        out.writeString(provinceName)
        out.writeString(cityName)
        out.writeString(areaName)
        out.writeString(workerAddress)
    }

    class Creator : Parcelable.Creator<WorkerInfoBean> {
        override fun createFromParcel(parcel: Parcel): WorkerInfoBean {
            val loader = WorkerInfoBean::class.java.classLoader
            return WorkerInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(loader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WorkerInfoBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkerInfoBean> = Creator()
    }
}
