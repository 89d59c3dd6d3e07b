// Stand-in for jsch-agent-proxy's AgentProxy (com.jcraft.jsch.agentproxy); only the members this project calls.
package com.jcraft.jsch.agentproxy;

/**
 * Talks to an SSH agent through a {@link Connector}.
 */
public class AgentProxy {
  private final Connector connector;

  public AgentProxy(Connector connector) {
    this.connector = connector;
  }

  public Connector getConnector() {
    return connector;
  }
}
