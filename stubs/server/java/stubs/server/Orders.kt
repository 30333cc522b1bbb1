package stubs.server

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Orders (com.yang.module_main.data.OrderData rows: one row per item, rows of one purchase share
 * orderId), their status flow, payment as the app reports it, return with its tracking number,
 * the logistics trace and the product comments (OrderCommentData).
 * orderStatus: 0 unpaid, 1 paid, 2 shipped, 3 received (to review), 4 returning, 5 closed, 6 done.
 */
internal class Orders(private val s: BackendServer) : Area {
    val orders = LinkedHashMap<String, MutableMap<String, Any?>>()
    val comments = ArrayList<MutableMap<String, Any?>>()

    private fun row(o: Map<String, Any?>) = public(o)

    /** Rows matching [key] as a row id, else as an order id. */
    private fun rowsOf(key: String?): List<MutableMap<String, Any?>> {
        if (key.isNullOrBlank()) fail("订单不存在", "404")
        return orders[key]?.let { listOf(it) } ?: orders.values.filter { it["orderId"] == key }.ifEmpty { fail("订单不存在", "404") }
    }

    private fun event(o: MutableMap<String, Any?>, desc: String, status: String, area: String = "") {
        @Suppress("UNCHECKED_CAST")
        (o["_events"] as MutableList<Map<String, Any?>>).add(mapOf("areaName" to area, "desc" to desc, "logisticsStatus" to status,
            "subLogisticsStatus" to status, "time" to s.now()))
        o["updateTime"] = s.now()
    }

    private fun setStatus(o: MutableMap<String, Any?>, status: Int) {
        o["orderStatus"] = status
        o["updateTime"] = s.now()
    }

    fun ship(key: String, company: String): String {
        val rows = rowsOf(key)
        if (rows.any { it["orderStatus"] != 1 }) fail("订单未支付或已发货")
        val number = "SF" + s.newId("").padStart(12, '0')
        rows.forEach { o -> shipRow(o, number, company) }
        return number
    }

    private fun shipRow(o: MutableMap<String, Any?>, number: String, company: String) {
        o["trackingNumber"] = number
        o["shippingCompany"] = company
        o["deliveryStatus"] = 1
        setStatus(o, 2)
        event(o, "$company 已揽收", "ACCEPT", asStr(s.shop.products[o["productId"]]?.get("address")).orEmpty())
        event(o, "快件运输中，发往 ${o["shippingAddress"]}", "TRANSPORT")
    }

    private fun restoreStock(o: Map<String, Any?>) {
        s.shop.models[o["productModelId"]]?.let { it["stock"] = asInt(it["stock"]) + asInt(o["quantity"]) }
    }

    private fun logistics(number: String): Map<String, Any?> {
        val o = orders.values.firstOrNull { it["trackingNumber"] == number || it["reBackNumber"] == number }
            ?: fail("暂无物流信息", "404")
        val isReturn = o["reBackNumber"] == number
        @Suppress("UNCHECKED_CAST")
        val trace = (o["_events"] as List<Map<String, Any?>>).filter { (it["logisticsStatus"] as String).isNotEmpty() }
            .filter { if (isReturn) it["logisticsStatus"] == "RETURN" else it["logisticsStatus"] != "RETURN" }.reversed()
        val last = trace.firstOrNull()
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val status = last?.get("logisticsStatus") as String? ?: "WAIT_ACCEPT"
        return linkedMapOf("courierPhone" to "95338", "expressCode" to if (isReturn) "RETURN" else "SF",
            "expressCompanyLogo" to "", "expressCompanyName" to (if (isReturn) o["reBackCompany"] else o["shippingCompany"]),
            "logisticsStatus" to status,
            "logisticsStatusDesc" to mapOf("ACCEPT" to "已揽收", "TRANSPORT" to "运输中", "SIGN" to "已签收", "RETURN" to "退货中")[status].orEmpty(),
            "logisticsTraceDetails" to trace, "number" to number,
            "takeTime" to (trace.lastOrNull()?.let { fmt.format(Date(asLong(it["time"]))) } ?: ""),
            "theLastMessage" to (last?.get("desc") ?: ""), "theLastTime" to (last?.let { fmt.format(Date(asLong(it["time"]))) } ?: ""))
    }

    override fun routes(r: MutableMap<String, (Req) -> Any?>) {
        r["api/order/createOrder"] = { req ->
            val items = req.list.ifEmpty { fail("请选择商品") }
            val userId = s.userOf(req.copyWith(items[0]))["userId"] as String
            val lines = items.map { it ->
                val p = s.shop.product(asStr(it["productId"]))
                val m = s.shop.models[asStr(it["productModelId"])]?.takeIf { m -> m["productId"] == p["id"] } ?: fail("请选择商品规格")
                val quantity = asInt(it["quantity"], 1).takeIf { q -> q > 0 } ?: fail("数量不正确")
                if (quantity > asInt(m["stock"])) fail("${p["name"]} 库存不足")
                if (asStr(it["shippingAddress"]).isNullOrBlank()) fail("请选择收货地址")
                Triple(it, p, m) to quantity
            }
            val orderId = s.newId("O")
            val now = s.now()
            val totals = lines.map { (t, q) -> money(t.third["price"]).multiply(BigDecimal(q)) }
            val orderTotal = totals.fold(BigDecimal.ZERO) { a, b -> a.add(b) }.setScale(2).toPlainString()
            val rows = lines.mapIndexed { i, (t, quantity) ->
                val (it, p, m) = t
                m["stock"] = asInt(m["stock"]) - quantity
                asStr(it["cartId"])?.let { c -> if (s.shop.cart[c]?.get("userId") == userId) s.shop.cart.remove(c) }
                val id = s.newId("I")
                linkedMapOf<String, Any?>("createTime" to now, "deliveryStatus" to 0, "id" to id, "isDelete" to 0,
                    "itemTotal" to totals[i].setScale(2).toPlainString(), "orderFare" to "0.00", "orderId" to orderId,
                    "orderStatus" to 0, "orderTotal" to orderTotal, "payId" to "", "paymentMethod" to asInt(it["paymentMethod"]),
                    "paymentStatus" to 0, "price" to m["price"], "productId" to p["id"],
                    "productImg" to ((p["imageUrlData"] as List<*>).firstOrNull() ?: ""), "productModelId" to m["id"],
                    "productName" to p["name"], "productSku" to (asStr(it["productSku"])?.takeIf { s -> s.isNotBlank() }
                        ?: listOf(m["color"], m["type"]).joinToString(" ")),
                    "quantity" to quantity, "shippingAddress" to asStr(it["shippingAddress"]).orEmpty(), "shippingCompany" to "",
                    "shippingName" to asStr(it["shippingName"]).orEmpty(), "shippingPhone" to asStr(it["shippingPhone"]).orEmpty(),
                    "trackingNumber" to null, "updateTime" to now, "alipayId" to null, "userId" to userId, "reBackCompany" to null,
                    "reBackNumber" to null, "content" to null, "_events" to ArrayList<Map<String, Any?>>(), "_prevStatus" to 0)
                    .also { o -> orders[id] = o; event(o, "订单已提交", "") }
            }
            row(rows[0])
        }
        // Unlike an order string signed with the Alipay server SDK, this one has no sign,
        // sign_type, timestamp or version field.
        r["api/order/createAlpayInfo"] = { req ->
            val rows = rowsOf(req.str("orderId") ?: req.str("id"))
            if (rows.any { it["orderStatus"] != 0 }) fail("订单状态已变更，请刷新")
            val payId = s.newId("PAY")
            rows.forEach { it["payId"] = payId }
            val total = rows.fold(BigDecimal.ZERO) { a, o -> a.add(money(o["itemTotal"])) }.setScale(2).toPlainString()
            "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + s.gson.toJson(mapOf(
                "out_trade_no" to rows[0]["orderId"], "total_amount" to total, "subject" to rows[0]["productName"],
                "product_code" to "QUICK_MSECURITY_PAY", "pay_id" to payId))
        }
        r["api/order/payOrder"] = { req ->
            val touched = LinkedHashSet<MutableMap<String, Any?>>()
            val list = req.list.ifEmpty { fail("请选择订单") }
            fun rowsOfItem(p: Map<String, Any?>) = rowsOf(asStr(p["id"])?.takeIf { orders.containsKey(it) } ?: asStr(p["orderId"]))
            // every order is checked before any is changed, so a refused payment changes nothing
            if (list.any { p -> rowsOfItem(p).any { it["orderStatus"] == 5 } }) fail("订单已关闭，无法支付")
            list.forEach { p ->
                rowsOfItem(p).forEach { o ->
                    if (o["orderStatus"] == 0) {
                        listOf("shippingAddress", "shippingName", "shippingPhone").forEach { k ->
                            asStr(p[k])?.takeIf { it.isNotBlank() }?.let { o[k] = it }
                        }
                        if (p.containsKey("paymentMethod")) o["paymentMethod"] = asInt(p["paymentMethod"])
                        o["alipayId"] = asStr(p["alipayId"])?.takeIf { it.isNotBlank() } ?: asStr(p["tradeNo"])?.takeIf { it.isNotBlank() }
                            ?: (o["payId"] as String).ifEmpty { s.newId("PAY") }
                        o["paymentStatus"] = 1
                        setStatus(o, 1)
                        s.shop.products[o["productId"]]?.let { it["saleCount"] = asInt(it["saleCount"]) + asInt(o["quantity"]) }
                        event(o, "订单已支付", "")
                    }
                    touched.add(o)
                }
            }
            touched.map { row(it) }
        }
        r["api/order/queryPayStatus"] = { req -> if (rowsOf(req.str("orderId")).all { it["paymentStatus"] == 1 }) 1 else 0 }
        r["api/order/queryOrderById"] = { req -> row(rowsOf(req.str("id") ?: req.str("orderId"))[0]) }
        r["api/order/queryOrderByOrderId"] = { req -> rowsOf(req.str("orderId")).map { row(it) } }
        r["api/order/queryUserOrder"] = { req ->
            val userId = s.userOf(req)["userId"]
            val orderId = req.str("orderId").orEmpty()
            val status = if (req.has("orderStatus")) req.int("orderStatus", -1) else -1
            page(orders.values.filter { it["userId"] == userId && it["isDelete"] == 0 }
                .filter { orderId.isEmpty() || it["orderId"] == orderId || it["id"] == orderId }
                .filter { status == -1 || it["orderStatus"] == status }
                .sortedByDescending { asLong(it["createTime"]) }.map { row(it) }, req)
        }
        r["api/order/queryUserCompleteOrder"] = { req ->
            val userId = s.userOf(req)["userId"]
            page(orders.values.filter { it["userId"] == userId && it["isDelete"] == 0 && (it["orderStatus"] == 3 || it["orderStatus"] == 6) }
                .sortedByDescending { asLong(it["updateTime"]) }.map { row(it) }, req)
        }
        r["api/order/updateOrder"] = { req ->
            val rows = rowsOf(req.str("id") ?: req.str("orderId"))
            rows.forEach { o ->
                val number = req.str("reBackNumber")
                if (!number.isNullOrBlank()) {
                    if (o["orderStatus"] != 4) fail("订单未申请退货")
                    o["reBackNumber"] = number
                    o["reBackCompany"] = req.str("reBackCompany").orEmpty()
                    event(o, "退货快件已寄出（${o["reBackCompany"]} $number）", "RETURN")
                }
                if (o["orderStatus"] == 0) listOf("shippingAddress", "shippingName", "shippingPhone").forEach { k ->
                    req.str(k)?.takeIf { it.isNotBlank() }?.let { o[k] = it }
                }
                if (o["orderStatus"] == 0 && req.has("paymentMethod")) o["paymentMethod"] = req.int("paymentMethod")
                o["updateTime"] = s.now()
            }
            row(rows[0])
        }
        r["api/order/confirmOrder"] = { req ->
            val rows = req.list.ifEmpty { fail("请选择订单") }.flatMap { rowsOf(asStr(it["id"]) ?: asStr(it["orderId"])) }
            if (rows.any { it["orderStatus"] != 2 }) fail("订单未发货，不能确认收货")
            rows.forEach { o -> o["deliveryStatus"] = 2; setStatus(o, 3); event(o, "已签收，感谢使用", "SIGN") }
            true
        }
        r["api/order/cancelOrder"] = { req ->
            val rows = rowsOf(req.str("orderId") ?: req.str("id"))
            if (rows.any { it["orderStatus"] != 0 && it["orderStatus"] != 1 }) fail("当前订单不能取消")
            rows.forEach { o ->
                restoreStock(o)
                if (o["paymentStatus"] == 1) o["paymentStatus"] = 2
                o["content"] = req.str("cancelReason")
                setStatus(o, 5)
                event(o, "订单已取消", "")
            }
            true
        }
        r["api/order/reBackOrder"] = { req ->
            val rows = rowsOf(req.str("id") ?: req.str("orderId"))
            if (rows.any { it["orderStatus"] !in listOf(1, 2, 3) }) fail("当前订单不能申请退货")
            val reason = req.str("reBackReason")?.takeIf { it.isNotBlank() } ?: fail("请选择退货原因")
            rows.forEach { o ->
                o["_prevStatus"] = o["orderStatus"]
                o["content"] = listOf(reason, req.str("reBackDesc").orEmpty()).filter { it.isNotBlank() }.joinToString("：")
                setStatus(o, 4)
                event(o, "已申请退货：$reason", "")
            }
            true
        }
        r["api/order/cancelReBackOrder"] = { req ->
            val rows = rowsOf(req.str("orderId") ?: req.str("id"))
            if (rows.any { it["orderStatus"] != 4 }) fail("订单没有进行中的退货")
            rows.forEach { o ->
                setStatus(o, asInt(o["_prevStatus"], 1))
                o["reBackNumber"] = null
                o["reBackCompany"] = null
                event(o, "已撤销退货申请", "")
            }
            true
        }
        r["api/order/deleteOrder"] = { req ->
            val rows = rowsOf(req.str("orderId") ?: req.str("id"))
            if (rows.any { it["orderStatus"] !in listOf(3, 5, 6) }) fail("订单进行中，不能删除")
            rows.forEach { it["isDelete"] = 1; it["updateTime"] = s.now() }
            true
        }
        r["api/order/queryLogisticsHistory"] = { req -> logistics(req.str("trackingNumber").orEmpty()) }
        r["api/order/queryLogisticsName"] = { req ->
            val n = req.str("trackingNumber").orEmpty()
            orders.values.firstOrNull { it["trackingNumber"] == n }?.get("shippingCompany")
                ?: orders.values.firstOrNull { it["reBackNumber"] == n }?.get("reBackCompany") ?: fail("未识别的快递单号", "404")
        }
        r["api/order/sendOrderComment"] = { req ->
            // every review is checked before any is stored, so a refused request changes nothing
            req.list.ifEmpty { fail("请填写评价") }.map { c ->
                val u = s.userOf(req.copyWith(c))
                val o = orders[asStr(c["orderItemId"])] ?: rowsOf(asStr(c["orderId"])).first { it["productId"] == asStr(c["productId"]) }
                if (o["userId"] != u["userId"]) fail("订单不存在", "404")
                if (o["orderStatus"] != 3) fail("该订单暂不能评价")
                Triple(c, u, o)
            }.map { (c, u, o) ->
                setStatus(o, 6)
                event(o, "订单已评价", "")
                val now = s.now()
                linkedMapOf<String, Any?>("content" to asStr(c["content"]), "createTime" to now, "imageUrl" to asStr(c["imageUrl"]),
                    "edited" to 0, "id" to s.newId("r"), "orderId" to o["orderId"], "orderItemId" to o["id"],
                    "productId" to o["productId"], "status" to 0, "updateTime" to now, "userId" to u["userId"],
                    "userIp" to "127.0.0.1", "avatar" to u["avatar"], "userName" to u["userName"], "total" to 0)
                    .also { comments.add(it) }
            }.map { c -> c.apply { this["total"] = comments.count { it["productId"] == c["productId"] } } }
        }
        r["api/order/queryProductComment"] = { req ->
            val productId = req.str("productId")
            val list = comments.filter { it["productId"] == productId }.sortedByDescending { asLong(it["createTime"]) }
            page(list.map { c -> LinkedHashMap(c).apply {
                val u = s.users.users[c["userId"]]
                this["userName"] = u?.get("userName") ?: c["userName"]
                this["avatar"] = u?.get("avatar")
                this["total"] = list.size
            } }, req)
        }
    }
}

/** The same request with [m] as its JSON body (for list bodies whose entries carry userId). */
internal fun Req.copyWith(m: Map<String, Any?>) = Req(path, query, m, headers, contentType, bytes)
