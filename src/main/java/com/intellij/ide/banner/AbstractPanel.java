package com.intellij.ide.banner;

import com.intellij.icons.AllIcons;
import com.intellij.ide.session.SessionState;
import com.intellij.ide.dialogs.BannerStyle;
import com.intellij.ide.dialogs.Listener;
import com.intellij.ide.feedback.Handler;
import com.intellij.ide.session.dialogs.feedback.Page;
import com.jetbrains.codeWithMe.model.EncodedStringTable;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.JBUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;

import org.jetbrains.annotations.NotNull;

class AbstractPanel extends ShareViewBase<Handler> implements ActionHandler {
    private final @NotNull Listener presenter;
    private final @NotNull JComponent headerPanel;
    private final @NotNull JComponent panel;
    private final @NotNull Disposable lifetime;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    // Fills the encoded string table; entries are decoded lazily by decodeString.
    static {
        String[] table = new String[11];
        int count = 0;
        String source = "";
        int sourceLength = ""
                .length();
        char chunkLength = '\u000b';
        int offset = -1;
        decode: while (true) {
            int seed = 12;
            offset++;
            String chunk = source.substring(offset, offset + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                int stageCopy = stage;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int limit = charCount;
                char[] buffer = chars;
                int mask = seed;
                int finished;
                if (charCount <= 1) {
                    finished = 0;
                } else {
                    finished = 1;
                }
                while (true) {
                    if (finished != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int maskCopy = mask;
                        limit = limitCopy;
                        if (limitCopy <= position) {
                            String decoded = new String(buffer).intern();
                            int limitSnapshot = limit;
                            switch (currentStage) {
                                case 0:
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < sourceLength) {
                                        chunkLength = source.charAt(offset);
                                        break;
                                    }
                                    encryptedStrings = table;
                                    decryptedStrings = new String[11];
                                    break decode;
                                default:
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < sourceLength) {
                                        chunkLength = source.charAt(offset);
                                        continue decode;
                                    }
                                    source = "";
                                    sourceLength = ""
                                            .length();
                                    chunkLength = '\u0012';
                                    offset = -1;
                                    break;
                            }
                            seed = 36;
                            offset++;
                            chunk = source.substring(offset, offset + chunkLength);
                            stage = 0;
                            break;
                        }
                        finished = 0;
                        continue;
                    }
                    int maskValue = mask;
                    char[] target = buffer;
                    int targetIndex = position;
                    while (true) {
                        char[] targetChars = target;
                        int charIndex = targetIndex;
                        int maskSnapshot = maskValue;
                        char current = target[targetIndex];
                        int salt;
                        switch (position % 7) {
                            case 0:
                                salt = 11;
                                break;
                            case 1:
                                salt = 123;
                                break;
                            case 2:
                                salt = 21;
                                break;
                            case 3:
                                salt = 54;
                                break;
                            case 4:
                                salt = 2;
                                break;
                            case 5:
                                salt = 109;
                                break;
                            default:
                                salt = 60;
                                break;
                        }
                        targetChars[charIndex] = (char) (current ^ (maskSnapshot ^ salt));
                        position++;
                        if (mask != 0) {
                            finished = 1;
                            break;
                        }
                        maskValue = mask;
                        target = buffer;
                        targetIndex = mask;
                    }
                }
            }
        }
    }

    AbstractPanel(@NotNull Handler model, @NotNull long key, @NotNull Listener view) throws IllegalAccessException {
        super(key ^ 0x5740c5be10c7L, (BannerStyle) EncodedStringTable.resolveField(3184890826253587436L, key).get(null), model);
        long superKey = key ^ 0x5740c5be10c7L;
        long headerKey = key ^ 0x7a56c16d7ac5L;
        long panelKey = key ^ 0x788aee16413fL;
        int panelHigh = (int) (panelKey >>> 32);
        int panelMid = (int) (panelKey << 32 >>> 48);
        int panelLow = (int) (panelKey << 48 >>> 48);
        long backKey = key ^ 0x65c156abcbL;
        int backHigh = (int) (backKey >>> 32);
        int backMid = (int) (backKey << 32 >>> 48);
        int backLow = (int) (backKey << 48 >>> 48);
        long contentKey = key ^ 0x6ba26f2a4ee4L;
        if (model == null) {
            fail(0);
        }

        if (view == null) {
            fail(1);
        }

        try {
            Object[] headerArgs = EncodedStringTable.packArgs(headerKey);
            Method headerFactory = EncodedStringTable.resolveMethod(3285533676249481460L, key);
            JComponent header;
            try {
                header = (JComponent) headerFactory.invoke(null, headerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            this.headerPanel = header;
            Object[] panelArgs = EncodedStringTable.packArgs(panelHigh, panelMid, (short) panelLow);
            Method panelFactory = EncodedStringTable.resolveMethod(3285625347331771271L, key);
            JComponent created;
            try {
                created = (JComponent) panelFactory.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            this.panel = created;
            this.lifetime = Disposer.newDisposable();
            this.presenter = view;
            ((JComponent) EncodedStringTable.resolveField(3285483859698352853L, key).get(this))
                    .setBorder(JBUI.Borders.empty(8, 40, 0, 40));
            ((JComponent) EncodedStringTable.resolveField(3285719457972519813L, key).get(this))
                    .setBorder(JBUI.Borders.empty(0, 4));
            GroupLayout layout = new GroupLayout(this);
            this.setLayout(layout);
            GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
            GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
            layout.setHorizontalGroup(horizontal);
            layout.setVerticalGroup(vertical);
            Object[] backArgs = EncodedStringTable.packArgs(backHigh, backMid, (short) backLow);
            Method backRebuild = EncodedStringTable.resolveMethod(3285760193460807082L, key);

            try {
                backRebuild.invoke(this, backArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] contentArgs = EncodedStringTable.packArgs(contentKey);
            Method contentRebuild = EncodedStringTable.resolveMethod(3285852154906380472L, key);

            try {
                contentRebuild.invoke(this, contentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            horizontal.addGap(JBUI.scale(4))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent((JComponent) EncodedStringTable.resolveField(3285483859698352853L, key).get(this))
                    .addComponent((JComponent) EncodedStringTable.resolveField(3285719457972519813L, key).get(this)))
                    .addGap(JBUI.scale(4));
            vertical.addComponent((JComponent) EncodedStringTable.resolveField(3285483859698352853L, key).get(this), -1,
                    -1, -2)
                    .addComponent((JComponent) EncodedStringTable.resolveField(3285719457972519813L, key).get(this));
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    void relayout(int high, int mid, short low) {
    }

    @Override
    public void removeNotify() {
        try {
            Disposer.dispose((Disposable) EncodedStringTable.resolveField(8172656326652628716L, 84287081771711L)
                    .get(this));
            super.removeNotify();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onAction(long key) {
        try {
            long handlerKey = key ^ 0xce9a551b637L;
            Handler handler = (Handler) EncodedStringTable.resolveField(8358912809547528751L, key).get(this);
            Object[] args = EncodedStringTable.packArgs(handlerKey);
            Method method = EncodedStringTable.resolveMethod(8453529692814784481L, key);

            try {
                method.invoke(handler, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static @NotNull JComponent createHeaderPanel(long key) {
        try {
            long factoryKey = key ^ 0x7d4145d3dc00L;
            SessionState[] states = AbstractFormPanel.currentStates();
            Object[] args = EncodedStringTable.packArgs(factoryKey);
            Method factory = EncodedStringTable.resolveMethod(6199212179143534581L, key);
            JBPanel created;
            SessionState[] checkedStates;
            try {
                created = (JBPanel) factory.invoke(null, args);
                checkedStates = states;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            JBPanel result;
            int code;
            report: {
                IllegalArgumentException failure;
                try {
                    result = created;
                    if (key <= 0L) {
                        return result;
                    }
                    code = 0;
                    if (checkedStates == null) {
                        break report;
                    }
                    result.setVisible(code != 0);
                    result = created;
                    if (result != null) {
                        return result;
                    }
                } catch (IllegalArgumentException e) {
                    try {
                        throw passThrough(e);
                    } catch (IllegalArgumentException rethrown) {
                        failure = rethrown;
                        throw passThrough(failure);
                    }
                }
                try {
                    code = 2;
                    break report;
                } catch (IllegalArgumentException e) {
                    failure = e;
                }
                throw passThrough(failure);
            }

            Object[] reportArgs = EncodedStringTable.packArgs(code);
            Method reporter = EncodedStringTable.resolveMethod(6294746199983137769L, key);

            try {
                reporter.invoke(null, reportArgs);
                return result;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void rebuildWithBackButton(int high, int mid, short low) {
        try {
            long key = (long) high << 32 | (long) mid << 48 >>> 32 | (long) low << 48 >>> 48;
            long callbackKey = key ^ 0x142ca68c640fL;
            Handler handler = (Handler) EncodedStringTable.resolveField(-8718151467102566099L, key).get(this);
            Object[] args = EncodedStringTable.packArgs(EncodedStringTable.resolveField(-8647020105264524586L,
                    key).get(null), (Consumer<Runnable>) runnable -> {
                try {
                    long fieldKey = 133189171770043L;
                    long textKey = fieldKey ^ 0x662c1f08fe47L;
                    long buttonKey = fieldKey ^ 0x481296b1c0fdL;
                    ((JComponent) EncodedStringTable.resolveField(8172068310110494244L, fieldKey).get(this)).removeAll();
                    GroupLayout layout = new GroupLayout((JComponent) EncodedStringTable.resolveField(8172068310110494244L,
                            fieldKey).get(this));
                    ((JComponent) EncodedStringTable.resolveField(8172068310110494244L, fieldKey).get(this))
                            .setLayout(layout);
                    GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
                    GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
                    SessionState[] states = AbstractFormPanel.currentStates();
                    layout.setHorizontalGroup(horizontal);
                    layout.setVerticalGroup(vertical);
                    SessionState[] checkedStates = states;
                    refresh: {
                        IllegalArgumentException buttonFailure;
                        hideHeader: {
                            addButton: {
                                IllegalArgumentException headerFailure;
                                try {
                                    if (checkedStates == null) {
                                        break addButton;
                                    }
                                    if (runnable == null) {
                                        break hideHeader;
                                    }
                                } catch (IllegalArgumentException e) {
                                    try {
                                        throw passThrough(e);
                                    } catch (IllegalArgumentException rethrown) {
                                        headerFailure = rethrown;
                                        throw passThrough(headerFailure);
                                    }
                                }
                                try {
                                    ((JComponent) EncodedStringTable.resolveField(8172068310110494244L, fieldKey).get(this))
                                            .setVisible(true);
                                    break addButton;
                                } catch (IllegalArgumentException e) {
                                    headerFailure = e;
                                }
                                throw passThrough(headerFailure);
                            }
                            Object[] textArgs = EncodedStringTable.packArgs(decodeString(2059109700 - (char) -1972,
                                    2059109700 - (char) -18246, (int) fieldKey), textKey, new Object[0]);
                            Method textLookup = EncodedStringTable.resolveMethod(8350242351268351072L, fieldKey);
                            Object text;
                            try {
                                text = textLookup.invoke(null, textArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] buttonArgs = EncodedStringTable.packArgs(buttonKey, text);
                            Method buttonFactory = EncodedStringTable.resolveMethod(8101630560406593324L, fieldKey);
                            JButton button;
                            try {
                                button = (JButton) buttonFactory.invoke(this, buttonArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            try {
                                button.putClientProperty(decodeString(2059109700 - (char) -1973, -2059109700 - -(char) -21161,
                                        (int) fieldKey), new JBColor(671088640, 872415231));
                                button.setIcon(AllIcons.Actions.Back);
                                button.addActionListener(event -> runnable.run());
                                horizontal.addComponent(button);
                                vertical.addComponent(button);
                                if (checkedStates != null) {
                                    break refresh;
                                }
                            } catch (IllegalArgumentException e) {
                                buttonFailure = e;
                                throw passThrough(buttonFailure);
                            }
                        }
                        try {
                            ((JComponent) EncodedStringTable.resolveField(8172068310110494244L, fieldKey).get(this))
                                    .setVisible(false);
                            break refresh;
                        } catch (IllegalArgumentException e) {
                            buttonFailure = e;
                        }
                        throw passThrough(buttonFailure);
                    }
                    ((JComponent) EncodedStringTable.resolveField(8172068310110494244L, fieldKey).get(this)).revalidate();
                    ((JComponent) EncodedStringTable.resolveField(8172068310110494244L, fieldKey).get(this)).repaint();
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }, callbackKey);
            Method method = EncodedStringTable.resolveMethod(-8656667149980297895L, key);

            try {
                method.invoke(handler, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static @NotNull JComponent createPanel(int high, int mid, short low) {
        try {
            long key = (long) high << 32 | (long) mid << 48 >>> 32 | (long) low << 48 >>> 48;
            long factoryKey = key ^ 0x7f9d6aa8e7faL;

            try {
                Object[] args = EncodedStringTable.packArgs(factoryKey);
                Method factory = EncodedStringTable.resolveMethod(7922399633682930703L, key);
                JBPanel created;

                try {
                    created = (JBPanel) factory.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }

                if (mid >= 0 && created == null) {
                    Object[] reportArgs = EncodedStringTable.packArgs(3);
                    Method reporter = EncodedStringTable.resolveMethod(7827656981506103315L, key);

                    try {
                        reporter.invoke(null, reportArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }

                return created;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void rebuildContent(long key) {
        try {
            long callbackKey = key ^ 0x7feb08f08120L;
            Handler handler = (Handler) EncodedStringTable.resolveField(7074465250890869762L, key).get(this);
            Object[] args = EncodedStringTable.packArgs(EncodedStringTable.resolveField(7120851301944097737L, key)
                    .get(null), (Consumer<Page>) page -> {
                try {
                    long fieldKey = 5887161770998L;
                    long factoryKey = fieldKey ^ 0x24c57b37c32dL;
                    long markKey = fieldKey ^ 0x1d8ada71c27bL;
                    int markHigh = (int) (markKey >>> 32);
                    int markMid = (int) (markKey << 32 >>> 48);
                    int markLow = (int) (markKey << 48 >>> 48);
                    ((JComponent) EncodedStringTable.resolveField(-6907076017510871495L, fieldKey).get(this)).removeAll();
                    SessionState[] states = AbstractFormPanel.currentStates();
                    GroupLayout layout = new GroupLayout((JComponent) EncodedStringTable.resolveField(-6907076017510871495L,
                            fieldKey).get(this));
                    ((JComponent) EncodedStringTable.resolveField(-6907076017510871495L, fieldKey).get(this))
                            .setLayout(layout);
                    SessionState[] checkedStates = states;
                    GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
                    GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
                    refresh: {
                        try {
                            layout.setHorizontalGroup(horizontal);
                            layout.setVerticalGroup(vertical);
                            if (checkedStates == null) {
                                return;
                            }
                            if (page == null) {
                                break refresh;
                            }
                        } catch (IllegalArgumentException e) {
                            throw passThrough(e);
                        }
                        Object[] factoryArgs = EncodedStringTable.packArgs(factoryKey, page,
                                EncodedStringTable.resolveField(-6907812740561476573L, fieldKey).get(this),
                                EncodedStringTable.resolveField(-6907868362823147611L, fieldKey).get(this));
                        Method factory = EncodedStringTable.resolveMethod(-6856093789201092317L, fieldKey);
                        AbstractFormPanel content;
                        try {
                            content = (AbstractFormPanel) factory.invoke(null, factoryArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        skipHorizontal: {
                            addContent: {
                                try {
                                    if (checkedStates == null) {
                                        break skipHorizontal;
                                    }
                                    if (!(content instanceof BannerPanel)) {
                                        break addContent;
                                    }
                                } catch (IllegalArgumentException e) {
                                    throw passThrough(e);
                                }
                                BannerPanel bannerPanel = (BannerPanel) content;
                                Object[] markArgs = EncodedStringTable.packArgs(markHigh, markMid, (short) markLow, true);
                                Method marker = EncodedStringTable.resolveMethod(-6907709132947325815L, fieldKey);
                                try {
                                    marker.invoke(bannerPanel, markArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            horizontal.addComponent(content, -1, -1, 32767);
                        }
                        vertical.addComponent(content, -1, -1, 32767);
                    }
                    ((JComponent) EncodedStringTable.resolveField(-6907076017510871495L, fieldKey).get(this)).revalidate();
                    ((JComponent) EncodedStringTable.resolveField(-6907076017510871495L, fieldKey).get(this)).repaint();
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }, callbackKey);
            Method method = EncodedStringTable.resolveMethod(7129828025152925814L, key);

            try {
                method.invoke(handler, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Throws the exception reported when a @NotNull argument or result is null.
    private static void fail(int index) {
        long key = 106079596148319L;
        SessionState[] states = AbstractFormPanel.currentStates();
        String format;
        chooseFormat: {
            try {
                switch (index) {
                    case 2:
                    case 3:
                        break;
                    default:
                        format = decodeString(1801032870 + (char) -3208, -1801163940 - -(char) -2118, (int) key);
                        break chooseFormat;
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            format = decodeString(1801032870 + (char) -3207, 1801163940 - (char) -13200, (int) key);
        }
        int argCount;
        chooseCount: {
            IllegalArgumentException countFailure;
            try {
                argCount = index;
                if (states == null) {
                    break chooseCount;
                }
                switch (argCount) {
                    case 2:
                    case 3:
                        argCount = 2;
                        break chooseCount;
                    default:
                        break;
                }
            } catch (IllegalArgumentException e) {
                try {
                    throw passThrough(e);
                } catch (IllegalArgumentException rethrown) {
                    countFailure = rethrown;
                    throw passThrough(countFailure);
                }
            }
            try {
                argCount = 3;
                break chooseCount;
            } catch (IllegalArgumentException e) {
                countFailure = e;
            }
            throw passThrough(countFailure);
        }
        Object[] args;
        firstDone: {
            IllegalArgumentException outerFailure;
            useThird: {
                IllegalArgumentException middleFailure;
                middleFailed: {
                    useSecond: {
                        IllegalArgumentException innerFailure;
                        innerFailed: {
                            try {
                                args = new Object[argCount];
                                if (states == null) {
                                    break firstDone;
                                }
                                switch (index) {
                                    case 1:
                                        break useSecond;
                                    case 2:
                                    case 3:
                                        break useThird;
                                    default:
                                        break;
                                }
                            } catch (IllegalArgumentException e) {
                                try {
                                    throw passThrough(e);
                                } catch (IllegalArgumentException rethrown) {
                                    innerFailure = rethrown;
                                    break innerFailed;
                                }
                            }
                            try {
                                try {
                                    args[0] = decodeString(1801032870 + (char) -3214, 1801163940 - (char) -8561, (int) key);
                                    if (states == null) {
                                        break useSecond;
                                    }
                                    break firstDone;
                                } catch (IllegalArgumentException e) {
                                    innerFailure = e;
                                }
                            } catch (IllegalArgumentException e) {
                                middleFailure = e;
                                break middleFailed;
                            }
                        }
                        try {
                            throw passThrough(innerFailure);
                        } catch (IllegalArgumentException e) {
                            middleFailure = e;
                            break middleFailed;
                        }
                    }
                    try {
                        try {
                            args[0] = decodeString(1801032870 + (char) -3213, 1801163940 - (char) -11694, (int) key);
                            if (states == null) {
                                break useThird;
                            }
                            break firstDone;
                        } catch (IllegalArgumentException e) {
                            middleFailure = e;
                        }
                    } catch (IllegalArgumentException e) {
                        outerFailure = e;
                        throw passThrough(outerFailure);
                    }
                }
                try {
                    throw passThrough(middleFailure);
                } catch (IllegalArgumentException e) {
                    outerFailure = e;
                    throw passThrough(outerFailure);
                }
            }
            try {
                args[0] = decodeString(1801032870 + (char) -3212, 1801163940 - (char) -17756, (int) key);
                break firstDone;
            } catch (IllegalArgumentException e) {
                outerFailure = e;
            }
            throw passThrough(outerFailure);
        }
        secondDone: {
            IllegalArgumentException outerFailure;
            useLast: {
                IllegalArgumentException middleFailure;
                middleFailed: {
                    try {
                        switch (index) {
                            case 2:
                                break;
                            case 3:
                                break useLast;
                            default:
                                args[1] = decodeString(1801032870 + (char) -3211, -1801163940 - -(char) -23229, (int) key);
                                if (states == null) {
                                    break;
                                }
                                break secondDone;
                        }
                    } catch (IllegalArgumentException e) {
                        try {
                            throw passThrough(e);
                        } catch (IllegalArgumentException rethrown) {
                            middleFailure = rethrown;
                            break middleFailed;
                        }
                    }
                    try {
                        try {
                            args[1] = decodeString(1801032870 + (char) -3218, -1801163940 - -(char) -10143, (int) key);
                            if (states == null) {
                                break useLast;
                            }
                            break secondDone;
                        } catch (IllegalArgumentException e) {
                            middleFailure = e;
                        }
                    } catch (IllegalArgumentException e) {
                        outerFailure = e;
                        throw passThrough(outerFailure);
                    }
                }
                try {
                    throw passThrough(middleFailure);
                } catch (IllegalArgumentException e) {
                    outerFailure = e;
                    throw passThrough(outerFailure);
                }
            }
            try {
                args[1] = decodeString(1801032870 + (char) -3217, -1801163940 - -(char) -7543, (int) key);
                break secondDone;
            } catch (IllegalArgumentException e) {
                outerFailure = e;
            }
            throw passThrough(outerFailure);
        }
        try {
            switch (index) {
                case 2:
                case 3:
                    break;
                default:
                    args[2] = decodeString(1801032870 + (char) -3216, -1801032870 + -(char) -1319, (int) key);
                    break;
            }
        } catch (IllegalArgumentException e) {
            try {
                throw passThrough(e);
            } catch (IllegalArgumentException rethrown) {
                throw passThrough(rethrown);
            }
        }
        RuntimeException exception;
        build: {
            String message;
            try {
                message = String.format(format, args);
                switch (index) {
                    case 2:
                    case 3:
                        break;
                    default:
                        exception = new IllegalArgumentException(message);
                        break build;
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            exception = new IllegalStateException(message);
        }
        throw exception;
    }

    private static IllegalArgumentException passThrough(IllegalArgumentException e) {
        return e;
    }

    // Decodes an entry of the string table on first use and caches it.
    private static String decodeString(int id, int mask, int key) {
        int slot = (id ^ key ^ 0xfffffe43) & 0xffff;
        if (AbstractPanel.decryptedStrings[slot] == null) {
            char[] chars = AbstractPanel.encryptedStrings[slot].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0:
                    seed = 157;
                    break;
                case 1:
                    seed = 175;
                    break;
                case 2:
                    seed = 58;
                    break;
                case 3:
                    seed = 238;
                    break;
                case 4:
                    seed = 44;
                    break;
                case 5:
                    seed = 115;
                    break;
                case 6:
                    seed = 29;
                    break;
                case 7:
                    seed = 150;
                    break;
                case 8:
                    seed = 61;
                    break;
                case 9:
                    seed = 26;
                    break;
                case 10:
                    seed = 251;
                    break;
                case 11:
                    seed = 183;
                    break;
                case 12:
                    seed = 218;
                    break;
                case 13:
                    seed = 11;
                    break;
                case 14:
                    seed = 78;
                    break;
                case 15:
                    seed = 178;
                    break;
                case 16:
                    seed = 189;
                    break;
                case 17:
                    seed = 252;
                    break;
                case 18:
                    seed = 171;
                    break;
                case 19:
                    seed = 239;
                    break;
                case 20:
                    seed = 67;
                    break;
                case 21:
                    seed = 74;
                    break;
                case 22:
                    seed = 166;
                    break;
                case 23:
                    seed = 177;
                    break;
                case 24:
                    seed = 114;
                    break;
                case 25:
                    seed = 168;
                    break;
                case 26:
                    seed = 112;
                    break;
                case 27:
                    seed = 146;
                    break;
                case 28:
                    seed = 235;
                    break;
                case 29:
                    seed = 83;
                    break;
                case 30:
                    seed = 204;
                    break;
                case 31:
                    seed = 65;
                    break;
                case 32:
                    seed = 56;
                    break;
                case 33:
                    seed = 140;
                    break;
                case 34:
                    seed = 91;
                    break;
                case 35:
                    seed = 225;
                    break;
                case 36:
                    seed = 66;
                    break;
                case 37:
                    seed = 106;
                    break;
                case 38:
                    seed = 155;
                    break;
                case 39:
                    seed = 24;
                    break;
                case 40:
                    seed = 79;
                    break;
                case 41:
                    seed = 253;
                    break;
                case 42:
                    seed = 226;
                    break;
                case 43:
                    seed = 95;
                    break;
                case 44:
                    seed = 245;
                    break;
                case 45:
                    seed = 92;
                    break;
                case 46:
                    seed = 179;
                    break;
                case 47:
                    seed = 201;
                    break;
                case 48:
                    seed = 240;
                    break;
                case 49:
                    seed = 17;
                    break;
                case 50:
                    seed = 185;
                    break;
                case 51:
                    seed = 36;
                    break;
                case 52:
                    seed = 159;
                    break;
                case 53:
                    seed = 46;
                    break;
                case 54:
                    seed = 162;
                    break;
                case 55:
                    seed = 224;
                    break;
                case 56:
                    seed = 172;
                    break;
                case 57:
                    seed = 160;
                    break;
                case 58:
                    seed = 117;
                    break;
                case 59:
                    seed = 187;
                    break;
                case 60:
                    seed = 217;
                    break;
                case 61:
                    seed = 109;
                    break;
                case 62:
                    seed = 85;
                    break;
                case 63:
                    seed = 203;
                    break;
                case 64:
                    seed = 154;
                    break;
                case 65:
                    seed = 4;
                    break;
                case 66:
                    seed = 126;
                    break;
                case 67:
                    seed = 71;
                    break;
                case 68:
                    seed = 232;
                    break;
                case 69:
                    seed = 38;
                    break;
                case 70:
                    seed = 15;
                    break;
                case 71:
                    seed = 127;
                    break;
                case 72:
                    seed = 153;
                    break;
                case 73:
                    seed = 16;
                    break;
                case 74:
                    seed = 219;
                    break;
                case 75:
                    seed = 54;
                    break;
                case 76:
                    seed = 41;
                    break;
                case 77:
                    seed = 134;
                    break;
                case 78:
                    seed = 102;
                    break;
                case 79:
                    seed = 231;
                    break;
                case 80:
                    seed = 19;
                    break;
                case 81:
                    seed = 72;
                    break;
                case 82:
                    seed = 10;
                    break;
                case 83:
                    seed = 144;
                    break;
                case 84:
                    seed = 202;
                    break;
                case 85:
                    seed = 156;
                    break;
                case 86:
                    seed = 116;
                    break;
                case 87:
                    seed = 233;
                    break;
                case 88:
                    seed = 213;
                    break;
                case 89:
                    seed = 147;
                    break;
                case 90:
                    seed = 57;
                    break;
                case 91:
                    seed = 18;
                    break;
                case 92:
                    seed = 90;
                    break;
                case 93:
                    seed = 190;
                    break;
                case 94:
                    seed = 196;
                    break;
                case 95:
                    seed = 84;
                    break;
                case 96:
                    seed = 101;
                    break;
                case 97:
                    seed = 75;
                    break;
                case 98:
                    seed = 63;
                    break;
                case 99:
                    seed = 191;
                    break;
                case 100:
                    seed = 14;
                    break;
                case 101:
                    seed = 121;
                    break;
                case 102:
                    seed = 81;
                    break;
                case 103:
                    seed = 142;
                    break;
                case 104:
                    seed = 220;
                    break;
                case 105:
                    seed = 246;
                    break;
                case 106:
                    seed = 89;
                    break;
                case 107:
                    seed = 223;
                    break;
                case 108:
                    seed = 123;
                    break;
                case 109:
                    seed = 135;
                    break;
                case 110:
                    seed = 230;
                    break;
                case 111:
                    seed = 182;
                    break;
                case 112:
                    seed = 110;
                    break;
                case 113:
                    seed = 22;
                    break;
                case 114:
                    seed = 48;
                    break;
                case 115:
                    seed = 139;
                    break;
                case 116:
                    seed = 23;
                    break;
                case 117:
                    seed = 151;
                    break;
                case 118:
                    seed = 152;
                    break;
                case 119:
                    seed = 118;
                    break;
                case 120:
                    seed = 195;
                    break;
                case 121:
                    seed = 241;
                    break;
                case 122:
                    seed = 107;
                    break;
                case 123:
                    seed = 167;
                    break;
                case 124:
                    seed = 205;
                    break;
                case 125:
                    seed = 247;
                    break;
                case 126:
                    seed = 141;
                    break;
                case 127:
                    seed = 88;
                    break;
                case 128:
                    seed = 64;
                    break;
                case 129:
                    seed = 35;
                    break;
                case 130:
                    seed = 108;
                    break;
                case 131:
                    seed = 174;
                    break;
                case 132:
                    seed = 27;
                    break;
                case 133:
                    seed = 131;
                    break;
                case 134:
                    seed = 186;
                    break;
                case 135:
                    seed = 197;
                    break;
                case 136:
                    seed = 237;
                    break;
                case 137:
                    seed = 60;
                    break;
                case 138:
                    seed = 105;
                    break;
                case 139:
                    seed = 55;
                    break;
                case 140:
                    seed = 31;
                    break;
                case 141:
                    seed = 13;
                    break;
                case 142:
                    seed = 243;
                    break;
                case 143:
                    seed = 49;
                    break;
                case 144:
                    seed = 68;
                    break;
                case 145:
                    seed = 138;
                    break;
                case 146:
                    seed = 100;
                    break;
                case 147:
                    seed = 9;
                    break;
                case 148:
                    seed = 129;
                    break;
                case 149:
                    seed = 7;
                    break;
                case 150:
                    seed = 229;
                    break;
                case 151:
                    seed = 193;
                    break;
                case 152:
                    seed = 181;
                    break;
                case 153:
                    seed = 210;
                    break;
                case 154:
                    seed = 143;
                    break;
                case 155:
                    seed = 208;
                    break;
                case 156:
                    seed = 130;
                    break;
                case 157:
                    seed = 77;
                    break;
                case 158:
                    seed = 104;
                    break;
                case 159:
                    seed = 5;
                    break;
                case 160:
                    seed = 215;
                    break;
                case 161:
                    seed = 42;
                    break;
                case 162:
                    seed = 33;
                    break;
                case 163:
                    seed = 163;
                    break;
                case 164:
                    seed = 1;
                    break;
                case 165:
                    seed = 133;
                    break;
                case 166:
                    seed = 73;
                    break;
                case 167:
                    seed = 148;
                    break;
                case 168:
                    seed = 136;
                    break;
                case 169:
                    seed = 236;
                    break;
                case 170:
                    seed = 32;
                    break;
                case 171:
                    seed = 37;
                    break;
                case 172:
                    seed = 96;
                    break;
                case 173:
                    seed = 76;
                    break;
                case 174:
                    seed = 21;
                    break;
                case 175:
                    seed = 165;
                    break;
                case 176:
                    seed = 164;
                    break;
                case 177:
                    seed = 149;
                    break;
                case 178:
                    seed = 113;
                    break;
                case 179:
                    seed = 2;
                    break;
                case 180:
                    seed = 192;
                    break;
                case 181:
                    seed = 228;
                    break;
                case 182:
                    seed = 249;
                    break;
                case 183:
                    seed = 188;
                    break;
                case 184:
                    seed = 250;
                    break;
                case 185:
                    seed = 62;
                    break;
                case 186:
                    seed = 207;
                    break;
                case 187:
                    seed = 59;
                    break;
                case 188:
                    seed = 216;
                    break;
                case 189:
                    seed = 176;
                    break;
                case 190:
                    seed = 180;
                    break;
                case 191:
                    seed = 20;
                    break;
                case 192:
                    seed = 87;
                    break;
                case 193:
                    seed = 8;
                    break;
                case 194:
                    seed = 128;
                    break;
                case 195:
                    seed = 198;
                    break;
                case 196:
                    seed = 111;
                    break;
                case 197:
                    seed = 34;
                    break;
                case 198:
                    seed = 158;
                    break;
                case 199:
                    seed = 244;
                    break;
                case 200:
                    seed = 227;
                    break;
                case 201:
                    seed = 221;
                    break;
                case 202:
                    seed = 86;
                    break;
                case 203:
                    seed = 132;
                    break;
                case 204:
                    seed = 3;
                    break;
                case 205:
                    seed = 137;
                    break;
                case 206:
                    seed = 97;
                    break;
                case 207:
                    seed = 69;
                    break;
                case 208:
                    seed = 94;
                    break;
                case 209:
                    seed = 161;
                    break;
                case 210:
                    seed = 47;
                    break;
                case 211:
                    seed = 30;
                    break;
                case 212:
                    seed = 6;
                    break;
                case 213:
                    seed = 122;
                    break;
                case 214:
                    seed = 43;
                    break;
                case 215:
                    seed = 212;
                    break;
                case 216:
                    seed = 209;
                    break;
                case 217:
                    seed = 125;
                    break;
                case 218:
                    seed = 120;
                    break;
                case 219:
                    seed = 254;
                    break;
                case 220:
                    seed = 45;
                    break;
                case 221:
                    seed = 255;
                    break;
                case 222:
                    seed = 52;
                    break;
                case 223:
                    seed = 12;
                    break;
                case 224:
                    seed = 53;
                    break;
                case 225:
                    seed = 248;
                    break;
                case 226:
                    seed = 70;
                    break;
                case 227:
                    seed = 194;
                    break;
                case 228:
                    seed = 206;
                    break;
                case 229:
                    seed = 98;
                    break;
                case 230:
                    seed = 99;
                    break;
                case 231:
                    seed = 82;
                    break;
                case 232:
                    seed = 234;
                    break;
                case 233:
                    seed = 93;
                    break;
                case 234:
                    seed = 39;
                    break;
                case 235:
                    seed = 50;
                    break;
                case 236:
                    seed = 169;
                    break;
                case 237:
                    seed = 199;
                    break;
                case 238:
                    seed = 211;
                    break;
                case 239:
                    seed = 173;
                    break;
                case 240:
                    seed = 40;
                    break;
                case 241:
                    seed = 80;
                    break;
                case 242:
                    seed = 222;
                    break;
                case 243:
                    seed = 25;
                    break;
                case 244:
                    seed = 51;
                    break;
                case 245:
                    seed = 28;
                    break;
                case 246:
                    seed = 184;
                    break;
                case 247:
                    seed = 214;
                    break;
                case 248:
                    seed = 145;
                    break;
                case 249:
                    seed = 124;
                    break;
                case 250:
                    seed = 200;
                    break;
                case 251:
                    seed = 103;
                    break;
                case 252:
                    seed = 242;
                    break;
                case 253:
                    seed = 119;
                    break;
                case 254:
                    seed = 170;
                    break;
                default:
                    seed = 0;
                    break;
            }

            int shift = seed;
            int mixed;
            int low = ((mixed = mask ^ key) & 0xff) - shift;
            if (low < 0) {
                low += 256;
            }

            int high = ((mixed & 0xffff) >>> 8) - shift;
            if (high < 0) {
                high += 256;
            }

            for (int position = 0; position < chars.length; position++) {
                int parity = position % 2;
                int at = position;
                char current = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (current ^ low);
                    low = ((low >>> 3 | low << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[at] = (char) (current ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[position]) & 0xff;
                }
            }

            AbstractPanel.decryptedStrings[slot] = new String(chars).intern();
        }

        return AbstractPanel.decryptedStrings[slot];
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
