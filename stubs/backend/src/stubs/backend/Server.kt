// Stand-in for the app's backend (the real server can't be had here): the HTTP server on loopback.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The app's backend on 127.0.0.1: every endpoint of the api interfaces, an object store for the OSS SDK
 * (PUT/GET /<bucket>/<key>) and /files/... downloads. State lives in [store], seeded from [seedPath].
 */
class BackendStub(private val seedPath: String = System.getProperty("backend.seed", "stubs/backend/seed.json")) {
    @Volatile
    var store: Store = Seed.load(seedPath)
        private set
    private val router = Router()
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null
    var port: Int = 0
        private set

    init {
        UserEndpoints.register(router)
        OrgEndpoints.register(router)
        MessageEndpoints.register(router)
        WorkEndpoints.register(router)
        PlantEndpoints.register(router)
        QualityEndpoints.register(router)
        ReworkEndpoints.register(router)
        RankEndpoints.register(router)
        WorkerEndpoints.register(router)
        CommonEndpoints.register(router)
    }

    /** Back to the seeded state (a test's fresh start). */
    fun reset() {
        store = Seed.load(seedPath)
    }

    /** Binds 127.0.0.1 (port 0 = any free port) and returns the bound port. */
    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { handle(it) }
        val p = Executors.newFixedThreadPool(8) { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
        s.executor = p
        s.start()
        server = s
        pool = p
        this.port = s.address.port
        return this.port
    }

    fun stop() {
        server?.stop(0)
        pool?.shutdownNow()
        server = null
        pool = null
    }

    /** The last code issued to [phone] (the SMS itself can't be sent). */
    fun smsCode(phone: String): String? = synchronized(store) { store.smsCodes[phone]?.code }

    fun baseUrl(): String = "http://127.0.0.1:$port"

    private fun handle(ex: HttpExchange) {
        try {
            val req = Req(ex, store, baseUrl(), ex.requestBody.readBytes())
            val isApi = req.path.startsWith("/CYHLW/")
            val answer = try {
                synchronized(store) {
                    val handler = router.find(req.method, req.path) ?: if (isApi) fail("接口不存在", 404) else null
                    if (isApi && req.path !in router.publicPaths) {
                        req.user = store.userByToken(req.header("token")) ?: fail(Envelope.SESSION_EXPIRED, 401)
                    }
                    if (handler == null) RawAnswer(404, "Not Found".toByteArray(), "text/plain") else handler(req)
                }
            } catch (e: ApiError) {
                RawAnswer(200, Envelope.error(e.code, e.toast).toByteArray(), JSON)
            } catch (e: Exception) {
                e.printStackTrace()
                RawAnswer(200, Envelope.error(500, "服务器开小差了，请稍后再试~").toByteArray(), JSON)
            }
            val raw = answer as? RawAnswer ?: RawAnswer(200, Envelope.ok(answer).toByteArray(), JSON)
            raw.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            ex.responseHeaders.add("Content-Type", raw.contentType)
            if (req.method == "HEAD") {
                ex.responseHeaders.add("Content-Length", raw.bytes.size.toString())
                ex.sendResponseHeaders(raw.status, -1)
            } else {
                ex.sendResponseHeaders(raw.status, if (raw.bytes.isEmpty()) -1 else raw.bytes.size.toLong())
                if (raw.bytes.isNotEmpty()) ex.responseBody.use { it.write(raw.bytes) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ex.close()
        }
    }

    companion object {
        const val JSON = "application/json; charset=utf-8"
    }
}

/** Standalone: port from args[0] (default 18080); prints the bound port and serves until killed. */
fun main(args: Array<String>) {
    val stub = BackendStub()
    val port = stub.start(args.getOrNull(0)?.toIntOrNull() ?: 18080)
    println(port)
    Thread.currentThread().join()
}
