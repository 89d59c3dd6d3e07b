package com.intellij.ide.licensing;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

/**
 * Base of one licensing session (the IDE itself or a paid plugin). ProxyService keeps them by name.
 * <p>
 * The static accessors return the control-flow marker the obfuscated code branches on: it is never set,
 * so every caller takes its normal (marker == null) path.
 */
public abstract class LicenseUtil {
  private static String marker;

  private final LazyReference<?> result;
  private final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);
  private volatile boolean active;
  private volatile boolean closed;

  protected LicenseUtil(long key, LazyReference<?> result) {
    this.result = result;
  }

  static String current() {
    return marker;
  }

  static String flowState() {
    return marker;
  }

  static String getFlag() {
    return marker;
  }

  static String getAlgorithm() {
    return marker;
  }

  protected abstract boolean getFlag(int high, int middle, short low);

  public abstract LicenseSettings getSettings(long key);

  public abstract ClientSession2 getLicenseStore(int high, int middle, short low);

  public abstract String describe(long key);

  public abstract BuildInfoProvider getSession(int high, int middle, short low);

  public abstract void dispatch(LicenseRequest request, long key);

  /** Whether the session may still run work: not once it has been cleaned up. */
  protected boolean canRun(long key) {
    return !closed;
  }

  protected void activate(long key) {
    active = true;
  }

  protected void deactivate(long key) {
    active = false;
  }

  /** Completes with the session's result the first time it is asked for. */
  public Deferred getDeferred(long key) {
    if (!deferred.isCompleted() && !closed) {
      deferred.complete(result.get());
    }
    return deferred;
  }

  protected void cleanUp(long key) {
    closed = true;
    active = false;
    deferred.cancel(null);
  }
}
