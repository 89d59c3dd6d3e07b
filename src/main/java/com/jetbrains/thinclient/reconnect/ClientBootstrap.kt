/*
 * Runs a thin-client session until its coroutine is cancelled. runSession either runs the action
 * directly or, when connectionInfo.Q() is true, goes through runLicensedSession. That path opens a
 * session through a reflectively resolved Q4 service and ties it to a LifetimeDefinition, whose
 * termination closes the session and clears application user data. createPluginDescriptors and
 * createSession supply the plugin list and the Qs instance the open call needs, and createSession
 * also wires host callbacks for project trust and licensing changes. Debug-log text is kept as
 * masked entries that the init block fills before decodeString reads them and caches the results.
 */
package com.jetbrains.thinclient.reconnect

import com.intellij.ide.Q.E.A
import com.intellij.ide.Q.S
import com.intellij.ide.Q.a.Q0
import com.intellij.ide.Q.a.Q4
import com.intellij.ide.Q.a.QP
import com.intellij.ide.Q.a.Qs
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.q.I
import com.intellij.platform.split.connection.q.a
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.k
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.reconnect.errors.UnknownProductException
import com.jetbrains.thinclient.reconnect.limits.CertificateHelper
import com.jetbrains.thinclient.ui.DisconnectHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.security.cert.X509Certificate
import java.util.concurrent.CompletableFuture
import java.util.function.Function
import kotlin.coroutines.coroutineContext

object ClientBootstrap {

    private val LOGGER: Logger = Logger.getInstance(ClientBootstrap::class.java)

    /**
     * Masked table filled by the init block; decodeString reads an entry here and stores its
     * result in internedStrings under the same index, both sized to 12 slots.
     */
    private val decodedStrings: Array<String?>
    private val internedStrings: Array<String?>

    /**
     * The second unpackStrings call starts at the index the first call returned, so its segments
     * are appended after the first batch rather than overwriting it.
     */
    init {
        val encodedStrings = arrayOfNulls<String?>(12)
        val count = unpackStrings("", '/'.code, 64, encodedStrings, 0)
        unpackStrings("", 11, 107, encodedStrings, count)

        decodedStrings = encodedStrings
        internedStrings = arrayOfNulls<String?>(12)
    }

    // Splits a blob into length-prefixed segments and unmasks each one into the table.
    private fun unpackStrings(blob: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
        // Seven-value cycle that, combined with the per-call mask, gives the key for each
        // character position, so the key pattern repeats every seven characters.
        val cycle = intArrayOf(112, 14, 44, 15, 55, 62, 114)
        var index = start
        var position = 0
        var length = firstLength
        // Each pass unmasks one segment. The first segment's length is the firstLength argument,
        // and every later length is read from the single character just before that segment.
        while (true) {
            val chars = blob.substring(position, position + length).toCharArray()
            for (i in chars.indices) {
                // Each character is XORed with mask XOR cycle[i % 7], and i restarts at zero for
                // every segment; for example, with mask 64 the first character uses 64 xor 112 =
                // 48.
                chars[i] = (chars[i].code xor (mask xor cycle[i % 7])).toChar()
            }
            // Interning makes equal results share one instance, and the index advances after each
            // stored segment.
            target[index++] = String(chars).intern()
            position += length
            // Stops once the read position reaches or passes the blob's end and returns the next
            // free slot, which lets a following call continue from there.
            if (position >= blob.length) {
                return index
            }
            // The length character is consumed separately from the segment data; a character with
            // code 5 here means the next segment is five characters long.
            length = blob[position].code
            position++
        }
    }

    /**
     * Declared to return Nothing. Both branches suspend in awaitCancellation after the action, so
     * the call ends only by cancellation or by an exception from the action.
     */
    suspend fun runSession(connection: ThinClientConnection, action: suspend CoroutineScope.() -> Unit): Nothing {
        if (connection.connectionInfo.Q()) {
            runLicensedSession(connection, action)
        } else {
            // coroutineScope gives the action a scope, and awaitCancellation keeps that scope open
            // after the action finishes.
            coroutineScope {
                action()
                awaitCancellation()
            }
        }
    }

    /**
     * Resolves the product descriptor, plugin descriptors and session service, then opens the
     * session inside a lifetime bracket. It runs the action and suspends until cancelled, and any
     * throwable terminates the lifetime before it is rethrown.
     */
    private suspend fun runLicensedSession(connection: ThinClientConnection, action: suspend CoroutineScope.() -> Unit): Nothing {
        // Each reflective lookup below pairs an id with this key, and the values XORed from it are
        // passed along as extra call arguments.
        val lookupKey = 117026663158958L
        val descriptorLookupArg = lookupKey xor 0x299fcc016667L
        val serviceLookupArg = lookupKey xor 0x3bbea219e0a4L
        val connectionInfo = connection.connectionInfo
        val productInfo = connection.productInfo
        // Members below are resolved reflectively by lookup id.
        val descriptor: S? = try {
            // Looks up S from productInfo.M() through a static reflective call; a null result is
            // turned into UnknownProductException so no session is opened for an unrecognised
            // product.
            k.d(-3413220188487893305L, lookupKey).invoke(null, *k.a(descriptorLookupArg, productInfo.M())) as S?
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        if (descriptor == null) {
            throw UnknownProductException(productInfo)
        }
        val protocol = connection.protocol
        // Plugin descriptors are built once, before the session opens, and the same list is
        // captured by the session factory below.
        val plugins = createPluginDescriptors(protocol, productInfo)
        val sessionService = try {
            k.d(-3411544274403653608L, lookupKey).invoke(null, *k.a(serviceLookupArg)) as Q4
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
        // The session id is read here, outside the bracket, and the closing step passes this value
        // to the close call.
        val sessionId = connection.connectionInfo.t()
        @Suppress("UNCHECKED_CAST")
        val sessionKey = k.c(-3411703275110570520L, lookupKey).get(null) as Key<String>?
        val lifetimeDefinition = LifetimeDefinition()
        try {
            val lifetime = lifetimeDefinition.lifetime
            // The session stays open for the lifetime; closing it also clears the application user data.
            val session = lifetime.bracketOrThrow({
                val openKey = 136481077300473L
                val openArg = openKey xor 0x5abc522b4fa6L
                LOGGER.debug { decodeString(98433570 + (-32289).toChar().code, 98433570 + 28063, openKey.toInt()) }
                // The session id is stored in application user data before the open call, so it is
                // already present while the session is being created.
                application.putUserData(sessionKey!!, connection.connectionInfo.t())
                val openSessionId = connectionInfo.t()
                // The factory ignores its String argument. It gets an OID string through a
                // reflective call on the identifier, uses it to extract the FLS URL from the
                // connection's certificate, and hands everything to createSession.
                val sessionFactory: (String) -> Qs = { _ ->
                    val factoryKey = 135172240467811L
                    val certificate: X509Certificate = connection.certificate
                    val identifier: ASN1ObjectIdentifier = a.E.Q()
                    val oid = try {
                        k.d(7166166788553539393L, factoryKey).invoke(identifier, *k.d()) as String
                    } catch (e: InvocationTargetException) {
                        throw e.targetException
                    }
                    createSession(protocol, productInfo, descriptor, plugins, CertificateHelper.extractFlsUrl(certificate, oid))
                }
                try {
                    // The open call receives the session id, the factory wrapped as a
                    // java.util.function.Function, and a derived argument, and it returns the Qs
                    // that becomes session.
                    k.d(-8581322375249497257L, openKey)
                        .invoke(sessionService, *k.a(openSessionId, Function<String, Qs>(sessionFactory), openArg)) as Qs
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }, {
                val closeKey = 86632117240567L
                val closeArg = closeKey xor 0x5d5b6674be86L
                try {
                    // The derived value is split into three fields: bits 63–32 as an Int, bits
                    // 31–16 as an Int and bits 15–0 as a Short. For example, 0x123456789ABC gives
                    // 0x1234, 0x5678 and 0x9ABC, and the last becomes -25924 as a Short.
                    k.d(497606310466885623L, closeKey).invoke(
                        sessionService,
                        *k.a(
                            sessionId,
                            (closeArg ushr 32).toInt(),
                            (closeArg shl 32 ushr 48).toInt(),
                            (closeArg shl 48 ushr 48).toInt().toShort()
                        )
                    )
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                // This runs only after the close call returns, so if that call throws, the user
                // data entry is left in place.
                application.removeUserData(sessionKey!!)
            })
            // Captures the caller's context, switches to Dispatchers.IO and then back into the
            // captured context, so the action runs with the caller's context elements and
            // dispatcher.
            val callerContext = coroutineContext
            withContext(Dispatchers.IO) {
                withContext(callerContext) {
                    action()
                }
            }
            // Keeps the session open until the coroutine is cancelled; the resulting
            // CancellationException reaches the catch below like any other failure.
            awaitCancellation()
        } catch (e: Throwable) {
            // Terminating the lifetime runs the closing lambda for cancellation and errors alike,
            // and the original throwable is rethrown afterwards.
            lifetimeDefinition.terminate()
            throw e
        }
    }

    /**
     * Builds the Qs for the opened session. It returns Q0 when productInfo.Q() is true and some
     * plugin's A() equals a product code resolved by reflection, and QP in every other case.
     */
    private fun createSession(
        protocol: IProtocol,
        productInfo: I,
        platformProductDescriptor: S,
        plugins: List<A>,
        flsUrl: String
    ): Qs {
        val lookupKey = 98417532875381L
        val productLookupArg = lookupKey xor 0x5d734e8135d0L
        val matchedSessionArg = lookupKey xor 0x28f4138cbf6eL
        val defaultSessionArg = lookupKey xor 0x6f0c650e788dL
        // A false decision disconnects at once. A true decision also asks the host through
        // checkProjectTrust, blocking until it answers, and disconnects if the host returns false;
        // short-circuiting means the host is asked only when trusted is true.
        val onTrustDecision: (Project, Boolean) -> Unit = { _, trusted ->
            if (!trusted || !runBlockingCancellable {
                    protocol.codeWithMeUnattendedHostControlModel.checkProjectTrust.startSuspending(Unit)
                }) {
                DisconnectHelper.forceDisconnect()
            }
        }
        // Converts the licensing facade to a string through a reflective call and pushes it into
        // the host model's licensingFacadeJson property.
        val onLicensingChanged: (Project, LicensingFacade) -> Unit = { _, facade ->
            val facadeKey = 102154409094615L
            val json = try {
                k.d(3010518761036603119L, facadeKey).invoke(facade, *k.d()) as String
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
            protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson.set(json)
        }
        val configDir: File = PathManager.getOriginalConfigDir().toFile()
        // Already-completed future, so consumers of the default project never wait on it.
        val defaultProject = CompletableFuture.completedFuture(ProjectManager.getInstance().defaultProject)
        if (productInfo.Q()) {
            // The product code is resolved by reflection again for each plugin checked, and the
            // search stops at the first match; an empty plugin list yields null and falls through
            // to QP.
            val matchingPlugin = productInfo.q().firstOrNull { plugin ->
                val pluginCode = plugin.A()
                val productCodeHolder = k.c(3925470244628598652L, lookupKey).get(null)
                val productCode = try {
                    k.d(3742961247691705044L, lookupKey).invoke(productCodeHolder, *k.a(productLookupArg)) as String
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
                pluginCode == productCode
            }
            if (matchingPlugin != null) {
                // Q0 receives matchedSessionArg, while the QP fallback below receives
                // defaultSessionArg.
                return Q0(
                    platformProductDescriptor,
                    productInfo.q(),
                    productInfo.A(),
                    plugins,
                    flsUrl,
                    defaultProject,
                    onTrustDecision,
                    onLicensingChanged,
                    matchedSessionArg,
                    configDir
                )
            }
        }
        return QP(
            platformProductDescriptor,
            productInfo.q(),
            productInfo.q(),
            productInfo.A(),
            productInfo.a(),
            plugins,
            defaultSessionArg,
            flsUrl,
            defaultProject,
            onTrustDecision,
            onLicensingChanged,
            configDir
        )
    }

    /**
     * Maps each plugin from productInfo.q() to an A descriptor in the same order, creating each
     * one through a static reflective factory call.
     */
    private fun createPluginDescriptors(protocol: IProtocol, productInfo: I): List<A> {
        val lookupKey = 9020375149770L
        val descriptors = productInfo.q().map { plugin ->
            LOGGER.debug { decodeString(-943835070 - -9204, 943835070 - 10338, lookupKey.toInt()) + plugin.v() + "" }
            val id = PluginId.getId(plugin.E())
            val args = k.a(
                plugin.v(),
                id,
                plugin.A(),
                plugin.q(),
                plugin.q(),
                plugin.Q(),
                Producer {
                    runBlockingCancellable {
                        protocol.codeWithMeUnattendedHostControlModel.isPluginEnabled.startSuspending(id.idString)
                    }
                }
            )
            try {
                k.d(-6285401676374544152L, lookupKey).invoke(null, *args) as A
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }
        // Logs how many descriptors were created, using the same lazy debug form.
        LOGGER.debug { decodeString(-943835070 - -9205, -943835070 - -8501, lookupKey.toInt()) + descriptors.size }
        return descriptors
    }

    /**
     * Returns the cached string when the slot is already filled. Otherwise it derives two 8-bit
     * running keys from fingerId, d and a value chosen by the entry's first character. Characters
     * at even positions are XORed with one key and characters at odd positions with the other, and
     * each key is updated from the character it just produced.
     */
    private fun decodeString(stringId: Int, fingerId: Int, d: Int): String {
        var stringId = stringId
        // The slot index is stringId XORed with d and a constant, then reduced to its low 16 bits.
        stringId = stringId xor d xor 0xfffff0fe.toInt()
        stringId = stringId and 0xffff
        if (internedStrings[stringId] != null) {
            return internedStrings[stringId]!!
        }
        val chars = decodedStrings[stringId]!!.toCharArray()
        // Selected by the low byte of the stored first character; the first character itself is
        // still decoded by the loop below.
        val k: Int = when (chars[0].code and 0xff) {
            0 -> 212
            1 -> 163
            2 -> 77
            3 -> 209
            4 -> 4
            5 -> 158
            6 -> 2
            7 -> 104
            8 -> 218
            9 -> 237
            10 -> 141
            11 -> 3
            12 -> 172
            13 -> 195
            14 -> 217
            15 -> 6
            16 -> 57
            17 -> 204
            18 -> 16
            19 -> 133
            20 -> 246
            21 -> 186
            22 -> 200
            23 -> 35
            24 -> 215
            25 -> 25
            26 -> 48
            27 -> 78
            28 -> 68
            29 -> 173
            30 -> 146
            31 -> 65
            32 -> 184
            33 -> 148
            34 -> 46
            35 -> 157
            36 -> 117
            37 -> 59
            38 -> 253
            39 -> 53
            40 -> 34
            41 -> 210
            42 -> 190
            43 -> 202
            44 -> 108
            45 -> 125
            46 -> 30
            47 -> 179
            48 -> 223
            49 -> 37
            50 -> 95
            51 -> 33
            52 -> 221
            53 -> 82
            54 -> 250
            55 -> 64
            56 -> 154
            57 -> 183
            58 -> 61
            59 -> 235
            60 -> 62
            61 -> 5
            62 -> 137
            63 -> 49
            64 -> 165
            65 -> 153
            66 -> 142
            67 -> 23
            68 -> 254
            69 -> 193
            70 -> 8
            71 -> 236
            72 -> 144
            73 -> 211
            74 -> 239
            75 -> 145
            76 -> 205
            77 -> 159
            78 -> 127
            79 -> 140
            80 -> 10
            81 -> 91
            82 -> 79
            83 -> 247
            84 -> 226
            85 -> 106
            86 -> 131
            87 -> 22
            88 -> 231
            89 -> 116
            90 -> 227
            91 -> 19
            92 -> 255
            93 -> 55
            94 -> 58
            95 -> 174
            96 -> 41
            97 -> 233
            98 -> 185
            99 -> 114
            100 -> 87
            101 -> 44
            102 -> 60
            103 -> 168
            104 -> 170
            105 -> 38
            106 -> 151
            107 -> 191
            108 -> 81
            109 -> 242
            110 -> 29
            111 -> 139
            112 -> 207
            113 -> 96
            114 -> 21
            115 -> 162
            116 -> 50
            117 -> 251
            118 -> 66
            119 -> 105
            120 -> 71
            121 -> 102
            122 -> 113
            123 -> 244
            124 -> 97
            125 -> 126
            126 -> 143
            127 -> 248
            128 -> 99
            129 -> 234
            130 -> 164
            131 -> 225
            132 -> 88
            133 -> 7
            134 -> 52
            135 -> 115
            136 -> 171
            137 -> 228
            138 -> 9
            139 -> 201
            140 -> 129
            141 -> 187
            142 -> 80
            143 -> 222
            144 -> 224
            145 -> 39
            146 -> 107
            147 -> 216
            148 -> 17
            149 -> 93
            150 -> 128
            151 -> 85
            152 -> 11
            153 -> 197
            154 -> 138
            155 -> 206
            156 -> 198
            157 -> 181
            158 -> 24
            159 -> 56
            160 -> 136
            161 -> 167
            162 -> 177
            163 -> 161
            164 -> 14
            165 -> 86
            166 -> 75
            167 -> 252
            168 -> 180
            169 -> 132
            170 -> 47
            171 -> 194
            172 -> 169
            173 -> 192
            174 -> 124
            175 -> 238
            176 -> 196
            177 -> 112
            178 -> 32
            179 -> 152
            180 -> 147
            181 -> 101
            182 -> 20
            183 -> 70
            184 -> 98
            185 -> 18
            186 -> 89
            187 -> 31
            188 -> 100
            189 -> 243
            190 -> 188
            191 -> 69
            192 -> 63
            193 -> 203
            194 -> 241
            195 -> 111
            196 -> 149
            197 -> 28
            198 -> 73
            199 -> 245
            200 -> 232
            201 -> 119
            202 -> 83
            203 -> 118
            204 -> 54
            205 -> 1
            206 -> 123
            207 -> 120
            208 -> 84
            209 -> 130
            210 -> 90
            211 -> 176
            212 -> 214
            213 -> 182
            214 -> 229
            215 -> 72
            216 -> 12
            217 -> 134
            218 -> 51
            219 -> 213
            220 -> 36
            221 -> 220
            222 -> 67
            223 -> 166
            224 -> 15
            225 -> 178
            226 -> 45
            227 -> 199
            228 -> 219
            229 -> 240
            230 -> 26
            231 -> 110
            232 -> 103
            233 -> 156
            234 -> 150
            235 -> 230
            236 -> 92
            237 -> 13
            238 -> 94
            239 -> 43
            240 -> 121
            241 -> 74
            242 -> 155
            243 -> 122
            244 -> 42
            245 -> 160
            246 -> 175
            247 -> 249
            248 -> 0
            249 -> 135
            250 -> 208
            251 -> 109
            252 -> 40
            253 -> 27
            254 -> 189
            else -> 76
        }
        // Low byte of fingerId xor d minus k, wrapped into 0–255; for example, a low byte of 10
        // with k 30 gives -20, which becomes 236.
        var l = ((fingerId xor d) and 0xff) - k
        if (l < 0) {
            l += 256
        }

        // Same derivation applied to bits 15–8 of fingerId xor d, giving the key for odd
        // positions.
        var m = (((fingerId xor d) and 0xffff) ushr 8) - k
        if (m < 0) {
            m += 256
        }

        for (i in chars.indices) {
            val ch = chars[i]
            if (i % 2 == 0) {
                chars[i] = (ch.code xor l).toChar()
                // An 8-bit rotate by five positions XORed with the character just decoded, so each
                // output depends on every earlier character of the same parity; for example, l = 1
                // rotates to 32 before the XOR.
                l = (((l shl 5) or (l ushr 3)) xor chars[i].code) and 0xff
            } else {
                chars[i] = (ch.code xor m).toChar()
                m = (((m shl 5) or (m ushr 3)) xor chars[i].code) and 0xff
            }
        }
        // Caching the interned result means later calls for the same slot return early and skip
        // decoding.
        internedStrings[stringId] = (String(chars)).intern()
        return internedStrings[stringId]!!
    }
}
