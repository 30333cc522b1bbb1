/*
 * Binds the publish_form layout, a LinearLayout root holding edit fields, three RecyclerViews,
 * several ShapeButtons, a counter text and an UploadPictureView. inflate creates it without a
 * parent, and bind resolves twelve children in order, throwing with the first missing id. Five
 * getters return some of these fields under second names, so code using either name reaches the
 * same view objects.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.yang.lib_common.widget.UploadPictureView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

/**
 * 表单类型：输入框 + 列表 + 按钮 + 图片上传
 */
public final class PublishFormBinding implements ViewBinding {

  public final LinearLayout rootLayout;

  public final ShapeEditText titleEdit;

  public final ShapeEditText contentEdit;

  /**
   * imageList, tagList and attachmentList are three distinct RecyclerViews taken from different
   * ids.
   */
  public final RecyclerView imageList;

  public final ShapeButton submitButton;

  public final ShapeEditText linkEdit;

  public final RecyclerView tagList;

  public final RecyclerView attachmentList;

  public final ShapeTextView counterText;

  public final ShapeButton draftButton;

  public final ShapeButton previewButton;

  public final ShapeButton cancelButton;

  public final UploadPictureView uploadView;

  /**
   * Stores the references without checks; only bind guarantees they are non-null.
   */
  public PublishFormBinding(
      LinearLayout rootLayout,
      ShapeEditText titleEdit,
      ShapeEditText contentEdit,
      RecyclerView imageList,
      ShapeButton submitButton,
      ShapeEditText linkEdit,
      RecyclerView tagList,
      RecyclerView attachmentList,
      ShapeTextView counterText,
      ShapeButton draftButton,
      ShapeButton previewButton,
      ShapeButton cancelButton,
      UploadPictureView uploadView
  ) {
    this.rootLayout = rootLayout;
    this.titleEdit = titleEdit;
    this.contentEdit = contentEdit;
    this.imageList = imageList;
    this.submitButton = submitButton;
    this.linkEdit = linkEdit;
    this.tagList = tagList;
    this.attachmentList = attachmentList;
    this.counterText = counterText;
    this.draftButton = draftButton;
    this.previewButton = previewButton;
    this.cancelButton = cancelButton;
    this.uploadView = uploadView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /** 添加商品页：商品标题输入框。 */
  public ShapeEditText getSetTitle() {
    // Same object as titleEdit, not a copy.
    return titleEdit;
  }

  /** 添加商品页：“添加规格”按钮。 */
  public ShapeButton getTvSpecs() {
    // The getter name and the field name differ, but both reach the view found by
    // R.id.draftButton, so a listener set through either applies to the same button.
    return draftButton;
  }

  /** 添加商品页：“添加尺码”按钮。 */
  public ShapeButton getTvSize() {
    return previewButton;
  }

  /** 添加商品页：“发布”按钮。 */
  public ShapeButton getTvConfirm() {
    // A click listener set here replaces one set through submitButton, because both names refer to
    // the same button.
    return submitButton;
  }

  /** 添加商品页：“批量设置”按钮。 */
  public ShapeButton getSbAll() {
    return cancelButton;
  }

  /**
   * Inflates with a null parent, so the root gets no container layout params and is not attached;
   * the caller adds getRoot.
   */
  @NonNull
  public static PublishFormBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.publish_form, null, false));
  }

  /**
   * rootView must be a LinearLayout with all twelve ids; the cast happens only after the lookups
   * pass.
   */
  @NonNull
  public static PublishFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // Each null result breaks to the throw with id on that view; for example, a layout missing
    // both submitButton and uploadView reports submitButton.
    missingId: {
      id = R.id.titleEdit;
      ShapeEditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      ShapeEditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      // submitButton is checked fourth, between the image list and the link field, so its absence
      // is reported before any later missing view.
      id = R.id.submitButton;
      ShapeButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.linkEdit;
      ShapeEditText linkEdit = ViewBindings.findChildViewById(rootView, id);
      if (linkEdit == null) {
        break missingId;
      }

      id = R.id.tagList;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.attachmentList;
      RecyclerView attachmentList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentList == null) {
        break missingId;
      }

      id = R.id.counterText;
      ShapeTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.draftButton;
      ShapeButton draftButton = ViewBindings.findChildViewById(rootView, id);
      if (draftButton == null) {
        break missingId;
      }

      id = R.id.previewButton;
      ShapeButton previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ShapeButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // uploadView is the last lookup, so it is reported only when every other view is present.
      id = R.id.uploadView;
      UploadPictureView uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      return new PublishFormBinding((LinearLayout) rootView, titleEdit, contentEdit, imageList, submitButton, linkEdit, tagList, attachmentList, counterText, draftButton, previewButton, cancelButton, uploadView);
    }
    // Resolves the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
