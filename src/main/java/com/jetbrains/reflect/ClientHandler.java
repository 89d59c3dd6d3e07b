/*
 * Binds SHA-224 and its identifier to DigestHandler's name matching.
 */
package com.jetbrains.reflect;

import com.jetbrains.q.q.q.q.a.Q.E;

/** Opens SHA-224 channels. */
final class ClientHandler extends DigestHandler {
    ClientHandler() {
        super("SHA-224", E::new, E.OID);
    }
}
