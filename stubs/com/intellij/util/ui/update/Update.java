// Stand-in for the IntelliJ Platform's Update (host program); only the members this project calls.
package com.intellij.util.ui.update;

// A unit of work for MergingUpdateQueue; updates with equal identity replace each other.
public abstract class Update implements Runnable {
  private final Object identity;

  public Update(Object identity) {
    this.identity = identity;
  }

  public Object getIdentity() {
    return identity;
  }

  // Whether running this update makes the given one unnecessary.
  public boolean canEat(Update update) {
    return false;
  }
}
