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
        val token: String?
    ) {
        fun string(name: String): String? = json.get(name)?.takeIf { !it.isJsonNull }?.asString ?: form[name] ?: query[name]
    }

    class Merchant(val id: String, var phone: String?) {
        var unionId: String? = null
        var shopStatus: String? = null
    }

    private val merchants = mutableListOf<Merchant>()
    private val tokens = mutableMapOf<String, Merchant>()
    private val smsCodes = mutableMapOf<String, String>()

    private val routes: Map<String, (Request) -> Any?> = mapOf(
        "POST verify" to ::verify,
        "POST merchant/login/mobile" to ::loginMobile,
        "POST login/merchant/weChat" to ::loginWeChat,
        "POST weChat/merchant/binding/phone" to ::bindPhone,
        "GET get/checkStatus" to { request -> merchantOf(request).shopStatus },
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
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val isForm = exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true
            val request = Request(
                exchange.requestMethod,
                exchange.requestURI.path.removePrefix("/"),
                parameters(exchange.requestURI.rawQuery),
                if (isForm) parameters(body) else emptyMap(),
                if (!isForm && body.trim().startsWith("{")) JsonParser.parseString(body).asJsonObject else JsonObject(),
                exchange.requestHeaders.getFirst("Authorization")
            )
            val route = routes["${request.method} ${request.path}"] ?: throw Refused(404, "no such call: ${request.method} ${request.path}")
            val result = synchronized(this) { route(request) }
            mapOf("code" to 200, "message" to "ok", "result" to result)
        } catch (e: Refused) {
            mapOf("code" to e.code, "message" to e.message, "result" to null)
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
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
}
