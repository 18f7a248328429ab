/*
 * The data binding for the preview unlock layout. It holds the layout's views as final fields, and
 * the UnlockModuleVM is bound through setModel. The constructor passes the binding component, root
 * and local field count to ViewDataBinding and stores each view as it is given.
 */
package com.calnovo.sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calnovo.sdk.presentation.reader.view.viewmodel.UnlockModuleVM;

public abstract class ZsdkArticlePreviewUnlockViewBinding extends ViewDataBinding {
  /**
   * Left protected so a subclass that implements setModel can keep the bound model here.
   */
  protected UnlockModuleVM mModel;

  public final ImageView accessIcon;

  public final CardView cardView;

  public final View colorLineView;

  /**
   * Shows the unlock text, which the activity test expects to contain the publication name.
   */
  public final TextView previewAccessText;

  public final ConstraintLayout unlockArticleViewContainer;

  /**
   * A click on this button runs the unlock flow in UnlockModuleVM.click.
   */
  public final Button unlockFullAccessButton;

  protected ZsdkArticlePreviewUnlockViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accessIcon, CardView cardView, View colorLineView,
      TextView previewAccessText, ConstraintLayout unlockArticleViewContainer,
      Button unlockFullAccessButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessIcon = accessIcon;
    this.cardView = cardView;
    this.colorLineView = colorLineView;
    this.previewAccessText = previewAccessText;
    this.unlockArticleViewContainer = unlockArticleViewContainer;
    this.unlockFullAccessButton = unlockFullAccessButton;
  }

  /**
   * BR.model is the id of the variable this binds.
   */
  public abstract void setModel(UnlockModuleVM model);
}
