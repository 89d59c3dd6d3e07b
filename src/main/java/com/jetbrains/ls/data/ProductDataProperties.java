/*
 * Supplies ten property-name constants, decoded once at class load from two encoded blocks, and
 * one mutable static value shared with LicenseData and ProductData. Position in the decoded array
 * fixes which constant receives which name.
 */
package com.jetbrains.ls.data;

public class ProductDataProperties {
  public static final String TRIAL;
  @Deprecated
  public static final String USERS;
  public static final String ASSET_DATA_ID;
  public static final String CURRENT_USERS;
  public static final String UPCOMING_USERS;
  public static final String UPCOMING_USERS_DATE;
  public static final String QODANA_PLAN;
  public static final String QODANA_CUSTOMER_CODE;
  public static final String QODANA_CUSTOMER_COUNTRY;
  public static final String QODANA_LICENSEE_EMAIL;
  /**
   * Set to null here at class load, set by the ProductData constructor, and read by the
   * LicenseData constructor.
   */
  private static String propertyValue;

  static {
    // the property names are stored XOR-encoded in two length-prefixed blocks and decoded once at class load
    String[] prop_values = new String[10];
    int ctr1 = 0;
    String slice_value = "bK[\015\006\005cJW\036\031\013wJA\011\0364LbX{\010\014uL@\036\017\036YCJW\036\031\015cIQ\003\007\031CqlA\011\030\003\021cIQ\003\007\031CqlA\011\030\003iwMW\012gVV\015\004\021}zX\\\022gVV\015\004\021ncJF\003\007\025_UVV\011\025gVV\015\004\021ncJF\003\007\025_UVG\002\036\002T";
    int slice1 = "bK[\015\006\005cJW\036\031\013wJA\011\0364LbX{\010\014uL@\036\017\036YCJW\036\031\015cIQ\003\007\031CqlA\011\030\003\021cIQ\003\007\031CqlA\011\030\003iwMW\012gVV\015\004\021}zX\\\022gVV\015\004\021ncJF\003\007\025_UVV\011\025gVV\015\004\021ncJF\003\007\025_UVG\002\036\002T".length();
    setPropertyValue(null);
    // The first segment is 5 characters long; after that, the character just before each segment
    // gives that segment's length.
    int slice = 5;
    int prop_index = -1;
    int key = 74;
    boolean secondBlock = false;
    while (true) {
      prop_index++;
      // prop_index starts at -1 and is incremented first, so the first slice begins at 0 and each
      // later slice skips its length character.
      char[] array = slice_value.substring(prop_index, prop_index + slice).toCharArray();
      int start = 0;
      do {
        // Each character is XORed with the block key combined with one character of a 7-character
        // string, chosen by position % 7.
        array[start] = ((char) (array[start] ^ (key ^ "\\sx& :g".charAt(start % 7))));
        start++;
      }
      while (start < array.length);
      prop_values[ctr1++] = new String(array).intern();
      // Moves past the segment just read; while still inside the block, the character there
      // becomes the next length.
      if ((prop_index += slice) < slice1) {
        slice = slice_value.charAt(prop_index);
        continue;
      }
      if (secondBlock) {
        break;
      }
      // The second block is a single 19-character segment, so after one pass prop_index reaches
      // its length and the loop ends.
      slice_value = "J{{ )<LRwz/48e~y~(+";
      slice1 = "J{{ )<LRwz/48e~y~(+".length();
      slice = 19;
      prop_index = -1;
      key = 103;
      secondBlock = true;
    }
    TRIAL = prop_values[0];
    USERS = prop_values[1];
    ASSET_DATA_ID = prop_values[2];
    CURRENT_USERS = prop_values[3];
    UPCOMING_USERS = prop_values[4];
    UPCOMING_USERS_DATE = prop_values[5];
    QODANA_PLAN = prop_values[6];
    QODANA_CUSTOMER_CODE = prop_values[7];
    QODANA_CUSTOMER_COUNTRY = prop_values[8];
    QODANA_LICENSEE_EMAIL = prop_values[9];
  }

  public static void setPropertyValue(final String propertyValue) {
    ProductDataProperties.propertyValue = propertyValue;
  }

  public static String getPropertyValue() {
    return ProductDataProperties.propertyValue;
  }
}
