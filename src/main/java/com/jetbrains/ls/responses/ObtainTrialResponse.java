package com.jetbrains.ls.responses;

import org.jetbrains.annotations.Nullable;

/** The license server's answer to a request for a trial; carries the reason when the trial was refused. */
public class ObtainTrialResponse extends AbstractResponse {
  TrialRejectedReason trialRejectedReason;

  public ObtainTrialResponse() {
  }

  public ObtainTrialResponse(String message, TrialRejectedReason trialRejectedReason) {
    super(message);
    this.trialRejectedReason = trialRejectedReason;
  }

  @Nullable
  public TrialRejectedReason getTrialRejectedReason() {
    return trialRejectedReason;
  }

  public void setTrialRejectedReason(TrialRejectedReason trialRejectedReason) {
    this.trialRejectedReason = trialRejectedReason;
  }
}
