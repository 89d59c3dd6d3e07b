/*
 * Serves one embedded-browser resource request by relaying it over an rd model to a backend and
 * feeding the answer back to CEF. processRequest starts the backend request and stores the
 * response in responseModel, getResponseHeaders copies that response into CEF, and readResponse
 * streams the body through a ByteBuffer that it refills one chunk at a time. processRequest must
 * succeed before headers or body are read. Every backend task is bound to one lifetime that cancel
 * ends. Debug log text is decoded on demand from a table kept in the companion object.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.nio.ByteBuffer

/**
 * Shared logger; the log helper builds a message only when debug output is enabled for it.
 */
private val LOG: Logger = logger<FrontendCefResourceHandler>()

/**
 * One instance handles one request; browserId and requestId appear only in log prefixes, and
 * backend results arrive on callbackScheduler.
 */
class FrontendCefResourceHandler(
  private val browserId: Int,
  private val model: RdCefBrowser,
  private val frame: RdCefFrame?,
  private val requestId: Long,
  private val callbackScheduler: IScheduler,
) : CefResourceHandler {

  // Every backend task this handler starts is bound to this lifetime, so terminating it in cancel
  // ends them together.
  private val lifetime = LifetimeDefinition()

  // Set once the header request to the backend succeeds
  private lateinit var responseModel: RdCefResponse

  // The registry value is given in kilobytes
  private val packetSize: Int = Registry.intValue(decrypt(1698798270 + 6366, -1698798270 + 5793, 26282603682962L.toInt()), 16, 1, 1024) * 1024
  // Flipping the empty buffer leaves zero bytes readable, so the first readResponse call goes
  // straight to fetching a chunk; with the default of 16 the capacity is 16 * 1024 = 16384 bytes.
  private val buffer = ByteBuffer.allocate(packetSize).flip()

  // Becomes true after a chunk shorter than the buffer; once the buffer is drained as well,
  // readResponse ends the body.
  private var eof = false

  // Returns true at once, which tells CEF the request is handled and that it must wait for the
  // callback.
  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    log { decrypt(1406381100 - 50711, -1406250030 - 64390, 96517911398665L.toInt()) + request }
    val requestModel = RdCefResourceRequest(request.toModel(), frame)
    model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, requestModel) { responseTask ->
      when (responseTask) {
        is RdTaskResult.Success -> {
          responseModel = responseTask.value
          log { decrypt(2003929230 - 31659, -2003929230 + 13219, 59324092195838L.toInt()) + responseModel.printToString() }
          // A negative status from the backend aborts the request; Continue lets CEF go on to
          // getResponseHeaders.
          if (responseModel.status < 0) callback.cancel()
          else callback.Continue()
        }
        is RdTaskResult.Cancelled -> {
          log { decrypt(-1457367330 - 17975, 1457367330 + 16327, 27598002470841L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decrypt(-935839800 - 43710, 935839800 + 16192, 17054379254293L.toInt()) }
          callback.cancel()
        }
      }
    }
    return true
  }

  // Reads responseModel, so it is valid only after the header request has succeeded; before that
  // the lateinit property throws.
  override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
    log { decrypt(-1426696950 - 25007, -1426696950 - 27976, 54707866688578L.toInt()) }
    responseModel.apply {
      response.setError(CefLoadHandler.ErrorCode.findByCode(errorCode))
      response.setStatus(status)
      response.setStatusText(statusText)
      response.setMimeType(mimeType)
      // Header entries with the same name collapse, because associate keeps the last value for
      // each key.
      response.setHeaderMap(headers.associate { it.name to it.value })
      responseLengthRef.set(length)
      redirectUrlRef.set(responseModel.redirectUrl)
    }
  }

  // Three cases: buffered bytes are copied out; an empty buffer after the last chunk returns false
  // to end the body; an empty buffer otherwise starts a fetch and returns true with zero bytes
  // read, so CEF waits for the callback.
  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    if (buffer.remaining() > 0) {
      // With 10000 bytes buffered and 4096 requested, 4096 are copied and 5904 stay for the next
      // call.
      val copyBytes = bytesToRead.coerceAtMost(buffer.remaining())
      buffer.get(dataOut, 0, copyBytes)
      bytesRead.set(copyBytes)
      log {
        decrypt(1044365760 + 14359, -1044365760 - 13770, 138707013195469L.toInt()) + copyBytes +
        decrypt(1044365760 + 14358, 1044365760 + 13529, 138707013195469L.toInt())
      }
      return true
    } else {
      bytesRead.set(0)
      if (eof) {
        log { decrypt(1908117060 + 39921, -1908117060 - 45943, 140052201735457L.toInt()) }
        return false
      } else {
        // Clearing resets position to 0 and limit to capacity, so the next chunk is written from
        // the start.
        buffer.clear()
        log { decrypt(-1220261700 - 44362, -1220261700 - 26496, 29453665416295L.toInt()) }
        // Asks the backend for at most one buffer's worth of bytes.
        responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) { result ->
          when (result) {
            is RdTaskResult.Success -> {
              buffer.put(result.value)
              // A chunk that does not fill the buffer is the last one
              eof = buffer.hasRemaining()
              // Flip switches back to reading, with the limit at the bytes received. A 5000-byte
              // chunk gives eof true and 5000 readable bytes. A full 16384-byte chunk keeps eof
              // false, and if the next chunk is empty, eof becomes true and nothing is readable.
              buffer.flip()
              log { decrypt(819449640 - 20193, 819449640 - 20255, 39892475686737L.toInt()) + eof }
              // Continue makes CEF call readResponse again, which now finds data in the buffer.
              callback.Continue()
            }
            is RdTaskResult.Cancelled -> {
              log { decrypt(-391243950 + 10135, 391243950 - 1834, 2769862660606L.toInt()) }
              callback.cancel()
            }

            is RdTaskResult.Fault -> {
              log { decrypt(-1549247400 - 62570, 1549378470 - 47914, 32885015267582L.toInt()) }
              callback.cancel()
            }
          }
        }
        return true
      }
    }
  }

  override fun cancel() {
    log { decrypt(268300290 - 335, 268300290 - 20565, 60121220497825L.toInt()) }
    // Ends the backend tasks still bound to this handler's lifetime.
    lifetime.terminate()
  }

  // The message lambda, including any decoding, runs only when debug logging is on.
  private fun log(messageProvider: () -> String) {
    LOG.run {
      if (isDebugEnabled) debug(
        decrypt(1838518890 - 1312, 1838518890 + 1683, 85226874577483L.toInt()) + browserId +
        decrypt(1838518890 - 1313, 1838518890 + 9830, 85226874577483L.toInt()) + requestId +
        decrypt(1838518890 - 1314, 1838518890 + 9477, 85226874577483L.toInt()) + messageProvider()
      )
    }
  }

  companion object {
    /**
     * Seven values cycled by position when segments are unpacked.
     */
    private val SEGMENT_KEY = intArrayOf(92, 35, 95, 48, 76, 109, 66)

    /**
     * Looked up by decrypt with a value masked to the range 0 to 255.
     */
    private val OFFSET_TABLE = intArrayOf(
      135, 82, 86, 246, 219, 193, 253, 118, 14, 129,
      65, 12, 17, 183, 213, 194, 249, 134, 229, 2,
      244, 121, 178, 184, 6, 31, 35, 175, 192, 205,
      177, 69, 62, 187, 93, 43, 20, 204, 114, 255,
      189, 21, 208, 108, 76, 168, 138, 58, 10, 112,
      67, 237, 5, 144, 248, 105, 53, 9, 34, 84,
      159, 190, 39, 87, 160, 91, 29, 222, 216, 56,
      85, 100, 72, 223, 80, 42, 234, 45, 66, 154,
      200, 202, 217, 131, 48, 143, 132, 247, 124, 117,
      243, 215, 174, 127, 207, 92, 111, 172, 103, 110,
      232, 36, 106, 139, 210, 218, 60, 70, 122, 113,
      15, 99, 7, 195, 158, 1, 163, 115, 11, 123,
      24, 203, 74, 153, 199, 119, 88, 50, 46, 137,
      8, 185, 136, 116, 79, 228, 61, 169, 191, 231,
      171, 109, 68, 126, 212, 107, 197, 150, 120, 196,
      130, 165, 30, 83, 104, 23, 90, 238, 73, 214,
      147, 4, 33, 81, 146, 37, 71, 101, 63, 26,
      227, 28, 155, 64, 3, 161, 96, 128, 230, 251,
      38, 149, 94, 250, 97, 211, 167, 254, 49, 252,
      102, 141, 59, 170, 47, 188, 225, 16, 180, 221,
      125, 245, 89, 166, 152, 25, 162, 55, 75, 18,
      224, 32, 179, 157, 182, 186, 156, 0, 148, 142,
      140, 51, 235, 181, 95, 198, 44, 78, 57, 27,
      40, 236, 240, 164, 13, 98, 233, 77, 226, 242,
      239, 41, 173, 52, 22, 54, 19, 206, 209, 241,
      176, 133, 145, 151, 201, 220,
    )

    /**
     * Both arrays have 31 slots; decryptedStrings caches each decoded entry at the same index.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(31)
      // The second call continues at the slot after the last one the first call filled.
      val count = unpackStrings("", 5, 2, strings, 0)
      unpackStrings("", 2, 15, strings, count)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(31)
    }

    // Splits the packed data into segments; every segment after the first is prefixed with its length
    private fun unpackStrings(data: String, firstLength: Int, mask: Int, target: Array<String?>, startIndex: Int): Int {
      var index = startIndex
      var position = 0
      var length = firstLength
      while (true) {
        val chars = data.substring(position, position + length).toCharArray()
        var j = 0
        do {
          // Each character is XORed with the call's mask combined with the key value for its
          // position modulo 7.
          chars[j] = (chars[j].code xor (mask xor SEGMENT_KEY[j % 7])).toChar()
          j++
        } while (j < chars.size)
        target[index++] = String(chars).intern()
        position += length
        if (position >= data.length) return index
        // After the first segment, one character's code gives the next segment's length, so a
        // character with code 12 means the next 12 characters form one entry.
        length = data[position].code
        position++
      }
    }

    // Decodes the selected table entry once and caches the result
    private fun decrypt(selector: Int, seed: Int, salt: Int): String {
      // The low 16 bits of the combined arguments select the entry and must fall within the 31
      // slots.
      val index = (selector xor salt xor 0x2f0c) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val offset = OFFSET_TABLE[chars[0].code and 0xff]
        val mixed = seed xor salt
        // Two keys come from the low and second bytes of seed XOR salt, each reduced by the table
        // offset and wrapped into 0 to 255; for example, a low byte of 10 and an offset of 20 give
        // 246.
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        // Even and odd positions use separate keys. After each character its key is rotated right
        // by three within eight bits and XORed with the decoded character, so each character
        // depends on the earlier ones of the same parity.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Stored so later calls with the same index return the cached string without decoding
        // again.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
