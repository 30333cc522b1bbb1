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

/**
 * 工具栏 + 标签 + 输入框 + 列表 + 图片上传类型
 */
public final class ArticleDetailBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot.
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
   * Sixteen views stored in parameter order. The two ShapeEditTexts, two ShapeLinearLayouts and
   * five TextViews have matching types, so a misordered call compiles but binds the wrong views.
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
}
