package com.intellij.ide.licensing;

import kotlinx.coroutines.Deferred;

/**
 * The licensing service as the rest of the IDE sees it: the licensed items, the licence store and settings,
 * listeners for licence changes. ProxyService is the implementation.
 */
public abstract class SessionState {
  public abstract Iterable getItems(int tokenHigh, int tokenMid, short tokenLow);

  public abstract boolean isEnabled(long token);

  public abstract void addListener(String name, int tokenHigh, int tokenMid, String description, Listener listener, short tokenLow);

  public abstract void register(Handler handler, long token);

  public abstract ClientFactory createWrapper(long token);

  public abstract ClientSession2 getStore(int tokenHigh, int tokenMid, short tokenLow);

  public abstract String describe(long token);

  public abstract BuildInfoProvider getSettings(int tokenHigh, int tokenMid, short tokenLow);

  public abstract Deferred loadAllAsync(long token);
}
