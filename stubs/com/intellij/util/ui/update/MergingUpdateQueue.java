// Stand-in for the IntelliJ Platform's MergingUpdateQueue (host program); only the members this project calls.
package com.intellij.util.ui.update;

import javax.swing.JComponent;
import javax.swing.Timer;
import java.util.ArrayList;
import java.util.List;

// Collects updates for mergingTimeSpan ms, drops the ones eaten or replaced by newer ones, then runs the rest on the EDT.
public class MergingUpdateQueue {
  public static final JComponent ANY_COMPONENT = new JComponent() {
  };

  private final String name;
  private final List<Update> pending = new ArrayList<>();
  private final Timer timer;
  private final boolean active;

  public MergingUpdateQueue(String name, int mergingTimeSpan, boolean isActive, JComponent modalityStateComponent) {
    this.name = name;
    this.active = isActive;
    timer = new Timer(Math.max(mergingTimeSpan, 0), e -> flush());
    timer.setRepeats(false);
  }

  public void setMergingTimeSpan(int timeSpan) {
    timer.setInitialDelay(Math.max(timeSpan, 0));
  }

  public void queue(Update update) {
    synchronized (pending) {
      for (Update queued : pending) {
        if (queued.canEat(update)) {
          return;
        }
      }
      pending.removeIf(queued -> update.canEat(queued) || queued.getIdentity().equals(update.getIdentity()));
      pending.add(update);
    }
    if (active) {
      timer.restart();
    }
  }

  private void flush() {
    List<Update> toRun;
    synchronized (pending) {
      toRun = new ArrayList<>(pending);
      pending.clear();
    }
    for (Update update : toRun) {
      update.run();
    }
  }

  @Override
  public String toString() {
    return name;
  }
}
