/*
 * A Toolbar for the reader screens that can add a close button that finishes a given activity,
 * show a premium logo, and show, hide or set the publication name. The name goes both to the
 * Toolbar title and to a label the toolbar finds among its children.
 */
package com.calnovo.core.presentation.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import com.calnovo.sdk.R

/** The readers' toolbar; its close button is a view of its own, so home-as-up settings leave it be. */
class CalnovoToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {
    /**
     * This is looked up on every access, so the toolbar must already hold a TextView with this id
     * before the name is hidden, shown or set.
     */
    private val publicationNameLabel get() = findViewById<TextView>(R.id.tv_toolbar_title)

    /**
     * Each call adds another button at child index 0, ahead of the other children, and a tap
     * finishes the activity that was passed in.
     */
    fun configCrossCloseNavigationIcon(activity: Activity) {
        addView(ImageButton(context).apply {
            setImageResource(R.drawable.zsdk_ic_close)
            setOnClickListener { activity.finish() }
        }, 0)
    }

    /**
     * A null logo removes one that was shown before.
     */
    fun setNavigationPremiumLogo(show: Boolean) {
        logo = if (show) AppCompatResources.getDrawable(context, R.drawable.zsdk_ic_premium) else null
    }

    fun hidePublicationName(hide: Boolean) {
        publicationNameLabel.visibility = if (hide) GONE else VISIBLE
    }

    /**
     * Both are set, so the Toolbar title and the layout's own label show the same text.
     */
    fun setPublicationName(publicationName: String) {
        title = publicationName
        publicationNameLabel.text = publicationName
    }
}
