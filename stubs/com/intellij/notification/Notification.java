// Stand-in for the IntelliJ Platform's Notification (host program); only the members this project calls.
package com.intellij.notification;

import com.intellij.openapi.project.Project;
import org.jetbrains.annotations.Nullable;

import java.util.logging.Level;
import java.util.logging.Logger;

// A balloon message; here notify() writes it to the log of its group.
public class Notification {
  private final String groupId;
  private final String title;
  private final String content;
  private final NotificationType type;

  public Notification(String groupId, String title, String content, NotificationType type) {
    this.groupId = groupId;
    this.title = title;
    this.content = content;
    this.type = type;
  }

  public String getTitle() {
    return title;
  }

  public NotificationType getType() {
    return type;
  }

  public void notify(@Nullable Project project) {
    Level level = switch (type) {
      case ERROR -> Level.SEVERE;
      case WARNING -> Level.WARNING;
      case INFORMATION -> Level.INFO;
    };
    Logger.getLogger("notification." + groupId).log(level, title + ": " + content);
  }
}
