package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.yang.lib_common.widget.UploadPictureView;

/**
 * 表单类型：输入框 + 列表 + 按钮 + 图片上传
 */
public final class PublishFormBinding implements ViewBinding {

  /**
   * Root of the form, returned by getRoot.
   */
  public final LinearLayout rootLayout;

  public final ShapeEditText titleEdit;

  public final ShapeEditText contentEdit;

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
   * Several arguments share a type: three edits, three lists and four buttons. Only their position
   * maps them to fields.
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
}
