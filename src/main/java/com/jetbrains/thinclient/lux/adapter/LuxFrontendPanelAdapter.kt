/*
 * Connects a Swing panel to its remote LxPanel model, moving data both ways. Model size limits,
 * preferred size, cursor and local-component bounds and visibility are applied to the panel. The
 * panel's local size, screen position and visibility are written back to the model. Resizes are
 * debounced through a merging queue whose time span follows a registry value.
 * Graphics-configuration changes, from the panel or from display changes, are written to the model
 * and trigger a renderer update, and every subscription is tied to the adapter's lifetime.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.Q.Q.q.Q
import com.intellij.platform.split.connection.Q.q.a
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxSize
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Attached to [LuxFrontendPanel].
 *
 * Responsible for:
 * - handling size/position
 * - handling changes to properties (properties from [LxPanel])
 *
 * @property lifetime of this adapter
 * @property panel in which this adapter is attached
 * @property model of [LxPanel], updates properties in panel
 */
class LuxFrontendPanelAdapter(private val lifetime: Lifetime, private val panel: LuxFrontendPanel, private val model: LxPanel) {
  /**
   * Holds a shared string table: packed blocks are unpacked into encodedStrings once, when the
   * class loads, and decodeString fills decodedStrings lazily, one slot per index.
   */
  companion object {
    /**
     * Unpacked but still keyed entries, filled by the two unpackStrings calls in init.
     */
    private val encodedStrings: Array<String?>
    /**
     * Cache parallel to encodedStrings; a non-null slot means that index has already been decoded.
     */
    private val decodedStrings: Array<String?>

    init {
      // Both tables have 55 slots, so every index that decodeString derives must be below 55.
      val strings = arrayOfNulls<String>(55)
      val count = unpackStrings("", 8, 61, strings, 0)
      // The second block starts at the count returned by the first call, so its entries follow the
      // first block's entries without overlap.
      unpackStrings("", 29, 31, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(55)
    }

    // Splits a packed block into length-prefixed chunks, unmasks each chunk and stores it in the table.
    private fun unpackStrings(packed: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      // count is the next free slot in target, offset the read position in packed, and length the
      // size of the chunk being read; the first chunk's length comes from the caller, not from the
      // data.
      var count = start
      var offset = 0
      var length = firstLength
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (i in chars.indices) {
          // Each character is masked by its position modulo 7, so positions 0 and 7 use the same
          // salt.
          val salt = when (i % 7) {
            0 -> 14
            1 -> 55
            2 -> 77
            3 -> 60
            4 -> 91
            5 -> 6
            else -> 66
          }
          // Masking uses mask xor salt, so the same chunk unpacks differently under the two masks
          // passed by init.
          chars[i] = (chars[i].code xor (mask xor salt)).toChar()
        }
        target[count++] = String(chars).intern()
        offset += length
        // Returns the next free slot, which is the total number of entries written so far, once
        // the read position reaches the end of the block.
        if (offset >= packed.length) return count
        // Every chunk after the first starts with one character whose code is its length; offset
        // then moves past that prefix.
        length = packed[offset].code
        offset++
      }
    }

    // Decodes an entry of the string table once and caches the result.
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // The slot comes from id xor key xor a fixed constant, keeping only the low 16 bits; all of
      // the class's calls pass values whose result is meant to fall in 0..54.
      val index = (id xor key xor 0xffffab25.toInt()) and 0xffff
      val cached = decodedStrings[index]
      // A decoded entry is returned from the cache, so each index is decoded at most once.
      if (cached != null) return cached
      val chars = encodedStrings[index]!!.toCharArray()
      // The low byte of the first encoded character picks a shift from a 256-entry table, so
      // entries in the same block can use different shifts.
      val shift = when (chars[0].code and 0xff) {
        0 -> 130; 1 -> 12; 2 -> 126; 3 -> 234; 4 -> 39; 5 -> 24; 6 -> 34; 7 -> 82
        8 -> 22; 9 -> 205; 10 -> 92; 11 -> 40; 12 -> 119; 13 -> 1; 14 -> 32; 15 -> 194
        16 -> 144; 17 -> 17; 18 -> 239; 19 -> 100; 20 -> 9; 21 -> 203; 22 -> 95; 23 -> 206
        24 -> 191; 25 -> 121; 26 -> 150; 27 -> 2; 28 -> 80; 29 -> 93; 30 -> 241; 31 -> 204
        32 -> 115; 33 -> 245; 34 -> 248; 35 -> 187; 36 -> 158; 37 -> 237; 38 -> 220; 39 -> 61
        40 -> 118; 41 -> 117; 42 -> 240; 43 -> 149; 44 -> 111; 45 -> 155; 46 -> 19; 47 -> 254
        48 -> 124; 49 -> 20; 50 -> 63; 51 -> 157; 52 -> 232; 53 -> 135; 54 -> 152; 55 -> 30
        56 -> 132; 57 -> 156; 58 -> 145; 59 -> 129; 60 -> 209; 61 -> 146; 62 -> 105; 63 -> 196
        64 -> 114; 65 -> 122; 66 -> 96; 67 -> 215; 68 -> 28; 69 -> 75; 70 -> 217; 71 -> 99
        72 -> 171; 73 -> 164; 74 -> 35; 75 -> 4; 76 -> 25; 77 -> 67; 78 -> 3; 79 -> 143
        80 -> 66; 81 -> 190; 82 -> 216; 83 -> 14; 84 -> 112; 85 -> 189; 86 -> 227; 87 -> 136
        88 -> 8; 89 -> 103; 90 -> 89; 91 -> 6; 92 -> 120; 93 -> 11; 94 -> 226; 95 -> 113
        96 -> 60; 97 -> 202; 98 -> 229; 99 -> 140; 100 -> 197; 101 -> 77; 102 -> 33; 103 -> 246
        104 -> 170; 105 -> 242; 106 -> 222; 107 -> 131; 108 -> 86; 109 -> 68; 110 -> 57; 111 -> 73
        112 -> 249; 113 -> 108; 114 -> 210; 115 -> 213; 116 -> 83; 117 -> 71; 118 -> 200; 119 -> 54
        120 -> 154; 121 -> 163; 122 -> 195; 123 -> 137; 124 -> 10; 125 -> 55; 126 -> 74; 127 -> 116
        128 -> 69; 129 -> 109; 130 -> 219; 131 -> 161; 132 -> 236; 133 -> 176; 134 -> 165; 135 -> 148
        136 -> 172; 137 -> 159; 138 -> 26; 139 -> 43; 140 -> 84; 141 -> 174; 142 -> 238; 143 -> 133
        144 -> 147; 145 -> 181; 146 -> 47; 147 -> 16; 148 -> 94; 149 -> 218; 150 -> 48; 151 -> 224
        152 -> 106; 153 -> 207; 154 -> 182; 155 -> 250; 156 -> 151; 157 -> 214; 158 -> 167; 159 -> 76
        160 -> 31; 161 -> 185; 162 -> 252; 163 -> 23; 164 -> 102; 165 -> 255; 166 -> 233; 167 -> 201
        168 -> 225; 169 -> 128; 170 -> 153; 171 -> 162; 172 -> 208; 173 -> 87; 174 -> 199; 175 -> 142
        176 -> 173; 177 -> 179; 178 -> 70; 179 -> 13; 180 -> 0; 181 -> 211; 182 -> 169; 183 -> 90
        184 -> 91; 185 -> 183; 186 -> 247; 187 -> 244; 188 -> 141; 189 -> 101; 190 -> 64; 191 -> 42
        192 -> 138; 193 -> 193; 194 -> 125; 195 -> 139; 196 -> 18; 197 -> 123; 198 -> 50; 199 -> 29
        200 -> 166; 201 -> 44; 202 -> 212; 203 -> 235; 204 -> 41; 205 -> 51; 206 -> 231; 207 -> 177
        208 -> 180; 209 -> 107; 210 -> 221; 211 -> 228; 212 -> 188; 213 -> 36; 214 -> 223; 215 -> 134
        216 -> 243; 217 -> 62; 218 -> 98; 219 -> 81; 220 -> 72; 221 -> 110; 222 -> 192; 223 -> 230
        224 -> 38; 225 -> 59; 226 -> 85; 227 -> 27; 228 -> 168; 229 -> 251; 230 -> 49; 231 -> 53
        232 -> 45; 233 -> 175; 234 -> 21; 235 -> 52; 236 -> 127; 237 -> 15; 238 -> 104; 239 -> 186
        240 -> 37; 241 -> 253; 242 -> 5; 243 -> 7; 244 -> 46; 245 -> 88; 246 -> 79; 247 -> 56
        248 -> 97; 249 -> 198; 250 -> 184; 251 -> 160; 252 -> 78; 253 -> 65; 254 -> 58; else -> 178
      }
      // seed xor key gives two 8-bit starting keys: the low byte for even positions and the next
      // byte for odd positions, each reduced by the shift modulo 256.
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      // Wraps a negative difference into 0..255; for example, a low byte of 10 with shift 30 gives
      // -20, which becomes 236.
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions each use their own running key. After each character is decoded,
      // its key is rotated right by 3 bits within a byte and xored with the decoded character, so
      // every key depends on the characters before it at that parity.
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // Stores the interned result so later calls for the same index return it from the cache.
      decodedStrings[index] = decoded
      return decoded
    }
  }

  private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  /**
   * A second logger whose category is a table string prefixed to the class name; when its trace
   * level is on, size, position, visibility and repaint requests also log a stack trace.
   */
  private val paranoidLogger = Logger.getInstance(decodeString(458089650 + 2628, -458089650 - -13128, 43005049456087L.toInt()) + LuxFrontendPanelAdapter::class.java.name)
  /**
   * A getter, so LuxClientService.getInstance() is looked up on every access rather than once.
   */
  private val clientService get() = LuxClientService.getInstance()

  /**
   * A registry value read by key; its integer is the debounce span for resizing and may change
   * while the adapter is alive.
   */
  private val resizingTimespan = Registry.get(decodeString(458089650 + 2626, -458089650 - -19761, 43005049456087L.toInt()))
  /**
   * The queue starts with the current registry span; the listener in init keeps the span in step
   * with later registry changes.
   */
  private val resizingQueue = MergingUpdateQueue(decodeString(458089650 + 2627, 458089650 + 5722, 43005049456087L.toInt()), resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT)

  /**
   * Draws the model's graphics into the panel; paintComponent and updateRenderer delegate to it.
   */
  private val renderer = LuxRenderer(lifetime, panel, model.graphics)

  /**
   * @return listeners for LuxFrontendPanel signals with sent/received information.
   */
  val signalListeners: List<LuxFrontendPanel.LuxComponentSignalListener> = mutableListOf()

  /**
   * Stays null until enableStatisticsGathering succeeds.
   */
  var statisticsData: Q? = null
    private set

  init {
    val key = 43005049456087L.toInt()
    // Each model property is observed for the adapter's lifetime, and its value is applied to the
    // panel by the matching on* method.
    model.minimumSize.advise(lifetime, ::onMinimumSize)
    model.maximumSize.advise(lifetime, ::onMaximumSize)
    model.preferredSize.advise(lifetime, ::onPreferredSize)
    model.cursor.advise(lifetime, ::onCursor)

    // The resize and hierarchy listeners take the panel itself; they are added in the constructor,
    // before any change reaches the panel.
    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

    // The registry listener is removed through a disposable nested in the lifetime, so it stops
    // when the adapter's lifetime ends.
    resizingTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.setMergingTimeSpan(value.asInteger())
      }
    }, lifetime.createNestedDisposable())
    // Each local component in the model is bound with its own lifetime from the view, so removing
    // it from the model ends that binding.
    model.localComponents.view(lifetime) { lf, _, lcModel ->
      bindLocalComponent(lf, lcModel)
    }
    //repaint only when frontend panel is shown
    panel.addHierarchyListener { e ->
      if (e.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong() != 0L && panel.isShowing) {
        // Reacts only when the showing state changes and the panel ends up showing; becoming
        // hidden does not update the renderer.
        updateRenderer()
      }
    }

    // Listens to a panel property whose name comes from the table; events whose new value is not a
    // GraphicsConfiguration are ignored.
    panel.addPropertyChangeListener(decodeString(458089650 + 2632, -458089650 - -4368, key)) { e ->
      val configuration = e.newValue as? GraphicsConfiguration ?: return@addPropertyChangeListener
      // This local model shadows the field, so this.model is the remote panel model and model is
      // the converted configuration.
      val model = configuration.toModel()
      val traceKey = 36364308989171L.toInt()
      logger.trace { decodeString(1179105720 + 13892, -1179105720 - 1175, traceKey) + this.model + decodeString(1179105720 + 13893, -1179105720 - -7243, traceKey) + model }
      // Writing the configuration also triggers updateRenderer through the advise registered at
      // the end of init.
      this.model.graphicsConfiguration.set(model)
    }

    addDisplayChangeListener(lifetime) {
      // Display-change callbacks are moved onto the EDT before the panel's configuration is read.
      UIUtil.invokeLaterIfNeeded {
        // Does nothing if the panel currently has no graphics configuration.
        val configuration = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        val model = configuration.toModel()
        val traceKey = 118516548485024L.toInt()
        logger.trace { decodeString(-1220917050 - 13341, 1220917050 + 8525, traceKey) + this.model + decodeString(-1220917050 - 13342, -1220917050 - -6457, traceKey) + model }
        this.model.graphicsConfiguration.set(model)
      }
    }

    // Every configuration change, from either listener or from the remote side, refreshes the
    // renderer.
    model.graphicsConfiguration.advise(lifetime) {
      updateRenderer()
    }
  }

  /**
   * Listeners are called in list order, on the caller's thread, with the signal name and value.
   */
  private fun notifyListenersReceived(name: String, value: Any?) {
    for (listener in signalListeners) {
      listener.signalReceived(name, value)
    }
  }

  private fun notifyListenersSent(name: String, value: Any?) {
    for (listener in signalListeners) {
      listener.signalSent(name, value)
    }
  }

  /**
   * Adds [listener] until [lifetime] is alive.
   */
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    // addUnique ties the listener to the given lifetime, not to the adapter's lifetime.
    renderer.listeners.addUnique(lifetime, listener)
  }

  /**
   * The notification fires before a binder is searched for, so listeners see every local
   * component, even ones no binder accepts.
   */
  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    val key = 125179195829430L.toInt()
    logger.trace { decodeString(1920961920 - 1512, -1920961920 - 10438, key) + lcModel::class.simpleName + decodeString(1920961920 - 1505, -1920961920 - 15831, key) + model.location }
    notifyListenersReceived(decodeString(1920961920 - 1506, 1920961920 + 26948, key), lcModel)
    // The first registered binder that accepts the model wins; if none accepts it, nothing is
    // bound and no bounds or visibility are observed.
    val binder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.find { it.accept(lcModel) } ?: return
    val localComponent = binder.bind(lifetime, lcModel, panel)
    // Bounds and visibility subscriptions use the component's lifetime, so they stop when it
    // leaves the model.
    lcModel.bounds.advise(lifetime) { bounds -> bindLocalComponentBounds(lcModel, localComponent, bounds) }
    lcModel.visible.advise(lifetime) { visibility -> bindLocalComponentVisible(lcModel, localComponent, visibility) }

    // The component is added only if its lifetime is still alive and is removed from the panel
    // when that lifetime ends.
    lifetime.bracketIfAlive({ panel.add(localComponent) }, { panel.remove(localComponent) })
  }

  /**
   * Sends the frontend's visibility to the model; when showing, the renderer is updated before the
   * model flag is set.
   */
  fun setVisible(v: Boolean) {
    val key = 12148402664148L.toInt()
    logger.trace { decodeString(2059765050 + 38085, -2059765050 - 37974, key) + model.visible.valueOrNull + decodeString(2059765050 + 38084, -2059765050 - 32982, key) + v + decodeString(2059765050 + 38055, 2059765050 + 57963, key) + model.location }
    // A stack trace is logged only when the second logger's trace level is on, so the Throwable is
    // built only then.
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    notifyListenersSent(decodeString(2059765050 + 38054, -2059765050 - 54331, key), v)
    if (v) {
      updateRenderer()
    }
    model.visible.set(v)
  }

  /**
   * An unset model value counts as hidden.
   */
  fun isVisible(): Boolean = model.visible.valueOrDefault(false)

  fun enableStatisticsGathering() {
    // Fails with IllegalArgumentException when wireStats is null or its check does not equal
    // PerEntity; only then is statisticsData assigned.
    require((clientService.wireStats?.q() == a.PerEntity)) { decodeString(371583450 - 50709, -371583450 - -53866, 8980405061874L.toInt()) }
    statisticsData = clientService.wireStats!!.q(model.rdid)
  }

  /**
   * Updates the position of the remote window from the panel's location on screen.
   */
  fun updatePositionForModel() {
    val key = 120942007762766L.toInt()
    // locationOnScreen needs the panel to be showing; AWT throws IllegalComponentStateException
    // otherwise.
    val position = panel.locationOnScreen
    notifyListenersSent(decodeString(-23723670 - -37646, 23723670 - 46370, key), position.toLx())
    logger.trace { decodeString(-23723670 - -37653, 23723670 - 42886, key) + model.position.valueOrNull + decodeString(-23723670 - -37652, -23723670 - -46932, key) + position.toLx() + decodeString(-23723670 - -37649, -23723670 - -59605, key) + model.location }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    model.position.set(position.toLx())
  }

  /**
   * Each update gets a fresh identity object. Because canEat accepts any other ResizeUpdate, a
   * newly queued resize absorbs pending ones, and only one runs per merging span.
   */
  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      // The work is launched on the EDT with any modality, so it also runs while a modal dialog is
      // open.
      launchOnEDT { doUpdateSizeForModel() }
    }

    override fun canEat(update: Update): Boolean = update is ResizeUpdate
  }

  /**
   * Updates the size of the remote window when changed locally.
   */
  fun updateSizeForModel() {
    // No update is made when the panel's size already equals the model's size.
    val size = panel.size
    if (size.toLx() == model.size.valueOrNull)
      return

    // A null model size means no size has been sent yet; this first size skips debouncing.
    val firstUpdate = model.size.valueOrNull == null
    // Only when layout comes from the frontend does a size change also make a hidden model
    // visible.
    val modelVisible = model.layoutSource == LuxLayoutSource.Frontend
    if (modelVisible) {
      if (!isVisible()) {
        setVisible(true)
      }
    }
    // Debounce resizing unless this is the first size or the merging time span is zero
    if (!firstUpdate && resizingTimespan.asInteger() != 0) {
      // With a span of, say, 100, a second resize is queued and sent once the span passes.
      resizingQueue.queue(ResizeUpdate())
    }
    else {
      doUpdateSizeForModel()
    }
  }

  /**
   * Reads panel.size at run time, so a debounced update sends the latest size rather than the one
   * seen when it was queued.
   */
  private fun doUpdateSizeForModel() {
    val key = 101672774569256L.toInt()
    val size = panel.size
    // Sizes of one pixel or less in either dimension are not sent to the model
    if (size.width <= 1 || size.height <= 1)
      return

    notifyListenersSent(decodeString(1986234780 - 25474, -1986234780 - -2954, key), size.toLx())
    logger.trace { decodeString(1986234780 - 25479, -1986234780 - -20065, key) + model.size.valueOrNull + decodeString(1986234780 - 25476, 1986234780 - 32452, key) + size.toLx() + decodeString(1986234780 - 25471, 1986234780 - 12611, key) + model.location }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    model.size.set(size.toLx())
  }

  /**
   * Updates the remote window graphics.
   */
  fun updateRenderer() {
    renderer.updateRenderer()
  }

  fun paintComponent(g: Graphics) {
    // The Graphics passed in must be a Graphics2D, or the cast throws ClassCastException.
    renderer.draw(g as Graphics2D)
  }

  /**
   * The job runs in the lifetime's coroutine scope, so it is bound to the adapter's lifetime.
   */
  protected fun launchOnEDT(runnable: () -> Unit): Job =
    lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      runnable.invoke()
    }

  /**
   * Asks the host to repaint through the model's repaint call; the optional callback runs only
   * after the call succeeds.
   */
  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    val key = 128147901451591L.toInt()
    notifyListenersSent(decodeString(1037681190 + 58451, 1037681190 + 62847, key), null)
    logger.trace { decodeString(1037681190 + 58456, 1037812260 - 50405, key) + model.location }
    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }
    model.requestRepaint.startAndAdviseSuccess(Unit) {
      val callbackKey = 79204304075865L.toInt()
      logger.trace { decodeString(-812240790 - -59103, -812109720 - 51338, callbackKey) + model.location }
      // Without a callback, a successful repaint is only logged.
      if (repaintFinishCb == null) return@startAndAdviseSuccess
      // after host repaint can perform frontend EDT repaint
      if (Registry.`is`(decodeString(-812240790 - -59104, 812109720 + 59693, callbackKey))) {
        SwingUtilities.invokeLater { repaintFinishCb() }
      }
      else {
        repaintFinishCb()
      }
    }
  }

  internal fun getBitmapSizeInBytes(): Long = renderer.bitmapSizeInBytes


  override fun toString(): String {
    val luxId = panel.luxId
    // Combines the class's simple name, a table separator and the panel's lux id.
    return this::class.simpleName + decodeString(540008400 + 38417, 540008400 + 29716, 86659015106265L.toInt()) + luxId
  }

  /**
   * Applies the remote minimum size and revalidates so the layout takes it into account.
   */
  private fun onMinimumSize(size: LxSize) {
    val key = 101688452119978L.toInt()
    logger.trace { decodeString(-806342640 - 55680, 806342640 + 65191, key) + size + decodeString(-806342640 - 55665, -806473710 - -63689, key) + model.location }
    notifyListenersReceived(decodeString(-806342640 - 55649, -806342640 - 49378, key), size)
    panel.minimumSize = size.fromLx()
    panel.revalidate()
  }

  /**
   * Same as onMinimumSize, for the maximum size.
   */
  private fun onMaximumSize(size: LxSize) {
    val key = 55155790528735L.toInt()
    logger.trace { decodeString(179434830 + 63114, 179434830 + 65381, key) + size + decodeString(179434830 + 63132, 179434830 + 41056, key) + model.location }
    notifyListenersReceived(decodeString(179434830 + 63115, 179434830 + 47504, key), size)
    panel.maximumSize = size.fromLx()
    panel.revalidate()
  }

  /**
   * Besides revalidating, also repaints, because a new preferred size can change what is drawn.
   */
  private fun onPreferredSize(size: LxSize) {
    val key = 135752292367548L.toInt()
    logger.trace { decodeString(-1261024470 - -3219, 1261024470 + 439, key) + size + decodeString(-1261024470 - -3167, -1261024470 - 8541, key) + model.location }
    notifyListenersReceived(decodeString(-1261024470 - -3218, -1261024470 - 3928, key), size)
    panel.preferredSize = size.fromLx()
    panel.revalidate()
    panel.repaint()

    // Windows are packed and kept within the screen bounds
    if (model is LxWindow) {
      // A panel not yet inside a window has no window to pack, so packing is skipped.
      SwingUtilities.windowForComponent(panel)?.let { window ->
        window.pack()
        val bounds = window.bounds
        // fitToScreen changes the bounds object in place; the changed rectangle is then applied to
        // the window.
        ScreenUtil.fitToScreen(bounds)
        window.bounds = bounds
      }
    }
  }

  private fun onCursor(cursor: LxCursor) {
    val key = 52554611614113L.toInt()
    // Listeners are notified before the cursor is converted and set on the panel.
    notifyListenersReceived(decodeString(-1391832330 - -63404, 1391832330 - 61032, key), cursor)
    UIUtil.setCursor(panel, cursor.fromLx())
  }

  private fun bindLocalComponentBounds(lcModel: LxLocalComponent, localComponent: Component, bounds: LxRect) {
    val key = 127692300675259L.toInt()
    logger.trace { decodeString(1372040760 - 27271, 1372040760 - 26273, key) + bounds + decodeString(1372040760 - 27306, 1372040760 - 28782, key) + lcModel.location }
    // The signal name includes the component's location between two table strings, so listeners
    // can tell components apart.
    notifyListenersReceived(decodeString(1372040760 - 27274, 1372040760 - 13696, key) + lcModel.location + decodeString(1372040760 - 27273, 1372040760 - 18661, key), bounds)
    // Bounds come from the model as they are, and the component is revalidated after they change.
    localComponent.bounds = bounds.fromLx()
    localComponent.revalidate()
  }

  private fun bindLocalComponentVisible(lcModel: LxLocalComponent, localComponent: Component, visibility: Boolean) {
    val key = 69776398231858L.toInt()
    logger.trace { decodeString(-359525010 - 37705, 359525010 + 13021, key) + visibility + decodeString(-359525010 - 37735, -359525010 - 6443, key) + lcModel.location }
    // As with bounds, the signal name includes the component's location; the flag is applied to
    // the component directly.
    notifyListenersReceived(decodeString(-359525010 - 37706, 359525010 + 6206, key) + lcModel.location + decodeString(-359525010 - 37707, -359525010 - 34212, key), visibility)
    localComponent.isVisible = visibility
  }
}
