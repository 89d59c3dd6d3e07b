/*
 * Keeps what the licensing of one client connection needs when its host licenses the product as
 * one of its plugins: the product, the host's plugins, the version, the client's plugins, a
 * licence server address, the project still to come and two Kotlin callbacks on that project. The
 * constructor stores each reference as given, with no checks or copies.
 */
package com.intellij.ide.Q.a;

import com.intellij.ide.Q.E.A;
import com.intellij.ide.Q.S;
import com.intellij.openapi.project.Project;
import com.intellij.platform.split.connection.q.Y;
import com.intellij.ui.LicensingFacade;

import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Licensing of a client connected to a host whose product is licensed as one of its plugins. */
public class Q0 extends Qs {
  private final S q;
  private final List<Y> Q;
  private final String v;
  private final List<A> a;
  private final String E;
  private final CompletableFuture<Project> A;
  /**
   * A Kotlin callback taking the project and a flag; it returns Unit, so only its side effect
   * matters.
   */
  private final Function2<Project, Boolean, Unit> M;
  /**
   * A Kotlin callback taking the project and the platform's LicensingFacade.
   */
  private final Function2<Project, LicensingFacade, Unit> t;
  private final File T;

  public Q0(S product, List<Y> hostPlugins, String version, List<A> plugins, String licenseServerUrl,
      CompletableFuture<Project> project, Function2<Project, Boolean, Unit> onTrustDecision,
      Function2<Project, LicensingFacade, Unit> onLicensingChanged, long key, File configDir) {
    q = product;
    Q = hostPlugins;
    v = version;
    a = plugins;
    E = licenseServerUrl;
    A = project;
    M = onTrustDecision;
    t = onLicensingChanged;
    T = configDir;
  }
}
