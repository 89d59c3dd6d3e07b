package com.intellij.ide.licensing;

import com.intellij.jbaccount.model.ModelNode;

/** A licence ticket obtained from a licence server, kept in the licence store. */
public class ProjectRef implements ModelNode {
}
