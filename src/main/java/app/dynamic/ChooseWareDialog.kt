/*
 * Lets the user pick a product model by colour and size, set a quantity that stays within that
 * model's stock, and see the delivery address. initView fills the colour list with one model per
 * colour and the size list with the models of the first colour. It then hooks both lists to
 * WareClickListener, which writes the selection fields, price and stock limit back into this
 * dialog. Picks go out through onSelect, while price, quantity and stock go out through
 * quantityListener. The address comes first from a cached JSON string and then from "address" bus
 * events.
 */
package app.dynamic

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.Observer
import app.adapter.ProductSpecAdapter
import app.binding.ListDetailBinding
import app.common.AppUtils2
import app.mediapreview.BaseBindingDialog
import app.common.SpUtils
import app.livebus.LiveDataBus
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.reflect.TypeToken
import com.yang.module_main.data.ProductModel
import com.yang.module_main.data.UserAddressData

class ChooseWareDialog(
    val products: MutableList<ProductModel>
) : BaseBindingDialog<ListDetailBinding>() {
    // 0 颜色
    // 1 尺码
    var lastClickKind = -1
    /**
     * Receives the kind of pick (0 for colour, 1 for size), the picked model and its list
     * position. Assigning sizeListener replaces this handler.
     */
    var onSelect: (kind: Int, product: ProductModel, pos: Int) -> Unit = ProductChangeHandler.PRODUCT
    var onDismissAction: () -> Unit = DialogCallback.IDLE
    lateinit var mColorWareModelAdapter: ProductSpecAdapter
    lateinit var mSizeWareModelAdapter: ProductSpecAdapter
    var selectedColor = ""
    var selectedColorIndex = -1
    var selectedSizeIndex = -1
    var selectedDescription = ""
    var selectedId = ""
    /**
     * Changed only by the two buttons and setQuantity, and kept within maxStock by setMaxStock.
     */
    var quantity = 1
        private set
    var price = "0.0"
    var address: UserAddressData? = null
    var maxStock = 1
        private set
    var minusButton:Int=1

    /**
     * Called with the picked entry after a colour or size pick, to fetch the models of the other
     * kind: a colour pick (kind 0) asks for the sizes of that colour, a size pick for the colours of
     * that size (the other attribute is left empty so it matches every model).
     */
    var sizeListener: (ProductModel) -> Unit = {}
        set(value) {
            field = value
            onSelect = { kind, product, _ ->
                value(if (kind == 0) product.copy(description = "") else product.copy(color = ""))
            }
        }

    /** Called with the picked model id and its price when the dialog's action is confirmed. */
    var actionListener: (id: String, price: String) -> Unit = { _, _ -> }

    /** Called with the shown price, the quantity, the picked "colour/size" and the stock limit. */
    var quantityListener: (price: String, count: Int, attrResult: String, stock: Int) -> Unit = { _, _, _, _ -> }

    override fun initView() {
        super.initView()
        val binding = binding!!
        // rightText lowers the quantity, never below 1. setMaxStock is run again only to refresh
        // the enabled state of both buttons.
        binding.rightText.setOnClickListener {
            if (quantity > 1) {
                quantity--
            }
            setMaxStock(maxStock)
            binding.subtitleText.text = quantity.toString()
        }
        // leftText raises the quantity, but only up to the current stock limit.
        binding.leftText.setOnClickListener {
            if (quantity < maxStock) {
                quantity++
            }
            setMaxStock(maxStock)
            binding.subtitleText.text = quantity.toString()
        }
        binding.contentLayout.setOnClickListener {
            AppUtils2.route("/module_main/activity/AddressListActivity").navigation()
        }
        showPrice(price)
        // Until a model is picked, the stock limit equals the current quantity (1 by default), so
        // the increase button starts disabled.
        setMaxStock(quantity)
        binding.subtitleText.text = quantity.toString()
        // A stored address is restored from its JSON form. An empty string means nothing is stored
        // and the address area stays as it is.
        val addressCache = SpUtils.get("", "address")
        if (addressCache.isNotEmpty()) {
            showAddress(AppUtils2.gson.fromJson(addressCache, object : TypeToken<UserAddressData>() {}.type))
        }
        // Later address picks arrive as JSON on the "address" channel and are observed only while
        // this dialog's lifecycle is active.
        LiveDataBus.get().with<String>("address").observe(this, Observer {
            showAddress(AppUtils2.gson.fromJson(it, object : TypeToken<UserAddressData>() {}.type))
        })
        mColorWareModelAdapter = ProductSpecAdapter(0)
        binding.firstList.layoutManager = FlexboxLayoutManager(requireContext())
        binding.firstList.adapter = mColorWareModelAdapter
        // The kinds are crossed here: colour clicks reach the listener's non-zero branch, and size
        // clicks reach kind 0.
        mColorWareModelAdapter.setOnItemClickListener(WareClickListener(this,1))
        mSizeWareModelAdapter = ProductSpecAdapter(1)
        binding.secondList.layoutManager = FlexboxLayoutManager(requireContext())
        binding.secondList.adapter = mSizeWareModelAdapter
        mSizeWareModelAdapter.setOnItemClickListener(WareClickListener(this,0))
        // Gives one entry per colour, choosing the first model with stock above zero or else the
        // first model of that colour. For example, red models with stock 0 and 3 show the second
        // one. The copies keep isCheck changes out of products.
        val cc = products.groupBy { it.color }.map {
            // 拿出有货的
            val s = it.value.firstOrNull { r ->
                r.stock.toInt() > 0
            } ?: it.value.first()
            s.copy()
        }
        val cs = products.groupBy { it.color }
        // The size list starts with copies of every model of the first listed colour, or stays
        // empty when products is empty.
        val ss = cc.firstOrNull()?.let { cs[it.color] }?.map { it.copy() } ?: listOf()
        mColorWareModelAdapter.submitList(cc)
        mSizeWareModelAdapter.submitList(ss)
        // 更新
        mColorWareModelAdapter.items.forEachIndexed { index, productModel ->
            productModel as ProductModel
            if (productModel.color == selectedColor) {
                productModel.isCheck = true
                mColorWareModelAdapter.notifyItemChanged(index, false)
            }
        }
        mSizeWareModelAdapter.items.forEachIndexed { index, productModel ->
            productModel as ProductModel
            if (productModel.description == selectedDescription) {
                productModel.isCheck = true
                mSizeWareModelAdapter.notifyItemChanged(index, false)
            }
        }
    }

    fun showAddress(address: UserAddressData) {
        val binding = binding!!
        this.address = address
        binding.titleText.text =
            address.country+address.city+address.state+address.address
        binding.priceText.text = "${address.recipientName} ${address.phoneNumber}"
        binding.priceText.visibility = View.VISIBLE
        binding.footerLayout.visibility = View.VISIBLE
    }

    fun setQuantity(quantity: Int) {
        val binding = binding!!
        this.quantity = quantity
        binding.subtitleText.text = quantity.toString()
    }

    fun setMaxStock(stock: Int) {
        val binding = binding!!
        this.maxStock = stock
        // Clamps the quantity to the new limit. For example, stock 0 with quantity 3 gives
        // quantity 0 and disables both buttons, while stock 5 with quantity 0 gives quantity 1.
        if (quantity > maxStock) {
            setQuantity(maxStock)
        }
        if (maxStock > 0 && quantity == 0) {
            setQuantity(1)
        }
        binding.rightText.isEnabled = quantity > 1
        binding.leftText.isEnabled = quantity < maxStock
    }

    fun showPrice(price: String) {
        // The label shows "￥" plus the formatted price. The listener gets the current colour/size
        // text, such as "red/M", which uses whatever the selection fields hold at the moment of
        // the call.
        binding!!.noteText.text = "￥".plus(AppUtils2.formatPrice(price))
        quantityListener(AppUtils2.formatPrice(price), quantity, "$selectedColor/$selectedDescription", maxStock)

    }

    override fun initViewBinding(): ListDetailBinding {
        return ListDetailBinding.inflate(layoutInflater, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs the dismiss callback after the base class has handled the dismissal.
        onDismissAction.invoke()
    }
}
