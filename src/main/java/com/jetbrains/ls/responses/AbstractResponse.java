package com.jetbrains.ls.responses;

/** Common part of the license server's answers: a message for the user. */
public abstract class AbstractResponse {
  String message;

  protected AbstractResponse() {
  }

  protected AbstractResponse(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
