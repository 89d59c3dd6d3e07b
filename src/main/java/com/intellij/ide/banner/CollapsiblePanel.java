package com.intellij.ide.banner;

import com.intellij.icons.AllIcons;
import com.intellij.ide.common.SessionState;
import com.intellij.ide.common.dialogs.ArrowButton;
import com.intellij.ide.feedback.Observer;
import com.intellij.ide.common.dialogs.feedback.Question;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.components.JBBox;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;
import com.jetbrains.codeWithMe.model.k;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Fields and methods are reached through keyed reflective lookups.
class CollapsiblePanel extends JBPanel<CollapsiblePanel> {
  @NotNull private final AtomicBoolean expanded = new AtomicBoolean(false);
  @Nullable private ArrowButton arrow;
  @Nullable private JEditorPane hintPane;
  final SettingsPanel settingsPanel;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the encoded string table.
  static {
    String[] table = new String[7];
    int count = 0;
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '=';
    int position = -1;
    nextChunk:
    while (true) {
      int seed = 15;
      position++;
      String chunk = packed.substring(position, position + chunkLength);
      int stage = -1;
      while (true) {
        int currentStage = stage;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int cursor = 0;
        int shift = seed;
        int decoding;
        if (charCount <= 1) {
          decoding = 0;
        } else {
          decoding = 1;
        }
        while (true) {
          if (decoding != 0) {
            if (charCount <= cursor) {
              String value = new String(chars).intern();
              switch (currentStage) {
                case 0:
                  table[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    break;
                  }
                  encodedStrings = table;
                  decodedStrings = new String[7];
                  break nextChunk;
                default:
                  table[count++] = value;
                  if ((position += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(position);
                    continue nextChunk;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = '\u0006';
                  position = -1;
                  break;
              }
              seed = 109;
              position++;
              chunk = packed.substring(position, position + chunkLength);
              stage = 0;
              break;
            }
            decoding = 0;
            continue;
          }
          int mask = shift;
          int at = cursor;
          while (true) {
            char original = chars[at];
            int salt;
            switch (cursor % 7) {
              case 0:
                salt = 13;
                break;
              case 1:
                salt = 13;
                break;
              case 2:
                salt = 99;
                break;
              case 3:
                salt = 55;
                break;
              case 4:
                salt = 118;
                break;
              case 5:
                salt = 86;
                break;
              default:
                salt = 65;
                break;
            }
            chars[at] = (char) (original ^ (mask ^ salt));
            cursor++;
            if (shift != 0) {
              decoding = 1;
              break;
            }
            mask = shift;
            at = shift;
          }
        }
      }
    }
  }

  CollapsiblePanel(@NotNull SettingsPanel settingsPanel, long key, @NotNull Observer observer) {
    super(new GridBagLayout());
    long initKey = key ^ 0x6fde5c8cfeedL;
    int initKeyHigh = (int) (initKey >>> 32);
    int initKeyMid = (int) (initKey << 32 >>> 48);
    int initKeyLow = (int) (initKey << 48 >>> 48);
    long listenerKey = key ^ 0x70cf78807c7L;
    this.settingsPanel = settingsPanel;
    try {
      Object[] initArgs = k.a(initKeyHigh, initKeyMid, this, (short) initKeyLow);
      Method initMethod = k.d(4785914781234973797L, key);
      try {
        initMethod.invoke(null, initArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] listenerArgs = k.a(k.c(4762843190290007628L, key).get(null),
                                  k.c(4762941852126629126L, key).get(null),
                                  (Consumer<Pair>) pair -> rebuild(observer, pair), listenerKey);
      Method addListener = k.d(4785421636162933816L, key);
      try {
        addListener.invoke(observer, listenerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void populate(int keyHigh, int keyMid, @NotNull Observer observer, List questions, short keyLow,
                        boolean legalNoticeEnabled) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long noticeKey = key ^ 0x4889e16719faL;
      int noticeKeyHigh = (int) (noticeKey >>> 32);
      int noticeKeyMid = (int) (noticeKey << 32 >>> 48);
      int noticeKeyLow = (int) (noticeKey << 48 >>> 48);
      long addKey = key ^ 0x386546c8e4dcL;
      long checkBoxKey = key ^ 0x6d982ec874b4L;
      int checkBoxKeyHigh = (int) (checkBoxKey >>> 32);
      int checkBoxKeyMid = (int) (checkBoxKey << 32 >>> 48);
      int checkBoxKeyLow = (int) (checkBoxKey << 48 >>> 48);
      long stateKey = key ^ 0x2c178dfbc555L;
      int stateKeyHigh = (int) (stateKey >>> 32);
      int stateKeyMid = (int) (stateKey << 32 >>> 48);
      int stateKeyLow = (int) (stateKey << 48 >>> 48);
      long messageKey = key ^ 0x518702ef57aaL;
      long paneKey = key ^ 0xe5376c355b5L;
      int paneKeyHigh = (int) (paneKey >>> 32);
      int paneKeyMid = (int) (paneKey << 32 >>> 48);
      int paneKeyLow = (int) (paneKey << 48 >>> 48);
      long arrowKey = key ^ 0x47fe202ed2afL;
      SessionState[] states = SessionStates.current();
      GridBag gridBag = new GridBag()
        .setDefaultAnchor(GridBagConstraints.NORTHWEST)
        .setDefaultWeightX(1.0)
        .setDefaultFill(GridBagConstraints.HORIZONTAL);
      IllegalArgumentException failure;
      IllegalArgumentException rethrown;
      body:
      {
        int flag;
        SessionState[] statesCheck;
        afterNotice:
        {
          checkList:
          {
            afterPanel:
            {
              IllegalArgumentException caught;
              try {
                flag = legalNoticeEnabled ? 1 : 0;
                statesCheck = states;
                if (keyMid < 0) {
                  break afterNotice;
                }
                if (statesCheck == null) {
                  break checkList;
                }
                if (flag == 0) {
                  break afterPanel;
                }
              } catch (IllegalArgumentException e) {
                try {
                  throw propagate(e);
                } catch (IllegalArgumentException e1) {
                  caught = e1;
                  throw propagate(caught);
                }
              }
              try {
                Object notice = k.c(-2861294251783155926L, key).get(this);
                Object[] noticeArgs = k.a(noticeKeyHigh, noticeKeyMid, (short) noticeKeyLow);
                Method createPanel = k.d(-2861345192265793019L, key);
                JPanel panel;
                try {
                  panel = (JPanel) createPanel.invoke(notice, noticeArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                add(panel, gridBag.nextLine().insetBottom(20));
                break afterPanel;
              } catch (IllegalArgumentException e) {
                caught = e;
              }
              throw propagate(caught);
            }
            Object[] testArgs = k.d();
            Method listTest = k.d(-2736869424113321315L, key);
            try {
              flag = ((Boolean) listTest.invoke(questions, testArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          try {
            statesCheck = states;
          } catch (IllegalArgumentException e) {
            failure = e;
            break body;
          }
        }
        afterSeparator:
        {
          addCheckBoxes:
          {
            try {
              if (statesCheck == null) {
                break afterSeparator;
              }
              if (flag == 0) {
                break addCheckBoxes;
              }
            } catch (IllegalArgumentException e) {
              failure = e;
              break body;
            }
            try {
              Object notice = k.c(-2861294251783155926L, key).get(this);
              Object noticeSource = k.c(-2861294251783155926L, key).get(this);
              Object[] registerArgs = k.a(addKey, k.c(-2861450692494952406L, key).get(noticeSource));
              Method register = k.d(-2773281513402398934L, key);
              try {
                register.invoke(notice, registerArgs);
                return;
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (IllegalArgumentException e) {
              rethrown = e;
              throw propagate(rethrown);
            }
          }
          flag = 0;
        }
        int index = flag;
        Object titleContent;
        int titleKeyHigh;
        while (true) {
          int current = index;
          Object[] sizeArgs = k.d();
          Method sizeMethod = k.d(-2733871310710784312L, key);
          int size;
          try {
            size = (Integer) sizeMethod.invoke(questions, sizeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          titleChosen:
          {
            hintDone:
            {
              if (current < size) {
                Object[] getArgs = k.a(index);
                Method getMethod = k.d(-2734646125699723878L, key);
                Object item;
                try {
                  item = getMethod.invoke(questions, getArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Question question = (Question) item;
                Object[] textArgs = k.d();
                Method textMethod = k.d(-2861095190111349849L, key);
                Object text;
                try {
                  text = textMethod.invoke(question, textArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] checkBoxArgs = k.a(text, checkBoxKeyHigh, checkBoxKeyMid, (short) checkBoxKeyLow);
                Method createCheckBox = k.d(-2860379444269277113L, key);
                JCheckBox createdCheckBox;
                try {
                  createdCheckBox = (JCheckBox) createCheckBox.invoke(null, checkBoxArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                JCheckBox checkBox = createdCheckBox;
                Object[] idArgs = k.d();
                Method idMethod = k.d(-2763839272696462735L, key);
                Object id;
                try {
                  id = idMethod.invoke(question, idArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] stateArgs = k.a(stateKeyHigh, stateKeyMid, id, (short) stateKeyLow);
                Method stateMethod = k.d(-2860602080069361308L, key);
                boolean selected;
                try {
                  selected = (Boolean) stateMethod.invoke(observer, stateArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                checkBox.setSelected(selected);
                checkBox.addActionListener(event -> applyCheckBox(observer, question, checkBox, event));
                GridBag constraints = gridBag.nextLine();
                SessionState[] statesAfterAdd;
                nextItem:
                {
                  advance:
                  {
                    int position;
                    afterAdd:
                    {
                      IllegalArgumentException caught;
                      try {
                        titleContent = states;
                        if (keyMid < 0) {
                          break titleChosen;
                        }
                        if (titleContent == null) {
                          break hintDone;
                        }
                        position = index;
                        if (keyHigh <= 0 || states == null) {
                          break afterAdd;
                        }
                      } catch (IllegalArgumentException e) {
                        try {
                          throw propagate(e);
                        } catch (IllegalArgumentException e1) {
                          caught = e1;
                          throw propagate(caught);
                        }
                      }
                      lastItem:
                      {
                        try {
                          Object[] countArgs = k.d();
                          Method countMethod = k.d(-2733871310710784312L, key);
                          int itemCount;
                          try {
                            itemCount = (Integer) countMethod.invoke(questions, countArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          if (position == itemCount - 1) {
                            break lastItem;
                          }
                        } catch (IllegalArgumentException e) {
                          caught = e;
                          throw propagate(caught);
                        }
                        constraints = constraints.insetBottom(4);
                      }
                      try {
                        add(checkBox, constraints);
                        statesAfterAdd = states;
                        if (keyMid >= 0) {
                          if (statesAfterAdd != null) {
                            position = index;
                            break afterAdd;
                          }
                          break advance;
                        }
                        break nextItem;
                      } catch (IllegalArgumentException e) {
                        throw propagate(e);
                      }
                    }
                    try {
                      if (position == 0) {
                        Object notice = k.c(-2861294251783155926L, key).get(this);
                        Object[] registerArgs = k.a(addKey, checkBox);
                        Method register = k.d(-2773281513402398934L, key);
                        try {
                          register.invoke(notice, registerArgs);
                        } catch (InvocationTargetException e) {
                          throw e.getTargetException();
                        }
                      }
                    } catch (IllegalArgumentException e) {
                      throw propagate(e);
                    }
                    index++;
                  }
                  statesAfterAdd = states;
                }
                if (statesAfterAdd != null) {
                  continue;
                }
              }
              titleContent = this;
              titleKeyHigh = -1734187170 - -8565;
              if (keyMid <= 0) {
                break;
              }
              Object[] messageArgs = k.a(decodeString(titleKeyHigh, 1734187170 - 17399, (int) key), messageKey,
                                         new Object[0]);
              Method messageMethod = k.d(-2733910896305609331L, key);
              Object message;
              try {
                message = messageMethod.invoke(null, messageArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] hintArgs = k.a(paneKeyHigh, paneKeyMid, message, JBUI.Fonts.label(), (short) paneKeyLow);
              Method createHint = k.d(-2860460743430862962L, key);
              Object hint;
              try {
                hint = createHint.invoke(null, hintArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              k.c(-2861190658165779876L, key).set(titleContent, hint);
              ((JEditorPane) k.c(-2861190658165779876L, key).get(this))
                .addHyperlinkListener(new BrowserHyperlinkListener());
              ((JEditorPane) k.c(-2861190658165779876L, key).get(this))
                .setVisible(false);
              Object toggleTarget = k.c(-2860974774583148012L, key).get(this);
              Object[] toggleArgs = k.a(false);
              Method toggleMethod = k.d(-2726629739327841753L, key);
              try {
                toggleMethod.invoke(toggleTarget, toggleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object[] messageArgs = k.a(decodeString(-1734187170 - -8564, 1734187170 - 32269, (int) key), messageKey,
                                       new Object[0]);
            Method messageMethod = k.d(-2733910896305609331L, key);
            try {
              titleContent = messageMethod.invoke(null, messageArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          titleKeyHigh = paneKeyHigh;
          break;
        }
        Object[] titleArgs = k.a(titleKeyHigh, paneKeyMid, titleContent, JBUI.Fonts.label(), (short) paneKeyLow);
        Method createTitle = k.d(-2860460743430862962L, key);
        JEditorPane createdPane;
        try {
          createdPane = (JEditorPane) createTitle.invoke(null, titleArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        JEditorPane titlePane = createdPane;
        titlePane.addHyperlinkListener(new HintLinkListener(this));
        titlePane.setFont(JBUI.Fonts.smallFont());
        Object[] arrowArgs = k.a(null, arrowKey, AllIcons.General.ArrowRight, (Runnable) this::onToggle);
        Method createArrow = k.d(-2860543445876864394L, key);
        Object arrowButton;
        try {
          arrowButton = createArrow.invoke(null, arrowArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        k.c(-2861010846171581097L, key).set(this, arrowButton);
        Box box = JBBox.createHorizontalBox();
        box.add((ArrowButton) k.c(-2861010846171581097L, key).get(this));
        box.add(titlePane);
        add(box, gridBag.nextLine().insetTop(15));
        add((JEditorPane) k.c(-2861190658165779876L, key).get(this), gridBag.nextLine().insetTop(10));
        return;
      }
      try {
        throw propagate(failure);
      } catch (IllegalArgumentException e) {
        rethrown = e;
      }
      throw propagate(rethrown);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void refresh(long key) {
    try {
      SessionState[] states = SessionStates.current();
      AtomicBoolean state;
      boolean value;
      try {
        state = (AtomicBoolean) k.c(1695248798279241177L, key).get(this);
        Object source = k.c(1695248798279241177L, key).get(this);
        Object[] getArgs = k.d();
        Method getMethod = k.d(1522454281683342408L, key);
        try {
          value = (Boolean) getMethod.invoke(source, getArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (states != null) {
          value = !value;
        }
      } catch (IllegalArgumentException e) {
        throw propagate(e);
      }
      Object target;
      done:
      {
        IllegalArgumentException failure;
        IllegalArgumentException rethrown;
        second:
        {
          IllegalArgumentException caught;
          first:
          {
            SessionState[] statesCheck;
            checked:
            {
              visibilitySet:
              {
                hintUpdated:
                {
                  IllegalArgumentException inner;
                  try {
                    Object[] setArgs = k.a(value);
                    Method setMethod = k.d(1577506611940873706L, key);
                    try {
                      setMethod.invoke(state, setArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    target = this;
                    statesCheck = states;
                    if (key < 0L) {
                      break checked;
                    }
                    if (statesCheck == null) {
                      break visibilitySet;
                    }
                    if ((JEditorPane) k.c(1695182035432578449L, key).get(target) == null) {
                      break hintUpdated;
                    }
                  } catch (IllegalArgumentException e) {
                    try {
                      throw propagate(e);
                    } catch (IllegalArgumentException e1) {
                      inner = e1;
                      throw propagate(inner);
                    }
                  }
                  try {
                    JEditorPane pane = (JEditorPane) k.c(1695182035432578449L, key).get(this);
                    Object source = k.c(1695248798279241177L, key).get(this);
                    Object[] getArgs = k.d();
                    Method getMethod = k.d(1522454281683342408L, key);
                    boolean visible;
                    try {
                      visible = (Boolean) getMethod.invoke(source, getArgs);
                    } catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    pane.setVisible(visible);
                    break hintUpdated;
                  } catch (IllegalArgumentException e) {
                    inner = e;
                  }
                  throw propagate(inner);
                }
                target = this;
              }
              try {
                if (key < 0L) {
                  break done;
                }
                statesCheck = states;
              } catch (IllegalArgumentException e) {
                caught = e;
                break first;
              }
            }
            afterRevalidate:
            {
              Object component;
              revalidate:
              {
                iconSet:
                {
                  try {
                    if (statesCheck == null) {
                      break afterRevalidate;
                    }
                    component = (ArrowButton) k.c(1695280483768662682L, key).get(target);
                    if (key <= 0L) {
                      break revalidate;
                    }
                    if (component == null) {
                      break iconSet;
                    }
                  } catch (IllegalArgumentException e) {
                    caught = e;
                    break first;
                  }
                  ArrowButton button;
                  Icon icon;
                  iconChosen:
                  {
                    collapsed:
                    {
                      try {
                        try {
                          button = (ArrowButton) k.c(1695280483768662682L, key).get(this);
                          Object source = k.c(1695248798279241177L, key).get(this);
                          Object[] getArgs = k.d();
                          Method getMethod = k.d(1522454281683342408L, key);
                          boolean isExpanded;
                          try {
                            isExpanded = (Boolean) getMethod.invoke(source, getArgs);
                          } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                          }
                          if (!isExpanded) {
                            break collapsed;
                          }
                        } catch (IllegalArgumentException e) {
                          failure = e;
                          break second;
                        }
                        icon = AllIcons.General.ArrowDown;
                        break iconChosen;
                      } catch (IllegalArgumentException e) {
                        rethrown = e;
                        throw propagate(rethrown);
                      }
                    }
                    icon = AllIcons.General.ArrowRight;
                  }
                  button.setIcon(icon);
                }
                component = k.c(1695562776947245287L, key).get(this);
              }
              ((SettingsPanel) component).revalidate();
              target = this;
            }
            target = k.c(1695562776947245287L, key).get(target);
            break done;
          }
          try {
            throw propagate(caught);
          } catch (IllegalArgumentException e) {
            failure = e;
          }
        }
        try {
          throw propagate(failure);
        } catch (IllegalArgumentException e) {
          rethrown = e;
        }
        throw propagate(rethrown);
      }
      ((SettingsPanel) target).repaint();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void onToggle() {
    try {
      long key = 18062279372815L;
      Object[] args = k.a(key ^ 0x23b1f1d5e494L);
      Method method = k.d(-931755013559586536L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void applyCheckBox(Observer observer, Question question, JCheckBox checkBox,
                                    @SuppressWarnings("unused") ActionEvent event) {
    try {
      long key = 9766427471457L;
      long updateKey = key ^ 0x46f06855c867L;
      Object[] idArgs = k.d();
      Method idMethod = k.d(-6011293147165542586L, key);
      Object id;
      try {
        id = idMethod.invoke(question, idArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] updateArgs = k.a(id, updateKey, checkBox.isSelected());
      Method updateMethod = k.d(-5944965349320340669L, key);
      try {
        updateMethod.invoke(observer, updateArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private void rebuild(Observer observer, Pair refreshedSurvey) {
    try {
      long key = 32399456061266L;
      long populateKey = key ^ 0x53fe0eb31c04L;
      int populateKeyHigh = (int) (populateKey >>> 32);
      int populateKeyMid = (int) (populateKey << 32 >>> 48);
      int populateKeyLow = (int) (populateKey << 48 >>> 48);
      List questions = (List) refreshedSurvey.first;
      Boolean legalNoticeEnabled = (Boolean) refreshedSurvey.second;
      removeAll();
      Object[] args = k.a(populateKeyHigh, populateKeyMid, observer, questions, (short) populateKeyLow,
                          Boolean.TRUE.equals(legalNoticeEnabled));
      Method method = k.d(-4301938337688364832L, key);
      try {
        method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((SettingsPanel) k.c(-4301227951142595794L, key).get(this)).revalidate();
      ((SettingsPanel) k.c(-4301227951142595794L, key).get(this)).repaint();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static IllegalArgumentException propagate(IllegalArgumentException e) {
    return e;
  }

  // Decodes and caches an entry of the string table.
  private static String decodeString(int id, int salt, int key) {
    int slot = (id ^ key ^ 0x5385) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0:
          offset = 1;
          break;
        case 1:
          offset = 18;
          break;
        case 2:
          offset = 230;
          break;
        case 3:
          offset = 148;
          break;
        case 4:
          offset = 205;
          break;
        case 5:
          offset = 42;
          break;
        case 6:
          offset = 169;
          break;
        case 7:
          offset = 197;
          break;
        case 8:
          offset = 182;
          break;
        case 9:
          offset = 64;
          break;
        case 10:
          offset = 160;
          break;
        case 11:
          offset = 200;
          break;
        case 12:
          offset = 117;
          break;
        case 13:
          offset = 241;
          break;
        case 14:
          offset = 251;
          break;
        case 15:
          offset = 97;
          break;
        case 16:
          offset = 111;
          break;
        case 17:
          offset = 139;
          break;
        case 18:
          offset = 46;
          break;
        case 19:
          offset = 164;
          break;
        case 20:
          offset = 144;
          break;
        case 21:
          offset = 119;
          break;
        case 22:
          offset = 221;
          break;
        case 23:
          offset = 2;
          break;
        case 24:
          offset = 128;
          break;
        case 25:
          offset = 140;
          break;
        case 26:
          offset = 86;
          break;
        case 27:
          offset = 214;
          break;
        case 28:
          offset = 219;
          break;
        case 29:
          offset = 217;
          break;
        case 30:
          offset = 245;
          break;
        case 31:
          offset = 74;
          break;
        case 32:
          offset = 90;
          break;
        case 33:
          offset = 242;
          break;
        case 34:
          offset = 186;
          break;
        case 35:
          offset = 244;
          break;
        case 36:
          offset = 237;
          break;
        case 37:
          offset = 207;
          break;
        case 38:
          offset = 165;
          break;
        case 39:
          offset = 134;
          break;
        case 40:
          offset = 87;
          break;
        case 41:
          offset = 39;
          break;
        case 42:
          offset = 81;
          break;
        case 43:
          offset = 184;
          break;
        case 44:
          offset = 25;
          break;
        case 45:
          offset = 147;
          break;
        case 46:
          offset = 212;
          break;
        case 47:
          offset = 191;
          break;
        case 48:
          offset = 236;
          break;
        case 49:
          offset = 185;
          break;
        case 50:
          offset = 79;
          break;
        case 51:
          offset = 220;
          break;
        case 52:
          offset = 103;
          break;
        case 53:
          offset = 76;
          break;
        case 54:
          offset = 125;
          break;
        case 55:
          offset = 213;
          break;
        case 56:
          offset = 183;
          break;
        case 57:
          offset = 227;
          break;
        case 58:
          offset = 95;
          break;
        case 59:
          offset = 131;
          break;
        case 60:
          offset = 127;
          break;
        case 61:
          offset = 89;
          break;
        case 62:
          offset = 50;
          break;
        case 63:
          offset = 112;
          break;
        case 64:
          offset = 96;
          break;
        case 65:
          offset = 54;
          break;
        case 66:
          offset = 161;
          break;
        case 67:
          offset = 179;
          break;
        case 68:
          offset = 101;
          break;
        case 69:
          offset = 199;
          break;
        case 70:
          offset = 238;
          break;
        case 71:
          offset = 43;
          break;
        case 72:
          offset = 65;
          break;
        case 73:
          offset = 78;
          break;
        case 74:
          offset = 31;
          break;
        case 75:
          offset = 190;
          break;
        case 76:
          offset = 6;
          break;
        case 77:
          offset = 181;
          break;
        case 78:
          offset = 109;
          break;
        case 79:
          offset = 48;
          break;
        case 80:
          offset = 20;
          break;
        case 81:
          offset = 239;
          break;
        case 82:
          offset = 145;
          break;
        case 83:
          offset = 62;
          break;
        case 84:
          offset = 137;
          break;
        case 85:
          offset = 209;
          break;
        case 86:
          offset = 92;
          break;
        case 87:
          offset = 29;
          break;
        case 88:
          offset = 130;
          break;
        case 89:
          offset = 231;
          break;
        case 90:
          offset = 133;
          break;
        case 91:
          offset = 123;
          break;
        case 92:
          offset = 3;
          break;
        case 93:
          offset = 0;
          break;
        case 94:
          offset = 107;
          break;
        case 95:
          offset = 253;
          break;
        case 96:
          offset = 73;
          break;
        case 97:
          offset = 100;
          break;
        case 98:
          offset = 235;
          break;
        case 99:
          offset = 172;
          break;
        case 100:
          offset = 233;
          break;
        case 101:
          offset = 63;
          break;
        case 102:
          offset = 116;
          break;
        case 103:
          offset = 174;
          break;
        case 104:
          offset = 75;
          break;
        case 105:
          offset = 153;
          break;
        case 106:
          offset = 38;
          break;
        case 107:
          offset = 243;
          break;
        case 108:
          offset = 250;
          break;
        case 109:
          offset = 143;
          break;
        case 110:
          offset = 218;
          break;
        case 111:
          offset = 8;
          break;
        case 112:
          offset = 210;
          break;
        case 113:
          offset = 93;
          break;
        case 114:
          offset = 118;
          break;
        case 115:
          offset = 12;
          break;
        case 116:
          offset = 17;
          break;
        case 117:
          offset = 36;
          break;
        case 118:
          offset = 171;
          break;
        case 119:
          offset = 45;
          break;
        case 120:
          offset = 215;
          break;
        case 121:
          offset = 106;
          break;
        case 122:
          offset = 157;
          break;
        case 123:
          offset = 252;
          break;
        case 124:
          offset = 167;
          break;
        case 125:
          offset = 141;
          break;
        case 126:
          offset = 175;
          break;
        case 127:
          offset = 193;
          break;
        case 128:
          offset = 234;
          break;
        case 129:
          offset = 146;
          break;
        case 130:
          offset = 34;
          break;
        case 131:
          offset = 180;
          break;
        case 132:
          offset = 27;
          break;
        case 133:
          offset = 7;
          break;
        case 134:
          offset = 166;
          break;
        case 135:
          offset = 159;
          break;
        case 136:
          offset = 177;
          break;
        case 137:
          offset = 44;
          break;
        case 138:
          offset = 208;
          break;
        case 139:
          offset = 4;
          break;
        case 140:
          offset = 104;
          break;
        case 141:
          offset = 203;
          break;
        case 142:
          offset = 138;
          break;
        case 143:
          offset = 240;
          break;
        case 144:
          offset = 82;
          break;
        case 145:
          offset = 132;
          break;
        case 146:
          offset = 187;
          break;
        case 147:
          offset = 32;
          break;
        case 148:
          offset = 120;
          break;
        case 149:
          offset = 136;
          break;
        case 150:
          offset = 14;
          break;
        case 151:
          offset = 15;
          break;
        case 152:
          offset = 211;
          break;
        case 153:
          offset = 168;
          break;
        case 154:
          offset = 68;
          break;
        case 155:
          offset = 156;
          break;
        case 156:
          offset = 150;
          break;
        case 157:
          offset = 170;
          break;
        case 158:
          offset = 33;
          break;
        case 159:
          offset = 249;
          break;
        case 160:
          offset = 56;
          break;
        case 161:
          offset = 228;
          break;
        case 162:
          offset = 77;
          break;
        case 163:
          offset = 142;
          break;
        case 164:
          offset = 13;
          break;
        case 165:
          offset = 204;
          break;
        case 166:
          offset = 188;
          break;
        case 167:
          offset = 61;
          break;
        case 168:
          offset = 173;
          break;
        case 169:
          offset = 21;
          break;
        case 170:
          offset = 53;
          break;
        case 171:
          offset = 198;
          break;
        case 172:
          offset = 126;
          break;
        case 173:
          offset = 24;
          break;
        case 174:
          offset = 158;
          break;
        case 175:
          offset = 94;
          break;
        case 176:
          offset = 216;
          break;
        case 177:
          offset = 60;
          break;
        case 178:
          offset = 122;
          break;
        case 179:
          offset = 59;
          break;
        case 180:
          offset = 202;
          break;
        case 181:
          offset = 85;
          break;
        case 182:
          offset = 110;
          break;
        case 183:
          offset = 255;
          break;
        case 184:
          offset = 35;
          break;
        case 185:
          offset = 151;
          break;
        case 186:
          offset = 201;
          break;
        case 187:
          offset = 223;
          break;
        case 188:
          offset = 121;
          break;
        case 189:
          offset = 88;
          break;
        case 190:
          offset = 57;
          break;
        case 191:
          offset = 47;
          break;
        case 192:
          offset = 226;
          break;
        case 193:
          offset = 30;
          break;
        case 194:
          offset = 26;
          break;
        case 195:
          offset = 155;
          break;
        case 196:
          offset = 83;
          break;
        case 197:
          offset = 69;
          break;
        case 198:
          offset = 224;
          break;
        case 199:
          offset = 11;
          break;
        case 200:
          offset = 40;
          break;
        case 201:
          offset = 232;
          break;
        case 202:
          offset = 58;
          break;
        case 203:
          offset = 189;
          break;
        case 204:
          offset = 23;
          break;
        case 205:
          offset = 114;
          break;
        case 206:
          offset = 91;
          break;
        case 207:
          offset = 51;
          break;
        case 208:
          offset = 5;
          break;
        case 209:
          offset = 124;
          break;
        case 210:
          offset = 67;
          break;
        case 211:
          offset = 41;
          break;
        case 212:
          offset = 80;
          break;
        case 213:
          offset = 10;
          break;
        case 214:
          offset = 70;
          break;
        case 215:
          offset = 66;
          break;
        case 216:
          offset = 19;
          break;
        case 217:
          offset = 105;
          break;
        case 218:
          offset = 154;
          break;
        case 219:
          offset = 178;
          break;
        case 220:
          offset = 194;
          break;
        case 221:
          offset = 55;
          break;
        case 222:
          offset = 248;
          break;
        case 223:
          offset = 254;
          break;
        case 224:
          offset = 9;
          break;
        case 225:
          offset = 246;
          break;
        case 226:
          offset = 222;
          break;
        case 227:
          offset = 49;
          break;
        case 228:
          offset = 152;
          break;
        case 229:
          offset = 113;
          break;
        case 230:
          offset = 108;
          break;
        case 231:
          offset = 129;
          break;
        case 232:
          offset = 195;
          break;
        case 233:
          offset = 28;
          break;
        case 234:
          offset = 176;
          break;
        case 235:
          offset = 229;
          break;
        case 236:
          offset = 22;
          break;
        case 237:
          offset = 135;
          break;
        case 238:
          offset = 71;
          break;
        case 239:
          offset = 16;
          break;
        case 240:
          offset = 99;
          break;
        case 241:
          offset = 102;
          break;
        case 242:
          offset = 247;
          break;
        case 243:
          offset = 225;
          break;
        case 244:
          offset = 115;
          break;
        case 245:
          offset = 162;
          break;
        case 246:
          offset = 206;
          break;
        case 247:
          offset = 163;
          break;
        case 248:
          offset = 196;
          break;
        case 249:
          offset = 192;
          break;
        case 250:
          offset = 98;
          break;
        case 251:
          offset = 84;
          break;
        case 252:
          offset = 52;
          break;
        case 253:
          offset = 37;
          break;
        case 254:
          offset = 149;
          break;
        default:
          offset = 72;
          break;
      }
      int mix;
      int even = ((mix = salt ^ key) & 0xff) - offset;
      if (even < 0) {
        even += 256;
      }
      int odd = ((mix & 0xffff) >>> 8) - offset;
      if (odd < 0) {
        odd += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        int parity = i % 2;
        char c = chars[i];
        if (parity == 0) {
          chars[i] = (char) (c ^ even);
          even = ((even >>> 3 | even << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (c ^ odd);
          odd = ((odd >>> 3 | odd << 5) ^ chars[i]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
