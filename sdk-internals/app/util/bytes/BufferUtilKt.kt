package app.util.bytes

import Ia.g_2
import Ia.r_2
import Ia.v_2

@JvmField
val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".toByteArray(aa.a_2.a)

internal fun g_2.readUtf8Line(newline: Long): String {
    if (newline > 0L && d(newline - 1L) == '\r'.code.toByte()) {
        return readString(newline - 1L, aa.a_2.a).apply {
            skip(2L)
        }
    }
    return readString(newline, aa.a_2.a).apply {
        skip(1L)
    }
}

@JvmName(name = "select")
internal fun g_2.select(options: r_2, selectTruncated: Boolean): Int {
    val head = this.a ?: return if (selectTruncated) -2 else -1
    var s: v_2? = head
    var data = head.a
    var pos = head.b
    var limit = head.c

    val trie = options.b
    var triePos = 0
    var result = -1

    // Traverse the trie.
    navigateTrie@
    while (true) {
        val scanOrSelect = trie[triePos++]
        val possibleResult = trie[triePos++]
        if (possibleResult != -1) {
            result = possibleResult
        }

        if (s == null) break@navigateTrie

        val nextStep: Int

        if (scanOrSelect < 0) {
            // Scan for a prefix of the next bytes.
            val trieLimit = triePos + -scanOrSelect
            while (true) {
                val byte = data[pos++].toInt() and 0xff
                if (byte != trie[triePos++]) return result // Fail 'cause we've exhausted this node.
                val scanComplete = triePos == trieLimit

                if (pos == limit) {
                    s = s!!.f!!
                    pos = s.b
                    data = s.a
                    limit = s.c
                    if (s === head) {
                        if (!scanComplete) break@navigateTrie // The data ended in the middle of a scan.
                        s = null // No more segments! The next trie node will be our last.
                    }
                }

                if (scanComplete) break
            }
            nextStep = trie[triePos]
        } else {
            // Linear search the next bytes for a match.
            val c = data[pos++].toInt() and 0xff
            val selectLimit = triePos + scanOrSelect
            while (true) {
                if (triePos == selectLimit) return result // No match; we've reached the end
                // of this node.

                if (c == trie[triePos]) break
                triePos++
            }

            nextStep = trie[triePos + scanOrSelect]
            if (pos == limit) {
                s = s!!.f!!
                pos = s.b
                data = s.a
                limit = s.c
                if (s === head) {
                    s = null // No more segments! The next trie node will be our last.
                }
            }
        }

        if (nextStep >= 0) return nextStep // Found a match.
        triePos = -nextStep // Found another node to continue the search.
    }

    return if (selectTruncated) -2 else result
}
