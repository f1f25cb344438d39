/*
 * Holds one comment from the list endpoint, possibly with one nested reply in firstChild, and lets
 * it pass through Parcels and be compared by the paging layer. writeToParcel and
 * CREATOR.createFromParcel must walk the fields in the same order, nesting replies recursively.
 */
package com.telrator.community.comment.entity

import android.os.Parcel
import android.os.Parcelable
import io.bridge.paging.PagingDiff

data class CommentEntity(
    val id: String?,
    val content: String?,
    val createDate: String?,
    val nickname: String?,
    val parentNickname: String?,
    val count: Int = 0,
    val avatar: String?,
    val isPublisher: String?,
    val isLike: String?,
    val likeCount: Int = 0,
    val firstChild: CommentEntity?
) : Parcelable, PagingDiff {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeString(createDate)
        parcel.writeString(nickname)
        parcel.writeString(parentNickname)
        parcel.writeInt(count)
        parcel.writeString(avatar)
        parcel.writeString(isPublisher)
        parcel.writeString(isLike)
        parcel.writeInt(likeCount)
        // A 0/1 marker comes before the child so the reader knows whether another entity follows;
        // a chain with two replies writes 1, fields, 1, fields, 0.
        if (firstChild == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            firstChild.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommentEntity> {
        override fun createFromParcel(parcel: Parcel): CommentEntity {
            // Reads in the exact write order; a final marker of 1 triggers a recursive read of the
            // child.
            return CommentEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CommentEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Identity for diffing is the id alone, so two entries with the same id count as the same
     * item.
     */
    override fun getItemDiffFields(): List<Any?> {
        return listOf(id)
    }

    /**
     * Each compared value is paired with a label; likeCount and isLike share "like", and count and
     * firstChild share "count".
     */
    override fun getContentDiffFields(): List<Pair<String, Any?>> {
        return listOf(
            "like" to likeCount,
            "like" to isLike,
            "count" to count,
            "count" to firstChild
        )
    }
}
