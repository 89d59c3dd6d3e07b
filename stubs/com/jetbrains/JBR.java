// Stand-in for the JetBrains Runtime's JBR API (host program); only the members this project calls.
package com.jetbrains;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.FontRenderContext;

/**
 * Gives metrics that carry the given render context but keep plain FontMetrics defaults, with code
 * point widths taken from Font.getStringBounds, unlike the JetBrains Runtime, which measures
 * glyphs.
 */
public final class JBR {
  private JBR() {
  }

  // Font measurement with an explicit rendering context.
  public interface FontMetricsAccessor {
    FontMetrics getMetrics(Font font, FontRenderContext context);

    float codePointWidth(FontMetrics metrics, int codePoint);
  }

  public static FontMetricsAccessor getFontMetricsAccessor() {
    return new FontMetricsAccessor() {
      @Override
      public FontMetrics getMetrics(Font font, FontRenderContext context) {
        return new ContextFontMetrics(font, context);
      }

      @Override
      public float codePointWidth(FontMetrics metrics, int codePoint) {
        String text = new String(Character.toChars(codePoint));
        return (float)metrics.getFont().getStringBounds(text, metrics.getFontRenderContext()).getWidth();
      }
    };
  }

  private static final class ContextFontMetrics extends FontMetrics {
    private final FontRenderContext context;

    ContextFontMetrics(Font font, FontRenderContext context) {
      super(font);
      this.context = context;
    }

    @Override
    public FontRenderContext getFontRenderContext() {
      return context;
    }
  }
}
