/*
 * Shows a paywalled preview of an article as pages in a view pager, driven by a
 * PreviewArticleInformation read from the launch intent. onCreate runs in a fixed order: inject
 * the presenter, inflate the layout and bind the unlock view model, set up the toolbar, ask the
 * presenter for stories, then track the paywall event. The presenter answers through the view
 * methods loadStories, setTitle and setShowMenuShare. Bookmark, reader-mode and table-of-contents
 * actions do nothing here. The presenter is told to close the article on destroy unless the
 * activity is only being recreated.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.databinding.ZsdkActivityHtmlReaderPreviewBinding
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerPreviewArticleReaderComponent
import com.calnovo.sdk.presentation.dagger.module.PreviewArticleReaderModule
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract
import com.calnovo.sdk.presentation.reader.view.adapter.HtmlReaderFragmentPagerAdapter
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM
import f.k.l.e.a
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

class PreviewArticleReaderActivity : BaseHtmlReaderActivity(),
    ReaderBottomBar.BottomBarListeners {

    /**
     * Set by setupComponent, so any call on it before that throws because the property is
     * lateinit.
     */
    @Inject
    override lateinit var mainPresenter: PreviewArticleContract.Presenter

    /**
     * Assigned in setViews; loadStories, setTitle and getStory read it and so need setViews to
     * have run first.
     */
    private lateinit var binding: ZsdkActivityHtmlReaderPreviewBinding
    private var showMenuShare: Boolean = false
    private lateinit var previewArticleInformation: PreviewArticleInformation

    /**
     * The module is built with previewArticleInformation, so getExtras must already have set it;
     * otherwise reading the lateinit property throws.
     */
    override fun setupComponent() {
        DaggerPreviewArticleReaderComponent.builder()
            .applicationComponent(ApplicationComponentSingleton.applicationComponent)
            .previewArticleReaderModule(PreviewArticleReaderModule(this, previewArticleInformation))
            .build().inject(this)
    }

    /**
     * If the extras or the key are missing, nothing is assigned and the first later read of
     * previewArticleInformation throws.
     */
    override fun getExtras(intent: Intent?) {
        intent?.extras?.let {
            if (it.containsKey("EXTRA_PREVIEW_ARTICLE_INFORMATION")) {
                previewArticleInformation =
                        it.getParcelable("EXTRA_PREVIEW_ARTICLE_INFORMATION")!!
            }
        }
    }

    private fun setupPreviewToolbar() {
        binding.toolbar.apply {
            configCrossCloseNavigationIcon(this@PreviewArticleReaderActivity)
            setNavigationPremiumLogo(true)
            hidePublicationName(true)
        }
        setSupportActionBar(binding.toolbar)
        // The close button replaces up navigation, so home-as-up is turned off while the title
        // stays visible.
        supportActionBar?.let {
            setupToolbarCloseButton(it)
            it.setDisplayShowTitleEnabled(true)
            it.setDisplayHomeAsUpEnabled(false)
        }
    }

    private fun loadContent() {
        mainPresenter.loadStories()
    }

    private fun setViews() {
        binding = ZsdkActivityHtmlReaderPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val unlockModuleVM = UnlockModuleVM(applicationContext, previewArticleInformation)
        binding.unlockModelVM = unlockModuleVM
        // The observer is tied to this activity's lifecycle; only a true value finishes the
        // activity, and false is ignored.
        unlockModuleVM.getCloseActivity().observe(this, Observer {
            if (it) {
                finish()
            }
        })
    }

    private fun trackEventPaywall() {
        mainPresenter.trackEventPaywall(previewArticleInformation)
    }

    /**
     * Each call replaces the whole adapter, so the pager shows only the latest list and goes back
     * to its first page.
     */
    override fun loadStories(stories: ArrayList<BaseStoryViewItem>) {
        binding.viewpager.adapter =
                HtmlReaderFragmentPagerAdapter(
                    supportFragmentManager,
                    stories,
                    previewArticleInformation.meteredPaywallEntity
                )
    }

    override fun setTitle(publicationName: String, issueName: String) {
        binding.toolbar.setPublicationName(publicationName)
    }

    override fun setShowMenuShare(show: Boolean) {
        showMenuShare = show
    }

    /**
     * The dialog is always created in TEXT mode from the current theme, font size and brightness,
     * and it replaces any earlier instance held in textToolsDialog.
     */
    override fun showTextTools() {
        showBars()
        textToolsDialog = TextToolsDialogFragment.newInstance(
            currentReaderTheme,
            readerFontSize,
            ReadMode.TEXT,
            currentBrightness,
            false,
            CalnovoPro.sdk().preferences.isTTSEnabled
        )
        textToolsDialog?.setTextToolsDialogListener(this)
        textToolsDialog?.show(supportFragmentManager, TextToolsDialogFragment.TAG)
    }

    override fun trackOnTextToolsClicked() {
        // Keys come from string resources, and the three ids are turned into strings so that they
        // fit the String map.
        val trackParams = HashMap<String, String>().apply {
            put(getString(R.string.zsdk_an_param_article_id), previewArticleInformation.id.toString())
            put(getString(R.string.zsdk_an_param_issue_id), previewArticleInformation.issueId.toString())
            put(getString(R.string.zsdk_an_param_publication_id), previewArticleInformation.publicationId.toString())
            put(getString(R.string.zsdk_an_param_reading_mode), ReadMode.TEXT.toString())
        }
        f.k.a.b.a.b.j.o(getString(R.string.zsdk_an_click_text_tools), trackParams)
    }

    override fun getSource() = getString(R.string.zsdk_an_value_source_paywall)

    /**
     * Depends only on whether a share listener is registered, because the preview always has its
     * own article data to share.
     */
    override fun getShowMenuShare() =
            CalnovoPro.sdk().preferences.shareActionListener != null

    /**
     * The safe cast gives null when no adapter of this type is set yet, for example before
     * loadStories has run.
     */
    override fun getStory(): StoryViewItem? =
            (binding.viewpager.adapter as? HtmlReaderFragmentPagerAdapter)
                ?.getStory(binding.viewpager.currentItem)

    override fun onBookmarkClicked() {
    }

    /**
     * The value -1 is sent to the presenter after the base back handling runs.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        mainPresenter.saveScreenBrightnessValue(-1)
    }

    override fun onReaderModeChanged(oldMode: ReadMode, newMode: ReadMode) {
        // Not available for preview articles
    }

    override fun onTextToolsClicked() {
        mainPresenter.onTextToolsClicked()
    }

    override fun onTableOfContentsClicked() {
        // Not available for preview articles
    }

    override fun onClickMenuShare() {
        // All eight values come straight from previewArticleInformation, with no fallback for
        // empty fields.
        val shareData = a(
                previewArticleInformation.title,
                previewArticleInformation.issueName,
                previewArticleInformation.publicationName,
                previewArticleInformation.publicationId,
                previewArticleInformation.issueId,
                previewArticleInformation.id,
                previewArticleInformation.listId,
                previewArticleInformation.image
        )
        CalnovoPro.sdk().preferences.shareActionListener?.a(this, shareData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because loadContent and trackEventPaywall use mainPresenter
        // and setViews needs previewArticleInformation.
        setupComponent()
        setViews()
        setupPreviewToolbar()
        loadContent()
        trackEventPaywall()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A rotation or other configuration change recreates the activity, so the article is kept
        // open and closed only when the activity is really going away.
        if (!isChangingConfigurations) {
            mainPresenter.closeArticle()
        }
    }
}
