/*
 * The article that a host passes to the preview reader. It is Parcelable so it can travel as an
 * Intent extra. writeToParcel and createFromParcel must use the same order: three ints, five
 * strings, then the paywall as a Serializable.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** The article a host app opens in the preview reader. */
class PreviewArticleInformation(
    val id: Int,
    val issueId: Int,
    val publicationId: Int,
    val title: String,
    val issueName: String,
    val publicationName: String,
    val listId: String,
    val image: String,
    val meteredPaywallEntity: MeteredPaywallEntity?
) : Parcelable {
    /**
     * 0, because none of the fields is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        intArrayOf(id, issueId, publicationId).forEach(dest::writeInt)
        listOf(title, issueName, publicationName, listId, image).forEach(dest::writeString)
        // writeSerializable accepts null, so an article without a paywall comes back with a null
        // paywall.
        dest.writeSerializable(meteredPaywallEntity)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviewArticleInformation> {
            // The !! calls fail on a null string. A parcel written by this class never holds one,
            // because all five strings are non-null.
            override fun createFromParcel(source: Parcel) = PreviewArticleInformation(
                source.readInt(), source.readInt(), source.readInt(), source.readString()!!,
                source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!,
                source.readSerializable() as MeteredPaywallEntity?
            )

            // The array starts filled with nulls, as Parcelable.Creator expects.
            override fun newArray(size: Int) = arrayOfNulls<PreviewArticleInformation>(size)
        }
    }
}

/** The metered paywall: how many free articles the reader has left. */
class MeteredPaywallEntity(val freeArticlesLeft: Int) : Serializable
