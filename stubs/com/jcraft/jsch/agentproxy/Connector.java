// Stand-in for jsch-agent-proxy's Connector (com.jcraft.jsch.agentproxy); only the members this project calls.
package com.jcraft.jsch.agentproxy;

/**
 * A way of reaching an SSH agent.
 */
public interface Connector {
  /**
   * Sends one agent request (message type byte and payload) and returns the agent's reply (type byte and payload).
   */
  byte[] query(byte[] request) throws java.io.IOException;
}
