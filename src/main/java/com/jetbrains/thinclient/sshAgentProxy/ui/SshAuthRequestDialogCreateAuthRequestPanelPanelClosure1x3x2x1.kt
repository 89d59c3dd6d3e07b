package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.ui.dsl.builder.Cell
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.JComponent
import javax.swing.SwingUtilities

// Looks for a default key in the user's .ssh directory; the key found is used when no key file is entered,
// and is shown as the tooltip of the key field.
internal class SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(
  private val authDialogState: AuthDialogState,
  private val keyTextField: Cell<JComponent>,
) : suspend (CoroutineScope) -> Unit {
  private companion object {
    // Key files ssh tries by default, in its order
    val DEFAULT_KEY_NAMES = listOf("id_ed25519", "id_ecdsa", "id_ecdsa_sk", "id_ed25519_sk", "id_rsa", "id_dsa")
  }

  override suspend fun invoke(scope: CoroutineScope) {
    val sshDirectory = Path.of(System.getProperty("user.home"), ".ssh")
    val key = DEFAULT_KEY_NAMES.map { sshDirectory.resolve(it) }.firstOrNull { Files.isRegularFile(it) } ?: return
    val keyPath = key.toString()
    authDialogState.connectionParams.autodetectedKeyPath = keyPath
    SwingUtilities.invokeLater {
      keyTextField.component.toolTipText = keyPath
    }
  }
}
