package com.intellij.license.model;

import com.intellij.client.model.ModelNode;

import java.util.Date;

/**
 * A licence: who holds it, its key, the period it is valid for and the kind of licence it is.
 * The long (or int/int/short) parameters are the call keys of the obfuscated code; they hold no data.
 */
public abstract class LicenseBase implements ModelNode, com.intellij.jbaccount.model.ModelNode {
  public abstract String getLicensee(long key);

  public abstract String getLicenseKey(int keyHigh, int keyMid, short keyLow);

  public abstract Date getValidFrom(long key);

  public abstract Date getValidUntil(long key);

  public abstract boolean isValid(long key);

  public abstract String buildLabel(long key);

  public abstract boolean isEnterprise(long key);

  public abstract boolean isFreeEdition(long key);

  public abstract boolean isConfirmed(long key);

  public abstract boolean isProfessional(long key);

  public abstract boolean isLicensed(long key);

  public abstract boolean isOpenSource(int keyHigh, int keyMid, short keyLow);

  public abstract int getGracePeriod(long key);
}
