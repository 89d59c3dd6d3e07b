/*
 * Binds SHA-256 and its identifier to DigestHandler's name matching.
 */
package com.jetbrains.reflect;

import com.jetbrains.q.q.q.q.a.Q.M;

/** Opens SHA-256 channels. */
final class SessionFactory extends DigestHandler {
    SessionFactory() {
        super("SHA-256", M::new, M.OID);
    }
}
