// Stand-in for the Code With Me protocol's unattended host control model (com.jetbrains.codeWithMe.model); only the members this project calls.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.util.reactive.OptProperty

/**
 * Calls between the client and an unattended host.
 */
class CodeWithMeUnattendedHostControlModel {
  val checkProjectTrust: RdCall<Unit, Boolean> = RdCall()
  val isPluginEnabled: RdCall<String, Boolean> = RdCall()
  val licensingFacadeJson: OptProperty<String> = OptProperty()
}

val IProtocol.codeWithMeUnattendedHostControlModel: CodeWithMeUnattendedHostControlModel
  get() = getOrCreateExtension(CodeWithMeUnattendedHostControlModel::class) { CodeWithMeUnattendedHostControlModel() }
