/*
 * The presenter for the preview reader. loadStories fetches the stories on a new thread and posts
 * the result to the main thread. closeArticle marks the presenter closed, so a result that arrives
 * late never reaches the view. The other methods forward to the view or to CalnovoPro's shared
 * preferences: the paywall event is built from strings the view supplies, text tools are tracked
 * and then shown, and brightness is stored for the next dialog.
 */
package com.calnovo.sdk.presentation.reader.presenter

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R
import com.calnovo.sdk.data.repository.StoryRepository
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract
import kotlin.concurrent.thread

class PreviewArticlePresenter(
    private val view: PreviewArticleContract.View,
    private val information: PreviewArticleInformation,
    private val repository: StoryRepository
) : PreviewArticleContract.Presenter {
    /**
     * Results are posted through this handler so the view is only touched on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Each loadStories call replaces this, so closeArticle interrupts only the latest thread.
     */
    private var loader: Thread? = null
    /**
     * This is only ever set to true and is read on the main thread. After closeArticle, every
     * later result is dropped, including one from a new loadStories call.
     */
    private var closed = false

    override fun loadStories() {
        loader = thread {
            val stories = try {
                repository.getStories(information.id)
            } catch (e: Exception) {
                Log.e("PreviewArticlePresenter", "Unable to load article ${information.id}", e)
                ArrayList<BaseStoryViewItem>()
            }
            mainHandler.post {
                // closeArticle runs on the main thread too, so a closed view never gets the result.
                if (!closed) {
                    // The stories, the title and the share state are applied in one main-thread
                    // task, so the view never shows a partial update.
                    view.loadStories(stories)
                    view.setTitle(information.publicationName, information.issueName)
                    view.setShowMenuShare(stories.isNotEmpty())
                }
            }
        }
    }

    override fun trackEventPaywall(previewArticleInformation: PreviewArticleInformation) {
        // The keys come from string resources. For the activity test's article, the logged event
        // holds article_id=7, issue_id=3, publication_id=5 and the view's source.
        val trackParams = with(previewArticleInformation) {
            hashMapOf(
                view.getString(R.string.zsdk_an_param_article_id) to id.toString(),
                view.getString(R.string.zsdk_an_param_issue_id) to issueId.toString(),
                view.getString(R.string.zsdk_an_param_publication_id) to publicationId.toString(),
                view.getString(R.string.zsdk_an_param_source) to view.getSource()
            )
        }
        // The event name and the parameter map are handed to f.k.a.b.a.b.j.o.
        f.k.a.b.a.b.j.o(view.getString(R.string.zsdk_an_event_paywall), trackParams)
    }

    override fun onTextToolsClicked() {
        view.trackOnTextToolsClicked()
        view.showTextTools()
    }

    /**
     * The preference is shared by the whole process, so the value outlives this reader and is what
     * BaseHtmlReaderActivity.currentBrightness returns afterwards.
     */
    override fun saveScreenBrightnessValue(brightness: Int) {
        CalnovoPro.sdk().preferences.screenBrightness = brightness
    }

    override fun closeArticle() {
        closed = true
        // The interrupt asks the loader to stop. The closed flag, checked in the posted task, is
        // what keeps the result away from the view.
        loader?.interrupt()
    }
}
