// Stand-in for the IntelliJ Platform's SmartList (host program); only the members this project calls.
package com.intellij.util;

import java.util.ArrayList;

public class SmartList<E> extends ArrayList<E> {
  public SmartList() {
    super(1);
  }
}
