package com.intellij.ide.Q.a;

import com.intellij.openapi.util.NlsContexts;

/** Base of the licensing sessions of a client: the owner that created the session and its description. */
abstract class T {
  final Qs q;
  @NlsContexts.DetailedDescription
  final String Q;

  T(Qs owner, @NlsContexts.DetailedDescription String description) {
    q = owner;
    Q = description;
  }
}
