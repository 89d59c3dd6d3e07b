package com.intellij.ide.licensing;

/** The build info of a plugin product, reached over its own licensing channel. */
final class Channel implements BuildInfoProvider {
  private final ClientSession3 owner;
  private final String name;
  private final int channelId;

  Channel(ClientSession3 owner, String name, long key, int channelId) {
    this.owner = owner;
    this.name = name;
    this.channelId = channelId;
  }
}
