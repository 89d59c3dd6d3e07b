package com.jetbrains.ls.responses;

/** Why the license server refused a trial. */
public enum TrialRejectedReason {
  TRIAL_ALREADY_USED,
  TRIAL_NOT_AVAILABLE,
  OTHER
}
