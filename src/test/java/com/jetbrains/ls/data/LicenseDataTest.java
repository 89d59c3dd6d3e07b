/*
 * Checks that cloning a license gives a separate object whose own fields change independently,
 * while the product list is shared by reference between the original and the copy.
 */
package com.jetbrains.ls.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Date;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class LicenseDataTest {
  @Test
  void licenceWithProductsClonesIntoIndependentCopy() {
    ProductData product = new ProductData("II", new Date(0), new Date(1000), false,
        Map.of(ProductDataProperties.TRIAL, "true"));
    LicenseData licence = new LicenseData("ID1", "Licensee", "personal", "Assignee", "a@b.c", null, true, false,
        List.of(product), "hash", 7, "meta", true, false);

    LicenseData copy = licence.clone();
    copy.setLicenseId("ID2");

    assertNotSame(licence, copy);
    assertEquals("ID1", licence.getLicenseId());
    assertEquals("ID2", copy.getLicenseId());
    assertEquals(7, copy.getGracePeriodDays());
    // assertSame pins clone as shallow for products: the copy holds the same list object, not a
    // copy of it.
    assertSame(licence.getProducts(), copy.getProducts());
    // The lookup uses the literal key trial, so the test also requires ProductDataProperties.TRIAL
    // to be that string.
    assertEquals("true", copy.getProducts().get(0).getProperties().get("trial"));
  }
}
