/*
 * Measures how the host renders text in its UI, editor and monospaced fonts and publishes those
 * measurements to a remote control session, so the other side can lay out text with matching
 * widths. Each measurement pairs a FontMetricsKey (font type, style, size, monitor scale,
 * antialiasing and fractional-metrics settings) with the advances of code points 0 to 127 plus one
 * CJK and one Hangul width. initialize keeps a property of distinct monitor scales current. While
 * a registry flag is on, a change to the scales, the look and feel, the editor color scheme or
 * either of two registry values rebuilds the full set through getTextRenderingProperties and
 * stores it on the session. Separately, onMisSizedTextRendering batches keys seen during painting,
 * and a later event-queue task measures only those keys missing from sentMetricsKeys, which both
 * paths update. Labels, font names and registry keys all come from the companion's decodeString
 * table.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")
package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.Q.s
import com.intellij.ide.ui.AntialiasingType
import com.intellij.ide.ui.LafManagerListener
import com.intellij.ide.ui.UISettings
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.editor.colors.EditorColorsListener
import com.intellij.openapi.editor.colors.EditorColorsManager
import com.intellij.openapi.editor.impl.FontFamilyService
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.AppUIUtil
import com.intellij.util.application
import com.intellij.util.ui.UIUtil
import com.jetbrains.JBR
import com.jetbrains.codeWithMe.model.CharacterAdvances
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontMetricsKey
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteTextRenderingProperties
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsAwtHint
import com.jetbrains.rd.platform.codeWithMe.lux.fractionalMetricsEnabled
import com.jetbrains.rd.platform.codeWithMe.lux.textAntiAliasingHintToLx
import com.jetbrains.rd.platform.codeWithMe.lux.toAwtHint
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.font.FontRenderContext
import java.awt.geom.AffineTransform
import javax.swing.SwingUtilities
import javax.swing.UIManager
import sun.java2d.SunGraphicsEnvironment

private val logger = logger<ThinClientFontMetricsReporter>()

class ThinClientFontMetricsReporter: ThinClientFontMetricsReporterBase {
    // JetBrains Runtime accessor used for every measurement: it yields a metrics object for a font
    // and render context, and per-code-point widths from that object.
    private val fontMetricsAccessor = JBR.getFontMetricsAccessor()

    // Construction requires the local environment to be a SunGraphicsEnvironment, since the cast
    // throws otherwise; its screen devices are read in updateMonitorScales.
    private val graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment() as SunGraphicsEnvironment

    // Distinct, sorted scales of all monitors
    private val monitorScales = Property(emptyList<Double>())

    // Reads the X scale of each screen's default transform, then removes duplicates and sorts, so
    // two monitors at 2.0 and one at 1.0 give [1.0, 2.0]. Assigning the property notifies the
    // advise registered in initialize, which rebuilds the metrics. Because mapTo is inline, the
    // return inside the lambda leaves the whole method while unattended, before any assignment.
    private fun updateMonitorScales() {
        val devices = graphicsEnvironment.screenDevices
        val unattended = UnattendedHostSession.isUnattended()

        monitorScales.value = devices.mapTo(ArrayList(devices.size)) {
            if (unattended) return
            it.defaultConfiguration.defaultTransform.scaleX
        }.distinct().sorted()
    }

    // Rounds 110% of the base UI size to a whole number: a base of 13 gives 14.3, which rounds to
    // 14.
    private fun aiPanelDefaultFontSize(baseUiFontSize: Float) = Math.round(baseUiFontSize * 1.1f).toFloat()

    // Size and style pairs measured for the UI font. With a base of 13 these are 14 plain, 13
    // bold, 13 plain, 12 plain, 11 plain and 9 plain.
    private fun typicallyUsedFontVariants(baseUiFontSize: Float) = listOf(
        aiPanelDefaultFontSize(baseUiFontSize) to Font.PLAIN,
        baseUiFontSize to Font.BOLD,
        baseUiFontSize to Font.PLAIN,
        baseUiFontSize - 1 to Font.PLAIN,
        baseUiFontSize - 2 to Font.PLAIN,
        baseUiFontSize - 4 to Font.PLAIN
    )

    // Measures one font under one transform and one pair of hints. Both lookups share the same
    // FontRenderContext, so the Latin advances and the CJK and Hangul widths match the scale and
    // hints recorded in the returned key.
    private fun captureMetrics(
        fontType: FontType, font: Font, fontStyle: Int, fontSize: Float,
        transform: AffineTransform, antialiasingHint: Any, fractionalMetricsHint: Any
    ): FontMetrics {
        val fontRenderContext = FontRenderContext(transform, antialiasingHint, fractionalMetricsHint)

        val fontMetricsLatin1 = fontMetricsAccessor.getMetrics(font, fontRenderContext)
        val unattended = UnattendedHostSession.isUnattended()
        // Widths of code points 0 through 127 in order, so index i of the array holds the advance
        // of code point i. While unattended the range is empty and the array has no entries.
        val advancesLatin1 = (if (unattended) IntRange.EMPTY else 0..127).map { fontMetricsAccessor.codePointWidth(fontMetricsLatin1, it) }.toFloatArray()

        // Editor fonts are measured with fallback for the CJK and Hangul advances
        val fallbackFont = if (fontType == FontType.Editor) UIUtil.getFontWithFallback(font) else font
        // For non-editor types the fallback font is the same font, so this lookup repeats the
        // first one.
        val fontMetricsCjk = fontMetricsAccessor.getMetrics(fallbackFont, fontRenderContext)
        // U+4E00 is the first CJK Unified Ideograph and U+AC00 the first Hangul syllable. One
        // sample width is sent for each of these scripts.
        val cjkWidth = fontMetricsAccessor.codePointWidth(fontMetricsCjk, 0x4E00.toInt())
        val hangulWidth = fontMetricsAccessor.codePointWidth(fontMetricsCjk, 0xAC00.toInt())

        // The key keeps only the X scale and converts the AWT hints to the session model's values.
        // This lets the receiver match it against keys built in onMisSizedTextRendering.
        return FontMetrics(
            FontMetricsKey(fontType, fontStyle, fontSize, transform.scaleX.toFloat(),
                antialiasingHint.textAntiAliasingHintToLx(), fractionalMetricsEnabled(fractionalMetricsHint)), CharacterAdvances(advancesLatin1, cjkWidth, hangulWidth)
        )
    }

    // Builds the full snapshot sent on the session: the UI and editor antialiasing and
    // fractional-metrics settings, plus metrics for the default UI, editor and monospaced fonts at
    // every known monitor scale.
    private fun getTextRenderingProperties(): RemoteTextRenderingProperties {
        val stringKey = 67563887528428L.toInt()
        // false selects the UI scope and true the editor scope. Both results are dereferenced with
        // !! below, so a null hint throws a NullPointerException.
        val awtUiAaHint = AntialiasingType.getKeyForCurrentScope(false)
        val unattended = UnattendedHostSession.isUnattended()
        val awtUiFmHint = AppUIUtil.adjustedFractionalMetricsValue

        val awtEditorAaHint = AntialiasingType.getKeyForCurrentScope(true)
        val awtEditorFmHint = UISettings.editorFractionalMetricsHint

        // Shadows the property with its current list, so every capture in this call, including
        // those in the nested captureMetrics, iterates the same snapshot.
        val monitorScales = monitorScales.value

        val uiAntiAliasing = awtUiAaHint!!.textAntiAliasingHintToLx()
        val uiFractionalMetrics = fractionalMetricsEnabled(awtUiFmHint)
        val editorAntiAliasing = awtEditorAaHint!!.textAntiAliasingHintToLx()
        val editorFractionalMetrics = fractionalMetricsEnabled(awtEditorFmHint)
        // Logs the four rendering settings and the scale list, separated by decoded labels.
        logger.info(decodeString(243003780 + 585, -243003780 - -26689, stringKey) + uiAntiAliasing
                + decodeString(243003780 + 582, 243003780 + 3412, stringKey) + uiFractionalMetrics
                + decodeString(243003780 + 583, -243003780 - -5808, stringKey) + editorAntiAliasing
                + decodeString(243003780 + 580, 243003780 - 13603, stringKey) + editorFractionalMetrics
                + decodeString(243003780 + 581, 243003780 - 28073, stringKey) + monitorScales)

        // Captures the font for every monitor scale, also with the other hint set where UI and editor hints differ
        fun captureMetrics(fontType: FontType, font: Font, fontStyle: Int, fontSize: Float): List<FontMetrics> {
            val attended = UnattendedHostSession.isAttended()
            val captured = mutableListOf<FontMetrics>()
            for (scale in monitorScales) {
                val transform = AffineTransform.getScaleInstance(scale, scale)
                if (!attended) return captured
                // Each type first gets one capture with its own hints: editor hints for Editor,
                // and UI hints for UI and Monospaced.
                val aaHint = if (fontType == FontType.Editor) awtEditorAaHint else awtUiAaHint
                val fmHint = if (fontType == FontType.Editor) awtEditorFmHint else awtUiFmHint
                captured += this.captureMetrics(fontType, font, fontStyle, fontSize, transform, aaHint!!, fmHint)

                // Adds a second capture when the two hint sets differ in a way that matters for
                // the type. Editor fonts get the full UI pair, while UI fonts keep UI antialiasing
                // and take the editor fractional-metrics hint. Monospaced never qualifies, because
                // the first clause excludes it and the second needs Editor. Example: a UI font
                // whose hint sets differ only in fractional metrics, with two scales, gives four
                // captures per variant.
                if ((fontType != FontType.Monospaced && awtEditorFmHint != awtUiFmHint) ||
                    (fontType == FontType.Editor && awtEditorAaHint != awtUiAaHint)) {
                    captured += this.captureMetrics(fontType, font, fontStyle, fontSize, transform, awtUiAaHint!!,
                        if (fontType == FontType.Editor) awtUiFmHint else awtEditorFmHint)
                }

                // Editor fonts whose hints differ in both settings also get the mixed pair of UI
                // antialiasing with editor fractional metrics. That makes three captures per
                // scale: the editor pair, the UI pair and the mixed pair.
                if (fontType == FontType.Editor && awtEditorAaHint != awtUiAaHint && awtEditorFmHint != awtUiFmHint) {
                    captured += this.captureMetrics(fontType, font, fontStyle, fontSize, transform, awtUiAaHint!!, awtEditorFmHint)
                }
            }
            return captured
        }

        // Collects the UI, editor and monospaced captures in that order; it becomes the metrics
        // list of the result.
        val miscCapturedFontMetrics = mutableListOf<FontMetrics>()

        // UI
        val defaultUiFont = UIManager.getFont(decodeString(243003780 + 578, 243003780 - 7295, stringKey))
        if (!unattended) {
            // Only a UI font whose name equals the decoded expected name is measured. Any other
            // name is logged and contributes no metrics.
            if (defaultUiFont.name != decodeString(243003780 + 579, -243003780 - -19622, stringKey)) {
                logger.info(decodeString(243003780 + 574, -243003780 - 8, stringKey))
            } else {
                // Six variants times the captures per scale: with two monitor scales and matching
                // hints, this yields 12 entries.
                val uiFontCapturedVariants = typicallyUsedFontVariants(defaultUiFont.size2D).flatMap { (fontSize, style) ->
                    val font = defaultUiFont.deriveFont(style, fontSize)
                    captureMetrics(FontType.UI, font, style, fontSize)
                }
                // Logs the font name and the distinct sizes that were captured.
                logger.info(decodeString(243003780 + 576, 243003780 - 4039, stringKey) + defaultUiFont.name
                        + decodeString(243003780 + 577, 243003780 - 25240, stringKey)
                        + uiFontCapturedVariants.map { it.key.fontSize }.distinct())
                miscCapturedFontMetrics.addAll(uiFontCapturedVariants)
            }
        }

        // Editor
        val defaultEditorFontPrefs = EditorColorsManager.getInstance().globalScheme.fontPreferences
        val editorFontFamily = defaultEditorFontPrefs.fontFamily
        if (!unattended) {
            // As with the UI font, an editor family other than the decoded expected family is only
            // logged.
            if (editorFontFamily != decodeString(243003780 + 573, -243003780 - -9442, stringKey)) {
                logger.info(decodeString(243003780 + 601, 243003780 - 17988, stringKey))
            } else {
                // A set, so equal sizes collapse: editor 13, UI 13 and AI panel 14 give {13, 14}.
                // The UI size comes from defaultUiFont even when the UI branch above skipped that
                // font.
                val editorFontSizes = setOf(
                    defaultEditorFontPrefs.getSize2D(editorFontFamily),
                    defaultUiFont.size2D,
                    aiPanelDefaultFontSize(defaultUiFont.size2D)
                )
                val regularSubFamily = defaultEditorFontPrefs.regularSubFamily
                val boldSubFamily = defaultEditorFontPrefs.boldSubFamily
                // Each size gets styles 0 to 3, which are Font.PLAIN, BOLD, ITALIC and
                // BOLD|ITALIC, and the family service applies the configured regular and bold
                // subfamilies. Two sizes therefore give eight fonts before the per-scale
                // multiplication.
                val capturedEditorFontVariants = editorFontSizes.flatMap { groupSize ->
                    // Plain, bold, italic and bold italic
                    (0..3).flatMap { style ->
                        captureMetrics(
                            FontType.Editor,
                            FontFamilyService.getFont(
                                editorFontFamily, regularSubFamily, boldSubFamily, style, groupSize
                            ), style, groupSize
                        )
                    }
                }
                logger.info(decodeString(243003780 + 603, 243003780 - 6075, stringKey) + editorFontFamily
                        + decodeString(243003780 + 600, -243003780 - -5732, stringKey) + editorFontSizes)
                miscCapturedFontMetrics.addAll(capturedEditorFontVariants)
            }
        }

        // Monospaced
        val defaultMonospacedFont = UIManager.getFont(decodeString(243003780 + 598, 243003780 - 6791, stringKey))
        val monospacedFontSize = defaultMonospacedFont.size2D
        if (!unattended) {
            // Applies the same name check to the monospaced font.
            if (defaultMonospacedFont.name != decodeString(243003780 + 599, 243003780 + 2519, stringKey)) {
                logger.info(decodeString(243003780 + 597, -243003780 - 2495, stringKey))
            } else {
                // Only the default size in plain style is measured, once per scale with UI hints,
                // because the extra captures never apply to this type.
                val capturedFonts = captureMetrics(FontType.Monospaced, defaultMonospacedFont, Font.PLAIN, monospacedFontSize)
                logger.info(decodeString(243003780 + 596, 243003780 - 15519, stringKey) + monospacedFontSize)
                miscCapturedFontMetrics.addAll(capturedFonts)
            }
        }

        // The four rendering settings are sent even when all three font checks failed and the
        // metrics list is empty.
        return RemoteTextRenderingProperties(
            uiAntiAliasing, uiFractionalMetrics,
            editorAntiAliasing, editorFractionalMetrics,
            miscCapturedFontMetrics
        )
    }

    // Connects every trigger that can change text rendering to one rebuild routine. The display
    // listener and the property advise take lifetime directly. The message bus connection and the
    // registry listeners go through a nested disposable tied to the same lifetime, so all of them
    // are removed together.
    override fun initialize(lifetime: Lifetime, session: RemoteControlSession) {
        // Rebuilds and publishes the full property set only while the decoded registry flag is
        // true; a missing key counts as false. Afterwards sentMetricsKeys is reset to the keys of
        // the new set, so metrics dropped by a rebuild can be requested again through
        // onMisSizedTextRendering.
        fun updateFontMetrics() {
            val stringKey = 44041189103690L.toInt()
            val unattended = UnattendedHostSession.isUnattended()
            val useServerTextParams = Registry.`is`(
                decodeString(-594402450 + -(-16084).toChar().code, 594533520 - (-8620).toChar().code, stringKey), false
            )

            if (useServerTextParams) {
                val textParams = getTextRenderingProperties()
                session.textRenderingProperties.set(textParams)

                // Clearing first discards keys from earlier snapshots and from additional sends,
                // which the new snapshot replaces on the session.
                sentMetricsKeys.clear()
                textParams.fontMetrics.forEach {
                    sentMetricsKeys.add(it.key)
                    if (unattended) return
                }
            }
        }

        val stringKey = 127995306811708L.toInt()
        val unattended = UnattendedHostSession.isUnattended()

        val disposable = lifetime.createNestedDisposable()

        // Display changes recompute the scales on the event thread, and the advise below reacts to
        // the new list.
        addDisplayChangeListener(lifetime) {
            UIUtil.invokeLaterIfNeeded { updateMonitorScales() }
        }
        // Initial fill, so the scales reflect the current monitors before any rebuild triggered by
        // the subscriptions below.
        updateMonitorScales()

        // Each new scale list rebuilds the metrics, because the set of captures depends on it.
        monitorScales.advise(lifetime) { updateFontMetrics() }

        // A look-and-feel change can swap UI fonts and hints, and a color scheme change can swap
        // the editor font preferences; both cause a rebuild.
        application.messageBus.connect(disposable).run {
            subscribe(LafManagerListener.TOPIC, LafManagerListener {
                updateFontMetrics()
            })
            subscribe(EditorColorsManager.TOPIC, EditorColorsListener {
                updateFontMetrics()
            })
        }

        // A change to either of these two decoded registry values also causes a rebuild. The
        // listeners are removed when the nested disposable is disposed.
        Registry.get(decodeString(-986432820 - -8246, -986432820 - 6294, stringKey)).addListener(object : RegistryValueListener {
            override fun afterValueChanged(value: RegistryValue) {
                updateFontMetrics()
            }
        }, disposable)

        Registry.get(decodeString(-986432820 - -8247, -986432820 - -12857, stringKey)).addListener(object : RegistryValueListener {
            override fun afterValueChanged(value: RegistryValue) {
                updateFontMetrics()
            }
        }, disposable)

        if (s.q() != null) return
        // Stores the negation of the unattended flag read at the start of initialize.
        UnattendedHostSession.setAttended(!unattended)
    }

    // Keys whose metrics the session already holds, from the last full rebuild or from
    // sendMetricsIfNotYet; used to skip measuring them again.
    private val sentMetricsKeys = mutableSetOf<FontMetricsKey>()
    // Keys collected since the last scheduled send. Empty means no send task is pending.
    private val scheduledMetricsKeys = mutableSetOf<FontMetricsKey>()

    // Called when painting finds text of an unexpected size. Derives a key from g's current font
    // and hints and queues it for measuring. Attended, it does nothing unless the decoded registry
    // flag is on.
    override fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D) {
        val stringKey = 19120478212008L.toInt()
        val unattended = UnattendedHostSession.isUnattended()
        if (!unattended && !Registry.`is`(decodeString(716166480 + 24645, -716166480 + -(-27031).toChar().code, stringKey), false)) return

        val inheritedFont = g.font
        val family = inheritedFont.family
        // Only the three decoded family names map to a font type. Any other family returns without
        // queuing anything.
        val fontType = if (unattended) {
            if (family.hashCode() == 0) return
            FontType.UI
        } else when (family) {
            decodeString(716166480 + 24664, -716166480 - 25860, stringKey) -> FontType.Editor
            decodeString(716166480 + 24667, 716166480 + (-30375).toChar().code, stringKey) -> FontType.Monospaced
            decodeString(716166480 + 24666, 716166480 + 13665, stringKey) -> FontType.UI
            else -> return
        }

        // The scale comes from g's device configuration rather than g's own transform, the same
        // source updateMonitorScales uses.
        val metricsKey = FontMetricsKey(
            fontType, inheritedFont.style, inheritedFont.size2D, g.deviceConfiguration.defaultTransform.scaleX.toFloat(),
            g.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING).textAntiAliasingHintToLx(),
            fractionalMetricsEnabled(g.getRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS))
        )

        // Checked before adding, so only the first key of a batch schedules the send task.
        val scheduleJob = scheduledMetricsKeys.isEmpty()
        val metricsShouldBeRegistered = scheduledMetricsKeys.add(metricsKey)
        // Repeated paints of the same text before the task runs add nothing and return here.
        if (!unattended && !metricsShouldBeRegistered) return // Avoid flooding

        // Attended, this follows scheduleJob. Example: keys A, B, A arrive before the event queue
        // runs. A schedules one task, B joins the batch, the second A returns above, and the task
        // sends {A, B}.
        if (if (unattended) metricsShouldBeRegistered else scheduleJob) {
            // Clearing after the send empties the batch, so the next key schedules a new task.
            SwingUtilities.invokeLater {
                sendMetricsIfNotYet(session, scheduledMetricsKeys)
                scheduledMetricsKeys.clear()
            }
        }
    }

    // Measures each key not yet in sentMetricsKeys by rebuilding its font from the current
    // settings and the key's style, size, scale and hints. All new metrics are then fired in one
    // event.
    private fun sendMetricsIfNotYet(session: RemoteControlSession, keys: Collection<FontMetricsKey>) {
        val stringKey = 44254574446036L.toInt()
        val capturedMetrics = mutableListOf<FontMetrics>()
        val unattended = UnattendedHostSession.isUnattended()

        keys.forEach {
            // add returns false for keys already sent; these are logged at debug level and
            // skipped. When it returns true, the key is recorded as sent before it is measured.
            val added = sentMetricsKeys.add(it)
            if (unattended) {
                if (added) session.additionalFontMetrics.fire(capturedMetrics)
                return
            }
            if (!added) {
                logger.debug {
                    decodeString(768594480 - 21074, -768594480 - -31120, stringKey) + it +
                        decodeString(768594480 - 21073, 768594480 - (-15832).toChar().code, stringKey)
                }
                return@forEach
            }

            // The font is rebuilt rather than taken from the Graphics that was painting. UI and
            // monospaced fonts come from UIManager, derived to the key's style and size. The
            // editor font comes from the family service with the decoded family and the current
            // subfamilies.
            val captureFont = when (it.fontType) {
                FontType.UI -> UIManager.getFont(decodeString(768594480 - 21085, -768594480 - -(-20901).toChar().code, stringKey))
                    .deriveFont(it.style, it.fontSize)
                FontType.Editor -> with (EditorColorsManager.getInstance().globalScheme.fontPreferences) {
                    FontFamilyService.getFont(decodeString(768594480 - 21084, -768594480 - -25088, stringKey),
                        regularSubFamily, boldSubFamily, it.style, it.fontSize
                    )
                }
                FontType.Monospaced -> UIManager.getFont(decodeString(768594480 - 21088, -768594480 - -(-13958).toChar().code, stringKey))
                    .deriveFont(it.style, it.fontSize)
            }

            // A uniform scale built from the key's monitor scale. The key keeps only X, so Y uses
            // the same value.
            val transform = AffineTransform.getScaleInstance(it.monitorScale.toDouble(), it.monitorScale.toDouble())

            // Converting the key's values back to AWT hints reproduces the render context under
            // which the mismatch was seen.
            capturedMetrics += captureMetrics(it.fontType, captureFont, it.style, it.fontSize, transform, it.antiAliasing.toAwtHint(), it.fractionalMetrics.fractionalMetricsAwtHint())

            logger.info(decodeString(768594480 - 21087, -768594480 - -(-14243).toChar().code, stringKey) + it)
        }

        // Attended, an empty list returns here, so nothing is fired when every key had already
        // been sent.
        if (capturedMetrics.isEmpty() != unattended) return
        session.additionalFontMetrics.fire(capturedMetrics)
    }

    // Holds the string table that decodeString reads, shared by all instances.
    private companion object Helpers {
        /**
         * Filled once in init and indexed by slot.
         */
        private val encodedStrings: Array<String?>
        /**
         * Cache parallel to encodedStrings and filled on demand; a null slot has not been decoded
         * yet.
         */
        private val decodedStrings: Array<String?>

        // Builds the encoded string table from the length-prefixed chunks
        init {
            val strings = arrayOfNulls<String>(45)
            var count = 0
            var data = ""
            var dataLength = data.length
            var chunkLength = 'F'.code
            var offset = -1
            var xorKey = 9
            var lastPart = false
            // Walks the data as chunks. Each chunk's length is the char just before it, except the
            // first, whose length is preset. Every char is XORed with xorKey combined with a
            // position mask. When the first part runs out, the loop switches once to a second part
            // with its own key and initial length, then stops.
            while (true) {
                offset++
                val chars = data.substring(offset, offset + chunkLength).toCharArray()
                var position = 0
                do {
                    // The mask depends only on position modulo 7, so positions 0, 7 and 14 share
                    // one mask.
                    val mask = when (position % 7) {
                        0 -> 95
                        1 -> 121
                        2 -> 16
                        3 -> 38
                        4 -> 122
                        5 -> 114
                        else -> 71
                    }
                    chars[position] = (chars[position].code xor (xorKey xor mask)).toChar()
                    position++
                } while (position < chars.size)
                // Interned, so equal strings share one instance.
                strings[count++] = String(chars).intern()
                offset += chunkLength
                // The char right after a chunk gives the next chunk's length, and the offset++ at
                // the top of the loop then steps past it.
                if (offset < dataLength) {
                    chunkLength = data[offset].code
                } else if (!lastPart) {
                    data = ""
                    dataLength = data.length
                    chunkLength = 2
                    offset = -1
                    xorKey = 88
                    lastPart = true
                } else {
                    break
                }
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(45)
        }

        // Decodes the table entry selected by the given values, caching the result
        private fun decodeString(index: Int, seed: Int, key: Int): String {
            // The slot combines index, key and a fixed constant and keeps the low 16 bits. It
            // indexes both 45-entry arrays, so a slot of 45 or more throws.
            val slot = (index xor key xor 0xfffffa22.toInt()) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The low byte of the first encoded char selects one of 256 shift values. The
                // shift offsets both starting keys below.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 83
                    1 -> 101
                    2 -> 59
                    3 -> 201
                    4 -> 94
                    5 -> 182
                    6 -> 131
                    7 -> 188
                    8 -> 161
                    9 -> 52
                    10 -> 196
                    11 -> 64
                    12 -> 190
                    13 -> 89
                    14 -> 124
                    15 -> 80
                    16 -> 63
                    17 -> 151
                    18 -> 186
                    19 -> 95
                    20 -> 238
                    21 -> 71
                    22 -> 217
                    23 -> 247
                    24 -> 66
                    25 -> 206
                    26 -> 92
                    27 -> 202
                    28 -> 175
                    29 -> 17
                    30 -> 9
                    31 -> 172
                    32 -> 109
                    33 -> 132
                    34 -> 156
                    35 -> 155
                    36 -> 6
                    37 -> 73
                    38 -> 245
                    39 -> 13
                    40 -> 216
                    41 -> 231
                    42 -> 215
                    43 -> 140
                    44 -> 32
                    45 -> 90
                    46 -> 15
                    47 -> 104
                    48 -> 200
                    49 -> 249
                    50 -> 26
                    51 -> 57
                    52 -> 72
                    53 -> 100
                    54 -> 178
                    55 -> 204
                    56 -> 154
                    57 -> 116
                    58 -> 174
                    59 -> 47
                    60 -> 225
                    61 -> 24
                    62 -> 20
                    63 -> 88
                    64 -> 255
                    65 -> 40
                    66 -> 58
                    67 -> 123
                    68 -> 45
                    69 -> 113
                    70 -> 143
                    71 -> 25
                    72 -> 106
                    73 -> 68
                    74 -> 241
                    75 -> 168
                    76 -> 224
                    77 -> 120
                    78 -> 169
                    79 -> 36
                    80 -> 189
                    81 -> 115
                    82 -> 240
                    83 -> 221
                    84 -> 16
                    85 -> 18
                    86 -> 98
                    87 -> 150
                    88 -> 162
                    89 -> 78
                    90 -> 250
                    91 -> 28
                    92 -> 248
                    93 -> 4
                    94 -> 7
                    95 -> 42
                    96 -> 85
                    97 -> 38
                    98 -> 61
                    99 -> 125
                    100 -> 44
                    101 -> 180
                    102 -> 234
                    103 -> 21
                    104 -> 77
                    105 -> 214
                    106 -> 184
                    107 -> 1
                    108 -> 171
                    109 -> 239
                    110 -> 197
                    111 -> 139
                    112 -> 8
                    113 -> 138
                    114 -> 148
                    115 -> 145
                    116 -> 70
                    117 -> 149
                    118 -> 210
                    119 -> 29
                    120 -> 173
                    121 -> 165
                    122 -> 119
                    123 -> 193
                    124 -> 160
                    125 -> 237
                    126 -> 99
                    127 -> 128
                    128 -> 133
                    129 -> 252
                    130 -> 12
                    131 -> 194
                    132 -> 164
                    133 -> 110
                    134 -> 19
                    135 -> 163
                    136 -> 203
                    137 -> 233
                    138 -> 205
                    139 -> 103
                    140 -> 93
                    141 -> 227
                    142 -> 170
                    143 -> 254
                    144 -> 192
                    145 -> 253
                    146 -> 147
                    147 -> 146
                    148 -> 39
                    149 -> 226
                    150 -> 105
                    151 -> 228
                    152 -> 2
                    153 -> 213
                    154 -> 121
                    155 -> 135
                    156 -> 207
                    157 -> 27
                    158 -> 229
                    159 -> 97
                    160 -> 82
                    161 -> 117
                    162 -> 183
                    163 -> 60
                    164 -> 187
                    165 -> 166
                    166 -> 37
                    167 -> 11
                    168 -> 84
                    169 -> 141
                    170 -> 23
                    171 -> 86
                    172 -> 53
                    173 -> 157
                    174 -> 243
                    175 -> 158
                    176 -> 159
                    177 -> 220
                    178 -> 69
                    179 -> 244
                    180 -> 185
                    181 -> 50
                    182 -> 108
                    183 -> 62
                    184 -> 3
                    185 -> 167
                    186 -> 43
                    187 -> 74
                    188 -> 65
                    189 -> 5
                    190 -> 14
                    191 -> 91
                    192 -> 198
                    193 -> 96
                    194 -> 41
                    195 -> 129
                    196 -> 30
                    197 -> 54
                    198 -> 230
                    199 -> 126
                    200 -> 31
                    201 -> 222
                    202 -> 67
                    203 -> 79
                    204 -> 51
                    205 -> 0
                    206 -> 114
                    207 -> 223
                    208 -> 22
                    209 -> 130
                    210 -> 235
                    211 -> 107
                    212 -> 144
                    213 -> 127
                    214 -> 10
                    215 -> 35
                    216 -> 102
                    217 -> 136
                    218 -> 153
                    219 -> 179
                    220 -> 49
                    221 -> 211
                    222 -> 137
                    223 -> 218
                    224 -> 246
                    225 -> 236
                    226 -> 199
                    227 -> 242
                    228 -> 191
                    229 -> 134
                    230 -> 142
                    231 -> 176
                    232 -> 195
                    233 -> 212
                    234 -> 87
                    235 -> 76
                    236 -> 152
                    237 -> 33
                    238 -> 219
                    239 -> 208
                    240 -> 55
                    241 -> 118
                    242 -> 48
                    243 -> 75
                    244 -> 181
                    245 -> 232
                    246 -> 34
                    247 -> 46
                    248 -> 251
                    249 -> 122
                    250 -> 56
                    251 -> 112
                    252 -> 209
                    253 -> 81
                    254 -> 177
                    else -> 111
                }
                // Illustrative values: mixed 0x1234 with shift 0x40 gives evenKey 0x34 - 0x40 =
                // -12, wrapped to 244, and oddKey 0x12 - 0x40 = -46, wrapped to 210.
                val mixed = seed xor key
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) evenKey += 256
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) oddKey += 256
                // Even and odd positions use separate running keys. After each char the key is
                // rotated right by three bits within a byte and XORed with the decoded char. For
                // example, 0x24 rotates to 0x84 before that XOR, so each output depends on all
                // earlier chars of the same parity.
                for (position in chars.indices) {
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                    } else {
                        chars[position] = (chars[position].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                    }
                }
                // Cached and interned, so later calls for the same slot return the stored string
                // without decoding again.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }
    }
}
