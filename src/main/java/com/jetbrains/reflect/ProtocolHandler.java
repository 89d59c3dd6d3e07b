/*
 * Binds SHA-512 and its identifier to DigestHandler's name matching.
 */
package com.jetbrains.reflect;

import com.jetbrains.q.q.q.q.a.Q.v;

/** Opens SHA-512 channels. */
final class ProtocolHandler extends DigestHandler {
    ProtocolHandler() {
        super("SHA-512", v::new, v.OID);
    }
}
