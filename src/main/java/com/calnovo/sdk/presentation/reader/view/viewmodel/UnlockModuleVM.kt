/*
 * The view model for the preview's unlock banner. It formats the unlock text with the publication
 * name. A click passes the article to the host's unlock listener, if one is set, and then signals
 * through closeActivity that the preview should close.
 */
package com.calnovo.sdk.presentation.reader.view.viewmodel

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.databinding.j_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation

/** The preview's unlock banner: its text, and a button that hands the article to the host. */
class UnlockModuleVM(context: Context, private val information: PreviewArticleInformation) {
    /**
     * The text is formatted once, at construction, from the publication name.
     */
    val text = j_2<Spanned>(
        Html.fromHtml(context.getString(R.string.zsdk_unlock_text, information.publicationName), Html.FROM_HTML_MODE_LEGACY)
    )
    private val closeActivity = MutableLiveData<Boolean>()

    fun click(view: View) {
        CalnovoPro.sdk().preferences.unlockListener?.onUnlockClicked(view.context, information)
        // This is set whether or not a listener exists, so the preview closes in both cases.
        closeActivity.value = true
    }

    fun getCloseActivity(): LiveData<Boolean> = closeActivity
}
