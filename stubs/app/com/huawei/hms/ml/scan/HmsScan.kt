// Part of the ScanKit stand-in (see hmsscankit/ScanKitActivity): one scan's text.
package com.huawei.hms.ml.scan

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the text: ScanKit's HmsScan also carries format, type and corner points.
 */
class HmsScan(val originalValue: String?) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originalValue)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HmsScan> {
            override fun createFromParcel(source: Parcel) = HmsScan(source.readString())
            override fun newArray(size: Int) = arrayOfNulls<HmsScan>(size)
        }
    }
}
