package com.jetbrains.q.q.q.q.v.Q;

import com.jetbrains.q.q.q.q.v.R;
import com.jetbrains.q.q.q.q.v.k;

/** An algorithm identifier: the algorithm's object identifier with its (here always NULL or absent) parameters. */
public final class q {
    private final k algorithm;
    private final R parameters;

    public q(k algorithm, long key, R parameters) {
        if (algorithm == null) {
            throw new IllegalArgumentException("algorithm is null");
        }
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public k getAlgorithm() {
        return algorithm;
    }

    public R getParameters() {
        return parameters;
    }
}
