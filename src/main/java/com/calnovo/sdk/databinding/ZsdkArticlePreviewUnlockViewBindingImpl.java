/*
 * Concrete binding for the article preview unlock view that shows the model's text in
 * previewAccessText and routes taps on unlockFullAccessButton to the model's click method.
 * setModel and changes to the observed text set bits in mDirtyFlags; executeBindings takes and
 * clears them, then redoes only the parts each bit covers. The text holder is registered as local
 * field 0, so its changes come back through onFieldChange, and a single OnClickListenerImpl is
 * kept and reused across rebinds.
 */
package com.calnovo.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.calnovo.sdk.BR;
import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM;

public class ZsdkArticlePreviewUnlockViewBindingImpl extends ZsdkArticlePreviewUnlockViewBinding  {

  private static final ViewDataBinding.i_2 sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // No includes here; views at indices 3 to 5 are found by id while 0 to 2 carry binding tags,
    // giving the 6 slots passed to mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.calnovo.sdk.R.id.card_view, 3);
    sViewsWithIds.put(com.calnovo.sdk.R.id.color_line_view, 4);
    sViewsWithIds.put(com.calnovo.sdk.R.id.access_icon, 5);
  }
  // listeners
  private OnClickListenerImpl mModelClickAndroidViewViewOnClickListener;

  public ZsdkArticlePreviewUnlockViewBindingImpl(f_2 bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ZsdkArticlePreviewUnlockViewBindingImpl(f_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[2]
        );
    this.previewAccessText.setTag(null);
    this.unlockArticleViewContainer.setTag(null);
    this.unlockFullAccessButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x4, which both masks in executeBindings contain, so the text and the
        // click listener are both rebound.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (BR.model == variableId) {
          setModel((com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM) variable);
      }
      else {
          // Any id other than BR.model returns false and leaves the binding untouched.
          variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setModel(com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM Model) {
    this.mModel = Model;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeModelText((androidx.databinding.j_2<android.text.Spanned>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelText(androidx.databinding.j_2<android.text.Spanned> ModelText, int fieldId) {
      // Only BR._all marks the text dirty; other field ids return false without scheduling a
      // rebind.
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
    com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM model = mModel;
    androidx.databinding.j_2<android.text.Spanned> modelText = null;
    android.text.Spanned modelTextValue = null;
    android.view.View.OnClickListener modelClickAndroidViewViewOnClickListener = null;

    // Mask 0x7 means the text is reread after any change: new text (0x1), a new model (0x2) or
    // invalidation (0x4).
    if ((dirtyFlags & 0x7L) != 0) {



            if (model != null) {
                // read model.text
                modelText = model.getText();
            }
        // Called even when modelText is null, so switching to no model or to a model without text
        // stops watching the old holder; a new holder is watched as field 0.
        updateRegistration(0, modelText);


        if (modelText != null) {
            // read the current value of model.text
            modelTextValue = modelText.a();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // With a null model or null text holder, modelTextValue stays null and that null is what
        // is applied to previewAccessText.
        androidx.databinding.q.a.b(this.previewAccessText, modelTextValue);
    }
    // The listener depends only on the model, so a text-only change skips it: flags 0x1 & 0x6 is
    // 0.
    if ((dirtyFlags & 0x6L) != 0) {

            // The listener object is created on first use and then reused, with setValue swapping
            // in the current model.
            if (model != null) {
                // read model::click
                modelClickAndroidViewViewOnClickListener = (((mModelClickAndroidViewViewOnClickListener == null) ? (mModelClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelClickAndroidViewViewOnClickListener).setValue(model));
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // For a null model the listener stays null, so the button's click listener is cleared.
        this.unlockFullAccessButton.setOnClickListener(modelClickAndroidViewViewOnClickListener);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
      private UnlockModuleVM value;
      public OnClickListenerImpl setValue(UnlockModuleVM value) {
          this.value = value;
          // Returning null for a null model lets the caller clear the button's listener instead of
          // attaching one with no model to call.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          value.click(arg0); 
      }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.text
      flag 1 (0x2L): model
      flag 2 (0x4L): null
    flag mapping end*/
}
