/*
 * Exposes VideoDetailBinding.inflate as a singleton function object, so it can be passed wherever
 * a binding factory taking LayoutInflater, ViewGroup? and Boolean is expected.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.VideoDetailBinding

/**
 * 视频详情绑定项层映射器
 */
object VideoDetailInflater : (LayoutInflater, ViewGroup?, Boolean) -> VideoDetailBinding {

    override fun invoke(inflate: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): VideoDetailBinding {
        return VideoDetailBinding.inflate(inflate, root, attachToRoot)
    }
}
