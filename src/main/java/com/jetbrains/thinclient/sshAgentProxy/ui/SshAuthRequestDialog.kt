/*
 * Builds the dialog shown when a process asks for SSH access. It shows the requester's pid and
 * executable, offers two choices (forward the local agent, or use a specified key file), and
 * offers a ProvideAccessType combo box, all bound to authDialogState through the Kotlin UI DSL.
 * The constructor builds the panel and the buttons. Widget values reach the state only when
 * applyChangesToState runs the DSL bindings. The commandLineVisible property links a toggle link
 * to a hidden scroll pane holding the process tree or command line. Every visible text is a
 * PlatformFrontendSplitBundle message whose key decryptString decodes from a packed table and
 * caches; a static helperEnabled flag, reset to false during companion initialization, steers
 * several branches.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.Q.s
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.JBRadioButton
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.Cell
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toMutableProperty
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Path
import javax.swing.JPanel
import javax.swing.JTextArea
import javax.swing.ScrollPaneConstants
import javax.swing.SwingUtilities
import kotlin.io.path.exists
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor reads and later writes authDialogState. requesterProcess is used only while the
 * panel is built. coroutineScope launches the background work for the key field, so it must
 * outlive construction.
 */
class SshAuthRequestDialog(
    private val coroutineScope: CoroutineScope,
    private val authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo,
) : DialogBuilder() {

    /**
     * Starts false, so the command-line pane is hidden and the link shows its collapsed text. Two
     * afterChange listeners react to every change: one renames the link, the other shows the pane
     * and resizes the window.
     */
    private val commandLineVisible = AtomicProperty(false)
    /**
     * Holds the inner DSL panel rather than the BorderLayout wrapper set as the center panel,
     * because only the DSL panel carries the bindings that apply() pushes into the state.
     */
    private val dialogPanel: DialogPanel
    init {
        // The wrapper goes into the dialog's center, while the inner panel is kept for
        // applyChangesToState.
        val (panel, dialogPanel) = createAuthRequestPanel(authDialogState, requesterProcess)
        this.dialogPanel = dialogPanel
        setCenterPanel(panel)
        // Replaces the default Cancel and OK captions and sets the title. Each key is decoded on
        // its first use and comes from the cache afterwards.
        addCancelAction().setText(PlatformFrontendSplitBundle.message(decryptString(1205581860 + 11282, -1205581860 + 2659, 4233632185201L.toInt())))
        addOkAction().setText(PlatformFrontendSplitBundle.message(decryptString(1205581860 + 11277, 1205581860 - 9342, 4233632185201L.toInt())))
        setTitle(PlatformFrontendSplitBundle.message(decryptString(1205581860 + 11276, -1205581860 - 1197, 4233632185201L.toInt())))
        // Runs only if the static flag was switched on before this dialog was built; with the
        // default false it is skipped.
        if (isHelperEnabled()) {
            s.q(arrayOfNulls<String>(5))
        }
    }

    /**
     * Copies the radio selection, key path and access type into authDialogState through the
     * bindings. Until this is called the state keeps its earlier values, so the caller decides
     * whether a cancelled dialog leaves the state untouched.
     */
    fun applyChangesToState() {
        dialogPanel.apply()
    }

    /**
     * The DSL part is built top to bottom: a header label, then pid and executable rows, then the
     * forwarding radio group, then the access combo box, then the toggle link. It is then placed
     * with a read-only text pane in a BorderLayout wrapper, and both panels are returned so the
     * caller can show one and apply the other.
     */
    private fun createAuthRequestPanel(
        authDialogState: AuthDialogState,
        requesterProcess: SshRequesterProcessInfo
    ): Pair<JPanel, DialogPanel> {
        val dialogPanel = panel {
            row {
                label(PlatformFrontendSplitBundle.message(decryptString(-1833145020 + 24663, 1833145020 - 10871, 97793943491282L.toInt())))
            }
            panel {
                // The custom spacing applies only to the pid and executable rows inside this
                // nested panel, not to the rest of the dialog.
                customizeSpacingConfiguration(SshAuthRequestDialogCreateAuthRequestPanelPanelSpacingConfigurationClosure1x2x1()) {
                    row {
                        // Each info row pairs a comment-styled caption with a plain label;
                        // RightGap.SMALL keeps the value close to its caption.
                        comment(
                            PlatformFrontendSplitBundle.message(decryptString(950650710 + 59318, -950781780 + 59241, 119429204881479L.toInt())),
                        ).gap(RightGap.SMALL)
                        label(requesterProcess.pid.toString())
                    }
                    row {
                        comment(
                            PlatformFrontendSplitBundle.message(decryptString(-1169668680 + 55684, 1169537610 + 63666, 100129742159976L.toInt())),
                        ).gap(RightGap.SMALL)
                        label(requesterProcess.executable.toString())
                    }
                }
            }

            // The group has an empty title. Its .bind call at the end maps the selected radio
            // button to a ForwardingType value in connectionParams, so each radio button carries
            // the enum constant it stands for.
            buttonsGroup("") {
                row {
                    radioButton(
                        PlatformFrontendSplitBundle.message(decryptString(1653185910 + 63239, -1653316980 + 64464, 11272635878188L.toInt())),
                        ForwardingType.LocalAgent,
                    ).gap(RightGap.SMALL)
                    // The help icon has no action; its tooltip is the only explanation of the
                    // local-agent option.
                    val helpIcon = AllIcons.General.ContextHelp
                    icon(helpIcon)
                        .applyToComponent {
                        this.toolTipText =
                            PlatformFrontendSplitBundle.message(decryptString(-2034599610 - 40855, -2034599610 - 40946, 119543859398399L.toInt()))
                    }
                }

                row {
                    // The key field's change handler refers to this radio cell, so the cell is
                    // kept in a local variable before the field is created.
                    lateinit var selectKeyRadioButton: Cell<JBRadioButton>
                    selectKeyRadioButton =
                        radioButton(
                            PlatformFrontendSplitBundle.message(decryptString(-213775170 + 20871, 213775170 - 27114, 80320397164826L.toInt())),
                            ForwardingType.SpecifiedKey,
                        ).gap(RightGap.SMALL)
                    val keyTextField = textFieldWithBrowseButton(PlatformFrontendSplitBundle.message(decryptString(-213775170 + 20868, -213775170 + 28431, 80320397164826L.toInt())))
                        .align(AlignX.FILL)
                        .onChanged {
                            // Typing or browsing a path selects the SpecifiedKey button, so a path
                            // the user entered is not silently ignored under the other option.
                            selectKeyRadioButton.selected(true)
                        }
                        .validationOnApply { cell  ->
                            if (authDialogState.connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
                                validateKeyPathInput(cell.text, authDialogState.connectionParams.autodetectedKeyPath)
                            } else null
                        }
                        .bindText(SshAuthRequestDialogCreateAuthRequestPanelPanelKeyTextFieldClosure1x3x2x3(authDialogState.connectionParams))
                    // Starts a block on the IO dispatcher with the state and the key field cell
                    // and does not wait for it, so building the dialog goes on while that block
                    // runs off the UI thread.
                    coroutineScope.launch(
                        Dispatchers.IO,
                        block = SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(authDialogState, keyTextField),
                    )
                }
            }.bind(SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x4(authDialogState.connectionParams).toMutableProperty(), ForwardingType::class.java)

            row(PlatformFrontendSplitBundle.message(decryptString(92273280 + 21116, 92273280 + 28128, 139466085749658L.toInt()))) {
                // Lists every ProvideAccessType constant in declaration order; the selection is
                // bound as a nullable property to authDialogState.
                comboBox(ProvideAccessType.entries)
                    .align(AlignX.FILL)
                    .bindItem(SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x5x1(authDialogState).toNullableProperty())
            }.topGap(TopGap.SMALL)

            row {
                // With the flag off, a click flips commandLineVisible (false becomes true and
                // back). With the flag on, the same value is written back.
                link(getLinkText()) {
                    val helperEnabled = isHelperEnabled()
                    val toggleEnabled = if (helperEnabled) commandLineVisible.get() else !commandLineVisible.get()
                    commandLineVisible.set(toggleEnabled)
                }.applyToComponent {
                    // Keeps the link caption in step with the property after every change, since
                    // the caption is computed only once when the link is created.
                    commandLineVisible.afterChange { this.text = getLinkText() }
                }
            }
        }

        // Read once at build time. Later changes to the flag do not alter the scroll policy chosen
        // below.
        val noHelper = isHelperDisabled()
        val processTree = JPanel(BorderLayout()).apply {
            // The DSL panel and the scroll pane are placed under two BorderLayout constraint
            // strings decoded from the table.
            add(dialogPanel, decryptString(1660263690 - 45861, 1660263690 - 44340, 48166398031527L.toInt()))
            // True when processTree is null, which is exactly when the text falls back to
            // fullCommandLine. In that case the text wraps by word, and with the flag off the
            // horizontal scroll bar is never shown. A non-null process tree keeps its line breaks
            // unwrapped and scrolls horizontally as needed.
            val hasProcessTree = requesterProcess.processTree == null
            val commandLine =  requesterProcess.processTree ?: requesterProcess.fullCommandLine
            JTextArea(commandLine).apply {
                lineWrap = hasProcessTree
                wrapStyleWord = hasProcessTree
                // Five rows fix the pane's preferred height. Longer text scrolls vertically
                // because of the policy set below.
                rows = 5
                isEditable = false
            }.let {
                val scrollPane = ScrollPaneFactory.createScrollPane(it, true).apply {
                    // Hidden at first to match the property's initial false.
                    isVisible = commandLineVisible.get()
                    // With the flag off, the listener does nothing until the pane sits in a window
                    // that is showing; before that, the initial visibility set above is enough.
                    // Once the window is showing, it sets the pane's visibility to the new value,
                    // revalidates the pane and then the window, and takes the window's recomputed
                    // preferred height. The width stays unchanged, so expanding only makes the
                    // dialog taller.
                    commandLineVisible.afterChange {
                        val dialogWrapperVisible = isHelperEnabled()
                        val dialogWindow = SwingUtilities.windowForComponent(this)
                        if (!dialogWrapperVisible && dialogWindow == null) {
                            return@afterChange
                        }
                        val showing = dialogWindow!!.isShowing
                        if (!dialogWrapperVisible && !showing) {
                            return@afterChange
                        }
                        val newHeight =
                            if (dialogWrapperVisible) {
                                if (showing) 1 else 0
                            } else {
                                // make sure dialog adjusts its size
                                isVisible = it
                                revalidate()
                                dialogWindow.revalidate()
                                dialogWindow.preferredSize.height
                            }
                        dialogWindow.setSize(
                            dialogWindow.width,
                            newHeight,
                        )
                    }

                    // With the flag off, wrapped text (hasProcessTree true) needs no horizontal
                    // bar, and unwrapped text gets one only when a line is too wide.
                    val hscrollPolicy = when {
                        !noHelper -> if (hasProcessTree) 1 else 0
                        hasProcessTree -> ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
                        else -> ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
                    }

                    this.horizontalScrollBarPolicy = hscrollPolicy
                    this.verticalScrollBarPolicy = ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
                }
                add(scrollPane, decryptString(1660263690 - 45855, 1660263690 - 54609, 48166398031527L.toInt()))
            }
        }.apply {
            // Fixes a minimum width of 450 pixels. The -1 height sets no useful minimum height.
            minimumSize = Dimension(450, -1)
        }

        return processTree to dialogPanel
    }

    /**
     * Returns null when the key path is acceptable, otherwise a ValidationInfo with a bundle
     * message. With the flag off, any non-empty input is checked as typed. For example,
     * "/home/u/.ssh/id_rsa" passes only if that file exists. Empty input passes outright when the
     * autodetected path exists. Otherwise the input itself is what gets checked.
     */
    private fun validateKeyPathInput(
        inputText: String,
        autoDetectedKeyPath: String?
    ): ValidationInfo? {
        val dialogWrapperVisible = isHelperEnabled()
        val pathToCheck =
            if (inputText.isNotEmpty() != dialogWrapperVisible) {
                inputText
            } else if (dialogWrapperVisible) {
                autoDetectedKeyPath!!
            } else {
                if (autoDetectedKeyPath == null) {
                    inputText
                } else {
                    // An existing autodetected key makes empty input valid, because that key can
                    // be used instead.
                    if (Path.of(autoDetectedKeyPath).exists()) {
                        return null
                    } else {
                        inputText
                    }
                }
            }
        return if (Path.of(pathToCheck).exists()) {
            null
        } else {
            ValidationInfo(PlatformFrontendSplitBundle.message(decryptString(115472670 + 60997, 115472670 + 42592, 44280997312556L.toInt())))
        }
    }

    /**
     * With the flag off, the link shows one message while the pane is expanded and another while
     * it is collapsed. It is called when the link is built and again from the listener after each
     * toggle.
     */
    private fun getLinkText(): String {
        val dialogWrapperVisible = isHelperEnabled()
        val processTreeExpanded = commandLineVisible.get()
        return if (processTreeExpanded && !dialogWrapperVisible) {
            PlatformFrontendSplitBundle.message(decryptString(974505450 - 7246, 974505450 - 927, 75092233696966L.toInt()))
        } else if (!processTreeExpanded) {
            PlatformFrontendSplitBundle.message(decryptString(974505450 - 7245, 974505450 + 8224, 75092233696966L.toInt()))
        } else { // processTreeExpanded && dialogWrapperVisible
            throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        /**
         * A single static value shared by every dialog in the JVM. It is set to false during
         * companion initialization and read again on each call, so it should be set before a
         * dialog is built.
         */
        private var helperEnabled = false

        // packed string table and the cache of its decoded entries
        private val encryptedStrings: Array<String?>
        private val decryptedStrings: Array<String?>

        init {
            // The table has exactly 35 slots, and so does the cache, so every slot decryptString
            // computes must fall in 0 to 34.
            val strings = arrayOfNulls<String>(35)
            var count = 0
            var data = ""
            var dataLength = "".length
            // Holds the length of the first chunk. Each later chunk's length is the char right
            // after the previous chunk, which is why the position advances one extra step.
            var chunkLength = '\u000e'.code
            setHelperEnabled(false)
            var key = 112
            var secondBlock = false
            var position = 0
            while (true) {
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    // Each char is XORed with the block key combined with a mask that repeats
                    // every seven positions, and the position count restarts at each chunk.
                    chars[index] = (chars[index].code xor (key xor chunkMask(index))).toChar()
                    index++
                } while (index < chars.size)
                // Chunks fill the table in order, so the first block takes the lowest slots and
                // the second continues after it. Interning lets equal entries share one instance.
                strings[count++] = String(chars).intern()
                position += chunkLength
                if (position < dataLength) {
                    chunkLength = data[position].code
                    position++
                    continue
                }
                // After the first block ends, the loop switches to the second block with its own
                // data, first-chunk length and key 66. It stops when the second block is used up.
                if (secondBlock) {
                    break
                }
                data = ""
                dataLength = "".length
                chunkLength = '\u000b'.code
                key = 66
                secondBlock = true
                position = 0
            }
            encryptedStrings = strings
            // Starts empty; each slot is filled on the first decryptString call that reaches it.
            decryptedStrings = arrayOfNulls(35)
        }

        @JvmStatic
        fun setHelperEnabled(value: Boolean) {
            helperEnabled = value
        }

        @JvmStatic
        fun isHelperEnabled(): Boolean = helperEnabled

        @JvmStatic
        fun isHelperDisabled(): Boolean = !helperEnabled

        /**
         * Cycles through seven fixed values by index modulo 7. For example, index 8 gives 8 % 7 =
         * 1, so its mask is 17.
         */
        private fun chunkMask(index: Int): Int = when (index % 7) {
            0 -> 10
            1 -> 17
            2 -> 10
            3 -> 26
            4 -> 120
            5 -> 90
            else -> 62
        }

        // decodes one entry of the string table on first use and caches it
        private fun decryptString(index: Int, seed: Int, salt: Int): String {
            // The slot is the low 16 bits of index XOR salt XOR a fixed constant. Different
            // argument triples can therefore name the same entry.
            val slot = (index xor salt xor 0xffff9f44.toInt()) and 0xffff
            // Only the first call for a slot decodes. Later calls return the cached string and
            // ignore their seed and salt.
            if (decryptedStrings[slot] == null) {
                val chars = encryptedStrings[slot]!!.toCharArray()
                // The low byte of the entry's first char picks the shift from a fixed 256-entry
                // permutation, so entries with different first chars get different key offsets.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 89
                    1 -> 75
                    2 -> 175
                    3 -> 155
                    4 -> 156
                    5 -> 146
                    6 -> 8
                    7 -> 168
                    8 -> 40
                    9 -> 12
                    10 -> 202
                    11 -> 71
                    12 -> 136
                    13 -> 94
                    14 -> 164
                    15 -> 198
                    16 -> 178
                    17 -> 14
                    18 -> 57
                    19 -> 79
                    20 -> 231
                    21 -> 85
                    22 -> 115
                    23 -> 170
                    24 -> 160
                    25 -> 109
                    26 -> 255
                    27 -> 23
                    28 -> 222
                    29 -> 63
                    30 -> 117
                    31 -> 49
                    32 -> 137
                    33 -> 172
                    34 -> 216
                    35 -> 135
                    36 -> 129
                    37 -> 240
                    38 -> 54
                    39 -> 201
                    40 -> 147
                    41 -> 34
                    42 -> 72
                    43 -> 176
                    44 -> 141
                    45 -> 97
                    46 -> 162
                    47 -> 196
                    48 -> 15
                    49 -> 244
                    50 -> 13
                    51 -> 224
                    52 -> 107
                    53 -> 163
                    54 -> 189
                    55 -> 242
                    56 -> 69
                    57 -> 186
                    58 -> 192
                    59 -> 199
                    60 -> 118
                    61 -> 31
                    62 -> 9
                    63 -> 161
                    64 -> 193
                    65 -> 219
                    66 -> 237
                    67 -> 122
                    68 -> 43
                    69 -> 116
                    70 -> 154
                    71 -> 100
                    72 -> 127
                    73 -> 206
                    74 -> 74
                    75 -> 105
                    76 -> 83
                    77 -> 157
                    78 -> 29
                    79 -> 2
                    80 -> 221
                    81 -> 213
                    82 -> 190
                    83 -> 183
                    84 -> 113
                    85 -> 223
                    86 -> 132
                    87 -> 131
                    88 -> 174
                    89 -> 254
                    90 -> 138
                    91 -> 205
                    92 -> 167
                    93 -> 215
                    94 -> 229
                    95 -> 33
                    96 -> 251
                    97 -> 99
                    98 -> 66
                    99 -> 70
                    100 -> 225
                    101 -> 87
                    102 -> 51
                    103 -> 204
                    104 -> 120
                    105 -> 106
                    106 -> 133
                    107 -> 50
                    108 -> 121
                    109 -> 16
                    110 -> 124
                    111 -> 177
                    112 -> 236
                    113 -> 180
                    114 -> 209
                    115 -> 104
                    116 -> 110
                    117 -> 1
                    118 -> 111
                    119 -> 60
                    120 -> 11
                    121 -> 73
                    122 -> 142
                    123 -> 84
                    124 -> 103
                    125 -> 62
                    126 -> 44
                    127 -> 96
                    128 -> 228
                    129 -> 27
                    130 -> 239
                    131 -> 42
                    132 -> 112
                    133 -> 67
                    134 -> 245
                    135 -> 184
                    136 -> 90
                    137 -> 91
                    138 -> 182
                    139 -> 7
                    140 -> 208
                    141 -> 39
                    142 -> 158
                    143 -> 212
                    144 -> 220
                    145 -> 235
                    146 -> 128
                    147 -> 143
                    148 -> 81
                    149 -> 52
                    150 -> 200
                    151 -> 148
                    152 -> 233
                    153 -> 102
                    154 -> 76
                    155 -> 134
                    156 -> 249
                    157 -> 3
                    158 -> 77
                    159 -> 191
                    160 -> 252
                    161 -> 130
                    162 -> 108
                    163 -> 5
                    164 -> 211
                    165 -> 0
                    166 -> 4
                    167 -> 247
                    168 -> 48
                    169 -> 179
                    170 -> 243
                    171 -> 241
                    172 -> 234
                    173 -> 28
                    174 -> 19
                    175 -> 144
                    176 -> 32
                    177 -> 145
                    178 -> 214
                    179 -> 126
                    180 -> 152
                    181 -> 88
                    182 -> 86
                    183 -> 6
                    184 -> 17
                    185 -> 187
                    186 -> 140
                    187 -> 253
                    188 -> 61
                    189 -> 22
                    190 -> 210
                    191 -> 65
                    192 -> 207
                    193 -> 226
                    194 -> 46
                    195 -> 218
                    196 -> 93
                    197 -> 56
                    198 -> 98
                    199 -> 123
                    200 -> 59
                    201 -> 114
                    202 -> 149
                    203 -> 64
                    204 -> 95
                    205 -> 238
                    206 -> 153
                    207 -> 82
                    208 -> 250
                    209 -> 230
                    210 -> 41
                    211 -> 30
                    212 -> 68
                    213 -> 10
                    214 -> 53
                    215 -> 181
                    216 -> 45
                    217 -> 169
                    218 -> 125
                    219 -> 217
                    220 -> 58
                    221 -> 18
                    222 -> 232
                    223 -> 37
                    224 -> 47
                    225 -> 195
                    226 -> 55
                    227 -> 21
                    228 -> 194
                    229 -> 92
                    230 -> 165
                    231 -> 246
                    232 -> 26
                    233 -> 78
                    234 -> 197
                    235 -> 20
                    236 -> 227
                    237 -> 80
                    238 -> 173
                    239 -> 119
                    240 -> 35
                    241 -> 24
                    242 -> 185
                    243 -> 25
                    244 -> 150
                    245 -> 188
                    246 -> 36
                    247 -> 166
                    248 -> 139
                    249 -> 38
                    250 -> 159
                    251 -> 171
                    252 -> 248
                    253 -> 101
                    254 -> 203
                    else -> 151
                }
                // Two byte keys are derived from seed XOR salt: the low byte for even positions
                // and the second byte for odd ones. Each is reduced by the shift and wrapped back
                // into 0 to 255. For example, a low byte of 10 with a shift of 40 gives -30, then
                // 226.
                val mixed = seed xor salt
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // After each char is decoded, its key is rotated right by three bits within a byte
                // and XORed with the decoded char, so every key depends on the chars before it.
                // For example, key 8 becomes 257; XOR with 'A' (65) gives 320, and masking leaves
                // 64. The chars must therefore be decoded front to back in one pass.
                for (position in chars.indices) {
                    if (position % 2 == 0) {
                        chars[position] = (chars[position].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
                    } else {
                        chars[position] = (chars[position].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
                    }
                }
                // The decoded text is interned and cached, so repeated bundle lookups with the
                // same key reuse one String.
                decryptedStrings[slot] = String(chars).intern()
            }
            return decryptedStrings[slot]!!
        }
    }
}
