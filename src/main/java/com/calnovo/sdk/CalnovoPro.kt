package com.calnovo.sdk

import android.app.Activity
import android.content.Context
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import f.k.l.e.a

/** The SDK's entry point: the host app sets its preferences before it opens a reader. */
class CalnovoPro private constructor() {
    val preferences = Preferences()

    class Preferences {
        var shareActionListener: ShareActionListener? = null
        var unlockListener: UnlockListener? = null
        var isTTSEnabled = false
        var contentApiUrl = ""
        /** 0 light, 1 dark. */
        var readerTheme = 0
        var readerFontSize = 100
        var screenBrightness = -1
    }

    fun interface ShareActionListener {
        fun a(activity: Activity, shareData: a)
    }

    /** The host runs its own sign-in or purchase for the article. */
    fun interface UnlockListener {
        fun onUnlockClicked(context: Context, information: PreviewArticleInformation)
    }

    companion object {
        private val instance = CalnovoPro()

        @JvmStatic
        fun sdk() = instance
    }
}
