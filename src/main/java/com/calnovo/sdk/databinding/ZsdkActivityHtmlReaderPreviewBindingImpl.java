/*
 * Concrete binding for the HTML reader preview layout that pushes its unlockModelVM variable into
 * the included unlock view binding as that binding's model. State changes set bits in mDirtyFlags
 * under a lock and request a rebind; executeBindings later takes and clears the bits in one step
 * and acts on them. The included binding is handled as child state throughout: invalidation,
 * pending-binding checks, the lifecycle owner and execution are each passed on to it.
 */
package com.calnovo.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.lifecycle.j_2;

import com.calnovo.sdk.BR;

public class ZsdkActivityHtmlReaderPreviewBindingImpl extends ZsdkActivityHtmlReaderPreviewBinding  {

  private static final ViewDataBinding.i_2 sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Index 1, the RelativeLayout, holds one include whose binding is placed at index 2; indices 3
    // to 6 come from the id table below, giving the 7 slots passed to mapBindings.
    sIncludes = new ViewDataBinding.i_2(7);
    sIncludes.a(1, 
            new String[] {"zsdk_article_preview_unlock_view"},
            new int[] {2},
            new int[] {com.calnovo.sdk.R.layout.zsdk_article_preview_unlock_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.calnovo.sdk.R.id.view_pager_container, 3);
    sViewsWithIds.put(com.calnovo.sdk.R.id.viewpager, 4);
    sViewsWithIds.put(com.calnovo.sdk.R.id.toolbar, 5);
    sViewsWithIds.put(com.calnovo.sdk.R.id.tv_toolbar_title, 6);
  }
  // views
  private final android.widget.RelativeLayout mboundView1;

  public ZsdkActivityHtmlReaderPreviewBindingImpl(f_2 bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ZsdkActivityHtmlReaderPreviewBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
    // Local field count is 1: slot 0 is the included binding, whose changes arrive through
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.calnovo.sdk.databinding.ZsdkArticlePreviewUnlockViewBinding) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.calnovo.core.presentation.view.CalnovoToolbar) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    // Clears the mapping tags left on the bound views once they are captured; setRootTag then
    // stores this binding on the root.
    this.coordinatorLayout.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the all-ones starting value is dropped and only bit 0x4
        // remains after construction.
        mDirtyFlags = 0x4L;
    }
    articlePreviewUnlock.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even with no dirty bits of its own, pending work in the included binding counts as pending
    // here.
    if (articlePreviewUnlock.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (BR.unlockModelVM == variableId) {
          setUnlockModelVM((com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM) variable);
      }
      else {
          // Any other id, including BR.model, returns false to show this layout does not use that
          // variable.
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setUnlockModelVM(com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM UnlockModelVM) {
    this.mUnlockModelVM = UnlockModelVM;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.unlockModelVM);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(j_2 lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    articlePreviewUnlock.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeArticlePreviewUnlock((com.calnovo.sdk.databinding.ZsdkArticlePreviewUnlockViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeArticlePreviewUnlock(com.calnovo.sdk.databinding.ZsdkArticlePreviewUnlockViewBinding ArticlePreviewUnlock, int fieldId) {
      // Only a whole-binding change (BR._all) marks bit 0x1; other field ids are ignored and
      // return false.
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM unlockModelVM = mUnlockModelVM;
    // Mask 0x6 covers a new unlockModelVM or a full invalidation; a change reported by the
    // included binding alone (0x1) skips setModel but still runs the child below. Example: after
    // setUnlockModelVM the flags are 0x2, and 0x2 & 0x6 is nonzero, so the child receives the
    // model.
    if ((dirtyFlags & 0x6L) != 0) {

        this.articlePreviewUnlock.setModel(unlockModelVM);
    }
    // Runs the child's pending bindings in the same pass, so the parent and the included view
    // update together.
    executeBindingsOn(articlePreviewUnlock);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): articlePreviewUnlock
      flag 1 (0x2L): unlockModelVM
      flag 2 (0x4L): null
    flag mapping end*/
}
