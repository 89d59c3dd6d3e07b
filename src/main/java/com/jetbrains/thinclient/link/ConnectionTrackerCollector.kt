/*
 * Turns a stream of link requests into connection attempts and keeps at most one tracked
 * connection process in shared atomic references. A disconnect request cancels the tracked job,
 * waits for it to finish and clears it. A new-connection request first records the link, then
 * either retargets a still-active process through its state flow or starts a fresh connection and
 * acts on the result. Only a session-launcher result starts a long-running tracker coroutine, and
 * that process is stored so later requests can retarget or cancel it. Every other result ends the
 * connection loop.
 */
package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.q.X
import com.jetbrains.thinclient.reconnect.ClientEndpoint
import com.jetbrains.thinclient.reconnect.ConnectionStarter
import com.jetbrains.thinclient.reconnect.split.services.ServiceLocator
import com.jetbrains.thinclient.session.ConnectedEvent
import com.jetbrains.thinclient.session.ErrorEvent
import com.jetbrains.thinclient.session.SessionLauncher
import com.jetbrains.thinclient.session.VersionMismatchEvent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import java.net.URI
import java.util.concurrent.atomic.AtomicReference

/**
 * Shares its two atomic references with the connection loop, so state written here is what later
 * requests and the loop itself observe.
 */
internal class ConnectionTrackerCollector(
  private val lastConnection: AtomicReference<LinkConnectionLoop.ConnectionProcess?>,
  private val lastLink: AtomicReference<URI?>,
  private val connectionLoop: LinkConnectionLoop,
  private val scope: CoroutineScope,
) : FlowCollector<LinkRequest> {
    /**
     * The flow calls emit for one request at a time, so a suspension here, such as waiting for a
     * cancelled job, holds back the next request.
     */
    override suspend fun emit(request: LinkRequest) {
        when (request) {
            is LinkConnectionLoop.Disconnect -> {
                LinkConnectionLoop.logger.info(decode(-845198124, 845204768, STRING_KEY.toInt()))
                // A null reference skips the cancel; cancelAndJoin suspends until the old job has
                // fully finished, so the reference is cleared only after that.
                lastConnection.get()?.job?.cancelAndJoin()
                // With the reference cleared, the next new-connection request starts a fresh
                // connection instead of retargeting the old process.
                lastConnection.set(null)
                return
            }

            is LinkConnectionLoop.NewConnection -> {
                val linkToConnect = request.url
                // URIs are compared with equals; if the stored link is null, any request link
                // counts as different.
                val isLinksDifferent = lastLink.get() != linkToConnect
                if (isLinksDifferent) {
                    X.q.q().q(false)
                    lastLink.set(linkToConnect)
                }
                // A process whose job has completed or been cancelled is ignored, and a new
                // connection is started in its place.
                val processToResume = lastConnection.get()
                if (processToResume != null && processToResume.job.isActive) {
                    // A running connection only gets its target link replaced
                    LinkConnectionLoop.logger.info(decode(-845198123, 845198282, STRING_KEY.toInt()) + processToResume.urlFlow.value.url +
                      decode(-845198122, 845215858, STRING_KEY.toInt()) + linkToConnect)
                    // Writing the state flow hands the new endpoint to the running tracker
                    // coroutine, which reads this same flow.
                    processToResume.urlFlow.value = ClientEndpoint(linkToConnect)
                    return
                }

                val arguments = ConnectionFlowArguments(
                  connectionLoop.userName,
                  linkToConnect,
                )
                // Each of the four result types is handled, and three of them end the loop through
                // terminate.
                when (val connection = ConnectionStarter.start(arguments)) {
                    is ConnectedEvent -> {
                        val connectionHandle = ServiceLocator.getInstance().getConnectionHandle()
                        val result = connectionHandle.q()
                        LinkConnectionLoop.logger.info(decode(-845198121, -845208926, STRING_KEY.toInt()) + result)
                        connectionLoop.terminate()
                    }

                    is ErrorEvent -> {
                        LinkConnectionLoop.logger.error(decode(-845198128, 845195417, STRING_KEY.toInt()) + linkToConnect)
                        connectionLoop.terminate()
                    }

                    is VersionMismatchEvent -> {
                        LinkConnectionLoop.logger.error(decode(-845198127, 845200902, STRING_KEY.toInt()) + connection.clientBuild +
                          decode(-845198126, -845192002, STRING_KEY.toInt()) + connection.hostBuild)
                        connectionLoop.terminate()
                    }

                    is SessionLauncher -> {
                        LinkConnectionLoop.logger.info(decode(-845198125, -845209976, STRING_KEY.toInt()))
                        // The same flow object goes into the stored process and into the launched
                        // block, which is how a later retarget reaches the running coroutine.
                        val urlFlow = MutableStateFlow(ClientEndpoint(linkToConnect))
                        // The job lives in the given scope and stays tracked until a disconnect
                        // cancels it.
                        lastConnection.set(LinkConnectionLoop.ConnectionProcess(
                          urlFlow,
                          scope.launch(CoroutineName(decode(-845198116, 845202628, STRING_KEY.toInt())),
                            block = LinkConnectionLoopRunConnectionTrackerLoopClosure3x1(connectionLoop, urlFlow, connection))
                        ))
                    }
                }
            }
        }
    }

    // Log texts are stored encrypted and decoded once on first use
    private companion object {
        /**
         * decode receives this constant through toInt, which keeps only its low 32 bits.
         */
        private const val STRING_KEY = 137420928403705L

        /**
         * Combined with the caller's key, this mask repeats every seven characters of a chunk.
         */
        private val CHUNK_MASK = intArrayOf(113, 127, 33, 106, 126, 50, 24)

        /**
         * This table has 256 entries, so any low byte of a chunk's first character is a valid
         * index.
         */
        private val SHIFTS = intArrayOf(
          148, 133, 0, 72, 120, 150, 217, 13, 48, 14,
          123, 180, 57, 214, 95, 182, 11, 137, 183, 8,
          251, 141, 116, 32, 193, 42, 25, 221, 230, 69,
          176, 146, 194, 188, 73, 234, 162, 78, 28, 96,
          219, 31, 43, 67, 89, 61, 107, 75, 253, 212,
          154, 104, 112, 216, 2, 195, 58, 50, 115, 5,
          231, 79, 59, 105, 138, 110, 140, 211, 187, 53,
          191, 15, 68, 167, 246, 143, 171, 144, 1, 245,
          139, 237, 97, 210, 41, 196, 170, 161, 52, 177,
          87, 70, 66, 99, 255, 49, 88, 174, 201, 225,
          102, 90, 103, 63, 129, 252, 18, 47, 205, 128,
          77, 4, 24, 151, 65, 198, 3, 250, 109, 142,
          44, 38, 35, 118, 165, 132, 106, 202, 160, 92,
          197, 145, 227, 91, 184, 240, 23, 200, 124, 74,
          222, 62, 131, 178, 169, 136, 189, 20, 17, 163,
          199, 186, 218, 6, 55, 126, 209, 153, 235, 36,
          149, 27, 85, 158, 121, 155, 34, 117, 108, 125,
          248, 236, 181, 173, 26, 33, 64, 76, 226, 243,
          101, 172, 21, 54, 9, 229, 241, 56, 185, 239,
          122, 37, 93, 45, 223, 71, 83, 157, 228, 19,
          111, 224, 130, 98, 204, 206, 16, 100, 164, 244,
          12, 60, 249, 207, 220, 40, 135, 215, 179, 166,
          80, 30, 22, 113, 127, 213, 156, 81, 86, 190,
          152, 232, 247, 208, 233, 119, 29, 7, 114, 159,
          134, 39, 254, 238, 10, 51, 84, 82, 168, 192,
          242, 46, 94, 147, 203, 175,
        )

        /**
         * Both arrays are indexed by the same slot, and decoded caches each result after its first
         * decode.
         */
        private val encoded = arrayOfNulls<String>(10)
        private val decoded = arrayOfNulls<String>(10)

        init {
            // The second pass starts at the count returned by the first, so the two passes fill
            // consecutive slots.
            val count = unpack("", 54, 4, 0)
            unpack("", 15, 39, count)
        }

        // Splits length-prefixed chunks out of the data and stores them from the given slot on
        private fun unpack(data: String, firstLength: Int, xorKey: Int, start: Int): Int {
            // pos starts at -1 so that the increment lands on 0 for the first chunk and steps past
            // the length character afterwards. For example, with length 3 the chunk is characters
            // 0–2, character 3 gives the next length, and the next chunk starts at 4.
            var count = start
            var pos = -1
            var length = firstLength
            while (true) {
                pos++
                val chars = data.substring(pos, pos + length).toCharArray()
                for (j in chars.indices) {
                    chars[j] = (chars[j].code xor (xorKey xor CHUNK_MASK[j % 7])).toChar()
                }
                encoded[count++] = String(chars).intern()
                pos += length
                if (pos >= data.length) {
                    return count
                }
                length = data[pos].code
            }
        }

        private fun decode(index: Int, seed: Int, key: Int): String {
            // Only the low 16 bits of the mixed values form the slot.
            val slot = (index xor key xor 0x42d) and 0xffff
            decoded[slot]?.let { return it }
            val chars = encoded[slot]!!.toCharArray()
            // The shift is subtracted from the low byte and from the second byte of seed xor key,
            // wrapping into 0–255. For example, a byte of 10 with a shift of 20 gives -10, which
            // becomes 246.
            val shift = SHIFTS[chars[0].code and 0xff]
            val mixed = seed xor key
            var even = (mixed and 0xff) - shift
            if (even < 0) {
                even += 256
            }
            var odd = ((mixed and 0xffff) ushr 8) - shift
            if (odd < 0) {
                odd += 256
            }
            // Even and odd positions keep separate keys. After each character, its key is rotated
            // right by three bits within a byte and xored with the decoded character, so each
            // output depends on earlier ones of the same parity.
            for (j in chars.indices) {
                if (j % 2 == 0) {
                    chars[j] = (chars[j].code xor even).toChar()
                    even = (((even ushr 3) or (even shl 5)) xor chars[j].code) and 0xff
                } else {
                    chars[j] = (chars[j].code xor odd).toChar()
                    odd = (((odd ushr 3) or (odd shl 5)) xor chars[j].code) and 0xff
                }
            }
            // The result is interned and stored, so later calls with the same slot return it
            // without decoding again.
            val value = String(chars).intern()
            decoded[slot] = value
            return value
        }
    }
}
