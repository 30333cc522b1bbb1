/*
 * Wraps ShapeItemBinding.inflate as a function value of type (LayoutInflater, ViewGroup?, Boolean)
 * -> ShapeItemBinding, so it can be passed wherever such an inflater function is expected.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ShapeItemBinding

/**
 * 商品布局填充器
 */
class WareBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ShapeItemBinding {
    /**
     * A single shared instance; the class has no fields.
     */
    companion object { val inflater = WareBindingInflater() }

    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ShapeItemBinding.inflate(inflater, parent, attachToParent)
}
