/*
 * Keeps what the licensing of one client connection needs when the host product is licensed on its
 * own. Unlike Q0, it keeps two separate lists of Y, for the host's plugins and the licensed ones,
 * and a build number next to the version. The constructor stores each reference as given, with no
 * checks or copies.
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

/** Licensing of a client connected to a host product that is licensed on its own. */
public class QP extends Qs {
  private final S q;
  private final List<Y> Q;
  private final List<Y> v;
  private final String a;
  private final String E;
  private final List<A> A;
  private final String M;
  private final CompletableFuture<Project> t;
  /**
   * A Kotlin callback taking the project and a flag; it returns Unit, so only its side effect
   * matters.
   */
  private final Function2<Project, Boolean, Unit> T;
  /**
   * A Kotlin callback taking the project and the platform's LicensingFacade.
   */
  private final Function2<Project, LicensingFacade, Unit> R;
  private final File V;

  public QP(S product, List<Y> hostPlugins, List<Y> licensedPlugins, String version, String buildNumber,
      List<A> plugins, long key, String licenseServerUrl, CompletableFuture<Project> project,
      Function2<Project, Boolean, Unit> onTrustDecision, Function2<Project, LicensingFacade, Unit> onLicensingChanged,
      File configDir) {
    q = product;
    Q = hostPlugins;
    v = licensedPlugins;
    a = version;
    E = buildNumber;
    A = plugins;
    M = licenseServerUrl;
    t = project;
    T = onTrustDecision;
    R = onLicensingChanged;
    V = configDir;
  }
}
