/*
 * Binds SHA-1 and its identifier to DigestHandler's name matching.
 */
package com.jetbrains.reflect;

import com.jetbrains.q.q.q.q.a.Q.A;

/** Opens SHA-1 channels. */
final class SecurityHandler extends DigestHandler {
    SecurityHandler() {
        super("SHA-1", A::new, A.OID);
    }
}
