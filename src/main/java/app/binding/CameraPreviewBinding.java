/*
 * Gives typed access to the views of the camera_preview layout, whose ConstraintLayout root holds
 * a CameraX PreviewView and a media3 PlayerView among image and button controls. inflate builds
 * the tree, optionally adds it to a parent, then calls bind. bind resolves eleven child views in a
 * fixed order and fails on the first one that is absent. The binding only holds references;
 * starting the camera or the player is left to the caller.
 */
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
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

/**
 * 相机预览 PreviewView + media3 PlayerView，ConstraintLayout 根节点类型
 */
public final class CameraPreviewBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final ImageView coverImage;

  public final ImageView previewImage;

  public final LinearLayout controlsLayout;

  public final LinearLayout bottomLayout;

  /**
   * A view of another class under R.id.cameraView makes bind fail with ClassCastException at this
   * lookup.
   */
  public final PreviewView cameraView;

  public final PlayerView playerView;

  public final ShapeLinearLayout overlayLayout;

  public final ImageView flashImage;

  public final ImageView switchImage;

  public final ShapeButton recordButton;

  public final VideoCircleView circleView;

  /**
   * Stores references in the order given; bind passes them in the same order as the fields are
   * declared.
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

  /**
   * inflate is always called with attachToRoot false, so parent is used only to build layout
   * params for the root. When attachToParent is true the root is then added by addView, so parent
   * must be non-null in that case.
   */
  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached and adding afterwards lets bind work on the layout's own root; with
    // attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding every required id; the root cast runs only after
   * all lookups pass.
   */
  @NonNull
  public static CameraPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first missing one.
    int id;
    // Any missing view breaks here to the throw, leaving id on the failing lookup; for instance, a
    // layout without recordButton reports recordButton even if circleView is also absent.
    missingId: {
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cameraView;
      PreviewView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.overlayLayout;
      ShapeLinearLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.flashImage;
      ImageView flashImage = ViewBindings.findChildViewById(rootView, id);
      if (flashImage == null) {
        break missingId;
      }

      id = R.id.switchImage;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ShapeButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.circleView;
      VideoCircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      return new CameraPreviewBinding((ConstraintLayout) rootView, coverImage, previewImage, controlsLayout, bottomLayout, cameraView, playerView, overlayLayout, flashImage, switchImage, recordButton, circleView);
    }
    // Resolves the numeric id to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
