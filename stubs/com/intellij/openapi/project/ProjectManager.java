// Stand-in for the IntelliJ Platform's ProjectManager (host program); only the members this project calls.
package com.intellij.openapi.project;

// Knows the default project (the template for new projects) and the open projects; none are opened here.
public final class ProjectManager {
  private static final ProjectManager instance = new ProjectManager();

  private final Project defaultProject = new Project() {
    @Override
    public boolean isDisposed() {
      return false;
    }

    @Override
    public String getLocationHash() {
      return "default";
    }

    @Override
    public String toString() {
      return "Project (Default)";
    }
  };

  private ProjectManager() {
  }

  public static ProjectManager getInstance() {
    return instance;
  }

  public Project getDefaultProject() {
    return defaultProject;
  }

  public Project[] getOpenProjects() {
    return new Project[0];
  }
}
