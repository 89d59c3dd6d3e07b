// Stand-in for the IntelliJ Platform's HtmlChunk (host program); only the members this project calls.
package com.intellij.openapi.util.text;

import java.util.ArrayList;
import java.util.List;

// A piece of HTML: raw text or an element with children.
public abstract class HtmlChunk {
  public static Element tag(String name) {
    return new Element(name, List.of());
  }

  public static Element body() {
    return tag("body");
  }

  public static Element html() {
    return tag("html");
  }

  // Text inserted as is, without escaping
  public static HtmlChunk raw(String html) {
    return new HtmlChunk() {
      @Override
      void appendTo(StringBuilder builder) {
        builder.append(html);
      }
    };
  }

  // An element that has this chunk as its only child
  public Element wrapWith(Element element) {
    return element.child(this);
  }

  abstract void appendTo(StringBuilder builder);

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    appendTo(builder);
    return builder.toString();
  }

  public static final class Element extends HtmlChunk {
    private final String name;
    private final List<HtmlChunk> children;

    private Element(String name, List<HtmlChunk> children) {
      this.name = name;
      this.children = children;
    }

    Element child(HtmlChunk chunk) {
      List<HtmlChunk> newChildren = new ArrayList<>(children);
      newChildren.add(chunk);
      return new Element(name, newChildren);
    }

    public Element addRaw(String html) {
      return child(raw(html));
    }

    @Override
    void appendTo(StringBuilder builder) {
      builder.append('<').append(name).append('>');
      for (HtmlChunk chunk : children) {
        chunk.appendTo(builder);
      }
      builder.append("</").append(name).append('>');
    }
  }
}
