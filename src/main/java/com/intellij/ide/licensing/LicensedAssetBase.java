package com.intellij.ide.licensing;

import com.intellij.jbaccount.model.ModelNode;

/** A licence bought by a customer, kept in the licence store. */
public class LicensedAssetBase implements ModelNode {
}
