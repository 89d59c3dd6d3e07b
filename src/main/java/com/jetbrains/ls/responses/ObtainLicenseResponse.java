package com.jetbrains.ls.responses;

/** The license server's answer to a request for a license. */
public class ObtainLicenseResponse extends AbstractResponse {
  public ObtainLicenseResponse() {
  }

  public ObtainLicenseResponse(String message) {
    super(message);
  }
}
