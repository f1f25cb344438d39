// The stand-in backend: the app's server can't be had, so this small server takes its place on
// this machine, at the port of the app's Test URL (stubs/hosts points that host at 127.0.0.1). It
// keeps its state in memory and answers each call the app makes in the app's envelope
// {"code", "message", "result"}. The SMS gateway can't be had either: each code it would send is
// written to its log (target/stand-in-server.log), where a tester reads it.
package com.telrator.community.standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID

/**
 * Answers each call from maps held in this object, which last as long as the JVM. handle turns an
 * exchange into a Request, finds its route by the exact "METHOD path" key or else by the longest
 * prefix in prefixRoutes, runs it under this object's lock, and wraps the result, or a Refused, in
 * the envelope. App calls reach their merchant through the token signIn issued; calls marked as
 * not the app's pick the merchant by phone. Tests act directly through grantVip, markLatestPaid,
 * markLatestFailed and smsCodeInLog.
 */
object StandInServer {

    const val PORT = 8083

    val logFile = File("target/stand-in-server.log")

    private val gson = GsonBuilder().serializeNulls().create()
    private val random = SecureRandom()
    private var server: HttpServer? = null

    /** A refusal, answered with its code and message instead of a result. */
    class Refused(val code: Int, message: String) : Exception(message)

    class Request(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val form: Map<String, String>,
        val json: JsonObject,
        val token: String?,
        val body: ByteArray,
        val contentType: String,
        val host: String
    ) {
        /**
         * Looks in the JSON body first, then the form, then the query; a field set to JSON null
         * falls through to the form and query.
         */
        fun string(name: String): String? = json.get(name)?.takeIf { !it.isJsonNull }?.asString ?: form[name] ?: query[name]
    }

    class Merchant(val id: String, var phone: String?) {
        var unionId: String? = null
        var shop: MutableMap<String, String?>? = null
        var vipEndDate: String? = null
        val messages = mutableListOf<MutableMap<String, String?>>()
        val orders = mutableListOf<MutableMap<String, Any?>>()
        val employees = mutableListOf<Map<String, String?>>()
        val events = mutableListOf<MutableMap<String, Any?>>()
        val services = mutableListOf<MutableMap<String, String?>>()
        val evaluations = mutableListOf<MutableMap<String, Any?>>()
        val name get() = shop?.get("shopName") ?: phone
    }

    private val merchants = mutableListOf<Merchant>()
    private val tokens = mutableMapOf<String, Merchant>()
    private val smsCodes = mutableMapOf<String, String>()
    private val files = mutableMapOf<String, ByteArray>()
    private val locations = mutableMapOf<String, Map<String, String?>>()

    /** VIP payments by trade number: the merchant, the service provider's code, and the payment status. */
    private class Payment(val merchant: Merchant, val code: String, var status: String = "-1")
    private val payments = mutableMapOf<String, Payment>()

    /** The service providers whose invite codes a merchant may give. */
    private val providers = mapOf("P100" to "青禾", "P200" to "邻里家政")

    /** The service categories: id, parent id ("0" at the top), name. */
    private val categories = listOf(
        Triple("1", "0", "家政保洁"), Triple("2", "0", "家电维修"), Triple("3", "0", "美容美发"),
        Triple("4", "0", "餐饮美食"), Triple("5", "0", "教育培训"),
        Triple("11", "1", "日常保洁"), Triple("12", "1", "深度保洁"), Triple("21", "2", "空调维修"),
        Triple("22", "2", "洗衣机维修"), Triple("31", "3", "洗剪吹"), Triple("41", "4", "私房菜"),
        Triple("51", "5", "钢琴陪练"),
    )

    /**
     * Orders move as these routes allow. A placed order starts at "2": accepting makes it "1",
     * refusing makes it "8". Completing "1" gives "4", the buyer's pay turns "4" into "5", and
     * from "5" confirming gives "3" while sending back gives "4". A buyer's cancel from "1" or "2"
     * gives "7" and keeps the old status; a refused cancel restores that status, an accepted one
     * sets "8". Each step checks the current status first, so a stale screen is refused.
     */
    private val routes: Map<String, (Request) -> Any?> = mapOf(
        "POST verify" to ::verify,
        "POST merchant/login/mobile" to ::loginMobile,
        "POST login/merchant/weChat" to ::loginWeChat,
        "POST weChat/merchant/binding/phone" to ::bindPhone,
        "GET get/checkStatus" to { request -> merchantOf(request).shop?.get("checkStatus") },
        "POST upload" to ::upload,
        "POST location/upload" to ::uploadLocation,
        "POST save/shop" to ::createShop,
        "POST update/shop" to ::updateShop,
        "POST businessExamine/merchant/review" to ::reviewShop,
        "GET get/shop" to { request -> merchantOf(request).shop },
        "GET getExpirationTime3" to ::vipInfo,
        "POST admin/review" to ::staffReview,
        "POST message/list" to ::messageList,
        "POST message/readAll" to { request -> merchantOf(request).messages.forEach { it["isRead"] = "1" }; null },
        "POST merchant/orderCount" to ::orderCount,
        "POST merchantOrder" to ::orderList,
        "POST merchantConfirmPaid" to { r -> orderStep(r, "5") { o, _ -> o["orderStatus"] = "3"; o["completeDate"] = o["completeDate"] ?: now() } },
        "POST merchantOrderBack" to { r -> orderStep(r, "5") { o, _ -> o["orderStatus"] = "4" } },
        "POST isAcceptOrder" to { r -> orderStep(r, "2") { o, m -> if (r.string("result") == "1") history(o, "1", m.name, "")
            else history(o, "8", m.name, "商家拒绝接单") } },
        "POST completeMerchantOrder" to { r -> orderStep(r, "1") { o, m -> history(o, "4", m.name, r.string("remark")); o["completeDate"] = now() } },
        "POST orderChangePrice" to { r -> orderStep(r, "1", "2", "4") { o, m ->
            val price = r.string("orderPrice")?.takeIf { it.matches(Regex("\\d{1,4}")) } ?: throw Refused(400, "价格格式错误")
            // Only one to four digits pass: "120" is kept, while "12.5" and "10000" are refused.
            o.putAll(mapOf("orderPrice" to price, "priceModifier" to m.id, "priceModifierName" to m.name, "priceModifyDate" to now())) } },
        "POST addServiceProvider" to { r -> orderStep(r, "1") { o, m ->
            val employee = m.employees.firstOrNull { it["memberId"] == r.string("serviceProviderId") } ?: throw Refused(400, "请选择员工")
            o["serviceProviderId"] = employee["memberId"]
            o["serviceProviderName"] = employee["nickname"]
            (o["historyList"] as MutableList<Any?>).add(historyItem(o, "-1", m.name, "")) } },
        "POST orderCancelConfirm" to { r -> orderStep(r, "7") { o, m -> if (r.string("result") == "1") history(o, "8", m.name, "买家申请取消")
            else o["orderStatus"] = o["statusBeforeCancel"] } },
        "POST businessExamine/merchant/memberList" to { r -> merchantOf(r).employees },
        "POST admin/order" to ::placeOrder,
        "POST admin/order/cancel" to { r -> buyerStep(r, "1", "2") { o -> o["statusBeforeCancel"] = o["orderStatus"]; o["orderStatus"] = "7" } },
        "POST admin/order/pay" to { r -> buyerStep(r, "4") { o -> o["orderStatus"] = "5" } },
        "POST admin/employee" to ::addEmployee,
        "POST account/cancellation" to { request ->
            val merchant = merchantOf(request)
            merchants.remove(merchant)
            tokens.values.removeAll { it === merchant }
            null
        },
        "POST merchant/info" to ::shopHome,
        "GET list/my/activity" to { request -> page(request, merchantOf(request).events) },
        "GET detail/activity/info" to { request -> eventOf(merchantOf(request), request.string("id")) },
        "POST publish/activity/info" to ::publishEvent,
        "GET merchant/service/info" to { request -> page(request, merchantOf(request).services.map { serviceView(it, request) }) },
        "POST merchant/publish/service/info" to ::publishService,
        "POST merchantEvaluate/getList" to { request ->
            val votes = request.string("vote")?.split(",")
            page(request, evaluationsOf(request).filter { votes == null || it["vote"] in votes })
        },
        "POST merchantEvaluate/getCount" to { request ->
            val all = evaluationsOf(request)
            // A vote is one digit, so the string test >= "4" counts fours and fives; votes 5, 4
            // and 2 give 2 * 100 / 3 = 66 percent, truncated.
            mapOf("countList" to all.groupBy { it["vote"] }.map { (vote, list) -> mapOf("vote" to vote, "vote_count" to "${list.size}") },
                "favorable" to if (all.isEmpty()) "0" else "${all.count { (it["vote"] as String) >= "4" } * 100 / all.size}")
        },
        "POST merchantComment/getMerchantOrderCommentList" to { request ->
            val evaluation = evaluationOf(merchantOf(request), request.string("businessId"))
            val comments = evaluation["comments"] as List<MutableMap<String, Any?>>
            val root = request.string("rootId")
            page(request, if (root == null) comments.filter { it["rootId"] == null } else comments.filter { it["rootId"] == root })
        },
        "POST merchantComment/addMerchantComment" to ::addComment,
        "POST admin/evaluate" to ::evaluate,
        "GET getProductPrice3" to { _ -> mapOf("id" to "3", "type" to "3", "price" to "365") },
        "POST pay" to ::pay,
        "POST user/queryWxOrder" to { request -> payStatus(request, request.string("transactionId")) },
        "GET aliPay/tradeQuery" to { request -> payStatus(request, request.string("outTradeNo")) },
    )

    /** Starts the server once per JVM; a second call, or one from another copy of this class, leaves it running. */
    @Synchronized
    fun start() {
        if (server != null) return
        server = try {
            HttpServer.create(InetSocketAddress("127.0.0.1", PORT), 0).apply {
                createContext("/") { handle(it) }
                start()
            }
        } catch (e: java.net.BindException) {
            // A BindException, as when another process holds the port, leaves server null, so a
            // later start tries to bind again.
            null
        }
        if (server != null) log("stand-in server listening on 127.0.0.1:$PORT")
    }

    fun log(line: String) {
        println("[stand-in] $line")
        logFile.parentFile?.mkdirs()
        synchronized(logFile) { logFile.appendText(line + "\n") }
    }

    /** The last SMS code the log shows for a phone, as a tester reads it. */
    fun smsCodeInLog(phone: String): String? =
        logFile.takeIf { it.exists() }?.readLines()?.lastOrNull { it.startsWith("SMS to $phone:") }?.substringAfterLast(' ')

    private fun handle(exchange: HttpExchange) {
        val answer: Map<String, Any?> = try {
            val bytes = exchange.requestBody.readBytes()
            val contentType = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            // Multipart bodies are not read as text; upload splits the raw bytes itself.
            val body = if (contentType.startsWith("multipart/")) "" else bytes.toString(Charsets.UTF_8)
            val isForm = contentType.startsWith("application/x-www-form-urlencoded")
            val request = Request(
                exchange.requestMethod,
                exchange.requestURI.path.removePrefix("/"),
                parameters(exchange.requestURI.rawQuery),
                if (isForm) parameters(body) else emptyMap(),
                if (!isForm && body.trim().startsWith("{")) JsonParser.parseString(body).asJsonObject else JsonObject(),
                exchange.requestHeaders.getFirst("Authorization"),
                bytes,
                contentType,
                exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$PORT"
            )
            if (request.method == "GET" && request.path.startsWith("files/")) return sendFile(exchange, request.path.removePrefix("files/"))
            val route = routes["${request.method} ${request.path}"] ?: prefixRoute(request) ?: throw Refused(404, "no such call: ${request.method} ${request.path}")
            // Routes run one at a time under this object's lock, so the maps need no other guard;
            // the test functions that change state take the same lock.
            val result = synchronized(this) { route(request) }
            mapOf("code" to 200, "message" to "ok", "result" to result)
        } catch (e: Refused) {
            mapOf("code" to e.code, "message" to e.message, "result" to null)
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        // A refusal also goes out as HTTP 200, so its code is found only in the envelope.
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun sendFile(exchange: HttpExchange, name: String) {
        val bytes = synchronized(this) { files[name] }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1)
        } else {
            exchange.responseHeaders.add("Content-Type", "image/jpeg")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        exchange.close()
    }

    private fun parameters(raw: String?): Map<String, String> =
        raw?.split("&")?.filter { it.contains("=") }?.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        } ?: emptyMap()

    /** The merchant that the request's token signed in; an unknown token is an expired login. */
    fun merchantOf(request: Request): Merchant =
        request.token?.let { tokens[it] } ?: throw Refused(1008, "登录已失效")

    private fun signIn(merchant: Merchant): String = UUID.randomUUID().toString().also { tokens[it] = merchant }

    private fun merchantByPhone(phone: String): Merchant =
        merchants.firstOrNull { it.phone == phone } ?: Merchant("${merchants.size + 1}", phone).also { merchants.add(it) }

    private fun phoneOf(request: Request): String {
        val phone = request.string("phone") ?: ""
        if (!phone.matches(Regex("^1\\d{10}$"))) throw Refused(400, "手机号格式错误")
        return phone
    }

    /** Checks and uses up the code last sent to the phone for this purpose. */
    private fun checkSmsCode(phone: String, type: String, code: String?) {
        // Codes are kept per purpose and phone, so a code sent for type "3" fails for type "4". A
        // wrong code leaves the sent one in place; the right one is removed, so it works once.
        val sent = smsCodes["$type:$phone"] ?: throw Refused(400, "请先获取验证码")
        if (code != sent) throw Refused(400, "验证码错误")
        smsCodes.remove("$type:$phone")
    }

    private fun verify(request: Request): Any? {
        val phone = phoneOf(request)
        val type = request.string("type") ?: throw Refused(400, "缺少验证码类型")
        val code = "%06d".format(random.nextInt(1_000_000))
        smsCodes["$type:$phone"] = code
        log("SMS to $phone: (type $type) code $code")
        return null
    }

    private fun loginMobile(request: Request): Any {
        val phone = phoneOf(request)
        checkSmsCode(phone, "3", request.string("captcha"))
        return mapOf("token" to signIn(merchantByPhone(phone)))
    }

    /**
     * WeChat's server, which turns the auth code into the account, can't be had: the code stands
     * for the WeChat account here. A known account is signed in; a new one gets its unionId to
     * bind a phone to.
     */
    private fun loginWeChat(request: Request): Any {
        val code = request.string("code")?.takeIf { it.isNotEmpty() } ?: throw Refused(400, "微信授权失败")
        val unionId = "wx-$code"
        val merchant = merchants.firstOrNull { it.unionId == unionId }
        return mapOf("token" to merchant?.let { signIn(it) }, "unionId" to unionId)
    }

    private fun bindPhone(request: Request): Any {
        val phone = phoneOf(request)
        val unionId = request.string("unionId")?.takeIf { it.isNotEmpty() } ?: throw Refused(400, "缺少微信账号")
        checkSmsCode(phone, "4", request.string("code"))
        val merchant = merchantByPhone(phone)
        merchant.unionId = unionId
        return mapOf("token" to signIn(merchant))
    }

    private fun categoriesUnder(parent: String) = categories.filter { it.second == parent }.map {
        mapOf("id" to it.first, "pid" to it.second, "cateName" to it.third, "pic" to "", "isSelected" to false)
    }

    /** Keeps each file part and answers the URLs at which this server serves them, in order. */
    private fun upload(request: Request): Any {
        merchantOf(request)
        val boundary = request.contentType.substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) throw Refused(400, "没有文件")
        val text = String(request.body, Charsets.ISO_8859_1)
        // After the split, the preamble and the closing "--" piece, which has no blank line, are
        // dropped, and every other part is kept as a file. ISO-8859-1 maps each byte to one char
        // and back, so image bytes come through unchanged.
        val urls = text.split("--$boundary").drop(1).filter { it.contains("\r\n\r\n") }.map { part ->
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = "${UUID.randomUUID()}.jpeg"
            files[name] = content.toByteArray(Charsets.ISO_8859_1)
            "http://${request.host}/files/$name"
        }
        if (urls.isEmpty()) throw Refused(400, "没有文件")
        return urls
    }

    private fun uploadLocation(request: Request): Any {
        merchantOf(request)
        val id = "${locations.size + 1}"
        locations[id] = listOf("provinceCode", "provinceName", "cityCode", "cityName", "adCode", "adName", "latitude",
            "longitude", "title", "snippet").associateWith { request.json.get(it)?.takeIf { v -> !v.isJsonNull }?.asString }
        return id
    }

    private fun required(request: Request, vararg names: String) = names.associateWith {
        request.string(it)?.takeIf { v -> v.isNotEmpty() } ?: throw Refused(400, "缺少$it")
    }

    private fun createShop(request: Request): Any? {
        val merchant = merchantOf(request)
        // A shop waiting for review ("0") or approved ("1") blocks a new submission; a rejected
        // shop, or none, may be submitted, and the new map replaces the old one.
        if (merchant.shop?.get("checkStatus").let { it == "0" || it == "1" }) throw Refused(400, "店铺已提交")
        val fields = required(request, "industryId", "shopName", "locationId", "shopAddress", "businessLicenseImage",
            "logo", "shopPhotoAlbum", "businessWeek", "businessBeginTime", "businessEndTime")
        val location = locations[fields["locationId"]] ?: throw Refused(400, "店铺地址不存在")
        val category = categories.firstOrNull { it.first == fields["industryId"] } ?: throw Refused(400, "行业类别不存在")
        merchant.shop = (mutableMapOf<String, String?>("id" to merchant.id, "merchantId" to merchant.id,
            "cateName" to category.third, "snippet" to location["snippet"], "shopLabelId" to request.string("shopLabelId"),
            "checkStatus" to "0", "shopStatus" to "0", "errorMsg" to null) + fields).toMutableMap()
        return null
    }

    private fun updateShop(request: Request): Any? {
        val shop = merchantOf(request).shop ?: throw Refused(400, "店铺不存在")
        if (request.string("id") != shop["id"]) throw Refused(400, "店铺不存在")
        shop.putAll(required(request, "logo", "shopPhotoAlbum", "businessWeek", "businessBeginTime", "businessEndTime"))
        shop["shopLabelId"] = request.string("shopLabelId")
        return null
    }

    /** New basic data goes back to review. */
    private fun reviewShop(request: Request): Any? {
        val merchant = merchantOf(request)
        val shop = merchant.shop ?: throw Refused(400, "店铺不存在")
        if (request.string("shopId") != merchant.id) throw Refused(400, "店铺不存在")
        val fields = required(request, "shopName", "locationId", "shopAddress", "businessLicenseImage")
        val location = locations[fields["locationId"]] ?: throw Refused(400, "店铺地址不存在")
        shop.putAll(fields)
        shop["snippet"] = location["snippet"]
        shop["checkStatus"] = "0"
        return null
    }

    private fun vipInfo(request: Request): Any? {
        val endDate = merchantOf(request).vipEndDate ?: return null
        // ISO dates compare correctly as strings, so the VIP counts as expired from the day after
        // endDate. A merchant with no VIP gets null.
        return mapOf("endDate" to endDate, "isExpire" to if (endDate < java.time.LocalDate.now().toString()) "1" else "0")
    }

    /**
     * Not a call of the app: the review that staff do on the admin site, which can't be had.
     * Form fields phone and checkStatus ("1" approves, "2" rejects).
     */
    private fun staffReview(request: Request): Any? {
        val phone = request.string("phone")
        val shop = merchants.firstOrNull { it.phone == phone }?.shop ?: throw Refused(400, "店铺不存在")
        val status = request.string("checkStatus")
        if (status != "1" && status != "2") throw Refused(400, "checkStatus 应为 1 或 2")
        shop["checkStatus"] = status
        notify(merchants.first { it.shop === shop }, "", if (status == "1") "店铺审核通过" else "店铺审核未通过",
            shop["shopName"], if (status == "1") "您的店铺已通过审核，可以开始经营了" else "您的店铺未通过审核，请修改后重新提交")
        log("review of the shop of $phone: $status")
        return null
    }

    /** Calls whose path ends in an id glued on without a slash. */
    private val prefixRoutes: Map<String, (Request, String) -> Any?> = mapOf(
        "GET userOrder/detail/" to { request, id -> orderOf(merchantOf(request), id) },
        "GET service/category" to { _, id -> categoriesUnder(id) },
        "GET service/option" to { _, id ->
            categories.firstOrNull { it.first == id && it.second != "0" } ?: throw Refused(400, "类目不存在")
            listOf("基础套餐", "标准套餐", "豪华套餐").mapIndexed { i, name -> mapOf("id" to "$id${i + 1}", "nickname" to name) }
        },
        "GET merchant/detail/service/info/" to { request, id -> serviceView(serviceOf(merchantOf(request), id), request) },
        "GET merchant/service/otherInfo/" to { request, id ->
            val merchant = merchantOf(request)
            page(request, merchant.services.filter { it["id"] != id && it["isOpen"] == "1" }.map { serviceView(it, request) })
        },
        "POST merchantServiceOpen" to { request, id ->
            val service = serviceOf(merchantOf(request), id)
            service["isOpen"] = if (service["isOpen"] == "1") "0" else "1"
            null
        },
        "POST delMerchantServiceInfo" to { request, id ->
            val merchant = merchantOf(request)
            merchant.services.remove(serviceOf(merchant, id))
            null
        },
        "POST do/like/" to { request, id ->
            val merchant = merchantOf(request)
            val target = if (request.string("type") == "3")
                merchant.evaluations.flatMap { it["comments"] as List<MutableMap<String, Any?>> }.firstOrNull { it["id"] == id } ?: throw Refused(400, "评论不存在")
            else evaluationOf(merchant, id)
            val liked = target["isLike"] == "1"
            target["isLike"] = if (liked) "0" else "1"
            target["likeCount"] = (target["likeCount"] as Int) + if (liked) -1 else 1
            null
        },
        "POST evaluate/detail/" to { request, id -> evaluationOf(merchantOf(request), id) },
        "GET getServiceProviderNameByCode" to { request, code ->
            merchantOf(request)
            mapOf("nickname" to (providers[code] ?: throw Refused(400, "邀请码不存在")))
        },
        "POST del/activity/info/" to { request, id ->
            val merchant = merchantOf(request)
            merchant.events.remove(eventOf(merchant, id))
            null
        },
        "POST open/shop" to { request, value ->
            val merchant = merchantOf(request)
            val shop = merchant.shop?.takeIf { it["checkStatus"] == "1" } ?: throw Refused(400, "店铺未通过审核")
            // vipInfo gives null without a VIP, and null is not "0", so a merchant who never paid
            // can't open. Any value other than "1" sets the shop closed.
            if (value == "1" && (vipInfo(request) as Map<*, *>?)?.get("isExpire") != "0") throw Refused(400, "您还不是vip，无法开店")
            if (value == "0" && merchant.orders.any { it["orderStatus"] in listOf("1", "2", "5", "7") }) throw Refused(400, "店铺有待完成订单，无法停业")
            shop["shopStatus"] = if (value == "1") "1" else "0"
            null
        },
        "POST message/read" to { request, id ->
            val message = merchantOf(request).messages.firstOrNull { it["id"] == id } ?: throw Refused(400, "消息不存在")
            message["isRead"] = "1"
            null
        },
    )

    private fun prefixRoute(request: Request): ((Request) -> Any?)? {
        val key = "${request.method} ${request.path}"
        // The longest matching prefix wins, and the rest of the key is the id: "GET
        // merchant/service/otherInfo/s3" gives id "s3", and "GET service/category0" gives id "0".
        // Exact routes have already been tried by then.
        val prefix = prefixRoutes.keys.filter { key.startsWith(it) }.maxByOrNull { it.length } ?: return null
        return { prefixRoutes.getValue(prefix)(it, key.removePrefix(prefix)) }
    }

    private fun page(request: Request, all: List<Any?>): Map<String, Any?> {
        val current = request.string("current")?.toIntOrNull() ?: 1
        val size = request.string("pageSize")?.toIntOrNull() ?: 10
        // Pages count from 1: current 2 with pageSize 10 over 25 items gives items 11 to 20. A
        // missing or non-numeric value takes the default.
        return mapOf("pageSize" to size, "current" to current, "total" to all.size,
            "records" to all.drop((current - 1).coerceAtLeast(0) * size).take(size))
    }

    /** Adds a system message for the merchant, newest first. */
    fun notify(merchant: Merchant, type: String, title: String, info: String?, body: String) {
        merchant.messages.add(0, mutableMapOf("id" to "${merchants.sumOf { it.messages.size } + 1}", "type" to type,
            "title" to title, "info" to info, "messageBody" to body,
            "createDate" to java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '), "isRead" to "0"))
    }

    private fun messageList(request: Request): Any {
        val isRead = request.string("isRead")
        return page(request, merchantOf(request).messages.filter { isRead == null || it["isRead"] == isRead })
    }

    private fun orderCount(request: Request): Any =
        merchantOf(request).orders.groupingBy { it["orderStatus"].toString() }.eachCount().mapValues { it.value.toString() }

    private fun orderList(request: Request): Any {
        val status = request.string("orderStatus")
        return page(request, merchantOf(request).orders.filter { status.isNullOrEmpty() || it["orderStatus"] == status })
    }

    private fun now() = java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')

    private fun orderOf(merchant: Merchant, id: String?) = merchant.orders.firstOrNull { it["id"] == id } ?: throw Refused(400, "订单不存在")

    /** Moves one of the merchant's orders on, when it is in one of the given statuses. */
    private fun orderStep(request: Request, vararg statuses: String, step: (MutableMap<String, Any?>, Merchant) -> Unit): Any? {
        val merchant = merchantOf(request)
        val order = orderOf(merchant, request.string("id"))
        if (order["orderStatus"] !in statuses) throw Refused(400, "订单状态已变化，请刷新")
        step(order, merchant)
        return null
    }

    private fun historyItem(order: Map<String, Any?>, status: String, operator: String?, remark: String?) = mapOf(
        "id" to "${(order["historyList"] as List<*>).size + 1}", "orderId" to order["id"], "orderStatus" to status,
        "operatorId" to null, "userIdentity" to "merchant", "remark" to remark, "createDate" to now(), "updateDate" to null,
        "operatorName" to operator)

    /** The order takes the status and its history gets the entry for it. */
    private fun history(order: MutableMap<String, Any?>, status: String, operator: String?, remark: String?) {
        (order["historyList"] as MutableList<Any?>).add(historyItem(order, status, operator, remark))
        order["orderStatus"] = status
    }

    /**
     * Not a call of the app: a buyer, whose app can't be had, books a service of the merchant's.
     * Form fields phone (the merchant's), title, price, doorPrice, buyer, isStore ("1" at the shop).
     */
    private fun placeOrder(request: Request): Any {
        val merchant = merchants.firstOrNull { it.phone == request.string("phone") } ?: throw Refused(400, "商家不存在")
        val id = "${merchants.sumOf { it.orders.size } + 1}"
        val buyer = request.string("buyer") ?: "买家$id"
        merchant.orders.add(0, mutableMapOf("id" to id, "orderNo" to "NO%08d".format(id.toInt()), "orderStatus" to "2",
            "serviceTitle" to (request.string("title") ?: "上门服务"), "serviceCover" to null, "serviceName" to merchant.name,
            "serviceAvatar" to merchant.shop?.get("logo"), "price" to (request.string("price") ?: "100"),
            "orderPrice" to (request.string("price") ?: "100"), "serviceDoorPrice" to (request.string("doorPrice") ?: "0"),
            "isStore" to (request.string("isStore") ?: "0"), "serviceAddress" to merchant.shop?.get("shopAddress"),
            "contactName" to buyer, "contactPhone" to "13900000000", "contactLocation" to "福州路75号3号楼",
            "appointmentTime" to now(), "appointmentAgreeTime" to now(), "remark" to "请准时上门", "createDate" to now(),
            "orderUserName" to buyer, "orderUserAvatar" to null, "orderUserPhone" to "13900000000", "orderUserImId" to "user$id",
            "salesman" to "平台", "serviceProviderId" to null, "serviceProviderName" to null, "completeDate" to null,
            "evaluateId" to null, "priceModifier" to null, "priceModifyDate" to null, "priceModifierName" to null,
            "historyList" to mutableListOf<Any?>()))
        notify(merchant, "2", "您有新的订单", "NO%08d".format(id.toInt()), "$buyer 预约了 ${request.string("title") ?: "上门服务"}")
        return id
    }

    /** Not a call of the app: the buyer's side of an order (asking to cancel, saying it is paid). Form fields phone, id. */
    private fun buyerStep(request: Request, vararg statuses: String, step: (MutableMap<String, Any?>) -> Unit): Any? {
        val merchant = merchants.firstOrNull { it.phone == request.string("phone") } ?: throw Refused(400, "商家不存在")
        val order = orderOf(merchant, request.string("id"))
        if (order["orderStatus"] !in statuses) throw Refused(400, "订单状态已变化")
        step(order)
        return null
    }

    /** Not a call of the app: a member joins the merchant's staff. Form fields phone (the merchant's), name. */
    private fun addEmployee(request: Request): Any {
        val merchant = merchants.firstOrNull { it.phone == request.string("phone") } ?: throw Refused(400, "商家不存在")
        val id = "e${merchants.sumOf { it.employees.size } + 1}"
        val name = request.string("name") ?: "员工$id"
        merchant.employees.add(mapOf("memberId" to id, "memberName" to name, "nickname" to name, "sharingAgreement" to "1",
            "funStatus" to "1", "phone" to null, "imId" to "im-$id", "sex" to null, "avatar" to null, "birthday" to null,
            "profile" to "服务认真负责"))
        return id
    }

    /**
     * For tests only, not over HTTP: the merchant VIP that a payment would bring, to the given
     * end date ("yyyy-MM-dd"; a past date is an expired VIP). The payment stand-ins never do this.
     */
    fun grantVip(phone: String, endDate: String) = synchronized(this) {
        merchants.first { it.phone == phone }.vipEndDate = endDate
    }

    private fun shopHome(request: Request): Any {
        val me = merchantOf(request)
        val merchant = merchants.firstOrNull { it.id == request.string("id") } ?: throw Refused(400, "店铺不存在")
        val shop = merchant.shop ?: throw Refused(400, "店铺不存在")
        return mapOf("id" to shop["id"], "imId" to "m${merchant.id}", "phone" to merchant.phone, "shopName" to shop["shopName"],
            "storeIntroduction" to null, "storeRating" to merchant.evaluations.map { (it["vote"] as String).toDouble() }.takeIf { it.isNotEmpty() }?.average()?.toString(),
            "labelIds" to shop["cateName"], "businessWeek" to shop["businessWeek"],
            "businessBeginTime" to shop["businessBeginTime"], "businessEndTime" to shop["businessEndTime"], "locationId" to shop["locationId"],
            "snippet" to shop["snippet"], "shopAddress" to shop["shopAddress"], "nowDate" to System.currentTimeMillis().toString(),
            "shopPhotoAlbum" to shop["shopPhotoAlbum"], "cateName" to shop["cateName"], "isSelf" to if (merchant === me) "1" else "0")
    }

    private fun eventOf(merchant: Merchant, id: String?) = merchant.events.firstOrNull { it["id"] == id } ?: throw Refused(400, "活动不存在")

    /** Creates an event, or with an id edits it; the shop and place come from the merchant's shop and the uploaded location. */
    private fun publishEvent(request: Request): Any? {
        val merchant = merchantOf(request)
        val fields = required(request, "title", "detail", "activityImg", "locationId")
        val location = locations[fields["locationId"]] ?: throw Refused(400, "活动地点不存在")
        val event = request.string("id")?.let { eventOf(merchant, it) }
            ?: mutableMapOf<String, Any?>("id" to "${merchants.sumOf { it.events.size } + 1}", "createDate" to now()).also { merchant.events.add(0, it) }
        event.putAll(fields)
        event["snippet"] = location["title"]
        event["shopName"] = merchant.name
        event["associationServiceId"] = request.string("associationServiceId").orEmpty()
        event["merchantServiceInfoListVOS"] = emptyList<Any>()
        return null
    }

    /** Opens a VIP payment; WeChat Pay (payType 1) gets the fields of its pay request, Alipay (2) an order string. */
    private fun pay(request: Request): Any {
        val merchant = merchantOf(request)
        if (request.string("priceId") != "3") throw Refused(400, "商品不存在")
        val code = request.string("code") ?: "-1"
        if (code != "-1" && code !in providers) throw Refused(400, "邀请码不存在")
        val tradeNo = "T%010d".format(payments.size + 1)
        payments[tradeNo] = Payment(merchant, code)
        return when (request.string("payType")) {
            "1" -> mapOf("appId" to "YOUR_WX_APP_ID", "partnerId" to "1900000109", "prepayId" to tradeNo,
                "packageValue" to "Sign=WXPay", "nonceStr" to UUID.randomUUID().toString().replace("-", ""),
                "timeStamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "stand-in")
            "2" -> mapOf("outTradeNo" to tradeNo, "url" to "out_trade_no=$tradeNo&total_amount=365.00&subject=商家会员")
            else -> throw Refused(400, "不支持的支付方式")
        }
    }

    /** "1" paid, "-1" not paid yet, "0" failed or no such payment of this merchant. */
    private fun payStatus(request: Request, tradeNo: String?): Any {
        // Another merchant's trade number reads as "0", the same as an unknown one.
        val payment = payments[tradeNo]?.takeIf { it.merchant === merchantOf(request) }
        return mapOf("payStatus" to (payment?.status ?: "0"))
    }

    /**
     * For tests only, not over HTTP: the payment service reports the merchant's latest payment
     * paid (no payment service can be had, and nothing else marks one paid). The VIP then runs a
     * year on from its end date, or from today.
     */
    fun markLatestPaid(phone: String) = synchronized(this) {
        // Takes the latest payment for the phone. If there is none, last throws
        // NoSuchElementException; a payment already paid is left as it is.
        val payment = payments.values.last { it.merchant.phone == phone }
        if (payment.status == "1") return@synchronized
        payment.status = "1"
        val today = java.time.LocalDate.now()
        // An end date still ahead is extended from itself, otherwise the year starts today: an end
        // two months away moves to a year past it.
        val end = payment.merchant.vipEndDate?.let { java.time.LocalDate.parse(it) }?.takeIf { it.isAfter(today) } ?: today
        payment.merchant.vipEndDate = end.plusYears(1).toString()
    }

    /** For tests only, not over HTTP: the payment service reports the merchant's latest payment failed. */
    fun markLatestFailed(phone: String) = synchronized(this) {
        payments.values.last { it.merchant.phone == phone }.status = "0"
    }

    private fun serviceOf(merchant: Merchant, id: String?) = merchant.services.firstOrNull { it["id"] == id } ?: throw Refused(400, "服务不存在")

    /** A service as the screens read it, with the distance in km from the request's longitude and latitude. */
    private fun serviceView(service: Map<String, String?>, request: Request): Map<String, String?> {
        val merchant = merchants.first { it.services.contains(service) }
        val place = locations[merchant.shop?.get("locationId")]
        val lng = request.string("longitude")?.toDoubleOrNull()
        val lat = request.string("latitude")?.toDoubleOrNull()
        // (0, 0) counts as no position. Haversine on a 6371 km sphere: points one degree of
        // latitude apart give "111.195".
        val distance = if (place != null && lat != null && lng != null && (lat != 0.0 || lng != 0.0)) {
            val rad = Math.PI / 180
            val pLat = place["latitude"]!!.toDouble(); val pLng = place["longitude"]!!.toDouble()
            val h = Math.pow(Math.sin((pLat - lat) * rad / 2), 2.0) + Math.cos(lat * rad) * Math.cos(pLat * rad) * Math.pow(Math.sin((pLng - lng) * rad / 2), 2.0)
            "%.3f".format(2 * 6371.0 * Math.asin(Math.sqrt(h)))
        } else null
        return service + mapOf("distance" to distance, "shopName" to merchant.name, "snippet" to merchant.shop?.get("snippet"),
            "locationId" to merchant.shop?.get("locationId"), "servicePhone" to merchant.phone, "nowDate" to System.currentTimeMillis().toString())
    }

    /** Publishes a service, or with a non-empty id edits it; a new service is online. */
    private fun publishService(request: Request): Any? {
        val merchant = merchantOf(request)
        val fields = required(request, "industryId", "serviceTitle", "optionId", "week", "beginTime", "endTime", "price", "serviceCover")
        val category = categories.firstOrNull { it.first == fields["industryId"] && it.second != "0" } ?: throw Refused(400, "类目不存在")
        val canHome = request.string("canHome") ?: "0"
        if (canHome == "1" && request.string("serviceDoorPrice").isNullOrEmpty()) throw Refused(400, "请输入上门费用")
        val options = listOf("基础套餐", "标准套餐", "豪华套餐")
        // Removing the category id from each option id must leave 1, 2 or 3, which picks the name:
        // for category "11", "112" picks the second name. Anything else is refused.
        val optionName = fields.getValue("optionId").split(",").map { id ->
            options.getOrNull((id.removePrefix(category.first).toIntOrNull() ?: 0) - 1) ?: throw Refused(400, "服务选项不存在")
        }.joinToString(",")
        val service = request.string("id")?.takeIf { it.isNotEmpty() }?.let { serviceOf(merchant, it) }
            ?: mutableMapOf<String, String?>("id" to "s${merchants.sumOf { it.services.size } + 1}", "isOpen" to "1",
                "storeRating" to "5", "completeOrderCount" to "0", "userId" to merchant.id, "userIdentity" to "2").also { merchant.services.add(0, it) }
        service.putAll(fields)
        service.putAll(mapOf("cateName" to category.third, "pic" to fields["serviceCover"], "canHome" to canHome,
            "serviceDoorPrice" to request.string("serviceDoorPrice"), "appointment" to request.string("appointment"),
            "optionName" to optionName, "detail" to request.string("detail"), "image" to request.string("image")))
        return null
    }

    private fun evaluationOf(merchant: Merchant, id: String?) = merchant.evaluations.firstOrNull { it["id"] == id } ?: throw Refused(400, "评价不存在")

    private fun evaluationsOf(request: Request): List<MutableMap<String, Any?>> {
        val business = request.string("businessId")
        return merchantOf(request).evaluations.filter { business == null || it["businessId"] == business }
    }

    /** A comment on an evaluation, or with commentId a reply in the thread of that comment. */
    private fun addComment(request: Request): Any? {
        val merchant = merchantOf(request)
        val evaluation = evaluationOf(merchant, request.string("businessId"))
        val content = request.string("content")?.takeIf { it.isNotBlank() } ?: throw Refused(400, "请输入评论内容")
        val comments = evaluation["comments"] as MutableList<MutableMap<String, Any?>>
        val target = request.string("commentId")?.let { id -> comments.firstOrNull { it["id"] == id } ?: throw Refused(400, "评论不存在") }
        // A reply to a reply still joins the top comment's thread: the root is the target's
        // rootId, or the target itself when it is top-level. Only the root's count and firstChild
        // change.
        val root = target?.let { t -> comments.first { it["id"] == (t["rootId"] ?: t["id"]) } }
        val comment = mutableMapOf<String, Any?>("id" to "c${merchants.sumOf { m -> m.evaluations.sumOf { (it["comments"] as List<*>).size } } + 1}",
            "content" to content, "createDate" to now(), "nickname" to merchant.name, "avatar" to merchant.shop?.get("logo"),
            "parentNickname" to target?.get("nickname"), "count" to 0, "isPublisher" to "0", "isLike" to "0", "likeCount" to 0,
            "firstChild" to null, "rootId" to root?.get("id"))
        comments.add(comment)
        if (root != null) {
            root["count"] = (root["count"] as Int) + 1
            if (root["firstChild"] == null) root["firstChild"] = comment.filterKeys { it != "rootId" }
        }
        evaluation["reviewCount"] = (evaluation["reviewCount"] as Int) + 1
        return null
    }

    /**
     * Not a call of the app: a buyer, whose app can't be had, evaluates a service of the merchant's.
     * Form fields phone (the merchant's), vote (1-5), content, nickname, businessId (the service id),
     * images (picture urls, comma-separated).
     */
    private fun evaluate(request: Request): Any {
        val merchant = merchants.firstOrNull { it.phone == request.string("phone") } ?: throw Refused(400, "商家不存在")
        val vote = request.string("vote")?.takeIf { it in listOf("1", "2", "3", "4", "5") } ?: throw Refused(400, "评分应为 1 到 5")
        val service = merchant.services.firstOrNull { it["id"] == request.string("businessId") }
        val id = "v${merchants.sumOf { it.evaluations.size } + 1}"
        merchant.evaluations.add(0, mutableMapOf("id" to id, "vote" to vote, "content" to request.string("content"),
            "evaluateImg" to request.string("images"), "nickname" to (request.string("nickname") ?: "买家"), "avatar" to null, "createDate" to now(),
            "businessId" to service?.get("id"), "businessIcon" to service?.get("serviceCover"), "businessContent" to service?.get("serviceTitle"),
            "serviceTitle" to service?.get("serviceTitle"), "reviewCount" to 0, "likeCount" to 0, "shopReview" to null, "isLike" to "0",
            "orderId" to null, "type" to "2", "evaluateType" to null, "isAnonymous" to "0", "linkId" to null,
            "comments" to mutableListOf<MutableMap<String, Any?>>()))
        return id
    }
}
