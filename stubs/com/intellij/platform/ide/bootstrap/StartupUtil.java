// Stand-in for the IntelliJ Platform's StartupUtil (host program); only the members this project calls.
package com.intellij.platform.ide.bootstrap;

import kotlinx.coroutines.CompletableDeferred;

public final class StartupUtil {
  // Completed with whether this is the first start of the IDE; null until startup has begun.
  public static volatile CompletableDeferred<Boolean> isInitialStart;

  private StartupUtil() {
  }
}
