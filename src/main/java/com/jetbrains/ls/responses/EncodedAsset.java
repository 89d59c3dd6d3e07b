package com.jetbrains.ls.responses;

import java.util.Objects;

/** A licensed asset as it is stored encoded: its licensee code. */
public final class EncodedAsset {
  private final String code;

  public EncodedAsset(String code) {
    this.code = code;
  }

  public String getCode() {
    return code;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof EncodedAsset && Objects.equals(code, ((EncodedAsset)o).code);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(code);
  }

  @Override
  public String toString() {
    return code;
  }
}
