/*
 * Resolves layout resource ids and tag strings to the two generated binding classes in this
 * module, and turns BR variable ids back into their names. Static tables built at class load do
 * every lookup: INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id to a small local constant that
 * drives the switch in getDataBinder, InnerLayoutIdLookup maps a root tag string back to its
 * R.layout id, and InnerBrLookup maps BR ids to names. Lookups that miss give 0 or null rather
 * than throwing.
 */
package com.calnovo.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.databinding.f_2;

import com.calnovo.sdk.databinding.ZsdkActivityHtmlReaderPreviewBindingImpl;
import com.calnovo.sdk.databinding.ZsdkArticlePreviewUnlockViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends e_2 {
  private static final int LAYOUT_ZSDKACTIVITYHTMLREADERPREVIEW = 1;

  private static final int LAYOUT_ZSDKARTICLEPREVIEWUNLOCKVIEW = 2;

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for "not one of this module's layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zsdk_activity_html_reader_preview, LAYOUT_ZSDKACTIVITYHTMLREADERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.zsdk_article_preview_unlock_view, LAYOUT_ZSDKARTICLEPREVIEWUNLOCKVIEW);
  }

  @Override
  public List<e_2> collectDependencies() {
    ArrayList<e_2> result = new ArrayList<e_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than the three registered in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(f_2 component, View view, int layoutId) {
    // A layout id not in the table gives 0 here and falls through to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is what the cases below test, so an untagged view cannot be matched and fails at
        // once instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ZSDKACTIVITYHTMLREADERPREVIEW: {
          // The tag must match this exact string; any other tag on a view of this layout is
          // rejected with an exception rather than returning null.
          if("layout/zsdk_activity_html_reader_preview_0".equals(tag)) {
            return new ZsdkActivityHtmlReaderPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zsdk_activity_html_reader_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ZSDKARTICLEPREVIEWUNLOCKVIEW: {
          if("layout/zsdk_article_preview_unlock_view_0".equals(tag)) {
            return new ZsdkArticlePreviewUnlockViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zsdk_article_preview_unlock_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag and an unknown tag both give 0, the same "not found" value that getDataBinder
      // treats as no match.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(f_2 component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Neither layout has a case here, so even a known layout id ends in null once the first view's
    // tag has been checked.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.unlockModelVM, "unlockModelVM");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings tested in getDataBinder, so both tables must be kept in step
     * when a layout is added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/zsdk_activity_html_reader_preview_0", com.calnovo.sdk.R.layout.zsdk_activity_html_reader_preview);
      sKeys.put("layout/zsdk_article_preview_unlock_view_0", com.calnovo.sdk.R.layout.zsdk_article_preview_unlock_view);
    }
  }
}
