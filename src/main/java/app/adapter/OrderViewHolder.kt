package app.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedbackBinding

/**
 * Row holder of [OrderAdapter]: one order line with its remark input, character count and
 * picture upload.
 */
class OrderViewHolder(val binding: FeedbackBinding) : RecyclerView.ViewHolder(binding.root)
