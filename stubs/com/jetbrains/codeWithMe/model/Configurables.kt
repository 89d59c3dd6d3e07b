// Stand-in for the Code With Me protocol's remote settings models (com.jetbrains.codeWithMe.model); only the members this project calls.
package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ide.model.ProjectId
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.ConcurrentHashMap

/**
 * A child entry of a remote configurable.
 */
data class ConfigurableChild(val id: String, val displayName: String)

/**
 * Describes a configurable that lives on the host.
 */
data class ConfigurableInfo(
  val id: String,
  val parentId: String?,
  val displayName: String,
  val description: String?,
  val className: String,
  val weight: Int,
  val isTopComponentProvider: Boolean,
  val projectId: ProjectId?,
  val children: List<ConfigurableChild>?,
)

/**
 * Content of a configurable page.
 */
abstract class ConfigurableComponentContent

class BeControlConfigurableComponentContent(val beControl: BeControl) : ConfigurableComponentContent()

class EmptyConfigurableComponentContent : ConfigurableComponentContent()

/**
 * Requested page of a configurable; the host sets its [content].
 */
class ConfigurableComponent {
  val content: OptProperty<ConfigurableComponentContent> = OptProperty()
}

/**
 * Controls of the top component, set by the host.
 */
class TopComponentControllerModel {
  val topLeftComponent: Property<BeControl?> = Property(null)
  val showProgress: Property<Boolean> = Property(false)
  val showProject: Property<Boolean> = Property(false)
}

/**
 * Requested top component of a configurable; the host sets its parts.
 */
class TopComponentModel {
  val topComponent: OptProperty<BeControl> = OptProperty()
  val topComponentControllerModel: OptProperty<TopComponentControllerModel> = OptProperty()
}

/**
 * One open remote configurable.
 */
class ConfigurableModel(val id: String) {
  val isModified: Property<Boolean> = Property(false)
  val checkIsModified: Signal<Unit> = Signal()
  val apply: Signal<Unit> = Signal()
  val reset: Signal<Unit> = Signal()
  val contentComponent: Property<ConfigurableComponent?> = Property(null)
  val topComponentModel: Property<TopComponentModel?> = Property(null)
}

/**
 * A settings dialog session with the host; holds the configurables open in it by id.
 */
class RemoteSettingsSession {
  val configurablesModels: MutableMap<String, ConfigurableModel> = ConcurrentHashMap()
}
