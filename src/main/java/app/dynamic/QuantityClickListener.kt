/*
 * Click listener for a product dialog's quantity buttons. Kind 0 decrements and any other kind
 * increments, both through owner.setQuantity. It then shows owner.quantity as read back and
 * toggles the minus and plus buttons so the count stays between 1 and owner.maxStock.
 */
package app.dynamic

import android.view.View
import app.binding.ListDetailBinding as ProductDialogBinding

class QuantityClickListener(
    private val owner: ProductDialog,
    private val binding: ProductDialogBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Decrement quantity
                owner.setQuantity(owner.quantity - 1)
                binding.quantity.text = owner.quantity.toString()
                // Disabling minus at 1 blocks any decrement to 0. For example, going from 2 to 1
                // disables it.
                if (owner.quantity == 1) {
                    binding.minusButton.isEnabled = false
                }
                // A decrement always leaves room to go back up, so plus is re-enabled.
                binding.plusButton.isEnabled = true
            }
            else -> {
                // Increment quantity
                owner.setQuantity(owner.quantity + 1)
                binding.quantity.text = owner.quantity.toString()
                // Using >= also disables plus if the quantity already exceeds maxStock.
                if (owner.quantity >= owner.maxStock) {
                    binding.plusButton.isEnabled = false
                }
                binding.minusButton.isEnabled = true
            }
        }
    }
}
