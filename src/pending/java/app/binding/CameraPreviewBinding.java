package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.yang.lib_common.widget.VideoCircleView;

/**
 * 相机预览 PreviewView + media3 PlayerView，ConstraintLayout 根节点类型
 */
public final class CameraPreviewBinding implements ViewBinding {

  /**
   * Root of the layout, returned by getRoot.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView coverImage;

  public final ImageView previewImage;

  public final LinearLayout controlsLayout;

  public final LinearLayout bottomLayout;

  public final PreviewView cameraView;

  public final PlayerView playerView;

  public final ShapeLinearLayout overlayLayout;

  public final ImageView flashImage;

  public final ImageView switchImage;

  public final ShapeButton recordButton;

  public final VideoCircleView circleView;

  /**
   * Twelve views in parameter order. The four ImageViews and two LinearLayouts match by type only,
   * so their argument positions must match the fields.
   */
  public CameraPreviewBinding(
      ConstraintLayout rootLayout,
      ImageView coverImage,
      ImageView previewImage,
      LinearLayout controlsLayout,
      LinearLayout bottomLayout, PreviewView cameraView,
      PlayerView playerView,
      ShapeLinearLayout overlayLayout,
      ImageView flashImage,
      ImageView switchImage,
      ShapeButton recordButton,
      VideoCircleView circleView) {
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.previewImage = previewImage;
    this.controlsLayout = controlsLayout;
    this.bottomLayout = bottomLayout;
    this.cameraView = cameraView;
    this.playerView = playerView;
    this.overlayLayout = overlayLayout;
    this.flashImage = flashImage;
    this.switchImage = switchImage;
    this.recordButton = recordButton;
    this.circleView = circleView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
