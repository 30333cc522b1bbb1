/*
 * Holds typed references to the views of the article_detail layout so callers can reach them
 * without their own lookups. inflate builds the view tree with no parent and passes it to bind.
 * bind finds each required child by id, stops at the first one that is absent, and otherwise hands
 * all of them, with the cast root, to the constructor. getRoot returns that root, and after
 * inflate the caller adds it to the screen or sets it as content, because the binding attaches
 * nothing itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.yang.lib_common.widget.CommonToolBar;
import com.yang.lib_common.widget.FlowLayoutView;
import com.yang.lib_common.widget.UploadPictureView;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;

/**
 * 工具栏 + 标签 + 输入框 + 列表 + 图片上传类型
 */
public final class ArticleDetailBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to ShapeLinearLayout; it is what getRoot returns.
   */
  public final ShapeLinearLayout rootLayout;

  public final CommonToolBar toolBar;

  public final FlowLayoutView tagLayout;

  public final ImageView coverImage;

  public final ShapeableImageView avatarImage;

  public final LinearLayout metaLayout;

  public final ShapeEditText searchEdit;

  public final ShapeEditText commentEdit;

  public final ShapeLinearLayout bottomLayout;

  public final RecyclerView commentList;

  public final TextView titleText;

  public final TextView summaryText;

  public final TextView dateText;

  public final TextView viewCountText;

  public final TextView authorText;

  public final UploadPictureView uploadView;

  /**
   * Only stores the references and does no lookup or null check, so bind is the path that
   * guarantees every field is non-null.
   */
  public ArticleDetailBinding(
      ShapeLinearLayout rootLayout,
      CommonToolBar toolBar,
      FlowLayoutView tagLayout,
      ImageView coverImage,
      ShapeableImageView avatarImage,
      LinearLayout metaLayout,
      ShapeEditText searchEdit,
      ShapeEditText commentEdit,
      ShapeLinearLayout bottomLayout,
      RecyclerView commentList,
      TextView titleText,
      TextView summaryText,
      TextView dateText,
      TextView viewCountText,
      TextView authorText,
      UploadPictureView uploadView
  ) {
    this.rootLayout = rootLayout;
    this.toolBar = toolBar;
    this.tagLayout = tagLayout;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.metaLayout = metaLayout;
    this.searchEdit = searchEdit;
    this.commentEdit = commentEdit;
    this.bottomLayout = bottomLayout;
    this.commentList = commentList;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.dateText = dateText;
    this.viewCountText = viewCountText;
    this.authorText = authorText;
    this.uploadView = uploadView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Passing null as parent means the root gets no layout params from a container, so its layout_
   * attributes are not applied until the caller adds it somewhere with its own params;
   * attachToRoot false leaves it detached.
   */
  @NonNull
  public static ArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.article_detail, null, false));
  }

  /**
   * rootView must be the root of an article_detail tree; a root that is not a ShapeLinearLayout
   * fails with ClassCastException at the final cast, after all lookups succeed.
   */
  @NonNull
  public static ArticleDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling to the
    // throw below, which reports the id set just before the break.
    missingId: {
      // The order of lookups decides which id is reported: if both toolBar and uploadView are
      // absent, the message names toolBar because its check comes first.
      id = R.id.toolBar;
      CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      FlowLayoutView tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.metaLayout;
      LinearLayout metaLayout = ViewBindings.findChildViewById(rootView, id);
      if (metaLayout == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      ShapeEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.commentEdit;
      ShapeEditText commentEdit = ViewBindings.findChildViewById(rootView, id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ShapeLinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.commentList;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.viewCountText;
      TextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }

      id = R.id.authorText;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.uploadView;
      UploadPictureView uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; rootView itself is not looked up but
      // cast.
      return new ArticleDetailBinding((ShapeLinearLayout) rootView, toolBar, tagLayout, coverImage, avatarImage, metaLayout, searchEdit, commentEdit, bottomLayout, commentList, titleText, summaryText, dateText, viewCountText, authorText, uploadView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends in
    // something like id/toolBar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partly filled; a layout lacking any required id fails here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
