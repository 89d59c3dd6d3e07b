// Stand-in for the rd client's IPermittedModalities (com.jetbrains.rdclient.protocol); only the members this project calls.
package com.jetbrains.rdclient.protocol;

/**
 * Decides under which modal dialogs protocol messages may still be processed.
 */
public final class IPermittedModalities {
  private static final IPermittedModalities INSTANCE = new IPermittedModalities();

  private final ThreadLocal<Boolean> pumpAllowed = ThreadLocal.withInitial(() -> false);

  public static IPermittedModalities getInstance() {
    return INSTANCE;
  }

  /**
   * Lets protocol messages be processed while the current modal state lasts on this thread.
   */
  public void allowPumpProtocolUnderCurrentModality() {
    pumpAllowed.set(true);
  }
}
