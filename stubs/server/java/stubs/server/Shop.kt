package stubs.server

/**
 * Product types, products (com.yang.module_main.data.WareData), their models with stock
 * (ProductModel), the cart (ShopCarData), user addresses with one default (UserAddressData) and
 * the shop's return address (UserBackAddressData).
 */
internal class Shop(private val s: BackendServer) : Area {
    val types = LinkedHashMap<String, MutableMap<String, Any?>>()
    val products = LinkedHashMap<String, MutableMap<String, Any?>>()
    /** model id -> ProductModel record; "stock" kept as Int here, sent as String. */
    val models = LinkedHashMap<String, MutableMap<String, Any?>>()
    val cart = LinkedHashMap<String, MutableMap<String, Any?>>()
    val addresses = LinkedHashMap<String, MutableMap<String, Any?>>()
    private var backAddress: Map<String, Any?> = emptyMap()

    fun seed(seed: Map<String, Any?>) {
        val now = s.now()
        seedList(seed, "types").forEach { t ->
            val id = asStr(t["id"])!!
            types[id] = linkedMapOf("createTime" to now, "description" to asStr(t["description"]).orEmpty(),
                "extensionField1" to "", "extensionField2" to "", "id" to id, "image" to asStr(t["image"]).orEmpty(),
                "name" to asStr(t["name"]).orEmpty(), "parentId" to (asStr(t["parentId"]) ?: "0"),
                "typeImageUrl" to asStr(t["image"]).orEmpty(), "updateTime" to now)
        }
        seedList(seed, "products").forEach { p ->
            saveProduct(p + mapOf("imageUrlData" to p["images"], "mProductModelList" to p["models"]), null)
        }
        @Suppress("UNCHECKED_CAST")
        (seed["backAddress"] as? Map<String, Any?>)?.let {
            backAddress = linkedMapOf("address" to it["address"], "createTime" to now, "id" to it["id"],
                "isDefault" to asInt(it["isDefault"]), "name" to it["name"], "phone" to it["phone"], "updateTime" to now)
        }
        seedList(seed, "addresses").forEach { a -> saveAddress(a, asStr(a["userId"])!!) }
    }

    fun modelsOf(productId: String) = models.values.filter { it["productId"] == productId }

    /** WareData of a product; [viewer] fills shopCarCount. */
    fun ware(p: Map<String, Any?>, viewer: String? = null): Map<String, Any?> = public(p).apply {
        val id = p["id"] as String
        this["quantity"] = modelsOf(id).sumOf { asInt(it["stock"]) }
        this["shopCarCount"] = cart.values.filter { it["userId"] == viewer }.sumOf { asInt(it["quantity"]) }
        this["imageUrl"] = (p["imageUrlData"] as List<*>).firstOrNull() ?: ""
    }

    fun model(m: Map<String, Any?>): Map<String, Any?> = public(m).apply { this["stock"] = asInt(m["stock"]).toString() }

    private fun saveProduct(src: Map<String, Any?>, old: MutableMap<String, Any?>?): MutableMap<String, Any?> {
        val now = s.now()
        val id = old?.get("id") as String? ?: asStr(src["id"])?.takeIf { it.isNotBlank() } ?: s.newId("p")
        fun v(k: String, def: Any?) = if (src.containsKey(k)) src[k] else old?.get(k) ?: def
        val price = money(v("price", "0"))
        val discount = (asStr(v("discount", 1.0))?.toDoubleOrNull() ?: 1.0).takeIf { it > 0 } ?: 1.0
        val images = (v("imageUrlData", emptyList<String>()) as? List<*>).orEmpty().mapNotNull { asStr(it) }
        val p = linkedMapOf<String, Any?>(
            "collectionCount" to (old?.get("collectionCount") ?: 0), "delete" to false, "discount" to discount,
            "discountPrice" to money(price.toDouble() * discount).toPlainString(), "imageUrl" to "",
            "title" to asStr(v("title", "")).orEmpty(), "categoryId" to asStr(v("categoryId", "")).orEmpty(),
            "createTime" to (old?.get("createTime") ?: now), "price" to price.toPlainString(),
            "description" to asStr(v("description", "")).orEmpty(), "id" to id, "imageUrlData" to images,
            "name" to asStr(v("name", "")).orEmpty(), "quantity" to 0, "address" to asStr(v("address", "")).orEmpty(),
            "productSku" to "", "productModelId" to null, "productType" to (asStr(v("productType", "1")) ?: "1"),
            "updateTime" to now, "productSaleType" to asInt(v("productSaleType", 0)), "saleCount" to asInt(old?.get("saleCount")),
            "shopCarCount" to 0, "cartId" to "", "mUserAddressData" to null,
        )
        if (p["name"] == "" && p["title"] == "") fail("请输入商品标题")
        products[id] = p
        (src["mProductModelList"] as? List<*>)?.filterIsInstance<Map<String, Any?>>()?.let { list ->
            // Given model ids are kept unless another product owns them.
            val keep = list.mapNotNull { asStr(it["id"])?.takeIf { m -> m.isNotBlank() && models[m]?.get("productId").let { o -> o == null || o == id } } }.toSet()
            models.values.removeIf { it["productId"] == id && it["id"] !in keep }
            list.forEach { m ->
                val mid = asStr(m["id"])?.takeIf { it in keep } ?: s.newId("m")
                models[mid] = linkedMapOf("description" to asStr(m["description"]).orEmpty(), "color" to asStr(m["color"]).orEmpty(),
                    "createTime" to (models[mid]?.get("createTime") ?: now), "id" to mid,
                    "price" to money(m["price"] ?: price).toPlainString(), "productId" to id, "stock" to asInt(m["stock"]),
                    "type" to asStr(m["type"]).orEmpty(), "updateTime" to now, "isCheck" to false)
            }
        }
        return p
    }

    fun product(id: String?) = products[id]?.takeIf { it["delete"] != true } ?: fail("商品不存在或已下架", "404")

    private fun cartEntry(c: Map<String, Any?>): Map<String, Any?> {
        val p = products[c["productId"]]
        val m = models[c["productModelId"]]
        return public(c).apply {
            this["productDelete"] = p == null || p["delete"] == true || m == null
            this["price"] = m?.get("price") ?: p?.get("price") ?: "0.00"
            this["imageUrl"] = (p?.get("imageUrlData") as List<*>?)?.firstOrNull() ?: ""
            this["name"] = p?.get("name") ?: ""
            this["title"] = p?.get("title") ?: ""
        }
    }

    fun cartOf(userId: Any?) = cart.values.filter { it["userId"] == userId }.sortedByDescending { asLong(it["updateTime"]) }.map { cartEntry(it) }

    private fun saveAddress(src: Map<String, Any?>, userId: String): MutableMap<String, Any?> {
        val now = s.now()
        val old = asStr(src["addressId"])?.let { addresses[it] }?.takeIf { it["userId"] == userId }
        val id = old?.get("addressId") as String? ?: asStr(src["addressId"])?.takeIf { it.isNotBlank() && it !in addresses } ?: s.newId("a")
        fun v(k: String) = asStr(if (src.containsKey(k)) src[k] else old?.get(k)).orEmpty()
        if (v("recipientName").isBlank()) fail("请输入收货人")
        if (v("phoneNumber").isBlank()) fail("请输入手机号")
        if (v("address").isBlank()) fail("请输入详细地址")
        val mine = addresses.values.filter { it["userId"] == userId }
        val isDefault = if (src.containsKey("isDefault")) asBool(src["isDefault"]) else old?.get("isDefault") == true
        val a = linkedMapOf<String, Any?>("address" to v("address"), "addressId" to id, "city" to v("city"), "country" to v("country"),
            "createTime" to (old?.get("createTime") ?: now), "isDefault" to (isDefault || mine.none { it["addressId"] != id }),
            "phoneNumber" to v("phoneNumber"), "postalCode" to v("postalCode"), "recipientName" to v("recipientName"),
            "state" to v("state"), "updateTime" to now, "userId" to userId)
        if (a["isDefault"] == true) mine.forEach { it["isDefault"] = false }
        addresses[id] = a
        return a
    }

    private fun myAddresses(userId: Any?) = addresses.values.filter { it["userId"] == userId }

    override fun routes(r: MutableMap<String, (Req) -> Any?>) {
        r["api/products/queryAllType"] = { types.values.filter { it["parentId"] == "0" || it["parentId"] == "" } }
        r["api/products/queryTypeItem"] = { req -> val id = req.str("id"); types.values.filter { it["parentId"] == id } }
        r["api/products/queryProduct"] = { req ->
            val keyword = req.str("keyword").orEmpty().trim()
            val category = req.str("categoryId").orEmpty()
            val typeIds = if (category.isEmpty()) emptySet() else types.values.filter { it["parentId"] == category }.map { it["id"] }.toSet() + category
            val typeHits = types.values.filter { keyword.isNotEmpty() && (it["name"] as String).contains(keyword) }.map { it["id"] }.toSet()
            val viewer = s.viewerOf(req)
            page(products.values.filter { it["delete"] != true }
                .filter { category.isEmpty() || it["categoryId"] in typeIds }
                .filter { p -> keyword.isEmpty() || listOf("name", "title", "description").any { (p[it] as String).contains(keyword, true) } ||
                    p["categoryId"] in typeHits || types[p["categoryId"]]?.get("parentId") in typeHits }
                .sortedByDescending { asLong(it["createTime"]) }
                .map { ware(it, viewer) }, req)
        }
        r["api/products/queryProductDetail"] = { req -> ware(product(req.str("productId") ?: req.str("id")), s.viewerOf(req)) }
        r["api/products/insertProduct"] = { req ->
            val old = req.str("id")?.let { products[it] }
            ware(saveProduct(req.map, old), s.viewerOf(req))
        }
        r["api/products/queryProductModelByType"] = { req ->
            val color = req.str("color").orEmpty()
            val desc = req.str("description").orEmpty()
            modelsOf(product(req.str("productId"))["id"] as String)
                .filter { (color.isEmpty() || it["color"] == color) && (desc.isEmpty() || desc == "null" || it["description"] == desc) }
                .map { model(it) }
        }
        r["api/products/queryProductModelDetail"] = { req -> modelsOf(product(req.str("productId"))["id"] as String).map { model(it) } }
        r["api/products/queryShoppingCar"] = { req -> cartOf(s.userOf(req)["userId"]) }
        r["api/products/addShoppingCar"] = { req ->
            val userId = s.userOf(req)["userId"] as String
            val p = product(req.str("productId"))
            val m = models[req.str("productModelId")]?.takeIf { it["productId"] == p["id"] } ?: fail("请选择商品规格")
            val quantity = req.int("quantity", 1).takeIf { it > 0 } ?: fail("数量不正确")
            val c = cart.values.firstOrNull { it["userId"] == userId && it["productModelId"] == m["id"] }
            val total = quantity + asInt(c?.get("quantity"))
            if (total > asInt(m["stock"])) fail("库存不足")
            val now = s.now()
            val entry = c ?: linkedMapOf<String, Any?>("cartId" to s.newId("c"), "createTime" to now, "active" to true, "delete" to false,
                "productDelete" to false, "productId" to p["id"], "quantity" to 0, "updateTime" to now, "userId" to userId,
                "productSku" to "", "price" to "", "imageUrl" to "", "name" to "", "title" to "", "productModelId" to m["id"])
                .also { cart[it["cartId"] as String] = it }
            entry["quantity"] = total
            entry["productSku"] = req.str("productSku")?.takeIf { it.isNotBlank() } ?: listOf(m["color"], m["type"]).joinToString(" ")
            entry["updateTime"] = now
            cartEntry(entry)
        }
        r["api/products/removeShoppingCar"] = { req ->
            val ids = req.list.mapNotNull { asStr(it["cartId"]) }
            val userId = req.list.firstNotNullOfOrNull { asStr(it["userId"]) } ?: s.viewerOf(req)
            ids.forEach { id -> if (cart[id]?.get("userId") == userId) cart.remove(id) }
            cartOf(userId)
        }
        r["api/order/queryUserAddress"] = { req ->
            myAddresses(s.userOf(req)["userId"]).sortedWith(compareByDescending<Map<String, Any?>> { it["isDefault"] == true }
                .thenByDescending { asLong(it["updateTime"]) })
        }
        r["api/order/queryUserNormalAddress"] = { req ->
            myAddresses(s.userOf(req)["userId"]).firstOrNull { it["isDefault"] == true } ?: fail("暂无默认地址", "404")
        }
        r["api/order/queryUserBackAddress"] = { backAddress }
        r["api/order/addAddress"] = { req -> saveAddress(req.map, s.userOf(req)["userId"] as String) }
        r["api/order/isNormalAddress"] = { req ->
            val mine = myAddresses(s.userOf(req)["userId"])
            val a = mine.firstOrNull { it["addressId"] == req.str("addressId") } ?: fail("地址不存在", "404")
            mine.forEach { it["isDefault"] = it === a }
            a["updateTime"] = s.now()
            true
        }
        r["api/order/deleteAddress"] = { req ->
            val userId = s.viewerOf(req)
            val a = addresses[req.str("addressId")]?.takeIf { userId == null || it["userId"] == userId } ?: fail("地址不存在", "404")
            addresses.remove(a["addressId"])
            val rest = myAddresses(a["userId"])
            if (a["isDefault"] == true) rest.maxByOrNull { asLong(it["updateTime"]) }?.set("isDefault", true)
            true
        }
    }
}
