package app.mediapreview

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PictureGroupBinding

/** 媒体预览的一页：持有图片(firstView)与视频(secondView)两种视图的绑定 */
class MediaViewHolder(val binding: PictureGroupBinding) : RecyclerView.ViewHolder(binding.root)
