/*
 * Builds a Swing panel with up to two checkboxes, an expand button beside a link pane, and a
 * hidden HTML details pane, then answers later queries about which checkboxes were shown and
 * ticked. Nearly every method call and field access goes through method and field handles fetched
 * from EncodedStringTable by a constant and the caller's key, and every literal text comes from
 * decodeString, which rebuilds strings from the static table. The constructor clears and then sets
 * boolean flags that record which controls were added, and isTipsCheckBoxSelected,
 * isUpdatesCheckBoxSelected and collectLinks read those flags back, so they give meaningful
 * answers only after construction. Reflective failures are unwrapped and rethrown unchecked
 * through sneakyThrow.
 */
package com.intellij.ide.dialogs;

import com.intellij.icons.AllIcons;
import com.intellij.openapi.application.ApplicationInfo;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ex.ApplicationInfoEx;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.HtmlBuilder;
import com.intellij.openapi.util.text.HtmlChunk;
import com.intellij.ui.BrowserHyperlinkListener;
import com.intellij.ui.DarculaColors;
import com.intellij.ui.JBColor;
import com.intellij.ui.components.JBBox;
import com.intellij.util.ui.GridBag;
import com.intellij.util.ui.JBUI;
import com.intellij.util.ui.SwingHelper;
import com.intellij.util.ui.UIUtil;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.intellij.ide.subscription.ClientSession3;
import com.jetbrains.codeWithMe.model.EncodedStringTable;

/**
 * A GridBagLayout panel whose rows are added top to bottom in the constructor; which rows exist
 * depends on the NotificationHelper key, the session comparison and the sign of the key.
 */
class SubscriptionTipsPanel extends JPanel
{
    /**
     * Labeled with a message built from text that the configuration returns for the session; added
     * only when that text path runs and tips are available.
     */
    private final JCheckBox tipsCheckBox;
    /**
     * Labeled with a message built with an empty argument array; added in the same branch as the
     * first checkbox, but without the tips-availability check.
     */
    private final JCheckBox updatesCheckBox;

    // The flags below are read and written through reflective field handles.
    private boolean subscriptionActive;
    private boolean tipsSelected;
    private boolean pendingUpdate;
    /**
     * Runnables appended by runLater through a field handle; assigned before any early return in
     * the constructor so the final field is always set.
     */
    private final List<Runnable> listeners;

    /**
     * Resolves a themed color by a decoded name, falling back to a JBColor whose light variant is
     * the RGB value given to Color and whose dark variant is DarculaColors.BLUE.
     */
    @NotNull
    private static JBColor getLinkColor(long key)
    {
        try
        {
            // JBColor.namedColor looks the name up in the current look-and-feel and uses the
            // second argument when the name is not defined there.
            JBColor color = JBColor.namedColor(decodeString(1432988310 + (char) -19849, 1432988310 + (char) -32230, (int) key),
                    new JBColor(new Color(2388147), DarculaColors.BLUE));
            // Only a positive key together with a null color reaches the handle call below; it is
            // invoked statically with no arguments, and its result is discarded.
            if (key > 0L && color == null)
            {
                Object[] failArgs = EncodedStringTable.args(0);
                Method failMethod = EncodedStringTable.getMethod(-8322331139570932084L, key);
                try
                {
                    failMethod.invoke(null, failArgs);
                }
                catch (InvocationTargetException e)
                {
                    // Unwrapping InvocationTargetException makes callers see the invoked method's
                    // own exception instead of the reflection wrapper; the same pattern follows
                    // every reflective call in the class.
                    throw e.getTargetException();
                }
            }
            return color;
        }
        catch (Throwable t)
        {
            // Any Throwable, checked or not, leaves the method unchanged and undeclared; the throw
            // keyword only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(t);
        }
    }

    /**
     * Derives several sub-keys from key, each by XOR with its own constant, so every handle lookup
     * and decoded string depends on the same caller-supplied value; session must be non-null
     * because equals is called on it.
     */
    SubscriptionTipsPanel(Configuration config, long key, ClientSession3 session)
    {
        super(new GridBagLayout());
        long messageKey = key ^ 0x111f3b1d0c20L;
        long sessionKey = key ^ 0x703920dc931cL;
        long appInfoKey = key ^ 0x60c52b9b3e7dL;
        long enabledKey = key ^ 0x399b2b80818aL;
        long paneKey = key ^ 0x30afd2d56f2dL;
        // The pane key is split into three parts for createHtmlPane, which rejoins them: high
        // holds bits 32 to 63, middle bits 16 to 31 (the left shift by 32 drops the high half,
        // then the unsigned shift by 48 keeps the next 16 bits), and low bits 0 to 15. For example
        // 0x1111_2222_3333L gives high 0x1111, middle 0x2222, low 0x3333.
        int paneKeyHigh = (int)(paneKey >>> 32);
        int paneKeyMiddle = (int)(paneKey << 32 >>> 48);
        int paneKeyLow = (int)(paneKey << 48 >>> 48);
        long buttonKey = key ^ 0x76619dc8925L;
        // Whether this value is null steers most branches below: it gates adding the checkboxes,
        // the second enabled check and the text of the details pane.
        String flag = NotificationHelper.getKey();
        try
        {
            // These three handles clear the boolean state flags first, so any early return below
            // leaves the panel reporting nothing shown and nothing active.
            EncodedStringTable.getField(-8986395487488518125L, key).setBoolean(this, false);
            EncodedStringTable.getField(-8986343159454659318L, key).setBoolean(this, false);
            EncodedStringTable.getField(-8986483486033505068L, key).setBoolean(this, false);
            // The checkbox labels are resolved before the branches because both final fields must
            // be assigned on every path that reaches a return.
            listeners = new ArrayList<>();
            String tipsMessageKey = decodeString(1588568400 - 20106, -1588568400 - -18546, (int) key);
            Object[] messageArgs = new Object[1];
            // Text for the first label comes from a method on config called with the session; it
            // becomes the single element of the argument array handed to the message handle.
            Object[] tipsTextArgs = EncodedStringTable.args(session);
            Method tipsTextMethod = EncodedStringTable.getMethod(-9098227347092437903L, key);
            String tipsText;
            try
            {
                tipsText = (String) tipsTextMethod.invoke(config, tipsTextArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            messageArgs[0] = tipsText;
            Object[] tipsMessageArgs = EncodedStringTable.args(tipsMessageKey, messageKey, messageArgs);
            Method tipsMessageMethod = EncodedStringTable.getMethod(-9113752795930935801L, key);
            String tipsMessage;
            try
            {
                // The message handle is invoked statically with a decoded key, the derived message
                // key and the argument array; its String result becomes the checkbox label.
                tipsMessage = (String) tipsMessageMethod.invoke(null, tipsMessageArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            tipsCheckBox = new JCheckBox(tipsMessage);
            // The same static message handle is reused with a different decoded key and an empty
            // argument array for the second label.
            Object[] updatesMessageArgs = EncodedStringTable.args(decodeString(1588568400 - 20107, -1588568400 - -(char) -27808,
                    (int) key), messageKey, new Object[0]);
            Method updatesMessageMethod = EncodedStringTable.getMethod(-9113752795930935801L, key);
            String updatesMessage;
            try
            {
                updatesMessage = (String) updatesMessageMethod.invoke(null, updatesMessageArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            updatesCheckBox = new JCheckBox(updatesMessage);
            // Stays true unless a positive key reaches the application-info check below.
            boolean tipsAvailable = true;

            Object[] sessionArgs = EncodedStringTable.args(sessionKey);
            Method sessionMethod = EncodedStringTable.getMethod(-9101626877288616167L, key);
            ClientSession3 currentSession;
            try
            {
                // Asks config for a session with the derived session key; enabled starts as
                // whether it equals the session passed in.
                currentSession = (ClientSession3) sessionMethod.invoke(config, sessionArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            boolean enabled = session.equals(currentSession);
            boolean markActive = true;
            // Matching sessions with a non-null flag read application info; a positive key returns
            // early when no subscription form id is set and takes tips availability from the info.
            // A negative key here also skips marking the panel active.
            if (flag != null && enabled)
            {
                Object[] appInfoArgs = EncodedStringTable.args(appInfoKey);
                Method appInfoMethod = EncodedStringTable.getMethod(-8986251719076621176L, key);
                ApplicationInfoEx appInfo;
                try
                {
                    appInfo = (ApplicationInfoEx) appInfoMethod.invoke(null, appInfoArgs);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
                if (key > 0L)
                {
                    // Without a subscription form the panel stays empty
                    if (appInfo.getSubscriptionFormId() == null)
                        return;
                    tipsAvailable = appInfo.areSubscriptionTipsAvailable();
                }
                markActive = key >= 0L;
            }
            else
            {
                // Otherwise, a non-null flag lets config decide via a method called with the
                // session, overriding the equality result; a null flag keeps the equality result,
                // and either way a false value ends construction with an empty panel.
                if (flag != null)
                {
                    Object[] enabledArgs = EncodedStringTable.args(enabledKey, session);
                    Method enabledMethod = EncodedStringTable.getMethod(-9051281879665370059L, key);
                    try
                    {
                        enabled = (Boolean) enabledMethod.invoke(config, enabledArgs);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }
                if (!enabled)
                    return;
            }
            // Sets through a handle the flag cleared by the third reset above; collectLinks
            // returns null while it is false.
            if (markActive)
            {
                EncodedStringTable.getField(-8986483486033505068L, key).setBoolean(this, true);
            }
            // Anchor 18 is GridBagConstraints.NORTHWEST and fill 2 is HORIZONTAL, so each row hugs
            // the top left and stretches across the extra width granted by weight 1.0.
            GridBag gridBag = new GridBag()
                    .setDefaultAnchor(18)
                    .setDefaultWeightX(1.0)
                    .setDefaultFill(2);

            // With a negative key the details pane shows the flag string itself; otherwise it is
            // replaced by a decoded message below.
            Object detailsText = flag;
            if (key >= 0L)
            {
                // Each checkbox is fetched through a field handle, added on its own row, and its
                // shown-flag set right after, so the selection queries can tell an added box from
                // one never placed; the first row gets a 15 pixel bottom gap.
                if (flag != null)
                {
                    if (tipsAvailable)
                    {
                        add((JCheckBox) EncodedStringTable.getField(-8986174584514945453L, key).get(this), gridBag.nextLine().insetBottom(15));
                        EncodedStringTable.getField(-8986395487488518125L, key).setBoolean(this, true);
                    }
                    add((JCheckBox) EncodedStringTable.getField(-8986114841650405768L, key).get(this), gridBag.nextLine());
                    EncodedStringTable.getField(-8986343159454659318L, key).setBoolean(this, true);
                }
                // Message resolved with the shared static handle and an empty argument array, like
                // the second checkbox label.
                Object[] detailsMessageArgs = EncodedStringTable.args(decodeString(1588568400 - 20108, 1588568400 - 10586, (int) key),
                        messageKey, new Object[0]);
                Method detailsMessageMethod = EncodedStringTable.getMethod(-9113752795930935801L, key);
                try
                {
                    detailsText = detailsMessageMethod.invoke(null, detailsMessageArgs);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
            }
            // The pane key travels as its three parts, with the low part cast to short, matching
            // the parameter order of createHtmlPane.
            Object[] detailsPaneArgs = EncodedStringTable.args(paneKeyHigh, paneKeyMiddle, detailsText, (short) paneKeyLow);
            Method detailsPaneMethod = EncodedStringTable.getMethod(-8986067059748960950L, key);
            JEditorPane tipsLabel;
            try
            {
                tipsLabel = (JEditorPane) detailsPaneMethod.invoke(null, detailsPaneArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            // Links inside the details pane open through BrowserHyperlinkListener; the pane starts
            // hidden and is shown only by the expand logic.
            tipsLabel.addHyperlinkListener(new BrowserHyperlinkListener());
            tipsLabel.setVisible(false);

            // A mutable holder shared by the link listener and the button action, which both
            // capture it and therefore need an object rather than a local boolean.
            AtomicBoolean collapsed = new AtomicBoolean(false);
            Object[] linkMessageArgs = EncodedStringTable.args(decodeString(1588568400 - 20109, -1588568400 - -12572, (int) key),
                    messageKey, new Object[0]);
            Method linkMessageMethod = EncodedStringTable.getMethod(-9113752795930935801L, key);
            Object linkText;
            try
            {
                linkText = linkMessageMethod.invoke(null, linkMessageArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            // The link pane is built by the same static handle as the details pane, then given the
            // small font and a listener that receives the panel, the shared flag and the hidden
            // details pane.
            Object[] linkPaneArgs = EncodedStringTable.args(paneKeyHigh, paneKeyMiddle, linkText, (short) paneKeyLow);
            Method linkPaneMethod = EncodedStringTable.getMethod(-8986067059748960950L, key);
            JEditorPane tipsLink;
            try
            {
                tipsLink = (JEditorPane) linkPaneMethod.invoke(null, linkPaneArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            tipsLink.addHyperlinkListener(new DetailsToggleListener(this, collapsed, tipsLabel));
            tipsLink.setFont(JBUI.Fonts.smallFont());
            // The button is created by a static handle from a null first argument, the button key,
            // the down-arrow icon and the action below.
            Object[] buttonArgs = EncodedStringTable.args(null, buttonKey, AllIcons.General.ArrowDown, (Runnable) () ->
            {
                try
                {
                    // The action uses a fixed key of its own instead of the constructor key, since
                    // it runs later from a Swing event.
                    long lambdaKey = 42507772981720L;
                    String lambdaFlag = NotificationHelper.getKey();
                    Object[] readArgs = EncodedStringTable.emptyArgs();
                    Method readMethod = EncodedStringTable.getMethod(8098542434928849163L, lambdaKey);
                    boolean expanded;
                    try
                    {
                        // Reads a Boolean from the shared holder through a handle, inverts it only
                        // when the helper key is non-null, writes it back, then reads again and
                        // uses that value for the details pane's visibility.
                        expanded = (Boolean) readMethod.invoke(collapsed, readArgs);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                    if (lambdaFlag != null)
                    {
                        expanded = !expanded;
                    }
                    Object[] writeArgs = EncodedStringTable.args(expanded);
                    Method writeMethod = EncodedStringTable.getMethod(8117589423116169385L, lambdaKey);
                    try
                    {
                        writeMethod.invoke(collapsed, writeArgs);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                    Object[] rereadArgs = EncodedStringTable.emptyArgs();
                    Method rereadMethod = EncodedStringTable.getMethod(8098542434928849163L, lambdaKey);
                    boolean visible;
                    try
                    {
                        visible = (Boolean) rereadMethod.invoke(collapsed, rereadArgs);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                    // After the visibility change every Runnable in a list field reached through a
                    // handle on the panel runs in list order.
                    tipsLabel.setVisible(visible);
                    ((List) EncodedStringTable.getField(8236356384452021131L, lambdaKey).get(this))
                            .forEach((Consumer<Runnable>) Runnable::run);
                }
                catch (Throwable t)
                {
                    // Runnable.run cannot declare checked exceptions, so failures are rethrown
                    // undeclared.
                    throw sneakyThrow(t);
                }
            });
            Method buttonMethod = EncodedStringTable.getMethod(-8951169806724083204L, key);
            ExpandButton expandButton;
            try
            {
                expandButton = (ExpandButton) buttonMethod.invoke(null, buttonArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }

            // The button sits left of the link in one horizontal row with a 15 pixel top gap, and
            // the details pane takes the row below with a 10 pixel gap.
            Box tipsBox = JBBox.createHorizontalBox();
            tipsBox.add(expandButton);
            tipsBox.add(tipsLink);

            add(tipsBox, gridBag.nextLine().insetTop(15));
            add(tipsLabel, gridBag.nextLine().insetTop(10));
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the raw shown-flag read through a handle, except when the key is non-negative and
     * the helper key is non-null: then an unshown box reports false and a shown one reports its
     * checkbox's current selection.
     */
    boolean isTipsCheckBoxSelected(long key)
    {
        try
        {
            String flag = NotificationHelper.getKey();
            boolean selected = EncodedStringTable.getField(7465457594145848512L, key).getBoolean(this);
            if (key >= 0L && flag != null)
            {
                if (!selected)
                    return false;
                selected = ((JCheckBox) EncodedStringTable.getField(7465273945718733440L, key).get(this)).isSelected();
            }
            return selected;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Follows the same rule as the tips query, using another pair of field handles for the flag
     * and the checkbox.
     */
    boolean isUpdatesCheckBoxSelected(long key)
    {
        try
        {
            String flag = NotificationHelper.getKey();
            boolean selected = EncodedStringTable.getField(-2655016275379563161L, key).getBoolean(this);
            if (key >= 0L && flag != null)
            {
                if (!selected)
                    return false;
                selected = ((JCheckBox) EncodedStringTable.getField(-2654999073259485675L, key).get(this)).isSelected();
            }
            return selected;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Only registers the Runnable by invoking a handle on the list fetched from a field; nothing
     * runs here.
     */
    void runLater(Runnable runnable, long key)
    {
        try
        {
            Object listenerList = EncodedStringTable.getField(-6199094511946215362L, key).get(this);
            Object[] addArgs = EncodedStringTable.args(runnable);
            Method addMethod = EncodedStringTable.getMethod(-6122271749751175018L, key);
            try
            {
                addMethod.invoke(listenerList, addArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns null when the active flag read through a handle is false; otherwise a fresh list of
     * zero, one or two decoded strings chosen by two boolean checks invoked on this panel.
     */
    @Nullable
    List collectLinks(long key)
    {
        try
        {
            long firstKey = key ^ 0x257d9d861b9cL;
            long secondKey = key ^ 0xbf66fb5a722L;
            String flag = NotificationHelper.getKey();
            if (!EncodedStringTable.getField(8937102459492756379L, key).getBoolean(this))
                return null;
            List links = new ArrayList();
            Object[] firstCheckArgs = EncodedStringTable.args(firstKey);
            Method firstCheckMethod = EncodedStringTable.getMethod(9086040288318041530L, key);
            boolean selected;
            try
            {
                selected = (Boolean) firstCheckMethod.invoke(this, firstCheckArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            // With a non-negative key and non-null helper key, the first check adds the first
            // string and the second check's result then decides the second string. Otherwise the
            // first check's result alone decides it. For example first true and second false gives
            // a one-element list.
            if (key >= 0L && flag != null)
            {
                if (selected)
                {
                    Object[] firstAddArgs = EncodedStringTable.args(decodeString(-1762236150 + -(char) -17539,
                            1762236150 + (char) -27703, (int) key));
                    Method firstAddMethod = EncodedStringTable.getMethod(9148811217639628136L, key);
                    try
                    {
                        firstAddMethod.invoke(links, firstAddArgs);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw e.getTargetException();
                    }
                }
                Object[] secondCheckArgs = EncodedStringTable.args(secondKey);
                Method secondCheckMethod = EncodedStringTable.getMethod(9086280509760431134L, key);
                try
                {
                    selected = (Boolean) secondCheckMethod.invoke(this, secondCheckArgs);
                }
                catch (InvocationTargetException e)
                {
                    throw e.getTargetException();
                }
            }
            // A null helper key always yields the list as built so far without the second string.
            if (flag == null || !selected)
                return links;
            Object[] secondAddArgs = EncodedStringTable.args(decodeString(-1762236150 + -(char) -17540,
                    -1762236150 + -(char) -23847, (int) key));
            Method secondAddMethod = EncodedStringTable.getMethod(9148811217639628136L, key);
            try
            {
                secondAddMethod.invoke(links, secondAddArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            return links;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rejoins the three key parts, the inverse of the split in the constructor: high shifted to
     * bits 32 to 63, middle moved to bits 16 to 31, and low masked to 16 bits so a negative short
     * does not sign-extend.
     */
    private static JEditorPane createHtmlPane(int high, int middle, @NlsContexts.DetailedDescription String text, short low)
    {
        try
        {
            long k0 = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
            long colorKey = k0 ^ 0x6256d91060e7L;
            // The pane comes from SwingHelper's HTML viewer builder; only its content is set here.
            JEditorPane editorPane = new SwingHelper.HtmlViewerBuilder().create();

            HtmlBuilder builder = new HtmlBuilder();
            // A style element of a decoded tag name carries a CSS font declaration built from the
            // small font, the disabled-label color for text and a link color returned by a static
            // handle.
            HtmlChunk.Element styleTag = HtmlChunk.tag(SubscriptionTipsPanel.decodeString(-1938132090 - 13721, 1938132090 + 24217, (int) k0));
            Color disabledForeground;
            Object[] colorArgs = EncodedStringTable.args(colorKey);
            Method colorMethod = EncodedStringTable.getMethod(-1412287024514684979L, k0);
            JBColor linkColor;
            disabledForeground = null;
            java.awt.Font font = JBUI.Fonts.smallFont();
            disabledForeground = UIUtil.getLabelDisabledForeground();
            try
            {
                linkColor = (JBColor) colorMethod.invoke(null, colorArgs);
            }
            catch (InvocationTargetException e)
            {
                throw e.getTargetException();
            }
            builder.append(
                    styleTag
                            .addRaw(
                                    UIUtil.getCssFontDeclaration(
                                            font,
                                            disabledForeground,
                                            linkColor,
                                            null)
                            )
            );
            // The text is inserted as raw markup inside the body, so callers pass HTML fragments;
            // the whole document is wrapped in an html element before setText.
            builder.append(HtmlChunk.raw(text).wrapWith(HtmlChunk.body()));
            String s = builder
                    .wrapWith(HtmlChunk.html())
                    .toString();
            editorPane.setText(s);
            return editorPane;
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Uses the application's instance when an application exists; only with a non-null helper key
     * does it fall back to the shadow instance, so a null helper key without an application yields
     * null.
     */
    private static ApplicationInfoEx getAppInfo(long key)
    {
        String flag = NotificationHelper.getKey();
        ApplicationInfo info = null;
        if (ApplicationManager.getApplication() != null)
            info = ApplicationInfo.getInstance();
        if (flag != null)
        {
            if (info == null)
                info = ApplicationInfoImpl.getShadowInstance();
        }
        return (ApplicationInfoEx) info;
    }

    /**
     * Never returns normally: builds a message by formatting the first decoded string with the
     * other two and throws IllegalStateException.
     */
    private static void throwError(int i)
    {
        long k = 88183692922219L;
        String s0 = String.format(SubscriptionTipsPanel.decodeString(575659440 - (char) -456, -575528370 + -(char) -6612, (int) k),
                SubscriptionTipsPanel.decodeString(575659440 - (char) -457, -575528370 + -(char) -18253, (int) k),
                SubscriptionTipsPanel.decodeString(575659440 - (char) -458, 575528370 + (char) -10073, (int) k));
        throw new IllegalStateException(s0);
    }

    /**
     * Eleven entries filled once by the static initializer; stringCache holds the decoded form at
     * the same index, filled lazily.
     */
    private static final String strings[];
    private static final String stringCache[];

    // Decodes an entry of the string table once and caches it.
    private static String decodeString(int firstKey, int secondKey, int utfKey)
    {
        // The index must land in 0 to 10 or the array access throws; the 0xffffd21b mask folds
        // both key values into that position.
        int tableIndex = (firstKey ^ utfKey ^ 0xffffd21b) & 0xffff;
        if (SubscriptionTipsPanel.stringCache[tableIndex] == null) {
            char[] chars = SubscriptionTipsPanel.strings[tableIndex].toCharArray();
            // A fixed 256-entry permutation maps the low byte of the stored first character to a
            // seed; the default case covers 255.
            int seed = switch (chars[0] & 0xff) {
                case 0 -> 247;
                case 1 -> 167;
                case 2 -> 5;
                case 3 -> 74;
                case 4 -> 173;
                case 5 -> 95;
                case 6 -> 24;
                case 7 -> 82;
                case 8 -> 249;
                case 9 -> 172;
                case 10 -> 60;
                case 11 -> 209;
                case 12 -> 214;
                case 13 -> 125;
                case 14 -> 105;
                case 15 -> 158;
                case 16 -> 76;
                case 17 -> 10;
                case 18 -> 228;
                case 19 -> 86;
                case 20 -> 110;
                case 21 -> 236;
                case 22 -> 114;
                case 23 -> 40;
                case 24 -> 190;
                case 25 -> 16;
                case 26 -> 97;
                case 27 -> 253;
                case 28 -> 9;
                case 29 -> 47;
                case 30 -> 3;
                case 31 -> 150;
                case 32 -> 67;
                case 33 -> 251;
                case 34 -> 2;
                case 35 -> 104;
                case 36 -> 6;
                case 37 -> 212;
                case 38 -> 89;
                case 39 -> 28;
                case 40 -> 129;
                case 41 -> 32;
                case 42 -> 205;
                case 43 -> 243;
                case 44 -> 137;
                case 45 -> 131;
                case 46 -> 178;
                case 47 -> 79;
                case 48 -> 70;
                case 49 -> 136;
                case 50 -> 93;
                case 51 -> 51;
                case 52 -> 92;
                case 53 -> 185;
                case 54 -> 192;
                case 55 -> 223;
                case 56 -> 204;
                case 57 -> 44;
                case 58 -> 237;
                case 59 -> 48;
                case 60 -> 191;
                case 61 -> 213;
                case 62 -> 127;
                case 63 -> 224;
                case 64 -> 108;
                case 65 -> 68;
                case 66 -> 170;
                case 67 -> 109;
                case 68 -> 218;
                case 69 -> 54;
                case 70 -> 87;
                case 71 -> 39;
                case 72 -> 188;
                case 73 -> 130;
                case 74 -> 29;
                case 75 -> 244;
                case 76 -> 88;
                case 77 -> 175;
                case 78 -> 38;
                case 79 -> 123;
                case 80 -> 142;
                case 81 -> 42;
                case 82 -> 234;
                case 83 -> 242;
                case 84 -> 107;
                case 85 -> 118;
                case 86 -> 72;
                case 87 -> 232;
                case 88 -> 22;
                case 89 -> 61;
                case 90 -> 25;
                case 91 -> 211;
                case 92 -> 203;
                case 93 -> 160;
                case 94 -> 187;
                case 95 -> 124;
                case 96 -> 56;
                case 97 -> 155;
                case 98 -> 219;
                case 99 -> 215;
                case 100 -> 46;
                case 101 -> 182;
                case 102 -> 81;
                case 103 -> 126;
                case 104 -> 252;
                case 105 -> 45;
                case 106 -> 71;
                case 107 -> 102;
                case 108 -> 98;
                case 109 -> 133;
                case 110 -> 226;
                case 111 -> 57;
                case 112 -> 151;
                case 113 -> 195;
                case 114 -> 20;
                case 115 -> 181;
                case 116 -> 37;
                case 117 -> 30;
                case 118 -> 165;
                case 119 -> 250;
                case 120 -> 58;
                case 121 -> 113;
                case 122 -> 75;
                case 123 -> 162;
                case 124 -> 101;
                case 125 -> 210;
                case 126 -> 171;
                case 127 -> 248;
                case 128 -> 239;
                case 129 -> 208;
                case 130 -> 183;
                case 131 -> 36;
                case 132 -> 19;
                case 133 -> 189;
                case 134 -> 34;
                case 135 -> 91;
                case 136 -> 55;
                case 137 -> 43;
                case 138 -> 18;
                case 139 -> 164;
                case 140 -> 235;
                case 141 -> 166;
                case 142 -> 84;
                case 143 -> 69;
                case 144 -> 241;
                case 145 -> 63;
                case 146 -> 90;
                case 147 -> 227;
                case 148 -> 122;
                case 149 -> 156;
                case 150 -> 78;
                case 151 -> 159;
                case 152 -> 12;
                case 153 -> 115;
                case 154 -> 220;
                case 155 -> 14;
                case 156 -> 230;
                case 157 -> 128;
                case 158 -> 21;
                case 159 -> 132;
                case 160 -> 141;
                case 161 -> 199;
                case 162 -> 1;
                case 163 -> 180;
                case 164 -> 202;
                case 165 -> 112;
                case 166 -> 53;
                case 167 -> 147;
                case 168 -> 169;
                case 169 -> 35;
                case 170 -> 154;
                case 171 -> 144;
                case 172 -> 80;
                case 173 -> 103;
                case 174 -> 145;
                case 175 -> 206;
                case 176 -> 179;
                case 177 -> 0;
                case 178 -> 100;
                case 179 -> 83;
                case 180 -> 184;
                case 181 -> 174;
                case 182 -> 106;
                case 183 -> 27;
                case 184 -> 207;
                case 185 -> 146;
                case 186 -> 50;
                case 187 -> 134;
                case 188 -> 200;
                case 189 -> 231;
                case 190 -> 194;
                case 191 -> 26;
                case 192 -> 99;
                case 193 -> 23;
                case 194 -> 153;
                case 195 -> 94;
                case 196 -> 111;
                case 197 -> 13;
                case 198 -> 4;
                case 199 -> 64;
                case 200 -> 193;
                case 201 -> 7;
                case 202 -> 168;
                case 203 -> 233;
                case 204 -> 217;
                case 205 -> 59;
                case 206 -> 238;
                case 207 -> 198;
                case 208 -> 177;
                case 209 -> 65;
                case 210 -> 119;
                case 211 -> 197;
                case 212 -> 196;
                case 213 -> 157;
                case 214 -> 41;
                case 215 -> 77;
                case 216 -> 254;
                case 217 -> 240;
                case 218 -> 229;
                case 219 -> 15;
                case 220 -> 17;
                case 221 -> 161;
                case 222 -> 186;
                case 223 -> 120;
                case 224 -> 221;
                case 225 -> 96;
                case 226 -> 216;
                case 227 -> 176;
                case 228 -> 116;
                case 229 -> 163;
                case 230 -> 121;
                case 231 -> 62;
                case 232 -> 85;
                case 233 -> 73;
                case 234 -> 255;
                case 235 -> 222;
                case 236 -> 31;
                case 237 -> 117;
                case 238 -> 225;
                case 239 -> 148;
                case 240 -> 152;
                case 241 -> 139;
                case 242 -> 149;
                case 243 -> 66;
                case 244 -> 143;
                case 245 -> 52;
                case 246 -> 246;
                case 247 -> 245;
                case 248 -> 140;
                case 249 -> 49;
                case 250 -> 135;
                case 251 -> 11;
                case 252 -> 33;
                case 253 -> 8;
                case 254 -> 201;
                default -> 138;
            };
            // Two running keys, one for even and one for odd positions, start from the low and
            // high bytes of the combined keys minus the seed, wrapped into 0 to 255. With combined
            // 0x1234 and seed 0x40, even is 0x34 minus 0x40 plus 256, giving 244, and odd is 0x12
            // minus 0x40 plus 256, giving 210.
            int evenKey = ((utfKey ^ secondKey) & 0xff) - seed;
            if(evenKey < 0)
                evenKey += 0x100;
            int oddKey = (((utfKey ^ secondKey) & 0xffff) >>> 8) - seed;
            if(oddKey < 0)
                oddKey += 0x100;
            // After each character is XORed, its running key is rotated right by 3 within 8 bits
            // and mixed with the decoded character, so a wrong character changes every later one
            // of the same parity.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | (evenKey << 5)) ^ chars[i]) & 0xff;
                }
                else
                {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | (oddKey << 5)) ^ chars[i]) & 0xff;
                }
            }
            // The result is interned and cached, so later calls with the same index return the
            // same String instance without recomputing.
            SubscriptionTipsPanel.stringCache[tableIndex] = new String(chars).intern();
        }
        return SubscriptionTipsPanel.stringCache[tableIndex];
    }
    static
    {
        // Builds the encoded string table from two length-prefixed data blocks.
        String[] decoded = new String[11];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0015';
        int mask = 63;
        boolean lastBlock = false;
        int position = -1;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                // The per-character XOR value is mask XOR a salt cycling every seven positions; in
                // the first block index 3 uses 63 XOR 13, which is 50, and in the second index 4
                // uses 26 XOR 127, which is 101.
                int salt = switch (index % 7) {
                    case 0 -> 30;
                    case 1 -> 10;
                    case 2 -> 58;
                    case 3 -> 13;
                    case 4 -> 127;
                    case 5 -> 20;
                    default -> 85;
                };
                chars[index] = (char) (chars[index] ^ (mask ^ salt));
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            // Advancing past the chunk either reads the next length character, or, at the block's
            // end, switches to the second block with chunk length 23 and mask 26, and stops after
            // that block.
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            if (lastBlock)
                break;
            data = "";
            dataLength = data.length();
            chunkLength = '\u0017';
            position = -1;
            mask = 26;
            lastBlock = true;
        }
        strings = decoded;
        // The cache has the same size as the table, so decodeString indexes both arrays alike.
        stringCache = new String[11];
    }

    /**
     * At call sites T is inferred as RuntimeException, and the unchecked cast is erased at run
     * time, so any Throwable propagates unchanged; the declared return type lets callers write
     * throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
