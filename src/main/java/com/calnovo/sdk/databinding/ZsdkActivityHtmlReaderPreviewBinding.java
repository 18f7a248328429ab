/*
 * Declares the typed view handles and the unlockModelVM variable for the HTML reader preview
 * layout, and offers static factories that inflate or bind that layout. The constructor receives
 * views already located by a subclass, stores them in final fields and registers the included
 * unlock view binding as a contained binding. Each non-deprecated factory forwards to a deprecated
 * overload with g_2.d() as the component, and those overloads call ViewDataBinding's
 * inflateInternal or bind with R.layout.zsdk_activity_html_reader_preview.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;
import androidx.viewpager.widget.ViewPager;

import com.calnovo.core.presentation.view.CalnovoToolbar;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM;

public abstract class ZsdkActivityHtmlReaderPreviewBinding extends ViewDataBinding {
  /**
   * Written only through setUnlockModelVM, which the subclass implements; getUnlockModelVM just
   * reads it back.
   */
  protected UnlockModuleVM mUnlockModelVM;

  public final ZsdkArticlePreviewUnlockViewBinding articlePreviewUnlock;

  public final CoordinatorLayout coordinatorLayout;

  public final CalnovoToolbar toolbar;

  public final TextView tvToolbarTitle;

  public final FrameLayout viewPagerContainer;

  public final ViewPager viewpager;

  protected ZsdkActivityHtmlReaderPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZsdkArticlePreviewUnlockViewBinding articlePreviewUnlock,
      CoordinatorLayout coordinatorLayout, CalnovoToolbar toolbar, TextView tvToolbarTitle,
      FrameLayout viewPagerContainer, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articlePreviewUnlock = articlePreviewUnlock;
    // Registers the included binding with the base class as contained in this one; the subclass
    // also forwards invalidation, pending checks and the lifecycle owner to it.
    setContainedBinding(this.articlePreviewUnlock);
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPagerContainer = viewPagerContainer;
    this.viewpager = viewpager;
  }

  public abstract void setUnlockModelVM(UnlockModuleVM unlockModelVM);

  public UnlockModuleVM getUnlockModelVM() {
    return mUnlockModelVM;
  }

  public static ZsdkActivityHtmlReaderPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, g_2.d());
  }

  public static ZsdkActivityHtmlReaderPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, g_2.d());
  }

  public static ZsdkActivityHtmlReaderPreviewBinding bind(View view) {
    return bind(view, g_2.d());
  }

  @Deprecated
  public static ZsdkActivityHtmlReaderPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a null root and attachToRoot false, as the two-argument overload passes, the inflated
    // view is not added to any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.zsdk_activity_html_reader_preview, root, attachToRoot, component);
  }

  @Deprecated
  public static ZsdkActivityHtmlReaderPreviewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.zsdk_activity_html_reader_preview, null, false, component);
  }

  @Deprecated
  public static ZsdkActivityHtmlReaderPreviewBinding bind(View view,
      Object component) {
    // The cast relies on the base bind producing a binding for this layout, which the mapper does
    // only when the view's tag matches this layout's tag string.
    return (ZsdkActivityHtmlReaderPreviewBinding)bind(component, view, R.layout.zsdk_activity_html_reader_preview);
  }
}
