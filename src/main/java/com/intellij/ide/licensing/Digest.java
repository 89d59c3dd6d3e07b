package com.intellij.ide.licensing;

/** Reads one part of a licence description; the licence passes it to the description's reader. */
final class Digest implements JsonHandler {
}
