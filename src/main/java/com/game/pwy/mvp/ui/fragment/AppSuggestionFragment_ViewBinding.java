/*
 * Butter Knife binding for AppSuggestionFragment. The constructor looks up the five form views in
 * the source view and assigns them to the fragment's fields. unbind nulls them again and can run
 * only once per binding.
 */
package com.game.pwy.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class AppSuggestionFragment_ViewBinding implements Unbinder {
  private AppSuggestionFragment target;

  public AppSuggestionFragment_ViewBinding(AppSuggestionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or its view has a different
    // type. The quoted field name is used in that error.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.et_suggestion_content, "field 'contentEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_suggestion_phone, "field 'phoneEt'", EditText.class);
    target.contentSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_suggestion_content_size, "field 'contentSizeTv'", TextView.class);
    target.questionIv = Utils.findRequiredViewAsType(source, R.id.iv_suggestion_add_img, "field 'questionIv'", ImageView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.qbtn_suggestion, "field 'submitBtn'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    AppSuggestionFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released once the fragment's view is gone; the fragment
    // must not touch them after this.
    target.contentEt = null;
    target.phoneEt = null;
    target.contentSizeTv = null;
    target.questionIv = null;
    target.submitBtn = null;
  }
}
