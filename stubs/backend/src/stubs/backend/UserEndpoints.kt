// Stand-in for the app's backend (the real server can't be had here): login, session, profile, menus, versions.
package stubs.backend

import java.time.LocalDateTime
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.random.Random

object UserEndpoints {
    /** The key string the app encrypts the password with (LoginViewModel). */
    private const val AES_KEY = "YOUR_AES_KEY_16B"
    private const val CODE_MINUTES = 5L

    fun register(r: Router) {
        r.publicPaths += listOf("$P/user/getSmsVerificationCode", "$P/user/sms/login", "$P/user/login")

        r.post("$P/user/getSmsVerificationCode") { req ->
            val phone = req.str("phone") ?: fail("请输入手机号")
            if (!phone.matches(Regex("^1\\d{10}$"))) fail("请输入正确的手机号")
            req.store.users.firstOrNull { it.phone == phone } ?: fail("该手机号未注册")
            val code = (1..4).map { Random.nextInt(10) }.joinToString("")
            req.store.smsCodes[phone] = SmsCode(code, LocalDateTime.now())
            "验证码已发送"
        }

        r.post("$P/user/sms/login") { req ->
            val phone = req.str("phone") ?: fail("请输入手机号")
            val code = req.str("code") ?: fail("请输入验证码")
            val sent = req.store.smsCodes[phone]
            if (sent == null || sent.code != code) fail("验证码错误")
            if (sent.issuedAt.plusMinutes(CODE_MINUTES).isBefore(LocalDateTime.now())) fail("验证码已过期，请重新获取")
            val user = req.store.users.firstOrNull { it.phone == phone } ?: fail("该手机号未注册")
            req.store.smsCodes.remove(phone)
            userInfo(req, user, issueToken(req.store, user))
        }

        r.post("$P/user/login") { req ->
            val userName = req.str("userName") ?: fail("请输入账号")
            val encrypted = req.str("password") ?: fail("请输入密码")
            val password = runCatching { decrypt(encrypted) }.getOrNull()
            val user = req.store.users.firstOrNull { it.userName == userName || it.phone == userName }
            if (user == null || password != user.password) fail("账号或密码错误")
            userInfo(req, user, issueToken(req.store, user))
        }

        r.post("$P/user/logout") { req ->
            req.header("token")?.let { req.store.tokens.remove(it) }
            null
        }

        r.post("$P/user/setUmengToken") { req ->
            req.me.deviceToken = req.str("deviceToken")
            req.me.versionNumber = req.str("versionNumber")
            null
        }

        r.post("$P/user/app/handle") { req ->
            req.me.appHandled = true
            null
        }

        r.get("$P/mine/detail") { req -> userInfo(req, req.me, req.header("token")) }

        r.post("$P/mine/update") { req ->
            val user = req.me
            req.str("userFullName")?.let { user.userFullName = it }
            req.int("sex")?.let { user.sex = it }
            req.str("birthday")?.let { user.birthday = it }
            null
        }

        r.post("$P/user/getMenuTree") { req ->
            val store = req.store
            val id = req.long("menuId") ?: req.long("parentId") ?: req.long("id")
            fun node(m: Menu, withChildren: Boolean): Map<String, Any?> {
                val parent = store.menus.firstOrNull { it.id == m.parentId }
                val children = if (withChildren) store.menus.filter { it.parentId == m.id && it.status == 1 }.map { node(it, true) } else emptyList()
                return linkedMapOf(
                    "id" to m.id, "parentId" to m.parentId, "parentMenuName" to parent?.menuName, "menuName" to m.menuName,
                    "iconUrl" to req.url(m.iconUrl), "menuUrl" to m.menuUrl, "status" to m.status,
                    "messageCount" to MessageEndpoints.menuBadge(req, m.menuUrl), "children" to children, "color" to m.color,
                )
            }
            if (id != null) store.menus.filter { it.parentId == id && it.status == 1 }.map { node(it, false) }
            else store.menus.filter { it.parentId == 0L && it.status == 1 }.map { node(it, true) }
        }

        r.post("$P/mine/v1/lastVersion") { req ->
            val versions = req.store.versions.sortedWith { a, b -> compareVersions(b.versionNumber, a.versionNumber) }
            if (req.hasPaging()) {
                req.pageMap(versions.map {
                    linkedMapOf("versionNo" to it.versionNo, "versionNumber" to it.versionNumber, "upgradeStatement" to it.upgradeStatement, "createTime" to it.createTime)
                })
            } else {
                versions.firstOrNull()?.let {
                    linkedMapOf(
                        "versionNo" to it.versionNo, "versionNumber" to it.versionNumber, "upgradeType" to it.upgradeType,
                        "upgradeStatement" to it.upgradeStatement, "ossUrl" to req.url(it.ossUrl),
                    )
                }
            }
        }
    }

    private fun issueToken(store: Store, user: User): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        store.tokens[token] = user.id
        return token
    }

    private fun userInfo(req: Req, u: User, token: String?) = linkedMapOf(
        "id" to u.id, "userName" to u.userName, "phone" to u.phone, "userFullName" to u.userFullName,
        "avatar" to req.url(u.avatar), "birthday" to u.birthday, "sex" to u.sex, "token" to token,
    )

    fun decrypt(base64: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(AES_KEY.toByteArray(), "AES"))
        return String(cipher.doFinal(Base64.getDecoder().decode(base64)), Charsets.UTF_8)
    }

    /** The same encryption as the app's LoginViewModel, for tests and tools. */
    fun encrypt(password: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(AES_KEY.toByteArray(), "AES"))
        return Base64.getEncoder().encodeToString(cipher.doFinal(password.toByteArray()))
    }

    fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}
