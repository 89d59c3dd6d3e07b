// Stand-in for the IntelliJ Platform's Kotlin UI DSL builder (panel, Panel, Row, Cell, ButtonsGroup) (host program); only the members this project calls.
// Rows and cells are laid out with plain GridBagLayouts.
@file:JvmName("BuilderKt")

package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBRadioButton
import com.intellij.util.ui.JBUI
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import java.awt.event.ActionEvent
import javax.swing.AbstractButton
import javax.swing.ButtonGroup
import javax.swing.Icon
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JFileChooser
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.UIManager
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener
import javax.swing.text.JTextComponent
import kotlin.reflect.KMutableProperty0

// Callbacks collected from all cells of one top-level panel
internal class Bindings {
  val applyCallbacks = mutableListOf<() -> Unit>()
  val resetCallbacks = mutableListOf<() -> Unit>()
  val validationsOnApply = mutableListOf<() -> ValidationInfo?>()
}

// Builds a panel from rows; apply() on the result writes the component values to the bound properties
fun panel(init: Panel.() -> Unit): DialogPanel {
  val bindings = Bindings()
  val builder = Panel(bindings, DefaultSpacingConfiguration, null)
  builder.init()
  val dialogPanel = DialogPanel(GridBagLayout())
  builder.layoutInto(dialogPanel)
  dialogPanel.applyCallbacks += bindings.applyCallbacks
  dialogPanel.resetCallbacks += bindings.resetCallbacks
  dialogPanel.validationsOnApply += bindings.validationsOnApply
  return dialogPanel
}

class Panel internal constructor(
  internal val bindings: Bindings,
  private var spacing: SpacingConfiguration,
  internal val buttonGroup: ButtonsGroup?,
) {
  // Each entry is a Row or a nested Panel
  private val entries = mutableListOf<Any>()

  fun row(label: String? = null, init: Row.() -> Unit): Row {
    val row = Row(this, spacing, label)
    entries += row
    row.init()
    return row
  }

  fun panel(init: Panel.() -> Unit): Panel {
    val nested = Panel(bindings, spacing, buttonGroup)
    entries += nested
    nested.init()
    return nested
  }

  // Rows created by init use the given gaps
  fun customizeSpacingConfiguration(spacingConfiguration: SpacingConfiguration, init: Panel.() -> Unit) {
    val previous = spacing
    spacing = spacingConfiguration
    try {
      init()
    }
    finally {
      spacing = previous
    }
  }

  // Radio buttons created by init form one group; a non-empty title is shown above them
  fun buttonsGroup(title: String? = null, init: Panel.() -> Unit): ButtonsGroup {
    val group = ButtonsGroup(bindings)
    val nested = Panel(bindings, spacing, group)
    if (!title.isNullOrEmpty()) {
      nested.row { label(title) }
    }
    entries += nested
    nested.init()
    return group
  }

  internal fun layoutInto(container: JPanel) {
    container.layout = GridBagLayout()
    container.isOpaque = false
    val constraints = GridBagConstraints().apply {
      gridx = 0
      gridy = 0
      weightx = 1.0
      fill = GridBagConstraints.HORIZONTAL
      anchor = GridBagConstraints.NORTHWEST
    }
    for ((index, entry) in entries.withIndex()) {
      val component: JComponent
      var top = 0
      if (entry is Row) {
        component = entry.build()
        top = entry.topGapPixels()
      }
      else {
        component = JPanel().also { (entry as Panel).layoutInto(it) }
      }
      if (index > 0) top += JBUI.scale(spacing.verticalComponentGap)
      constraints.insets = Insets(top, 0, 0, 0)
      container.add(component, constraints)
      constraints.gridy++
    }
    // Push the rows to the top when the panel is taller than needed
    constraints.weighty = 1.0
    constraints.insets = Insets(0, 0, 0, 0)
    container.add(filler(), constraints)
  }
}

class Row internal constructor(private val parent: Panel, private val spacing: SpacingConfiguration, label: String?) {
  private val cells = mutableListOf<Cell<*>>()
  private var topGap: TopGap? = null

  init {
    if (label != null) {
      cells += Cell(JLabel(label), parent.bindings)
    }
  }

  private fun <T : JComponent> cell(component: T): Cell<T> = Cell(component, parent.bindings).also { cells += it }

  fun label(text: String): Cell<JLabel> = cell(JLabel(text))

  // Secondary text in a smaller, dimmer font
  fun comment(text: String): Cell<JLabel> {
    val label = JLabel(text)
    label.font = JBUI.Fonts.smallFont()
    UIManager.getColor("Label.disabledForeground")?.let { label.foreground = it }
    return cell(label)
  }

  fun icon(icon: Icon): Cell<JLabel> = cell(JLabel(icon))

  // A radio button of the enclosing buttonsGroup, standing for the given value
  fun radioButton(text: String, value: Any? = null): Cell<JBRadioButton> {
    val button = JBRadioButton(text)
    parent.buttonGroup?.add(button, value)
    return cell(button)
  }

  // A text field whose button lets the user pick a file
  fun textFieldWithBrowseButton(browseDialogTitle: String? = null): Cell<TextFieldWithBrowseButton> {
    val field = TextFieldWithBrowseButton()
    field.addActionListener {
      val chooser = JFileChooser(field.text.ifEmpty { null })
      if (browseDialogTitle != null) chooser.dialogTitle = browseDialogTitle
      if (chooser.showOpenDialog(field) == JFileChooser.APPROVE_OPTION) {
        field.text = chooser.selectedFile.path
      }
    }
    return cell(field)
  }

  fun <T> comboBox(items: Collection<T>): Cell<JComboBox<T>> {
    val comboBox = JComboBox<T>()
    items.forEach { comboBox.addItem(it) }
    return cell(comboBox)
  }

  fun link(text: String, action: (ActionEvent) -> Unit): Cell<ActionLink> = cell(ActionLink(text) { action(it) })

  fun topGap(topGap: TopGap): Row {
    this.topGap = topGap
    return this
  }

  internal fun topGapPixels(): Int = if (topGap == TopGap.SMALL) JBUI.scale(spacing.verticalSmallGap) else 0

  internal fun build(): JComponent {
    val panel = JPanel(GridBagLayout())
    panel.isOpaque = false
    val constraints = GridBagConstraints().apply {
      gridy = 0
      anchor = GridBagConstraints.WEST
    }
    var filled = false
    for ((index, cell) in cells.withIndex()) {
      constraints.gridx = index
      val last = index == cells.lastIndex
      constraints.insets = Insets(0, 0, 0, if (last) 0 else JBUI.scale(cell.rightGapPixels(spacing)))
      if (cell.alignX == AlignX.FILL) {
        constraints.weightx = 1.0
        constraints.fill = GridBagConstraints.HORIZONTAL
        filled = true
      }
      else {
        constraints.weightx = 0.0
        constraints.fill = GridBagConstraints.NONE
      }
      panel.add(cell.component, constraints)
    }
    if (!filled) {
      constraints.gridx = cells.size
      constraints.weightx = 1.0
      constraints.insets = Insets(0, 0, 0, 0)
      panel.add(filler(), constraints)
    }
    return panel
  }
}

class Cell<out T : JComponent> internal constructor(val component: T, internal val bindings: Bindings) {
  internal var rightGap: RightGap? = null
  internal var alignX: AlignX? = null

  internal fun rightGapPixels(spacing: SpacingConfiguration): Int =
    if (rightGap == RightGap.SMALL) spacing.horizontalSmallGap else spacing.horizontalDefaultGap

  fun gap(rightGap: RightGap): Cell<T> {
    this.rightGap = rightGap
    return this
  }

  fun align(alignX: AlignX): Cell<T> {
    this.alignX = alignX
    return this
  }

  fun applyToComponent(task: T.() -> Unit): Cell<T> {
    component.task()
    return this
  }

  // Calls the listener whenever the user changes the component's value
  fun onChanged(listener: (T) -> Unit): Cell<T> {
    val notify = { listener(component) }
    when (val c: JComponent = component) {
      is TextFieldWithBrowseButton -> c.textField.document.addDocumentListener(documentListener(notify))
      is JTextComponent -> c.document.addDocumentListener(documentListener(notify))
      is AbstractButton -> c.addItemListener { notify() }
      is JComboBox<*> -> c.addActionListener { notify() }
    }
    return this
  }

  // The check runs when the panel's input is applied; a non-null result reports a problem
  fun validationOnApply(callback: (T) -> ValidationInfo?): Cell<T> {
    bindings.validationsOnApply += { callback(component) }
    return this
  }
}

// Takes up the space left over in a row or panel
private fun filler(): JComponent = JPanel(null).apply { isOpaque = false }

private fun documentListener(notify: () -> Unit) = object : DocumentListener {
  override fun insertUpdate(e: DocumentEvent) = notify()
  override fun removeUpdate(e: DocumentEvent) = notify()
  override fun changedUpdate(e: DocumentEvent) = notify()
}

// Shows the property's value now and on reset, writes the text back on apply
fun <T : TextFieldWithBrowseButton> Cell<T>.bindText(prop: MutableProperty<String>): Cell<T> {
  val reset = { component.text = prop.get() }
  reset()
  bindings.resetCallbacks += reset
  bindings.applyCallbacks += { prop.set(component.text) }
  return this
}

fun <T : TextFieldWithBrowseButton> Cell<T>.bindText(prop: KMutableProperty0<String>): Cell<T> = bindText(prop.toMutableProperty())

// Selects the property's value now and on reset, writes the selected item back on apply
fun <T, C : JComboBox<T>> Cell<C>.bindItem(prop: MutableProperty<T?>): Cell<C> {
  val reset = { component.selectedItem = prop.get() }
  reset()
  bindings.resetCallbacks += reset
  @Suppress("UNCHECKED_CAST")
  bindings.applyCallbacks += { prop.set(component.selectedItem as T?) }
  return this
}

fun <T : AbstractButton> Cell<T>.selected(value: Boolean): Cell<T> {
  component.isSelected = value
  return this
}

// The radio buttons of one buttonsGroup; bind() connects the selected button's value to a property
class ButtonsGroup internal constructor(private val bindings: Bindings) {
  private val group = ButtonGroup()
  private val values = mutableListOf<Pair<AbstractButton, Any?>>()

  internal fun add(button: AbstractButton, value: Any?) {
    group.add(button)
    values += button to value
  }

  fun <T> bind(prop: MutableProperty<T>, type: Class<T>): ButtonsGroup {
    val reset = {
      val current = prop.get()
      values.firstOrNull { it.second == current }?.first?.isSelected = true
    }
    reset()
    bindings.resetCallbacks += reset
    bindings.applyCallbacks += {
      val selected = values.firstOrNull { it.first.isSelected }
      if (selected != null && (selected.second == null || type.isInstance(selected.second))) {
        @Suppress("UNCHECKED_CAST")
        prop.set(selected.second as T)
      }
    }
    return this
  }
}
