/*
 * Builds a banner content panel whose parts are created through Method objects that
 * EncodedStringTable resolves from a numeric id and a 48-bit key; each step XORs the caller's key
 * with its own constant to get the key it passes on. createContentPanel lays out a GridBag panel
 * with a holder area and a two-button row, then wraps it in a CardPanel by one of two routes
 * chosen by a boolean check on the observer. The holder's child is swapped by a listener on the
 * observer, and createHtmlPanel's HTML view is refreshed by a second subscription. Literal strings
 * come from decodeString, which decrypts entries of the table built in the static initializer and
 * caches them. rethrow lets every method pass checked exceptions on unchanged.
 */
package com.intellij.ide.banner;

import com.intellij.ide.support.state.Status;
import com.intellij.ide.support.ui.feedback.Model;
import com.intellij.ide.feedback.Observer;
import com.intellij.ide.support.ui.feedback.StatusSnapshot;
import com.intellij.openapi.util.Pair;
import com.intellij.ui.components.JBPanel;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.SwingHelper;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CompletionStage;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.Box;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import com.jetbrains.codeWithMe.model.EncodedStringTable;
import org.jetbrains.annotations.NotNull;

class SettingsPanel extends BannerPanel<Observer> {
    private JButton actionButton;
    /**
     * Fifteen packed entries, still masked; decodeString reads them by the same index it uses for
     * decodedStrings3.
     */
    private static final String[] encodedStrings3;
    /**
     * Lazy cache parallel to encodedStrings3: a slot stays null until decodeString first decodes
     * it, then holds the interned result.
     */
    private static final String[] decodedStrings3;

    // Unpacks the two packed string tables; each chunk is XOR-masked with a per-table key.
    static {
        // Both tables write into this one 15-slot array, so together the two packed strings must
        // yield at most 15 chunks.
        String[] strings = new String[15];
        int[] mask = {42, 10, 10, 105, 90, 57, 126};
        int index = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 15;
        // Starts at -1 because the loop increments position before reading, and each later chunk
        // begins one past its length character.
        int position = -1;
        int key = 6;
        boolean secondPart = false;
        while (true) {
            position++;
            // Copies the next chunk; chunkLength starts as a fixed value and is then read from the
            // packed data.
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int n = 0;
            do {
                // The mask cycles every 7 characters and is XORed with the table key, so the same
                // character decodes differently at different offsets.
                chars[n] = (char) (chars[n] ^ (key ^ mask[n % 7]));
                n++;
            } while (n < chars.length);
            strings[index++] = new String(chars).intern();
            position += chunkLength;
            // The character just after a chunk holds the next chunk's length, so the data is a
            // chain of length-prefixed chunks.
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            // After the first table runs out, the loop is reset once with the second table's data,
            // first length 6 and key 124; the second exhaustion ends it.
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = 6;
            position = -1;
            key = 124;
            secondPart = true;
        }
        encodedStrings3 = strings;
        decodedStrings3 = new String[15];
    }

    SettingsPanel(@NotNull Observer observer, long key) {
        // The subclass passes on only a key derived from its own, so BannerPanel never sees the
        // raw key value.
        super(observer, key ^ 0x1ac97d299830L);
    }

    @Override // com.intellij.ide.banner.BannerPanel
    @NotNull
    JPanel createContentPanel(long key) {
        try {
            // Each sub-step gets its own key by XORing the method key with a fixed constant, so
            // changing one constant affects only that step.
            long panelKey = key ^ 0x7462f9ee2c72L;
            long htmlKey = key ^ 0x28b2263241aaL;
            // A 48-bit key is split into its top 16 bits, middle 16 bits and low 16 bits; for
            // 0x123456789ABC this gives 0x1234, 0x5678 and 0x9ABC.
            int htmlKeyHigh = (int) (htmlKey >>> 32);
            int htmlKeyMid = (int) (htmlKey << 32 >>> 48);
            int htmlKeyLow = (int) (htmlKey << 48 >>> 48);
            long messageKey = key ^ 0x31bcc5ba0ffaL;
            long buttonKey = key ^ 0x65d69e874504L;
            int buttonKeyHigh = (int) (buttonKey >>> 32);
            int buttonKeyMid = (int) (buttonKey << 32 >>> 48);
            int buttonKeyLow = (int) (buttonKey << 48 >>> 48);
            long collapsibleKey = key ^ 0x2d722f1dc3eaL;
            long bindKey = key ^ 0x40ccb1271edbL;
            long listenerKey = key ^ 0x2a7ed895c42dL;
            long secondButtonKey = key ^ 0x2fc076529b50L;
            long buttonRowKey = key ^ 0x58b7d636b785L;
            long checkKey = key ^ 0xf23b55d0dL;
            long wrapKey = key ^ 0x4969cb9d374bL;
            long descriptionKey = key ^ 0x17288eec884fL;
            long fallbackWrapKey = key ^ 0x123dee836c2fL;

            Object[] panelArgs = EncodedStringTable.args(panelKey, new GridBagLayout());
            // The resolved method takes a key and a layout manager, and its result is used as a
            // JBPanel, so it must return one.
            Method createPanel = EncodedStringTable.method(-9113711460553400534L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) createPanel.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so that callers see the invoked method's own
                // exception; the outer catch then passes it on unchecked.
                throw e.getTargetException();
            }
            // GridBag fill 1 is GridBagConstraints.BOTH and anchor 18 is NORTHWEST; with weightx 1
            // every row stretches to the full width.
            GridBag defaultFill = new GridBag().setDefaultFill(1);
            defaultFill.setDefaultAnchor(18);
            defaultFill.setDefaultWeightX(1.0d);

            // The int, int, short argument shape matches createHtmlPanel, which reassembles the
            // same three parts into htmlKey.
            Object[] htmlArgs = EncodedStringTable.args(htmlKeyHigh, htmlKeyMid, (short) htmlKeyLow);
            Method createHtml = EncodedStringTable.method(-9216029983864219051L, key);
            JPanel htmlPanel;
            try {
                htmlPanel = (JPanel) createHtml.invoke(this, htmlArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Both labels come from the same resolved method and differ only in the decoded
            // string; each gets messageKey and an empty argument array.
            Object[] firstLabelArgs = EncodedStringTable.args(decodeString(1610063880 + 24193, 1610063880 + 20224, (int) key),
                    messageKey, new Object[0]);
            Method firstLabelMethod = EncodedStringTable.method(-9052425751781491235L, key);
            Object firstLabel;
            try {
                firstLabel = firstLabelMethod.invoke(null, firstLabelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] secondLabelArgs = EncodedStringTable.args(decodeString(1610063880 + 24192, -1610063880 - -800, (int) key),
                    messageKey, new Object[0]);
            Method secondLabelMethod = EncodedStringTable.method(-9052425751781491235L, key);
            Object secondLabel;
            try {
                secondLabel = secondLabelMethod.invoke(null, secondLabelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The object behind this field id is used as Observer here and as Model later, so it
            // must implement both types or those casts fail.
            Observer observer = (Observer) EncodedStringTable.field(-9113642537097359446L, key).get(this);
            Object[] prepareArgs = EncodedStringTable.args(observer);
            Method prepare = EncodedStringTable.method(-9116085049282877007L, key);
            try {
                // Runs a static step on the observer before the action button is built; the shown
                // code does not use its result.
                prepare.invoke(null, prepareArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            Object[] actionArgs = EncodedStringTable.args(firstLabel, secondLabel,
                    (Supplier<CompletionStage>) () -> observer.runAction(), buttonKeyHigh, buttonKeyMid,
                    (short) buttonKeyLow);
            Method createActionButton = EncodedStringTable.method(-9168091254033676471L, key);
            Object button;
            try {
                button = createActionButton.invoke(this, actionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The button must be stored here first: bind and the button row both read it back from
            // this same field id.
            EncodedStringTable.field(-9215923967689252742L, key).set(this, button);

            // Built ahead of the listener so that the lambda can capture it and reuse one instance
            // on every update.
            CollapsiblePanel collapsiblePanel = new CollapsiblePanel(this, collapsibleKey,
                    (Observer) EncodedStringTable.field(-9113642537097359446L, key).get(this));
            Object[] bindArgs = EncodedStringTable.args(bindKey,
                    (Observer) EncodedStringTable.field(-9113642537097359446L, key).get(this),
                    EncodedStringTable.field(-9215923967689252742L, key).get(this));
            Method bind = EncodedStringTable.method(-9160702591978422878L, key);
            try {
                bind.invoke(null, bindArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Same factory id as the outer panel but with BorderLayout; this holder is the slot
            // whose single child the listener swaps.
            Object[] holderArgs = EncodedStringTable.args(panelKey, new BorderLayout());
            Method createHolder = EncodedStringTable.method(-9113711460553400534L, key);
            JBPanel holder;
            try {
                holder = (JBPanel) createHolder.invoke(null, holderArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The holder is added once and stays in the layout even when empty, so the rows below
            // keep their position.
            panel.add(holder, defaultFill.nextLine());

            Observer listenerOwner = (Observer) EncodedStringTable.field(-9113642537097359446L, key).get(this);
            Object[] listenerArgs = EncodedStringTable.args(EncodedStringTable.field(-9118462664858761820L, key).get(null),
                    EncodedStringTable.field(-9082789497182843156L, key).get(null),
                    (Consumer<Pair>) pair -> {
                        try {
                            // The lambda runs later with its own fixed key instead of the method's
                            // key, so it does not depend on the captured key value.
                            long lambdaKey = 38831655045873L;
                            long statusKey = lambdaKey ^ 0x18ed9156d46L;
                            int statusKeyHigh = (int) (statusKey >>> 32);
                            int statusKeyMid = (int) (statusKey << 32 >>> 48);
                            int statusKeyLow = (int) (statusKey << 48 >>> 48);
                            // Cleared before each decision, so at most one child is shown and a
                            // null status leaves the holder empty.
                            holder.removeAll();
                            StatusSnapshot snapshot = (StatusSnapshot) pair.first;
                            Boolean enabled = (Boolean) pair.second;
                            Object[] statusArgs = EncodedStringTable.args(statusKeyHigh, statusKeyMid, (short) statusKeyLow);
                            Method statusMethod = EncodedStringTable.method(5229834363909231943L, lambdaKey);
                            Object statusResult;
                            try {
                                statusResult = statusMethod.invoke(snapshot, statusArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Status status = (Status) statusResult;
                            if (status != null) {
                                JPanel content;
                                // Case choice: status equal to this static constant shows
                                // collapsiblePanel; otherwise true shows htmlPanel and false shows
                                // nothing.
                                if (status == (Status) EncodedStringTable.field(5457440798373798196L, lambdaKey).get(null)) {
                                    content = collapsiblePanel;
                                } else {
                                    // The flag is unboxed only in this branch, so a null second
                                    // value is tolerated only while the status equals the
                                    // constant.
                                    content = enabled.booleanValue() ? htmlPanel : null;
                                }
                                if (content != null) {
                                    holder.add(content,
                                            decodeString(855756030 - (char) -27260, -855756030 - -21574, (int) lambdaKey));
                                }
                            }
                            // Runs whether or not a child was added, so removing the old child is
                            // also shown on screen.
                            revalidate();
                            repaint();
                        } catch (Throwable thrown) {
                            // The Consumer cannot throw checked exceptions, so rethrow passes them
                            // out of the lambda unchanged.
                            throw rethrow(thrown);
                        }
                    }, listenerKey);
            // Subscribed on the observer instance; listenerKey travels with the two static field
            // values and the lambda.
            Method subscribe = EncodedStringTable.method(-9114416011072235566L, key);
            try {
                subscribe.invoke(listenerOwner, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // Exactly two slots: the stored action button first and the newly created second
            // button after it.
            JComponent[] components = new JComponent[2];
            components[0] = (JButton) EncodedStringTable.field(-9215923967689252742L, key).get(this);
            Object[] secondButtonArgs = EncodedStringTable.args(secondButtonKey);
            Method createSecondButton = EncodedStringTable.method(-9090959078367737825L, key);
            JButton secondButton;
            try {
                secondButton = (JButton) createSecondButton.invoke(this, secondButtonArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            components[1] = secondButton;
            Object[] buttonRowArgs = EncodedStringTable.args(buttonRowKey, components);
            Method createButtonRow = EncodedStringTable.method(-9090837635015938492L, key);
            JComponent buttonRow;
            try {
                buttonRow = (JComponent) createButtonRow.invoke(null, buttonRowArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The button row sits 22 pixels below the holder.
            panel.add(buttonRow, defaultFill.nextLine().insetTop(22));
            // The glue row takes all remaining height through weighty 1, so the rows above stay at
            // the top instead of spreading out.
            panel.add(Box.createVerticalGlue(), defaultFill.nextLine().weighty(1.0d).fillCell());

            Observer checkedObserver = (Observer) EncodedStringTable.field(-9113642537097359446L, key).get(this);
            Object[] checkArgs = EncodedStringTable.args(checkKey);
            Method check = EncodedStringTable.method(-9160765777543205922L, key);
            boolean checked;
            try {
                // The returned Boolean is unboxed, so the check must not return null; its value
                // picks which wrapper builds the result.
                checked = (Boolean) check.invoke(checkedObserver, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            if (checked) {
                Model model = (Model) EncodedStringTable.field(-9113642537097359446L, key).get(this);
                Object[] titleArgs = EncodedStringTable.args(decodeString(1610063880 + 24195, 1610063880 + 15420, (int) key),
                        messageKey, new Object[0]);
                Method titleMethod = EncodedStringTable.method(-9052425751781491235L, key);
                Object title;
                try {
                    title = titleMethod.invoke(null, titleArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                // Checked route: an instance wrapper receives the model, the panel, a decoded
                // title, a null slot, wrapKey and true.
                Object[] wrapArgs = EncodedStringTable.args(model, panel, title, null, wrapKey, true);
                Method wrap = EncodedStringTable.method(-9115209261777091010L, key);
                CardPanel result;
                try {
                    result = (CardPanel) wrap.invoke(this, wrapArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                return result;
            }

            // Unchecked route: a static wrapper that receives the owner field, the panel twice and
            // a description built from the observer.
            Object owner = EncodedStringTable.field(-9114241796482425666L, key).get(this);
            Model model = (Model) EncodedStringTable.field(-9113642537097359446L, key).get(this);
            Object[] descriptionArgs = EncodedStringTable.args(
                    (Observer) EncodedStringTable.field(-9113642537097359446L, key).get(this), descriptionKey);
            Method descriptionMethod = EncodedStringTable.method(-9160535832121631574L, key);
            Object description;
            try {
                description = descriptionMethod.invoke(null, descriptionArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The arguments end with null and false, against null and true on the checked route;
            // both routes return a CardPanel.
            Object[] fallbackArgs = EncodedStringTable.args(owner, model, panel, panel, fallbackWrapKey, description, null, false);
            Method fallbackWrap = EncodedStringTable.method(-9169134359867679086L, key);
            CardPanel result;
            try {
                result = (CardPanel) fallbackWrap.invoke(null, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure in the steps above, reflective or not, leaves this method unchecked
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    @NotNull
    private static JComponent createLayoutPanel(@NotNull Observer observer, long key) {
        try {
            long panelKey = key ^ 0x2152b42583c6L;
            long componentKey = key ^ 0x2d45d78a2848L;
            int componentKeyHigh = (int) (componentKey >>> 32);
            int componentKeyMid = (int) (componentKey << 32 >>> 48);
            int componentKeyLow = (int) (componentKey << 48 >>> 48);
            Object[] panelArgs = EncodedStringTable.args(panelKey);
            Method createPanel = EncodedStringTable.method(706601912645351475L, key);
            JBPanel panel;
            try {
                panel = (JBPanel) createPanel.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // GroupLayout must be built on the same panel it lays out, or layout fails when it
            // runs.
            GroupLayout groupLayout = new GroupLayout(panel);
            panel.setLayout(groupLayout);
            GroupLayout.SequentialGroup createSequentialGroup = groupLayout.createSequentialGroup();
            GroupLayout.SequentialGroup createSequentialGroup2 = groupLayout.createSequentialGroup();
            groupLayout.setHorizontalGroup(createSequentialGroup);
            groupLayout.setVerticalGroup(createSequentialGroup2);
            Object[] componentArgs = EncodedStringTable.args(componentKeyHigh, componentKeyMid, (short) componentKeyLow, observer);
            Method createComponent = EncodedStringTable.method(617340167129545941L, key);
            JComponent jComponent;
            try {
                jComponent = (JComponent) createComponent.invoke(null, componentArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Sizes -1, -1, -2 mean default minimum and preferred and a maximum of the preferred
            // size, so the component never grows; the gap from 0 to Short.MAX_VALUE takes up any
            // extra space on both axes.
            createSequentialGroup.addComponent(jComponent, -1, -1, -2).addGap(0, 0, 32767);
            createSequentialGroup2.addComponent(jComponent, -1, -1, -2).addGap(0, 0, 32767);
            return panel;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NotNull
    private JPanel createHtmlPanel(int keyHigh, int keyMid, short keyLow) {
        try {
            // The three parts are reassembled into the 48-bit key.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long panelKey = key ^ 0x5cd0dfdc6dd8L;
            long listenerKey = key ^ 0xd96ff9f2322L;
            Object[] panelArgs = EncodedStringTable.args(panelKey, new BorderLayout());
            Method createPanel = EncodedStringTable.method(-4598246667559592320L, key);
            JPanel panel;
            try {
                panel = (JBPanel) createPanel.invoke(null, panelArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The editor pane is captured by the listener below, which replaces its whole text on
            // each update.
            JEditorPane create = new SwingHelper.HtmlViewerBuilder().create();
            Observer observer = (Observer) EncodedStringTable.field(-4598176507358196224L, key).get(this);
            Object[] listenerArgs = EncodedStringTable.args(EncodedStringTable.field(-4600190272156549573L, key).get(null),
                    (Consumer<String>) text -> {
                        try {
                            long lambdaKey = 893861140376L;
                            long providerKey = lambdaKey ^ 0x4e3fae89d30L;
                            long formatterKey = lambdaKey ^ 0xc13ae780efcL;
                            long formatKey = lambdaKey ^ 0x2d1e661b7639L;
                            Object[] providerArgs = EncodedStringTable.args(providerKey);
                            // A static call gives an object, a call on that object gives a second
                            // one, and that second object turns the text into the String that is
                            // displayed.
                            Method providerMethod = EncodedStringTable.method(-7569805347120403658L, lambdaKey);
                            Object provider;
                            try {
                                provider = providerMethod.invoke(null, providerArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] formatterArgs = EncodedStringTable.args(formatterKey);
                            Method formatterMethod = EncodedStringTable.method(-7569758695385312344L, lambdaKey);
                            Object formatter;
                            try {
                                formatter = formatterMethod.invoke(provider, formatterArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            Object[] formatArgs = EncodedStringTable.args(formatKey, text);
                            Method formatMethod = EncodedStringTable.method(-7763845112491090391L, lambdaKey);
                            String html;
                            try {
                                html = (String) formatMethod.invoke(formatter, formatArgs);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            // Replaces the text instead of appending, so the pane always shows
                            // only the latest value.
                            create.setText(html);
                        } catch (Throwable thrown) {
                            throw rethrow(thrown);
                        }
                    }, listenerKey);
            Method subscribe = EncodedStringTable.method(-4544045515663027596L, key);
            try {
                subscribe.invoke(observer, listenerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The layout constraint comes from the decoded string table and uses the reassembled
            // key.
            panel.add(create, decodeString(2042988090 + 14566, 2042988090 + 18030, (int) key));
            return panel;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lazily decrypts and caches an entry of the string table.
    private static String decodeString(int slot, int seed, int key) {
        // Slot, table key and a fixed constant are XORed and masked to 16 bits; the result must
        // fall in 0..14, or the array access throws.
        int index = (slot ^ key ^ 0x7d8f) & 0xffff;
        // Later calls for an index skip the work and return the cached interned string.
        if (decodedStrings3[index] == null) {
            char[] charArray = encodedStrings3[index].toCharArray();
            int[] iArr = {
                    239, 166, 183, 197, 225, 30, 91, 164, 28, 74, 54, 32, 123, 72, 114, 107,
                    4, 235, 87, 172, 92, 20, 236, 209, 17, 61, 230, 110, 176, 112, 29, 97,
                    189, 215, 7, 195, 8, 60, 82, 109, 37, 78, 119, 203, 173, 174, 142, 118,
                    249, 147, 23, 101, 191, 130, 73, 247, 214, 77, 136, 126, 149, 129, 211, 34,
                    79, 140, 3, 56, 128, 95, 133, 161, 178, 228, 138, 40, 155, 36, 16, 124,
                    139, 65, 46, 68, 39, 47, 201, 210, 135, 182, 255, 171, 208, 1, 115, 153,
                    169, 150, 0, 70, 231, 50, 212, 132, 152, 25, 244, 192, 104, 134, 48, 108,
                    151, 10, 111, 96, 12, 213, 55, 44, 217, 190, 177, 125, 245, 13, 193, 52,
                    145, 63, 218, 11, 24, 85, 59, 121, 229, 67, 222, 185, 43, 41, 14, 237,
                    252, 253, 45, 26, 127, 248, 69, 241, 199, 84, 94, 102, 243, 19, 188, 113,
                    21, 224, 75, 181, 250, 116, 170, 83, 158, 232, 205, 146, 117, 165, 227, 120,
                    240, 49, 98, 22, 89, 144, 156, 254, 137, 6, 99, 233, 226, 122, 100, 223,
                    202, 35, 194, 58, 9, 38, 71, 88, 200, 251, 163, 105, 160, 159, 15, 246,
                    90, 33, 80, 184, 86, 148, 167, 187, 186, 221, 57, 154, 93, 168, 216, 64,
                    196, 206, 180, 207, 220, 131, 18, 76, 242, 31, 66, 219, 234, 103, 179, 175,
                    238, 2, 5, 204, 27, 106, 157, 198, 143, 81, 53, 162, 42, 51, 62, 141};
            // The low byte of the first masked character indexes this 256-entry table, so each
            // entry carries its own shift.
            int shift = iArr[charArray[0] & 0xff];
            int mixed = seed ^ key;
            // The low byte of seed ^ key keys even positions and the next byte keys odd positions;
            // each is reduced by the shift and wrapped into 0..255, so 0x10 - 0x30 gives 0xE0.
            int evenKey = (mixed & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int n = 0; n < charArray.length; n++) {
                char c = charArray[n];
                if (n % 2 == 0) {
                    charArray[n] = (char) (c ^ evenKey);
                    // Rotates the 8-bit key right by 3 and mixes in the decoded character, so each
                    // character's key depends on the earlier ones; 0x01 rotates to 0x20.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[n]) & 0xff;
                } else {
                    charArray[n] = (char) (c ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[n]) & 0xff;
                }
            }
            decodedStrings3[index] = new String(charArray).intern();
        }
        return decodedStrings3[index];
    }

    // Rethrows any throwable unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the throwable is rethrown as it is; the RuntimeException
        // return type only lets callers write throw rethrow(x), since the method never returns.
        throw (T) thrown;
    }
}
