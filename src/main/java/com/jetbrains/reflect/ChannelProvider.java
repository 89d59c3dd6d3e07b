/*
 * Binds SHA-384 and its identifier to DigestHandler's name matching.
 */
package com.jetbrains.reflect;

import com.jetbrains.q.q.q.q.a.Q.Q;

/** Opens SHA-384 channels. */
final class ChannelProvider extends DigestHandler {
    ChannelProvider() {
        super("SHA-384", Q::new, Q.OID);
    }
}
