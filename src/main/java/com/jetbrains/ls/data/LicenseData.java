/*
 * Holds one license record as fields with getters and setters, and gives a shallow copy through
 * clone. The auto-prolongation flag lives in two fields: the full constructor and
 * setAutoProlongated write both, while getAutoProlongated reads only isAutoProlongated. The
 * message used when cloning fails is built once, by the static initializer at class load. The full
 * constructor also reads the static value in ProductDataProperties, which the ProductData
 * constructor can set, so the order in which the two kinds of object are built decides which
 * branch runs.
 */
package com.jetbrains.ls.data;

import com.intellij.ide.Q.s;

import java.util.List;

public class LicenseData implements Cloneable {
  String licenseId;
  String licenseeName;
  String licenseeType;
  String assigneeName;
  String assigneeEmail;
  String licenseRestriction;
  Boolean checkConcurrentUse;
  /**
   * Stored by reference by the constructor and the setter, and returned as is by the getter, so a
   * clone shares this list and its elements.
   */
  List<ProductData> products;
  String metadata;
  String hash;
  /**
   * Primitive, so the no-argument constructor leaves it at 0, while every Boolean field starts as
   * null.
   */
  int gracePeriodDays;
  /**
   * Kept equal to isAutoProlongated by the full constructor and setAutoProlongated; no getter here
   * reads it.
   */
  @Deprecated
  Boolean autoProlongated;
  Boolean isAutoProlongated;
  Boolean isTrial;
  Boolean isAiAllowed;
  private static final String ASSERTION_MESSAGE;

  static {
    // the message is stored XOR-encoded and decoded once at class load
    char[] chars = "@Zx4J\0251HRo0\004\017',pw>J\0035n_~qF\023 ,Pw>J\003|%\023}0M\0121h".toCharArray();
    int index = 0;
    // A do-while runs the body before testing, which is fine here because the array is not empty.
    do {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 121;
          break;
        case 1:
          mask = 70;
          break;
        case 2:
          mask = 110;
          break;
        case 3:
          mask = 36;
          break;
        case 4:
          mask = 81;
          break;
        case 5:
          mask = 19;
          break;
        default:
          mask = 33;
          break;
      }
      chars[index] = (char)(chars[index] ^ (117 ^ mask));
      index++;
    }
    while (index < chars.length);
    ASSERTION_MESSAGE = new String(chars).intern();
  }

  /**
   * Leaves the reference fields null, so values come only from the setters that follow.
   */
  public LicenseData () {
  }

  /**
   * The parameter order differs from the field order: isAutoProlongated comes before products, and
   * hash and gracePeriodDays come before metadata.
   */
  public LicenseData(String licenseId, String licenseeName, String licenseeType, String assigneeName, String assigneeEmail,
                     String licenseRestriction, Boolean checkConcurrentUse, Boolean isAutoProlongated, List<ProductData> products,
                     String hash, int gracePeriodDays, String metadata, Boolean isTrial, Boolean isAIAllowed) {
    this.licenseId = licenseId;
    this.licenseeName = licenseeName;
    this.licenseeType = licenseeType;
    this.assigneeName = assigneeName;
    this.assigneeEmail = assigneeEmail;
    this.licenseRestriction = licenseRestriction;
    this.checkConcurrentUse = checkConcurrentUse;
    this.isAutoProlongated = isAutoProlongated;
    // Written from the same argument so the deprecated mirror matches the current field.
    this.autoProlongated = isAutoProlongated;
    this.products = products;
    this.metadata = metadata;
    this.hash = hash;
    this.gracePeriodDays = gracePeriodDays;
    this.isTrial = isTrial;
    this.isAiAllowed = isAIAllowed;
    // Takes this branch only when the static value in ProductDataProperties is non-null, for
    // example after a ProductData constructor has set it to an empty string.
    if (ProductDataProperties.getPropertyValue() != null) {
      s.q(new String[4]);
    }
  }

  public String getLicenseId() {
    return licenseId;
  }

  public void setLicenseId(String licenseId) {
    this.licenseId = licenseId;
  }

  public String getLicenseeName() {
    return licenseeName;
  }

  public void setLicenseeName(String licenseeName) {
    this.licenseeName = licenseeName;
  }

  public String getLicenseeType() {
    return licenseeType;
  }

  public void setLicenseeType(String licenseeType) {
    this.licenseeType = licenseeType;
  }

  public String getAssigneeName() {
    return assigneeName;
  }

  public void setAssigneeName(String assigneeName) {
    this.assigneeName = assigneeName;
  }

  public String getAssigneeEmail() {
    return assigneeEmail;
  }

  public void setAssigneeEmail(String assigneeEmail) {
    this.assigneeEmail = assigneeEmail;
  }

  public String getLicenseRestriction() {
    return licenseRestriction;
  }

  public void setLicenseRestriction(String licenseRestriction) {
    this.licenseRestriction = licenseRestriction;
  }

  /**
   * Boolean getters like this one can return null, so unboxing the result straight into a boolean
   * throws NullPointerException.
   */
  public Boolean getCheckConcurrentUse() {
    return checkConcurrentUse;
  }

  public void setCheckConcurrentUse(Boolean checkConcurrentUse) {
    this.checkConcurrentUse = checkConcurrentUse;
  }

  public List<ProductData> getProducts() {
    return products;
  }

  public void setProducts(List<ProductData> products) {
    this.products = products;
  }

  public String getMetadata() {
    return metadata;
  }

  public void setMetadata(String metadata) {
    this.metadata = metadata;
  }

  public String getHash() {
    return hash;
  }

  public void setHash(String hash) {
    this.hash = hash;
  }

  public int getGracePeriodDays() {
    return gracePeriodDays;
  }

  public void setGracePeriodDays(int gracePeriodDays) {
    this.gracePeriodDays = gracePeriodDays;
  }

  /**
   * Reads only isAutoProlongated, so a value written straight into the deprecated field from
   * inside the package is not returned here.
   */
  public Boolean getAutoProlongated() {
    return isAutoProlongated;
  }

  public void setAutoProlongated(Boolean autoProlongated) {
    isAutoProlongated = autoProlongated;
    this.autoProlongated = autoProlongated;
  }

  public Boolean getTrial() {
    return isTrial;
  }

  public void setTrial(Boolean trial) {
    isTrial = trial;
  }

  public Boolean getAiAllowed() {
    return isAiAllowed;
  }

  public void setAiAllowed(Boolean aiAllowed) {
    isAiAllowed = aiAllowed;
  }

  /**
   * The copy is shallow: the strings are immutable, but the products list and its ProductData
   * objects are shared with the original.
   */
  @Override
  public LicenseData clone() {
    try {
      return (LicenseData)super.clone();
    }
    catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so Object.clone does not throw this exception and the
      // branch is not reached.
      throw new AssertionError(ASSERTION_MESSAGE, e);
    }
  }
}
