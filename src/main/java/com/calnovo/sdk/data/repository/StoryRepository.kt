/*
 * Fetches an article's stories with a blocking HTTP GET to the content API and turns the JSON
 * "stories" array into StoryViewItem objects in array order. The work runs on the calling thread,
 * so PreviewArticlePresenter calls it from a background thread.
 */
package com.calnovo.sdk.data.repository

import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject

/** Reads an article's stories from the SDK's content API. */
class StoryRepository @Inject constructor() {
    fun getStories(articleId: Int): ArrayList<BaseStoryViewItem> {
        // The base URL is read from the shared preferences on each call, so for article 42 the
        // request goes to the current base followed by /articles/42.
        val url = URL("${CalnovoPro.sdk().preferences.contentApiUrl}/articles/$articleId")
        val connection = url.openConnection() as HttpURLConnection
        try {
            // Any status other than 200 throws, so the caller gets no stories at all.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("GET $url: HTTP ${connection.responseCode}")
            }
            // A missing key or a value of the wrong type throws JSONException, so one bad story
            // fails the whole call.
            val stories = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                .getJSONArray("stories")
            return (0 until stories.length()).mapTo(ArrayList()) {
                val story = stories.getJSONObject(it)
                StoryViewItem(story.getInt("id"), story.getString("title"), story.getString("html"))
            }
        } finally {
            connection.disconnect()
        }
    }
}
