/*
 * Wraps a remote managed cache as a ManagedCache with byte-array keys and values. The CacheId is
 * built from the given cache name plus a decoded suffix and the project's id. Construction starts
 * an async job in the supplied scope that creates the remote cache and yields its entries flow.
 * entries() awaits that result, while put, get and remove first wait for the job to finish and
 * then forward to RemoteManagedCacheApi. A companion object holds a small string table that its
 * initializer fills through unpack and that decode turns into memoized strings by index.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.intellij.platform.managed.cache.CacheId
import com.intellij.platform.managed.cache.RemoteManagedCacheApi
import com.intellij.platform.managed.cache.RemoteManagedCacheBuildParams
import com.intellij.platform.project.projectId
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow

/**
 * The constructor parameters are not kept as properties: cacheName and project only feed cacheId,
 * and serDeVersion and coroutineScope only feed the async creation job.
 */
internal class RemoteCache(
    cacheName: String,
    serDeVersion: Int,
    coroutineScope: CoroutineScope,
    project: Project,
) : ManagedCache<ByteArray, ByteArray> {
  companion object {

    // Encrypted string table, unpacked once and decrypted lazily by index in decode().
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(6)
    /**
     * Holds one decode result per index; a null slot means that index has not been decoded yet.
     */
    private val decodedStrings: Array<String?> = arrayOfNulls<String>(6)

    init {
      // The inner call runs first and returns how many slots it filled, and that count is the
      // start index for the outer call, so the second block's entries follow the first block's
      // instead of overwriting them; the companion initializer runs before cacheId can call
      // decode.
      unpack("", 47, 23, unpack("", 9, 42, 0))
    }

    // Splits a packed block of length-prefixed entries and un-XORs each entry into encodedStrings.
    private fun unpack(packed: String, firstLength: Int, xorBase: Int, start: Int): Int {
      // count is the next free slot in encodedStrings and is returned so that a following call can
      // keep appending after it.
      var count = start
      var length = firstLength
      // pos starts at -1 because the loop increments it before reading, so the first entry begins
      // at index 0 with the caller's firstLength, and each later increment steps past a length
      // character.
      var pos = -1
      while (true) {
        pos++
        val cs = packed.substring(pos, pos + length).toCharArray()
        for (j in cs.indices) {
          // Each character's key comes from a fixed seven-value cycle indexed by its position
          // inside the entry, combined with xorBase; for example the character at index 9 uses the
          // value for 9 % 7 = 2.
          val k = when (j % 7) {
            0 -> 16
            1 -> 96
            2 -> 8
            3 -> 15
            4 -> 112
            5 -> 47
            else -> 4
          }
          cs[j] = (cs[j].code xor (xorBase xor k)).toChar()
        }
        encodedStrings[count++] = String(cs).intern()
        // After this, pos points at the character that stores the next entry's length, or past the
        // end once the block is used up, which ends the loop.
        pos += length
        if (pos >= packed.length) {
          return count
        }
        // The next entry's length is this character's code value, and the following pos++ moves
        // past that character to the entry's first character.
        length = packed[pos].code
      }
    }

      private fun decode(i: Int, i1: Int, i2: Int): String {
          // Only i and i2 choose the slot: they are XORed with a fixed constant and masked to 16
          // bits, and the result must fall in 0..5 or the array access throws; i1 only affects the
          // key streams.
          val i3 = (i xor i2 xor (-20608)) and 65535
          // A slot is computed on first request, and later calls with the same index return the
          // stored string.
          if (decodedStrings[i3] == null) {
              // The !! throws if unpack never filled this slot.
              val cs: CharArray = encodedStrings[i3]!!.toCharArray()
              // The low byte of the first character selects a seed from a fixed 256-way lookup;
              // values 0 through 254 are listed, so 255 is the only input that reaches the else
              // branch.
              val i4: Int = when (cs[0].code and 255) {
                  254 -> 18
                  253 -> 203
                  252 -> 182
                  251 -> 68
                  250 -> 151
                  249 -> 215
                  248 -> 13
                  247 -> 47
                  246 -> 130
                  245 -> 76
                  244 -> 165
                  243 -> 160
                  242 -> 241
                  241 -> 173
                  240 -> 226
                  239 -> 129
                  238 -> 24
                  237 -> 206
                  236 -> 9
                  235 -> 198
                  234 -> 36
                  233 -> 153
                  232 -> 191
                  231 -> 70
                  230 -> 101
                  229 -> 185
                  228 -> 105
                  227 -> 137
                  226 -> 146
                  225 -> 91
                  224 -> 46
                  223 -> 133
                  222 -> 200
                  221 -> 14
                  220 -> 16
                  219 -> 223
                  218 -> 120
                  217 -> 116
                  216 -> 177
                  215 -> 124
                  214 -> 189
                  213 -> 141
                  212 -> 6
                  211 -> 158
                  210 -> 54
                  209 -> 181
                  208 -> 174
                  207 -> 157
                  206 -> 249
                  205 -> 208
                  204 -> 197
                  203 -> 247
                  202 -> 0
                  201 -> 51
                  200 -> 212
                  199 -> 234
                  198 -> 172
                  197 -> 80
                  196 -> 56
                  195 -> 136
                  194 -> 64
                  193 -> 118
                  192 -> 211
                  191 -> 224
                  190 -> 207
                  189 -> 180
                  188 -> 164
                  187 -> 48
                  186 -> 138
                  185 -> 11
                  184 -> 53
                  183 -> 50
                  182 -> 227
                  181 -> 248
                  180 -> 187
                  179 -> 19
                  178 -> 193
                  177 -> 77
                  176 -> 251
                  175 -> 237
                  174 -> 83
                  173 -> 100
                  172 -> 86
                  171 -> 188
                  170 -> 238
                  169 -> 111
                  168 -> 250
                  167 -> 209
                  166 -> 121
                  165 -> 217
                  164 -> 4
                  163 -> 40
                  162 -> 115
                  161 -> 94
                  160 -> 107
                  159 -> 243
                  158 -> 22
                  157 -> 162
                  156 -> 246
                  155 -> 69
                  154 -> 143
                  153 -> 33
                  152 -> 169
                  151 -> 39
                  150 -> 222
                  149 -> 139
                  148 -> 45
                  147 -> 119
                  146 -> 37
                  145 -> 229
                  144 -> 81
                  143 -> 97
                  142 -> 108
                  141 -> 99
                  140 -> 168
                  139 -> 166
                  138 -> 114
                  137 -> 127
                  136 -> 44
                  135 -> 231
                  134 -> 178
                  133 -> 150
                  132 -> 41
                  131 -> 202
                  130 -> 195
                  129 -> 59
                  128 -> 1
                  127 -> 192
                  126 -> 93
                  125 -> 38
                  124 -> 58
                  123 -> 78
                  122 -> 95
                  121 -> 112
                  120 -> 142
                  119 -> 235
                  118 -> 167
                  117 -> 228
                  116 -> 242
                  115 -> 184
                  114 -> 155
                  113 -> 7
                  112 -> 128
                  111 -> 82
                  110 -> 225
                  109 -> 32
                  108 -> 84
                  107 -> 85
                  106 -> 71
                  105 -> 190
                  104 -> 254
                  103 -> 145
                  102 -> 159
                  101 -> 27
                  100 -> 140
                  99 -> 240
                  98 -> 147
                  97 -> 5
                  96 -> 52
                  95 -> 210
                  94 -> 15
                  93 -> 163
                  92 -> 236
                  91 -> 221
                  90 -> 154
                  89 -> 8
                  88 -> 244
                  87 -> 42
                  86 -> 90
                  85 -> 35
                  84 -> 75
                  83 -> 216
                  82 -> 104
                  81 -> 219
                  80 -> 186
                  79 -> 152
                  78 -> 220
                  77 -> 102
                  76 -> 117
                  75 -> 132
                  74 -> 26
                  73 -> 205
                  72 -> 204
                  71 -> 123
                  70 -> 109
                  69 -> 98
                  68 -> 125
                  67 -> 175
                  66 -> 194
                  65 -> 218
                  64 -> 65
                  63 -> 110
                  62 -> 245
                  61 -> 73
                  60 -> 74
                  59 -> 3
                  58 -> 149
                  57 -> 57
                  56 -> 126
                  55 -> 25
                  54 -> 196
                  53 -> 21
                  52 -> 148
                  51 -> 89
                  50 -> 176
                  49 -> 201
                  48 -> 61
                  47 -> 62
                  46 -> 179
                  45 -> 106
                  44 -> 55
                  43 -> 170
                  42 -> 171
                  41 -> 156
                  40 -> 43
                  39 -> 79
                  38 -> 49
                  37 -> 29
                  36 -> 131
                  35 -> 96
                  34 -> 213
                  33 -> 135
                  32 -> 72
                  31 -> 12
                  30 -> 2
                  29 -> 113
                  28 -> 232
                  27 -> 60
                  26 -> 214
                  25 -> 199
                  24 -> 255
                  23 -> 252
                  22 -> 67
                  21 -> 88
                  20 -> 34
                  19 -> 253
                  18 -> 161
                  17 -> 103
                  16 -> 31
                  15 -> 17
                  14 -> 230
                  13 -> 30
                  12 -> 63
                  11 -> 28
                  10 -> 92
                  9 -> 233
                  8 -> 183
                  7 -> 122
                  6 -> 87
                  5 -> 134
                  4 -> 23
                  3 -> 10
                  2 -> 20
                  1 -> 66
                  0 -> 144
                  else -> 239
              }

              val i5: Int = i4
              // The low and high bytes of i6 start two separate key streams.
              val i6: Int = i1 xor i2


              // The seed is subtracted and the result is wrapped back into 0..255; for example a
              // low byte of 10 with a seed of 18 gives -8, which becomes 248.
              var i7: Int = ((i6 and 255) - i5)
              if (i7 < 0) i7 += 256

              // (i6 and 65535) ushr 8 takes bits 8 to 15, so it is in 0..255 before the seed is
              // subtracted and wrapped the same way.
              var i8: Int = ((i6 and 65535) ushr 8) - i5
              if (i8 < 0) i8 += 256


              // Characters at even indices use the first stream and those at odd indices use the
              // second, so the two streams advance independently.
              for (i9 in cs.indices) {
                  val i10: Int = i9 % 2
                  if (i10 == 0) {
                      cs[i9] = (cs[i9].code xor i7).toChar()
                      // After the XOR, the key is rotated left by five bits within its byte and
                      // then mixed with the character just produced, so each output depends on
                      // every earlier character of the same parity; the 0xFF mask keeps the key in
                      // 0..255.
                      i7 = ((i7 shl 5) or (i7 ushr 3) xor cs[i9].code) and 0xFF
                  } else {
                      cs[i9] = (cs[i9].code xor i8).toChar()
                      i8 = ((i8 shl 5) or (i8 ushr 3) xor cs[i9].code) and 0xFF
                  }
              }
              // The interned result is stored so the per-index cache returns it from then on.
              decodedStrings[i3] = String(cs).intern()
          }

          return decodedStrings[i3]!!
      }
  }

  /**
   * Pairing the suffixed name with the project id keeps the same cacheName in different projects
   * on separate remote caches, and every API call in this class goes through this one id.
   */
  private val cacheId: CacheId = CacheId(
    cacheName + decode(-1214586417, 1214587158, 51222994570828L.toInt()),
    project.projectId()
  )

  /**
   * async with the default start launches as soon as the instance is constructed, so the remote
   * cache is created once per instance and the returned flow is kept for entries(); if the job
   * fails or the scope is cancelled, the Deferred fails too.
   */
  private val remoteContentDeferred: Deferred<Flow<Pair<ByteArray, ByteArray>>> = coroutineScope.async {
    RemoteManagedCacheApi.getInstance().createCacheAndProvideEntries(cacheId, RemoteManagedCacheBuildParams(serDeVersion))
  }

  override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> {
    // await suspends until creation finishes and rethrows any failure; every call returns the same
    // flow object.
    return remoteContentDeferred.await()
  }

  private suspend fun ensureReadyForWork() {
    // join only waits for the job to complete and, unlike await, does not rethrow the job's
    // failure, so callers continue after a failed creation as well.
    remoteContentDeferred.join()
  }

  override suspend fun put(key: ByteArray, value: ByteArray) {
    ensureReadyForWork()
    // Waiting first keeps the put from reaching the remote side before
    // createCacheAndProvideEntries has finished.
    RemoteManagedCacheApi.getInstance().put(cacheId, key, value)
  }

  override suspend fun get(key: ByteArray): ByteArray? {
    ensureReadyForWork()
    // The nullable result of the API is passed through unchanged.
    return RemoteManagedCacheApi.getInstance().get(cacheId, key)
  }

  override suspend fun remove(key: ByteArray) {
    ensureReadyForWork()
    // Removal is expressed as a put with a null value; no separate delete call is made.
    RemoteManagedCacheApi.getInstance().put(cacheId, key, null)
  }
}
