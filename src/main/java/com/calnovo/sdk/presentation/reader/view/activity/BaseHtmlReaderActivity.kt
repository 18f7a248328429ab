/*
 * The shared base for HTML reader screens. Subclasses supply the presenter, the extras handling,
 * the current story and the share action. This class wires them to the options menu, the text
 * tools callbacks and text-to-speech. A text tools change is first written to CalnovoPro's
 * preferences and only then is every StoryFragment re-rendered, because each fragment reads its
 * theme and font size from those preferences. onCreate only reads the intent extras; the rest of a
 * subclass's setup is its own.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.fragment.StoryFragment

/** A reader screen of HTML stories: its share menu, its bars and the text tools that change the open stories. */
abstract class BaseHtmlReaderActivity : AppCompatActivity(), PreviewArticleContract.View,
    TextToolsDialogFragment.TextToolsDialogListener {

    /**
     * onBrightnessChanged calls this, so it must be ready before the text tools dialog can report
     * a change.
     */
    abstract val mainPresenter: PreviewArticleContract.Presenter
    protected var textToolsDialog: TextToolsDialogFragment? = null
    /**
     * Null until the first read-aloud request.
     */
    private var textToSpeech: TextToSpeech? = null
    /**
     * This is read from the process-wide singleton on each access, so the three getters below
     * reflect the latest stored values.
     */
    private val preferences get() = CalnovoPro.sdk().preferences
    protected val currentReaderTheme get() = preferences.readerTheme
    protected val readerFontSize get() = preferences.readerFontSize
    protected val currentBrightness get() = preferences.screenBrightness

    abstract fun setupComponent()

    abstract fun getExtras(intent: Intent?)

    abstract fun getShowMenuShare(): Boolean

    abstract fun getStory(): StoryViewItem?

    abstract fun onClickMenuShare()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are read right after super.onCreate, before anything a subclass does after it.
        getExtras(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.zsdk_webview_reader, menu)
        // The subclass decides visibility each time the menu is built, so a changed answer only
        // shows once the menu is rebuilt.
        menu.findItem(R.id.item_menu_share).isVisible = getShowMenuShare()
        return true
    }

    /**
     * Only the share item is handled here; any other id, home included, goes to AppCompatActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.item_menu_share -> {
            onClickMenuShare()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    protected fun showBars() {
        supportActionBar?.show()
    }

    protected fun setupToolbarCloseButton(actionBar: ActionBar) {
        // This changes only the icon. Home-as-up must also be enabled on the action bar for it to
        // appear.
        actionBar.setHomeAsUpIndicator(R.drawable.zsdk_ic_close)
    }

    /**
     * The value is stored before re-rendering because StoryFragment.render reads it from the
     * preferences, not from this argument.
     */
    override fun onThemeChanged(theme: Int) {
        preferences.readerTheme = theme
        renderStories()
    }

    /**
     * Same order as for the theme: one larger-click turns 100 into 110, and every open page is
     * rebuilt at 110%.
     */
    override fun onFontSizeChanged(fontSize: Int) {
        preferences.readerFontSize = fontSize
        renderStories()
    }

    override fun onBrightnessChanged(brightness: Int) {
        // Progress 80 gives 0.8f. The attributes are set back on the window, because changing the
        // returned object alone has no effect.
        window.attributes = window.attributes.apply { screenBrightness = brightness / 100f }
        mainPresenter.saveScreenBrightnessValue(brightness)
    }

    override fun onReadAloudClicked() {
        // With no current story nothing is read. Otherwise the HTML becomes plain text, so
        // "<p>First story</p>" becomes "First story" followed by line breaks.
        val text = getStory()?.let { Html.fromHtml(it.html, Html.FROM_HTML_MODE_LEGACY).toString() } ?: return
        // A previous engine is shut down so only one exists. The new one speaks only once its init
        // callback reports SUCCESS.
        textToSpeech?.shutdown()
        textToSpeech = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                // QUEUE_FLUSH drops anything still queued before this text.
                textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "story")
            }
        }
    }

    /**
     * Only fragments the manager holds now are rebuilt. Pages created later pick up the new values
     * in onViewCreated.
     */
    private fun renderStories() {
        supportFragmentManager.fragments.filterIsInstance<StoryFragment>().forEach { it.render() }
    }

    override fun onDestroy() {
        // Releases the text-to-speech engine along with the activity.
        textToSpeech?.shutdown()
        super.onDestroy()
    }
}
