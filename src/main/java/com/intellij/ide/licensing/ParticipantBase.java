package com.intellij.ide.licensing;

/** Collects the text of the one property the context selects; keeps the given value if there is none. */
final class ParticipantBase implements JsonHandler {
  private final CallContext context;
  String value;

  ParticipantBase(String value, CallContext context, long key) {
    this.value = value;
    this.context = context;
  }

  @Override
  public boolean invokeMethod(int classId, int objectId, String name, String value, short callId) {
    if (name != null && context.matches(name)) {
      this.value = value;
    }
    return true;
  }
}
