// Stand-in for the remote translate endpoint (translate.googleapis.com/translate_a/single?client=gtx):
// a small local HTTP server answering the same GET with the same JSON reply, translating from a word table.
// Words it lacks pass through. Started on 127.0.0.1 by the start command and the tests.
package translation

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class LocalTranslateServer private constructor(private val server: HttpServer) {

    /** The address to give the app as translate.base.url. */
    val baseUrl: String get() = "http://127.0.0.1:" + server.address.port

    fun stop() = server.stop(0)

    companion object {
        /** source, target, phrase or word, translation */
        private val TABLE = listOf(
            "en|vi|good morning|chào buổi sáng", "en|vi|thank you|cảm ơn", "en|vi|hello|xin chào",
            "en|vi|goodbye|tạm biệt", "en|vi|cat|con mèo", "en|vi|dog|con chó", "en|vi|water|nước",
            "en|vi|friend|bạn", "en|vi|yes|vâng", "en|vi|no|không", "en|vi|world|thế giới",
            "en|fr|good morning|bonjour", "en|fr|thank you|merci", "en|fr|hello|bonjour", "en|fr|goodbye|au revoir",
            "en|fr|cat|chat", "en|fr|dog|chien", "en|fr|water|eau", "en|fr|friend|ami", "en|fr|world|monde",
            "en|es|good morning|buenos días", "en|es|thank you|gracias", "en|es|hello|hola", "en|es|cat|gato",
            "en|es|dog|perro", "en|es|water|agua", "en|es|world|mundo",
        ).map { it.split('|') }

        /** Starts on 127.0.0.1; port 0 picks a free port. */
        @JvmStatic
        fun start(port: Int = 0): LocalTranslateServer {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            server.createContext("/translate_a/single") { exchange ->
                val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                    .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val ok = exchange.requestMethod == "GET" && query["client"] == "gtx" && "q" in query
                val body = if (ok) reply(query["q"]!!, query["sl"] ?: "auto", query["tl"] ?: "en").toByteArray() else ByteArray(0)
                exchange.responseHeaders.set("Content-Type", "application/json; charset=UTF-8")
                exchange.sendResponseHeaders(if (ok) 200 else 400, if (body.isEmpty()) -1 else body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            server.start()
            return LocalTranslateServer(server)
        }

        /** The gtx reply: [[["translation","original",null,null,1]],null,"sl"] */
        fun reply(text: String, sl: String, tl: String): String =
            "[[[" + quote(translate(text, sl, tl)) + "," + quote(text) + ",null,null,1]],null," + quote(sl) + "]"

        /** The whole text as a phrase first, else word by word; unknown words pass through. */
        fun translate(text: String, sl: String, tl: String): String {
            // auto is taken to mean English, whereas the real service detects the source language,
            // so, for example, French text sent with sl=auto and tl=en passes through
            // untranslated.
            val from = if (sl == "auto") "en" else sl
            val words = HashMap<String, String>()
            for (row in TABLE) {
                if (row[0] == from && row[1] == tl) words[row[2]] = row[3]
                if (row[1] == from && row[0] == tl) words[row[3]] = row[2]
            }
            words[text.trim().lowercase()]?.let { return it }
            return Regex("[\\p{L}']+").replace(text) { words[it.value.lowercase()] ?: it.value }
        }

        private fun quote(s: String): String {
            val out = StringBuilder("\"")
            for (c in s) when {
                c == '"' || c == '\\' -> out.append('\\').append(c)
                c == '\n' -> out.append("\\n")
                c < ' ' -> out.append(String.format("\\u%04x", c.code))
                else -> out.append(c)
            }
            return out.append('"').toString()
        }

        /** Runs it alone and prints its address. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(start(args.firstOrNull()?.toInt() ?: 0).baseUrl)
        }
    }
}
