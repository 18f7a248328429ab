package com.calnovo.core.presentation.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import com.calnovo.sdk.R

/** The readers' toolbar: a close icon, an optional premium logo and the publication name. */
class CalnovoToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {
    private val publicationNameLabel get() = findViewById<TextView>(R.id.tv_toolbar_title)

    fun configCrossCloseNavigationIcon(activity: Activity) {
        setNavigationIcon(R.drawable.zsdk_ic_close)
        setNavigationOnClickListener { activity.finish() }
    }

    fun setNavigationPremiumLogo(show: Boolean) {
        logo = if (show) AppCompatResources.getDrawable(context, R.drawable.zsdk_ic_premium) else null
    }

    fun hidePublicationName(hide: Boolean) {
        publicationNameLabel.visibility = if (hide) GONE else VISIBLE
    }

    fun setPublicationName(publicationName: String) {
        title = publicationName
        publicationNameLabel.text = publicationName
    }
}
