package app.ui.callbacks

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import bOdz.bzdobzdzz
import com.yang.module_main.R
import com.yang.module_main.data.ProductModel
import app.ui.binding.SearchBarBinding
import oOzOdzbOo.db

class ProductListAdapter : db<ProductModel, bzdobzdzz>() {
    override fun bdzOboOb(parent: ViewGroup, viewType: Int, context: Context): bzdobzdzz {
        val binding = SearchBarBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_product_header, parent, false))
        return bzdobzdzz(binding.root)
    }

    override fun bbdz(holder: bzdobzdzz, position: Int, item: ProductModel?) {
        val binding = SearchBarBinding.bind(holder.itemView)
        binding.titleText.text = item?.color + "/" + item?.description
    }

}
