/*
 * Presents a settings page whose content and optional top component come from a remote settings
 * session, not from local code. createComponent sets up a loading panel and registers a
 * ConfigurableModel in the session, keyed by the configurable's remote id. requestContent and
 * requestTopComponent then ask for the views through that model and swap them into Swing panels
 * when they arrive. Once both a local TopComponentController and the remote controller model are
 * present, tryToLinkRemoteTopComponentController joins them. All advises and cache entries hang on
 * one nested lifetime, which disposeUIResources ends. createComponent must run before either
 * request method, which throw IllegalStateException otherwise.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.Disposable
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.Configurable.ClassCastChecker
import com.intellij.openapi.options.Configurable.NoMargin
import com.intellij.openapi.options.Configurable.NoScroll
import com.intellij.openapi.options.Configurable.TopComponentController
import com.intellij.openapi.options.Configurable.TopComponentProvider
import com.intellij.openapi.options.Configurable.VariableProjectAppLevel
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities
import org.jetbrains.annotations.Contract
import java.awt.BorderLayout
import java.awt.Component
import java.awt.event.ActionListener
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent

/**
 * Each instance stands for one remote configurable described by configurableInfo. Its id and
 * parent id can be replaced after construction, and tryToCast matches a requested type by the
 * remote class name rather than by local instanceof.
 */
@Suppress("IncorrectParentDisposable")
class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo,
) :
  HierarchicalConfigurable,
  Weighted,
  TopComponentProvider,
  VariableProjectAppLevel,
  ConfigurableProjectProvider,
  ConfigurableMarkerProvider,
  NoScroll,
  NoMargin,
  ClassCastChecker,
  SearchableConfigurable,
  RemoteConfigurableMarker {

  /**
   * encodedStrings holds 27 entries built once at class load, and decodedStrings caches the result
   * for each index on first use by decodeString.
   */
  companion object {
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    // Builds the table of encoded strings used by decodeString
    init {
      // Both tables have 27 slots, so every index computed by decodeString must fall in 0..26.
      val strings = arrayOfNulls<String>(27)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 15
      var offset = -1
      var key = 21
      var lastPart = false
      while (true) {
        // offset is advanced past the length character before a chunk is read, so each chunk
        // starts one character after the character that gave its length.
        offset++
        val chars = data.substring(offset, offset + chunkLength).toCharArray()
        var position = 0
        do {
          // Each character is XORed with the key combined with a mask that repeats every 7
          // positions, so position 9 uses the same mask as position 2.
          chars[position] = (chars[position].code xor (key xor xorMask(position % 7))).toChar()
          position++
        } while (position < chars.size)
        strings[count++] = String(chars).intern()
        offset += chunkLength
        if (offset < dataLength) {
          // The character right after a chunk holds the length of the next chunk.
          chunkLength = data[offset].code
          continue
        }
        if (lastPart) {
          break
        }
        // A second segment is read with its own data, a starting chunk length of 8 and a different
        // key. The lastPart flag ends the loop after this second pass.
        lastPart = true
        data = ""
        dataLength = data.length
        chunkLength = 8
        offset = -1
        key = 61
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(27)
    }

    private val LOG: Logger = logger<ThinClientRemoteConfigurable>()

    /**
     * Only remainders 0..6 reach this function, so the else branch serves remainder 6.
     */
    private fun xorMask(position: Int): Int = when (position) {
      0 -> 93
      1 -> 103
      2 -> 34
      3 -> 72
      4 -> 20
      5 -> 8
      else -> 113
    }

    /**
     * Maps a byte value to another byte by table lookup; 255, and anything outside 0..254, falls
     * to the else branch.
     */
    private fun substitute(value: Int): Int = when (value) {
      0 -> 53; 1 -> 52; 2 -> 39; 3 -> 154; 4 -> 181; 5 -> 94; 6 -> 161; 7 -> 214
      8 -> 245; 9 -> 91; 10 -> 137; 11 -> 164; 12 -> 221; 13 -> 50; 14 -> 87; 15 -> 59
      16 -> 119; 17 -> 23; 18 -> 241; 19 -> 170; 20 -> 148; 21 -> 49; 22 -> 121; 23 -> 231
      24 -> 90; 25 -> 115; 26 -> 225; 27 -> 223; 28 -> 102; 29 -> 169; 30 -> 215; 31 -> 77
      32 -> 149; 33 -> 187; 34 -> 166; 35 -> 118; 36 -> 178; 37 -> 83; 38 -> 54; 39 -> 207
      40 -> 16; 41 -> 58; 42 -> 160; 43 -> 249; 44 -> 97; 45 -> 217; 46 -> 37; 47 -> 86
      48 -> 173; 49 -> 152; 50 -> 74; 51 -> 82; 52 -> 46; 53 -> 232; 54 -> 100; 55 -> 132
      56 -> 234; 57 -> 158; 58 -> 144; 59 -> 186; 60 -> 51; 61 -> 112; 62 -> 30; 63 -> 122
      64 -> 157; 65 -> 33; 66 -> 253; 67 -> 255; 68 -> 229; 69 -> 89; 70 -> 29; 71 -> 254
      72 -> 116; 73 -> 80; 74 -> 251; 75 -> 70; 76 -> 202; 77 -> 21; 78 -> 2; 79 -> 57
      80 -> 213; 81 -> 45; 82 -> 138; 83 -> 151; 84 -> 134; 85 -> 153; 86 -> 192; 87 -> 193
      88 -> 60; 89 -> 106; 90 -> 66; 91 -> 179; 92 -> 12; 93 -> 180; 94 -> 141; 95 -> 248
      96 -> 14; 97 -> 165; 98 -> 7; 99 -> 13; 100 -> 128; 101 -> 55; 102 -> 140; 103 -> 85
      104 -> 28; 105 -> 117; 106 -> 38; 107 -> 24; 108 -> 65; 109 -> 168; 110 -> 176; 111 -> 19
      112 -> 35; 113 -> 1; 114 -> 6; 115 -> 31; 116 -> 190; 117 -> 61; 118 -> 36; 119 -> 204
      120 -> 208; 121 -> 126; 122 -> 107; 123 -> 182; 124 -> 183; 125 -> 184; 126 -> 22; 127 -> 3
      128 -> 219; 129 -> 68; 130 -> 136; 131 -> 147; 132 -> 233; 133 -> 101; 134 -> 191; 135 -> 26
      136 -> 242; 137 -> 8; 138 -> 64; 139 -> 67; 140 -> 10; 141 -> 34; 142 -> 76; 143 -> 20
      144 -> 246; 145 -> 40; 146 -> 15; 147 -> 156; 148 -> 243; 149 -> 104; 150 -> 98; 151 -> 228
      152 -> 185; 153 -> 62; 154 -> 142; 155 -> 32; 156 -> 73; 157 -> 216; 158 -> 41; 159 -> 211
      160 -> 78; 161 -> 96; 162 -> 44; 163 -> 230; 164 -> 239; 165 -> 69; 166 -> 238; 167 -> 131
      168 -> 222; 169 -> 250; 170 -> 197; 171 -> 218; 172 -> 175; 173 -> 4; 174 -> 18; 175 -> 9
      176 -> 88; 177 -> 220; 178 -> 56; 179 -> 205; 180 -> 130; 181 -> 172; 182 -> 203; 183 -> 237
      184 -> 236; 185 -> 143; 186 -> 155; 187 -> 188; 188 -> 196; 189 -> 135; 190 -> 43; 191 -> 200
      192 -> 206; 193 -> 47; 194 -> 235; 195 -> 210; 196 -> 174; 197 -> 199; 198 -> 113; 199 -> 125
      200 -> 198; 201 -> 226; 202 -> 244; 203 -> 75; 204 -> 209; 205 -> 163; 206 -> 110; 207 -> 247
      208 -> 71; 209 -> 252; 210 -> 27; 211 -> 48; 212 -> 81; 213 -> 93; 214 -> 159; 215 -> 114
      216 -> 11; 217 -> 139; 218 -> 212; 219 -> 127; 220 -> 72; 221 -> 0; 222 -> 42; 223 -> 95
      224 -> 120; 225 -> 167; 226 -> 171; 227 -> 25; 228 -> 63; 229 -> 227; 230 -> 145; 231 -> 195
      232 -> 201; 233 -> 84; 234 -> 99; 235 -> 105; 236 -> 133; 237 -> 177; 238 -> 162; 239 -> 109
      240 -> 5; 241 -> 129; 242 -> 108; 243 -> 123; 244 -> 194; 245 -> 240; 246 -> 103; 247 -> 189
      248 -> 224; 249 -> 92; 250 -> 79; 251 -> 146; 252 -> 124; 253 -> 150; 254 -> 17
      else -> 111
    }

    /**
     * Decodes a table entry once and caches the interned result, so repeated calls with the same
     * arguments return the same String instance.
     */
    private fun decodeString(selector: Int, seed: Int, key: Int): String {
      // Only the low 16 bits of the combined value are kept as the index.
      val index = (selector xor key xor 0xcd8) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The first character's low byte, run through substitute, gives the shift subtracted from
        // both starting keys.
        val shift = substitute(chars[0].code and 0xff)
        val mixed = seed xor key
        // Takes the low byte of seed xor key, less the shift, wrapped into 0..255; for example a
        // low byte of 10 with a shift of 30 gives -20 + 256 = 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        // The odd-position key uses the second byte of seed xor key in the same way.
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and XORs it with the just-decoded character, so
            // every output depends on the characters before it at the same parity. For key 1: 1
            // ushr 3 is 0 and 1 shl 5 is 32, giving 32 before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }
  }
  /**
   * The lifetime is nested in the settings manager's Disposable, so it ends either when the
   * manager is disposed or when disposeUIResources terminates it.
   */
  private val mySwingComponentLifetimeDefinition = (ThinClientRemoteSettingsManager.getInstance(
    session) as Disposable).defineNestedLifetime()
  private val mySwingComponentLifetime: Lifetime
    get() = mySwingComponentLifetimeDefinition.lifetime

  /**
   * Stays null until createComponent. apply and isModified then do nothing, and the request
   * methods throw.
   */
  private var myConfigurableModel: ConfigurableModel? = null

  private var myLoadingPanel: JBLoadingPanel? = null
  /**
   * Internal so that helper classes in this module can read and change it.
   * disposeContentComponentIfPossible reads it together with isLoadingPanelVisible.
   */
  internal var myLoadingPanelContent: JComponent? = null
  internal var isLoadingPanelVisible = false
  internal var myTopComponent: JComponent? = null
  /**
   * The panel exists only when isAvailable is true, and it is created at most once even across
   * repeated createComponent calls.
   */
  private val myTopComponentPanel = lazy { if (isAvailable) JPanel(BorderLayout()) else null }
  /**
   * Set by the ancestor listener added in createComponent. While it is true,
   * disposeTopComponentIfPossible keeps the top component.
   */
  private var isTopComponentPanelVisible = false
  private var localTopComponentController: TopComponentController? = null
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
  /**
   * Prevents advising the same controller model twice. It is cleared on lifetime termination and
   * in disposeTopComponentIfPossible so that a later link can happen.
   */
  private var isRemoteTopComponentControllerLinked = false

  /**
   * When set, these win over the ids in configurableInfo for getId and getParentId only. The
   * protocol model is still keyed by configurableInfo.id.
   */
  private var overriddenId: String? = null
  private var overriddenParentId: String? = null

  /**
   * Views are put into this cache with a closure on arrival. The dispose methods leave a view
   * alone while the cache still contains it.
   */
  internal val directTransferComponentsCache = ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(project)

  @Suppress("DEPRECATION")
  override fun getId(): String {
    return overriddenId ?: configurableInfo.id
  }

  fun overrideId(newId: String) {
    overriddenId = newId
  }

  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  @Suppress("DEPRECATION")
  fun getParentId(): String? {
    return overriddenParentId ?: configurableInfo.parentId
  }

  init {
    // On termination the views are removed from the shared cache, so the cache holds no components
    // from an ended lifetime.
    mySwingComponentLifetime.onTermination {
      LOG.trace(decodeString(717664775, -717660892, 61861131632336L.toInt()) + id)
      myLoadingPanelContent?.let { directTransferComponentsCache.remove(it) }
      myTopComponent?.let { directTransferComponentsCache.remove(it) }
      isRemoteTopComponentControllerLinked = false
    }
  }

  /**
   * A null child returns this configurable unchanged; any other child returns a wrapper that pairs
   * this with the child.
   */
  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    return if (configurable != null) {
      ThinClientCompositeConfigurableWrapper(this, configurable)
    }
    else {
      this
    }
  }

  override fun createComponent(): JComponent? {
    // Lets protocol messages be processed under the modality that is current when the component is
    // built.
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()

    // The panel's disposable is nested in the lifetime, so the panel is disposed when
    // disposeUIResources runs.
    val loadingPanel = JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable())
    loadingPanel.name = decodeString(-1974920295, -1974895244, 69679574488900L.toInt())
    myLoadingPanel = loadingPanel
    // The spinner shows until setLoadedContent stops it.
    loadingPanel.startLoading()
    loadingPanel.addAncestorListener(ThinClientRemoteConfigurableCreateComponentClosure(this))

    if (isAvailable) {
      val topComponentPanel = myTopComponentPanel.value;
      topComponentPanel?.addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent) {
          isTopComponentPanelVisible = true
        }

        override fun ancestorRemoved(event: AncestorEvent) {
          isTopComponentPanelVisible = false
        }
      })
    }

    // Keyed by configurableInfo.id rather than getId(), so an overridden id does not change what
    // the session sees.
    val configurableModel = ConfigurableModel(configurableInfo.id)
    // Every change of the remote modified flag asks the settings editor, through the message bus,
    // to query this configurable again.
    configurableModel.isModified.advise(mySwingComponentLifetime) {
      ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this)
    }
    myConfigurableModel = configurableModel
    // The map entry is tied to the lifetime and is removed from the session's map when the
    // lifetime ends.
    settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, configurableModel)

    return loadingPanel
  }

  /**
   * Does nothing if a content request is already pending or answered. The listener is attached
   * before the component is set on the model, so that the response cannot be missed.
   */
  internal fun requestContent() {
    val model = myConfigurableModel ?: throw IllegalStateException()
    if (model.contentComponent.value != null) return
    val configurableComponent = ConfigurableComponent()
    // adviseOnce handles only the first content value. Later values need a new request after
    // disposeContentComponentIfPossible clears the model.
    configurableComponent.content.adviseOnce(mySwingComponentLifetime) { contentModel: ConfigurableComponentContent ->
      val component = when (contentModel) {
        is BeControlConfigurableComponentContent -> {
          contentModel.beControl.getView(mySwingComponentLifetime)
        }
        is EmptyConfigurableComponentContent -> {
          createDefaultContent()
        }
        else -> {
          // Only the two known content kinds are supported; any other kind throws with its class
          // in the message.
          throw IllegalStateException(decodeString(1179715408, 1179726420, 125255310969754L.toInt()) + contentModel::class.java)
        }
      }

      LOG.trace(decodeString(1179715409, -1179722800, 125255310969754L.toInt()) + id)

      // The view goes to the front of the cache, so a later disposal attempt keeps it while it
      // remains cached.
      directTransferComponentsCache.putAsFirst(component, ThinClientRemoteConfigurableRequestContentClosure1x1(this))
      setLoadedContent((myLoadingPanel ?: throw IllegalStateException()), component)
    }
    model.contentComponent.set(configurableComponent)
  }

  /**
   * Works like requestContent. The top component view is placed into myTopComponentPanel, and the
   * controller model is stored for linking.
   */
  internal fun requestTopComponent() {
    val model = myConfigurableModel ?: throw IllegalStateException()
    if (model.topComponentModel.value != null) return
    val topComponentModel = TopComponentModel()
    topComponentModel.topComponent.adviseOnce(mySwingComponentLifetime) { topComponent: BeControl ->
      val topComponentComponent = topComponent.getView(mySwingComponentLifetime)
      myTopComponent = topComponentComponent

      LOG.trace(decodeString(-1442350434, -1442350733, 67399479424595L.toInt()) + id)

      directTransferComponentsCache.putAsFirst(topComponentComponent, ThinClientRemoteConfigurableRequestTopComponentClosure1x1(this))
      (myTopComponentPanel.value
       ?: throw IllegalStateException(decodeString(-1442350435, -1442374778, 67399479424595L.toInt()))).apply {
        // revalidate follows the add so that the panel lays out the new child.
        add(topComponentComponent, decodeString(-1442350462, 1442357460, 67399479424595L.toInt()))
        revalidate()
      }
    }
    topComponentModel.topComponentControllerModel.adviseOnce(mySwingComponentLifetime) { topComponentControllerModel ->
      remoteTopComponentControllerModel = topComponentControllerModel
      // Linking happens here or in getCenterComponent, whichever call finds both sides present.
      tryToLinkRemoteTopComponentController()
    }
    model.topComponentModel.set(topComponentModel)
  }

  /**
   * Stops the spinner before adding the view, so the view is shown in place of the loading
   * indicator.
   */
  private fun setLoadedContent(loadingPanel: JBLoadingPanel, component: JComponent) {
    loadingPanel.stopLoading()
    myLoadingPanelContent = component
    loadingPanel.add(component, decodeString(-372557912, -372561868, 134290369887094L.toInt()))
    component.revalidate()
  }

  /**
   * Removes the view from the content panel of the stored myLoadingPanel rather than the
   * argument's. It then restarts the spinner so that the page shows loading until content is
   * requested again.
   */
  private fun removeLoadedContent(loadingPanel: JBLoadingPanel) {
    val myLoadingPanelContent = myLoadingPanelContent
    if (myLoadingPanelContent != null) {
      (myLoadingPanel?.contentPanel
      )?.remove(myLoadingPanelContent)
    }
    this.myLoadingPanelContent = null
    loadingPanel.startLoading()
  }

  /**
   * Builds a local page when the remote side sends empty content. With null or no children it
   * shows a centered message at 800x600. Otherwise it shows the description, or the display name
   * if there is none, above one link per ConfigurableChild, inside a scroll pane with no
   * horizontal scrollbar.
   */
  private fun createDefaultContent(): JComponent {
    val topPanel = BorderLayoutPanel()
    topPanel.border = JBUI.Borders.empty(11, 16, 16, 16)

    val children = configurableInfo.children

    if (children.isNullOrEmpty()) {
      val noSettings = IdeBundle.message(decodeString(1726003658, 1725993622, 100005744522517L.toInt()))
      topPanel.add(decodeString(1726003652, -1725996142, 100005744522517L.toInt()), JLabel(noSettings, SwingConstants.CENTER))
      topPanel.preferredSize = JBUI.size(800, 600)
    }
    else {
      val stub = configurableInfo.description ?: configurableInfo.displayName
      val main = JLabel(stub) as JComponent
      topPanel.addToTop(main)

      val gap1 = Box.createVerticalStrut(10)

      val openSpace = JPanel()
      openSpace.layout = BoxLayout(openSpace, BoxLayout.Y_AXIS)
      openSpace.add(gap1)

      topPanel.add(openSpace, decodeString(1726003652, -1725996142, 100005744522517L.toInt()))

      for (child in children) {
        // Entries that are not ConfigurableChild get no link.
        if (child !is ConfigurableChild) continue
        val childActionListener = ActionListener {
          // The child is looked up only on click and is then selected in the enclosing
          // SettingsEditor, found by walking up from topPanel. If no editor encloses the page, the
          // click does nothing.
          val childConfigurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session).getConfigurableFromId(project, child.id)
          if (childConfigurable != null) {
            (ComponentUtil.getParentOfType(SettingsEditor::class.java, topPanel))?.let { it.select(childConfigurable) }
          }
          else {
            // An unknown child id only logs a warning; the page stays as it is.
            LOG.warn(decodeString(668095729, -668101755, 53318392109105L.toInt()) + child.id +
                     decodeString(668095728, 668088556, 53318392109105L.toInt()))
          }
        }
        val link = ActionLink(child.displayName, childActionListener)
        link.border = JBUI.Borders.empty(1, 17, 3, 1)
        openSpace.add(link)
      }

      val scrollPane = ScrollPaneFactory.createScrollPane(topPanel as JComponent, true)
      scrollPane.horizontalScrollBarPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_NEVER
      return scrollPane
    }

    return topPanel
  }

  override fun isModified(): Boolean {
    // Fires the remote check and returns whatever value the model holds at that moment. A later
    // change reaches the editor through the advise set up in createComponent.
    myConfigurableModel?.checkIsModified?.fire()
    return myConfigurableModel?.isModified?.value == true
  }

  override fun apply() {
    // Before createComponent there is no model, so apply does nothing.
    myConfigurableModel?.apply?.fire(Unit)
  }

  override fun reset() {
    val model = myConfigurableModel ?: return
    // Resets only after content has arrived; until then there is nothing on the remote side to
    // reset.
    if (model.contentComponent.value?.content?.valueOrNull == null) return
    model.reset.fire(Unit)
  }

  override fun disposeUIResources() {
    // Ending the lifetime runs the termination handler, drops every advise, and removes the model
    // from the session.
    mySwingComponentLifetimeDefinition.terminate()
  }

  @Suppress("DEPRECATION")
  @Contract(pure = true)
  override fun getDisplayName(): @NlsContexts.ConfigurableName String {
    return configurableInfo.displayName
  }

  override fun getWeight(): Int {
    return configurableInfo.weight
  }

  override fun isAvailable(): Boolean {
    // The top component support is controlled entirely by a flag sent from the remote side.
    return configurableInfo.isTopComponentProvider
  }

  override fun isProjectLevel(): Boolean {
    // A configurable counts as project-level exactly when the remote side supplied a project id.
    return configurableInfo.projectId != null
  }

  override fun getProject(): Project? {
    val projectId = configurableInfo.projectId ?: return null
    return projectId.toProject()
  }

  /**
   * Stores the controller and tries to link. It throws when isAvailable is false, because
   * myTopComponentPanel is then null.
   */
  override fun getCenterComponent(controller: TopComponentController): Component {
    localTopComponentController = controller
    tryToLinkRemoteTopComponentController()
    return myTopComponentPanel.value ?: throw IllegalStateException()
  }

  /**
   * Needs both the local controller and the remote model, and links at most once until the flag is
   * cleared. A null left component clears the controller's left side.
   */
  private fun tryToLinkRemoteTopComponentController() {
    val controller = localTopComponentController ?: return
    val model = remoteTopComponentControllerModel ?: return
    if (isRemoteTopComponentControllerLinked) return
    isRemoteTopComponentControllerLinked = true
    model.topLeftComponent.advise(mySwingComponentLifetime) {
      controller.setLeftComponent(it?.let { beControl ->
        beControl.getView(mySwingComponentLifetime)
      })
    }
    model.showProgress.advise(mySwingComponentLifetime) { controller.showProgress(it) }
    model.showProject.advise(mySwingComponentLifetime) { controller.showProject(it) }
  }

  /**
   * Frees the content only when it exists, is no longer cached and is not shown. Clearing
   * contentComponent lets a later requestContent send a fresh request, since requestContent
   * returns early while that value is set.
   */
  internal fun disposeContentComponentIfPossible() {
    val myLoadingPanelContent = myLoadingPanelContent ?: return
    if (directTransferComponentsCache.contains(myLoadingPanelContent)) return
    if (isLoadingPanelVisible) return
    LOG.trace(decodeString(-926687779, 926691407, 53187948302601L.toInt()) + id)
    myLoadingPanel?.let { removeLoadedContent(it) }
    this.myLoadingPanelContent = null
    myConfigurableModel?.contentComponent?.set(null)
  }

  /**
   * The top component counterpart of disposeContentComponentIfPossible. It also clears the link
   * flag so that a newly received controller model can be linked again.
   */
  internal fun disposeTopComponentIfPossible() {
    val myTopComponent = myTopComponent ?: return
    if (directTransferComponentsCache.contains(myTopComponent)) return
    if (isTopComponentPanelVisible) return
    LOG.trace(decodeString(-259486468, -259482259, 71261837885481L.toInt()) + id)
    this.myTopComponent?.let { (myTopComponentPanel.value)?.remove(it) }
    this.myTopComponent = null
    myConfigurableModel?.topComponentModel?.set(null)
    isRemoteTopComponentControllerLinked = false
  }

  /**
   * Held only locally and never sent to the remote side.
   */
  private var markerText: String? = null

  override fun getMarkerText(): String? = markerText

  override fun setMarkerText(text: String?) {
    markerText = text
  }

  override fun <T> tryToCast(type: Class<T>): Boolean {
    // Matches when the remote class name equals the requested type's binary name; no local class
    // is loaded or checked.
    return configurableInfo.className == type.name
  }
}
