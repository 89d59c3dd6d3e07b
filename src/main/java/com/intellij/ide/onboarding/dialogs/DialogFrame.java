package com.intellij.ide.onboarding.dialogs;

import com.intellij.ide.authui.LookupResult;
import com.intellij.ide.banner.CheckBoxHandle;
import com.intellij.ide.feedback.BannerModel;
import com.intellij.ide.feedback.Condition;
import com.intellij.ide.feedback.Dispatcher;
import com.intellij.ide.feedback.Handler;
import com.intellij.ide.stats.events.EventLogger;
import com.intellij.ide.onboarding.stats.RemoteScreenMode;
import com.intellij.ide.ui.LafManager;
import com.intellij.ide.ui.laf.UIThemeLookAndFeelInfo;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.OnboardingBackgroundImageProvider;
import com.intellij.ui.components.JBPanel;
import com.jetbrains.codeWithMe.model.EncodedStringTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.PanelUI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DialogFrame extends DialogWrapper {
  protected DialogFrame(Handler presenterHandler,
                        Session state,
                        long key) {
    this(key ^ 0x4112d6ac55a8L,presenterHandler,state,new RemoteCallProxy(state,key ^ 0x1618aa075074L));
  }

  protected DialogFrame(long key,
                        Handler presenterHandler,
                        Session state,
                        Listener relaySettings) {
    super(true);
    this.presenter = presenterHandler;
    this.state = state;
    this.settings = relaySettings;
    try {
      Object[] callArgs = EncodedStringTable.emptyArgs();
      Method call = EncodedStringTable.resolveMethod(-4419229774159643041L,key);
      try {
        call.invoke(this,callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  protected void init() {
    try {
      long key = 1432214458274L;
      long listenerKey = key ^ 0xadbf0f8ae2cL;
      super.init();
      Object owner = EncodedStringTable.resolveField(5474362719919261222L,key).get(this);
      Object[] titleArgs = EncodedStringTable.args(EncodedStringTable.resolveField(5610972449866339525L,key).get(null),
                                                   (Consumer<BannerModel>) this::updateTitle,listenerKey);
      Method titleCall = EncodedStringTable.resolveMethod(5620010614728777594L,key);
      try {
        titleCall.invoke(owner,titleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object secondOwner = EncodedStringTable.resolveField(5474362719919261222L,key).get(this);
      Object[] selectionArgs = EncodedStringTable.args(EncodedStringTable.resolveField(5604447378681709438L,key).get(null),
                                                       (Consumer<Condition>) this::onSelection,listenerKey);
      Method selectionCall = EncodedStringTable.resolveMethod(5620010614728777594L,key);
      try {
        selectionCall.invoke(secondOwner,selectionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  @Nullable
  protected JComponent createCenterPanel() {
    try {
      long key = 78988649893353L;
      Object[] callArgs = EncodedStringTable.args(EncodedStringTable.resolveField(699062312302314605L,key).get(this),
                                                  EncodedStringTable.resolveField(698830458513492160L,key).get(this),
                                                  key ^ 0x58a26e762c51L);
      Method call = EncodedStringTable.resolveMethod(699593575930966802L,key);
      try {
        return (JPanel) call.invoke(null,callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }


  @Override
  public void show() {
    try {
      long baseKey = 29240606795069L;
      long themeKey = baseKey ^ 0x2ca23a8fecf0L;
      long loggerKey = baseKey ^ 0x43535f59d661L;
      long conditionKey = baseKey ^ 0x7106840a16cbL;
      long resultKey = baseKey ^ 0x3847f1ef028aL;
      int resultHigh = (int) (resultKey >>> 32);
      int resultMid = (int) (resultKey << 32 >>> 48);
      int resultLow = (int) (resultKey << 48 >>> 48);
      long logKey = baseKey ^ 0x54b371c00283L;
      String key = NotificationHelper.getKey();
      Object[] themeArgs = EncodedStringTable.args(themeKey,getContentPane());
      Method themeCall = EncodedStringTable.resolveMethod(2406998937131797838L,baseKey);
      try {
        themeCall.invoke(null,themeArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      OnboardingBackgroundImageProvider provider = OnboardingBackgroundImageProvider.getInstance();
      UIThemeLookAndFeelInfo lookAndFeelInfo = LafManager.getInstance().getCurrentUIThemeLookAndFeel();
      boolean dark = key != null ? lookAndFeelInfo == null || lookAndFeelInfo.isDark() : lookAndFeelInfo.isDark();
      provider.setBackgroundImageToDialog(this,provider.getImage(dark));
      Object[] loggerArgs = EncodedStringTable.args(loggerKey);
      Method loggerCall = EncodedStringTable.resolveMethod(2644882957667032274L,baseKey);
      EventLogger eventLogger;
      try {
        eventLogger = (EventLogger) loggerCall.invoke(null,loggerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object owner = EncodedStringTable.resolveField(2407117061394574521L,baseKey).get(this);
      Object[] conditionArgs = EncodedStringTable.args(EncodedStringTable.resolveField(2832626378223002527L,baseKey).get(null),
                                                       conditionKey);
      Method conditionCall = EncodedStringTable.resolveMethod(2839258776318431183L,baseKey);
      Object conditionValue;
      try {
        conditionValue = conditionCall.invoke(owner,conditionArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Condition condition = (Condition) conditionValue;
      Object[] resultArgs = EncodedStringTable.args(resultHigh,resultMid,(short) resultLow);
      Method resultCall = EncodedStringTable.resolveMethod(2835054912428751499L,baseKey);
      Object result;
      try {
        result = resultCall.invoke(condition,resultArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean matches = result == (LookupResult) EncodedStringTable.resolveField(2625740097117556472L,baseKey).get(null);
      Object[] logArgs = EncodedStringTable.args(logKey,matches);
      Method logCall = EncodedStringTable.resolveMethod(2776295644438685524L,baseKey);
      try {
        logCall.invoke(eventLogger,logArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      super.show();
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void applyThemeToPanels(@NotNull long key, @NotNull Component c) {
    try {
      long childKey = key ^ 0L;
      String overflowFix = NotificationHelper.getKey();
      if (overflowFix != null &&
          c == null) {
        Object[] reportArgs = EncodedStringTable.args(0);
        Method reportCall = EncodedStringTable.resolveMethod(-3632240575562937440L,key);
        try {
          reportCall.invoke(null,reportArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      try {
        Method update = c.getClass().getMethod(decodeString(-561241740 + -(char) -22948,561241740 + (char) -7649,(int) key),PanelUI.class);
        Object[] accessArgs = EncodedStringTable.args(true);
        Method accessCall = EncodedStringTable.resolveMethod(-3615593561179838138L,key);
        try {
          accessCall.invoke(update,accessArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] updateArgs = EncodedStringTable.args(c,new Object[]{});
        Method updateCall = EncodedStringTable.resolveMethod(-3751308903068025322L,key);
        try {
          updateCall.invoke(update,updateArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        throw new RuntimeException(e);
      }
      if (overflowFix != null &&
          !(c instanceof Container)) {
        return;
      }
      Component[] components = ((Container) c).getComponents();
      int index = 0;
      while (index < components.length) {
        Component component = components[index];
        if (key > 0L &&
            overflowFix != null) {
          // plain JPanels are themed recursively, JBPanels are left alone
          if (component instanceof JPanel &&
              !(component instanceof JBPanel)) {
            Object[] childArgs = EncodedStringTable.args(childKey,component);
            Method childCall = EncodedStringTable.resolveMethod(-3632350573665967682L,key);
            try {
              childCall.invoke(null,childArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          index++;
        }
        if (overflowFix == null) {
          break;
        }
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  protected JComponent createSouthPanel() {
    try {
      long key = 84857577373646L;
      long specKey = key ^ 0x26b3ee304c38L;
      long updateKey = key ^ 0x359a7f1ac731L;
      long handleKey = key ^ 0x68dd7c6e0b0fL;
      long optionsKey = key ^ 0x6e68000f333eL;
      long listenerKey = key ^ 0x30d27968f01eL;
      long itemKey = key ^ 0x64db9aad62L;
      int itemHigh = (int) (itemKey >>> 32);
      int itemMid = (int) (itemKey << 32 >>> 48);
      int itemLow = (int) (itemKey << 48 >>> 48);
      long visibilityKey = key ^ 0x46bbf79b9e40L;
      JPanel southPanel = new JPanel(new BorderLayout());
      Object owner = EncodedStringTable.resolveField(8904913353031218762L,key).get(this);
      Object[] specArgs = EncodedStringTable.args(EncodedStringTable.resolveField(9049239373107568963L,key).get(null),specKey);
      Method specCall = EncodedStringTable.resolveMethod(9048933851554157884L,key);
      Object specValue;
      try {
        specValue = specCall.invoke(owner,specArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      BannerResult dialogSpec = (BannerResult) specValue;
      Object[] updateArgs = EncodedStringTable.args(updateKey,
                                                    EncodedStringTable.resolveField(9049194173911840634L,key).get(null),
                                                    (Supplier<Runnable>) this::createUpdateRunnable);
      Method updateCall = EncodedStringTable.resolveMethod(9049416563911437301L,key);
      try {
        updateCall.invoke(dialogSpec,updateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] handleArgs = EncodedStringTable.args(dialogSpec,handleKey);
      Method handleCall = EncodedStringTable.resolveMethod(9049304548969705630L,key);
      CheckBoxHandle handle;
      try {
        handle = (CheckBoxHandle) handleCall.invoke(null,handleArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] optionsArgs = EncodedStringTable.args(EncodedStringTable.resolveField(8904913353031218762L,key).get(this),
                                                     optionsKey,handle);
      Method optionsCall = EncodedStringTable.resolveMethod(8905035258850396965L,key);
      JBPanel optionPanel;
      try {
        optionPanel = (JBPanel) optionsCall.invoke(null,optionsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      southPanel.add(optionPanel,decodeString(-1908510270 - -23384,-1908510270 - -(char) -30077,(int) key));
      Object[] listenerArgs = EncodedStringTable.args(listenerKey,(Runnable) this::installListeners);
      Method listenerCall = EncodedStringTable.resolveMethod(9048375418840201232L,key);
      try {
        listenerCall.invoke(handle,listenerArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      LinkItem leftItem = new LinkItem(itemHigh,itemMid,(short) itemLow,
                                       (Handler) EncodedStringTable.resolveField(8904913353031218762L,key).get(this));
      southPanel.add(leftItem,decodeString(-1908510270 - -23383,1908510270 - 17107,(int) key));
      Object visibilityOwner = EncodedStringTable.resolveField(8904913353031218762L,key).get(this);
      Object[] visibilityArgs = EncodedStringTable.args(EncodedStringTable.resolveField(9060350865345902956L,key).get(null),
                                                        (Consumer<Condition>) condition -> updateVisibility(leftItem,condition),
                                                        visibilityKey);
      Method visibilityCall = EncodedStringTable.resolveMethod(9048300651938213654L,key);
      try {
        visibilityCall.invoke(visibilityOwner,visibilityArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      southPanel.setBorder(createDefaultBorder());
      return southPanel;
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public void doCancelAction() {
    try {
      long key = 109865384625524L;
      long actionKey = key ^ 0x60f1f2c0a9ffL;
      Object[] callArgs = EncodedStringTable.args((int) (actionKey >>> 32),(int) (actionKey << 32 >>> 48),
                                                  (short) (int) (actionKey << 48 >>> 48),1);
      Method call = EncodedStringTable.resolveMethod(4695007409789845083L,key);
      try {
        call.invoke(this,callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void handleAction(int keyHigh, int keyMid, short keyLow, int exitCode) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long rootKey = key ^ 0x42e5259f4906L;
      long helpKey = key ^ 0x78e391cba42bL;
      int helpHigh = (int) (helpKey >>> 32);
      int helpMid = (int) (helpKey << 32 >>> 48);
      int helpLow = (int) (helpKey << 48 >>> 48);
      long checkKey = key ^ 0x5dffce694b08L;
      long sourceKey = key ^ 0x5ad6b15b1fd7L;
      long stateKey = key ^ 0x34938fb7aee3L;
      long settingsKey = key ^ 0x1e1b109244dL;
      long reportKey = key ^ 0x6e6034f91000L;
      int reportHigh = (int) (reportKey >>> 32);
      int reportMid = (int) (reportKey << 32 >>> 48);
      int reportLow = (int) (reportKey << 48 >>> 48);
      long availableKey = key ^ 0x4a8c32ab8b04L;
      long resetKey = key ^ 0x451fd3dda35eL;
      long finishKey = key ^ 0x741bac636a19L;
      String flag = NotificationHelper.getKey();
      Object[] acceptArgs = EncodedStringTable.args(EncodedStringTable.resolveField(-1670818487778297624L,key).get(this),
                                                    getRootPane(),rootKey);
      Method acceptCall = EncodedStringTable.resolveMethod(-1238108546953250904L,key);
      boolean isPrev;
      try {
        isPrev = (Boolean) acceptCall.invoke(null,acceptArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flag != null) {
        if (!isPrev) {
          return;
        }
        Object stateValue = EncodedStringTable.resolveField(-1670818487778297624L,key).get(this);
        Object[] helpArgs = EncodedStringTable.args(helpHigh,helpMid,(short) helpLow);
        Method helpCall = EncodedStringTable.resolveMethod(-1241283973683236967L,key);
        Object helper;
        try {
          helper = helpCall.invoke(stateValue,helpArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] checkArgs = EncodedStringTable.args(checkKey);
        Method checkCall = EncodedStringTable.resolveMethod(-1350466685956344023L,key);
        try {
          isPrev = (Boolean) checkCall.invoke(helper,checkArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      Object[] sourceArgs = EncodedStringTable.args(sourceKey);
      Method sourceCall = EncodedStringTable.resolveMethod(-1368361408496364188L,key);
      Object source;
      try {
        source = sourceCall.invoke(null,sourceArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] stateArgs = EncodedStringTable.args(EncodedStringTable.resolveField(-1670818487778297624L,key).get(this),stateKey);
      Method stateCall = EncodedStringTable.resolveMethod(-1277861938789301295L,key);
      Object stateInfo;
      try {
        stateInfo = stateCall.invoke(null,stateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      short lowPart = (short) reportLow;
      Object[] settingsArgs = EncodedStringTable.args(settingsKey,
                                                      EncodedStringTable.resolveField(-1670319021209787121L,key).get(this));
      Method settingsCall = EncodedStringTable.resolveMethod(-1237438004215661197L,key);
      Object settingsInfo;
      try {
        settingsInfo = settingsCall.invoke(null,settingsArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] reportArgs = EncodedStringTable.args(isPrev,reportHigh,reportMid,lowPart,stateInfo,settingsInfo);
      Method reportCall = EncodedStringTable.resolveMethod(-1210995262920235092L,key);
      try {
        reportCall.invoke(source,reportArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Session session = (Session) EncodedStringTable.resolveField(-1670818487778297624L,key).get(this);
      Object target = flag;
      boolean done = false;
      if (keyHigh > 0) {
        if (target != null) {
          Object[] availableArgs = EncodedStringTable.args(availableKey);
          Method availableCall = EncodedStringTable.resolveMethod(-1237597870565747862L,key);
          boolean available;
          try {
            available = (Boolean) availableCall.invoke(session,availableArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (available) {
            Object[] resetArgs = EncodedStringTable.args(EncodedStringTable.resolveField(-1670818487778297624L,key).get(this),
                                                         resetKey,
                                                         EncodedStringTable.resolveField(-1156910780802960215L,key).get(null),
                                                         null);
            Method resetCall = EncodedStringTable.resolveMethod(-1237844854074015787L,key);
            try {
              resetCall.invoke(null,resetArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            done = flag != null;
          }
          if (!done) {
            session = (Session) EncodedStringTable.resolveField(-1670818487778297624L,key).get(this);
          }
        }
        if (!done) {
          target = EncodedStringTable.resolveField(-1156910780802960215L,key).get(null);
        }
      }
      if (!done) {
        Object[] finishArgs = EncodedStringTable.args(session,target,finishKey);
        Method finishCall = EncodedStringTable.resolveMethod(-1237775861931955897L,key);
        try {
          finishCall.invoke(null,finishArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      close(exitCode);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void updateVisibility(LinkItem item, Condition condition) {
    try {
      long key = 130077167469273L;
      long resultKey = key ^ 0x54921948656eL;
      int resultHigh = (int) (resultKey >>> 32);
      int resultMid = (int) (resultKey << 32 >>> 48);
      int resultLow = (int) (resultKey << 48 >>> 48);
      String flag = NotificationHelper.getKey();
      Object result = condition;
      boolean visible;
      if (flag != null &&
          result == null) {
        visible = false;
      }
      else {
        if (flag != null) {
          Object[] resultArgs = EncodedStringTable.args(resultHigh,resultMid,(short) resultLow);
          Method resultCall = EncodedStringTable.resolveMethod(4664690973906689391L,key);
          try {
            result = resultCall.invoke(condition,resultArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        visible = result == (LookupResult) EncodedStringTable.resolveField(4869776998611183900L,key).get(null);
      }
      item.setVisible(visible);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void installListeners() {
    try {
      long key = 11512079236331L;
      long transformedKey = key ^ 0x53b319c64fb7L;
      long interceptorKey = key ^ 0x8841994742dL;
      long installKey = key ^ 0x190b664a4a7L;
      Object[] targetArgs = EncodedStringTable.args(transformedKey);
      Method targetCall = EncodedStringTable.resolveMethod(-4800111623171357436L,key);
      Object target;
      try {
        target = targetCall.invoke(null,targetArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object owner = EncodedStringTable.resolveField(-4642689343302523703L,key).get(null);
      Object[] interceptorArgs = EncodedStringTable.args(interceptorKey,
                                                         EncodedStringTable.resolveField(-5138082885895768721L,key).get(this));
      Method interceptorCall = EncodedStringTable.resolveMethod(-4705217257767867117L,key);
      Object keyInterceptor;
      try {
        keyInterceptor = interceptorCall.invoke(null,interceptorArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] installArgs = EncodedStringTable.args(installKey,owner,keyInterceptor);
      Method installCall = EncodedStringTable.resolveMethod(-4705172547267722522L,key);
      try {
        installCall.invoke(target,installArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private Runnable createUpdateRunnable() {
    return this::widenBounds;
  }

  private void widenBounds() {
    try {
      long key = 45001073281731L;
      long actionKey = key ^ 0x2bf055052648L;
      Object[] callArgs = EncodedStringTable.args((int) (actionKey >>> 32),(int) (actionKey << 32 >>> 48),
                                                  (short) (int) (actionKey << 48 >>> 48),0);
      Method call = EncodedStringTable.resolveMethod(-3558037921735101972L,key);
      try {
        call.invoke(this,callArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void onSelection(Condition condition) {
    try {
      long key = 46196207043938L;
      long transformedKey = key ^ 0x8dc0e96e2d5L;
      int selectionHigh = (int) (transformedKey >>> 32);
      int selectionMid = (int) (transformedKey << 32 >>> 48);
      int selectionLow = (int) (transformedKey << 48 >>> 48);
      long modeKey = key ^ 0x419d7b73f694L;
      long showKey = key ^ 0x6c01c2a68ab7L;
      String flag = NotificationHelper.getKey();
      if (flag != null) {
        Object[] selectionArgs = EncodedStringTable.args(selectionHigh,selectionMid,(short) selectionLow);
        Method selectionCall = EncodedStringTable.resolveMethod(-4105290579696198956L,key);
        Object selection;
        try {
          selection = selectionCall.invoke(condition,selectionArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (selection == null) {
          return;
        }
        Object handler = EncodedStringTable.resolveField(-4523542096314199807L,key).get(this);
        Object list = EncodedStringTable.resolveField(-4172309247795634880L,key).get(null);
        Object modeOwner = EncodedStringTable.resolveField(-4523588004688868122L,key).get(this);
        Object[] modeArgs = EncodedStringTable.args(EncodedStringTable.resolveField(-4091371683173659832L,key).get(null),modeKey);
        Method modeCall = EncodedStringTable.resolveMethod(-4091482553320001648L,key);
        Object mode;
        try {
          mode = modeCall.invoke(modeOwner,modeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] showArgs = EncodedStringTable.args(handler,showKey,list,(RemoteScreenMode) mode);
        Method showCall = EncodedStringTable.resolveMethod(-4090566194868496836L,key);
        try {
          showCall.invoke(null,showArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      close(0);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private void updateTitle(BannerModel model) {
    try {
      long baseKey = 89043478277518L;
      long key = baseKey ^ 0x3b6293155e78L;
      String flag = NotificationHelper.getKey();
      Object value = model;
      String title;
      if (flag != null &&
          value instanceof Dispatcher) {
        title = null;
      }
      else {
        if (flag != null) {
          Object owner = EncodedStringTable.resolveField(7625867759383733258L,baseKey).get(this);
          Object[] titleArgs = EncodedStringTable.args(EncodedStringTable.resolveField(8001350274277380377L,baseKey).get(null),key);
          Method titleCall = EncodedStringTable.resolveMethod(8058163165348857724L,baseKey);
          try {
            value = titleCall.invoke(owner,titleArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        title = (String) value;
      }
      setTitle(title);
    }
    catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  private static void failWithMessage(int idSource) {
    long key = 125470809306737L;
    String message = String.format(decodeString(-1929743610 - -(char) -28255,1929743610 - (char) -19989,(int) key),
                                   decodeString(-1929743610 - -(char) -28262,-1929743610 - -(char) -16628,(int) key),
                                   decodeString(-1929743610 - -(char) -28261,-1929743610 - -(char) -1708,(int) key),
                                   decodeString(-1929743610 - -(char) -28260,-1929743610 - -(char) -6625,(int) key));
    throw new IllegalArgumentException(message);
  }

  private static final String[] strings;

  private static final String[] decodedStrings;

  // Decodes the table entry selected by m and key once and caches the result.
  private static String decodeString(int m,int classRestored,int key) {
    int n = (m ^ key ^ 0xffffb2d5) & 0xffff;
    if (decodedStrings[n] == null) {
      char[] chars = strings[n].toCharArray();
      int l;
      switch (chars[0] & 255) {
        case 0: l = 252; break;
        case 1: l = 156; break;
        case 2: l = 186; break;
        case 3: l = 87; break;
        case 4: l = 96; break;
        case 5: l = 62; break;
        case 6: l = 234; break;
        case 7: l = 102; break;
        case 8: l = 51; break;
        case 9: l = 174; break;
        case 10: l = 39; break;
        case 11: l = 135; break;
        case 12: l = 25; break;
        case 13: l = 157; break;
        case 14: l = 251; break;
        case 15: l = 255; break;
        case 16: l = 231; break;
        case 17: l = 114; break;
        case 18: l = 65; break;
        case 19: l = 202; break;
        case 20: l = 91; break;
        case 21: l = 145; break;
        case 22: l = 149; break;
        case 23: l = 233; break;
        case 24: l = 177; break;
        case 25: l = 26; break;
        case 26: l = 229; break;
        case 27: l = 211; break;
        case 28: l = 238; break;
        case 29: l = 221; break;
        case 30: l = 237; break;
        case 31: l = 1; break;
        case 32: l = 6; break;
        case 33: l = 11; break;
        case 34: l = 69; break;
        case 35: l = 22; break;
        case 36: l = 164; break;
        case 37: l = 171; break;
        case 38: l = 139; break;
        case 39: l = 249; break;
        case 40: l = 226; break;
        case 41: l = 40; break;
        case 42: l = 45; break;
        case 43: l = 52; break;
        case 44: l = 119; break;
        case 45: l = 224; break;
        case 46: l = 115; break;
        case 47: l = 4; break;
        case 48: l = 50; break;
        case 49: l = 64; break;
        case 50: l = 175; break;
        case 51: l = 48; break;
        case 52: l = 168; break;
        case 53: l = 187; break;
        case 54: l = 33; break;
        case 55: l = 3; break;
        case 56: l = 250; break;
        case 57: l = 82; break;
        case 58: l = 92; break;
        case 59: l = 246; break;
        case 60: l = 130; break;
        case 61: l = 158; break;
        case 62: l = 98; break;
        case 63: l = 165; break;
        case 64: l = 14; break;
        case 65: l = 215; break;
        case 66: l = 142; break;
        case 67: l = 183; break;
        case 68: l = 59; break;
        case 69: l = 241; break;
        case 70: l = 60; break;
        case 71: l = 16; break;
        case 72: l = 227; break;
        case 73: l = 216; break;
        case 74: l = 28; break;
        case 75: l = 228; break;
        case 76: l = 5; break;
        case 77: l = 170; break;
        case 78: l = 123; break;
        case 79: l = 61; break;
        case 80: l = 80; break;
        case 81: l = 214; break;
        case 82: l = 236; break;
        case 83: l = 193; break;
        case 84: l = 204; break;
        case 85: l = 179; break;
        case 86: l = 93; break;
        case 87: l = 128; break;
        case 88: l = 19; break;
        case 89: l = 161; break;
        case 90: l = 117; break;
        case 91: l = 55; break;
        case 92: l = 120; break;
        case 93: l = 63; break;
        case 94: l = 7; break;
        case 95: l = 108; break;
        case 96: l = 34; break;
        case 97: l = 225; break;
        case 98: l = 85; break;
        case 99: l = 184; break;
        case 100: l = 95; break;
        case 101: l = 105; break;
        case 102: l = 79; break;
        case 103: l = 0; break;
        case 104: l = 197; break;
        case 105: l = 192; break;
        case 106: l = 185; break;
        case 107: l = 218; break;
        case 108: l = 103; break;
        case 109: l = 90; break;
        case 110: l = 75; break;
        case 111: l = 38; break;
        case 112: l = 244; break;
        case 113: l = 230; break;
        case 114: l = 206; break;
        case 115: l = 121; break;
        case 116: l = 162; break;
        case 117: l = 101; break;
        case 118: l = 137; break;
        case 119: l = 2; break;
        case 120: l = 97; break;
        case 121: l = 37; break;
        case 122: l = 89; break;
        case 123: l = 88; break;
        case 124: l = 147; break;
        case 125: l = 160; break;
        case 126: l = 223; break;
        case 127: l = 180; break;
        case 128: l = 104; break;
        case 129: l = 67; break;
        case 130: l = 43; break;
        case 131: l = 195; break;
        case 132: l = 240; break;
        case 133: l = 190; break;
        case 134: l = 196; break;
        case 135: l = 21; break;
        case 136: l = 208; break;
        case 137: l = 73; break;
        case 138: l = 210; break;
        case 139: l = 182; break;
        case 140: l = 254; break;
        case 141: l = 58; break;
        case 142: l = 44; break;
        case 143: l = 198; break;
        case 144: l = 8; break;
        case 145: l = 126; break;
        case 146: l = 18; break;
        case 147: l = 247; break;
        case 148: l = 54; break;
        case 149: l = 27; break;
        case 150: l = 32; break;
        case 151: l = 35; break;
        case 152: l = 173; break;
        case 153: l = 49; break;
        case 154: l = 41; break;
        case 155: l = 242; break;
        case 156: l = 134; break;
        case 157: l = 152; break;
        case 158: l = 132; break;
        case 159: l = 30; break;
        case 160: l = 127; break;
        case 161: l = 113; break;
        case 162: l = 129; break;
        case 163: l = 172; break;
        case 164: l = 56; break;
        case 165: l = 159; break;
        case 166: l = 111; break;
        case 167: l = 207; break;
        case 168: l = 100; break;
        case 169: l = 84; break;
        case 170: l = 77; break;
        case 171: l = 24; break;
        case 172: l = 133; break;
        case 173: l = 66; break;
        case 174: l = 131; break;
        case 175: l = 148; break;
        case 176: l = 203; break;
        case 177: l = 245; break;
        case 178: l = 153; break;
        case 179: l = 167; break;
        case 180: l = 140; break;
        case 181: l = 248; break;
        case 182: l = 109; break;
        case 183: l = 74; break;
        case 184: l = 155; break;
        case 185: l = 136; break;
        case 186: l = 200; break;
        case 187: l = 99; break;
        case 188: l = 72; break;
        case 189: l = 124; break;
        case 190: l = 13; break;
        case 191: l = 23; break;
        case 192: l = 166; break;
        case 193: l = 15; break;
        case 194: l = 86; break;
        case 195: l = 194; break;
        case 196: l = 112; break;
        case 197: l = 110; break;
        case 198: l = 57; break;
        case 199: l = 169; break;
        case 200: l = 53; break;
        case 201: l = 116; break;
        case 202: l = 191; break;
        case 203: l = 253; break;
        case 204: l = 36; break;
        case 205: l = 219; break;
        case 206: l = 239; break;
        case 207: l = 232; break;
        case 208: l = 163; break;
        case 209: l = 150; break;
        case 210: l = 107; break;
        case 211: l = 20; break;
        case 212: l = 222; break;
        case 213: l = 47; break;
        case 214: l = 31; break;
        case 215: l = 106; break;
        case 216: l = 212; break;
        case 217: l = 154; break;
        case 218: l = 71; break;
        case 219: l = 81; break;
        case 220: l = 213; break;
        case 221: l = 12; break;
        case 222: l = 29; break;
        case 223: l = 243; break;
        case 224: l = 17; break;
        case 225: l = 220; break;
        case 226: l = 181; break;
        case 227: l = 42; break;
        case 228: l = 199; break;
        case 229: l = 188; break;
        case 230: l = 143; break;
        case 231: l = 9; break;
        case 232: l = 178; break;
        case 233: l = 201; break;
        case 234: l = 78; break;
        case 235: l = 151; break;
        case 236: l = 209; break;
        case 237: l = 122; break;
        case 238: l = 118; break;
        case 239: l = 46; break;
        case 240: l = 146; break;
        case 241: l = 70; break;
        case 242: l = 83; break;
        case 243: l = 144; break;
        case 244: l = 141; break;
        case 245: l = 76; break;
        case 246: l = 176; break;
        case 247: l = 217; break;
        case 248: l = 189; break;
        case 249: l = 138; break;
        case 250: l = 10; break;
        case 251: l = 205; break;
        case 252: l = 94; break;
        case 253: l = 125; break;
        case 254: l = 235; break;
        default: l = 68;
      }
      int seed = classRestored ^ key;
      int i = (seed & 255) - l;
      if (i < 0) {
        i += 256;
      }
      int j = ((seed & 0xffff) >>> 8) - l;
      if (j < 0) {
        j += 256;
      }
      for (int i1 = 0; i1 < chars.length; ++i1) {
        if ((i1 % 2) == 0) {
          chars[i1] = (char) (chars[i1] ^ i);
          i = ((i >>> 3 | i << 5) ^ chars[i1]) & 255;
        }
        else {
          chars[i1] = (char) (chars[i1] ^ j);
          j = ((j >>> 3 | j << 5) ^ chars[i1]) & 255;
        }
      }
      decodedStrings[n] = new String(chars).intern();
    }
    return decodedStrings[n];
  }


  // Unpacks the encoded string table: parts of the first block use mask 124, parts of the second block mask 23.
  static {
    String[] arr = new String[7];
    int idx = 0;
    String data = "";
    int len = "".length();
    char partLength = '\u0005';
    int pos = -1;
    int mask = 124;
    boolean secondPart = false;
    while (true) {
      pos++;
      char[] chars = data.substring(pos, pos + partLength).toCharArray();
      int i = 0;
      do {
        int step;
        switch (i % 7) {
          case 0: step = 95; break;
          case 1: step = 2; break;
          case 2: step = 82; break;
          case 3: step = 33; break;
          case 4: step = 80; break;
          case 5: step = 59; break;
          default: step = 59;
        }
        chars[i] = (char) (chars[i] ^ (mask ^ step));
        i++;
      } while (i < chars.length);
      arr[idx++] = new String(chars).intern();
      if ((pos += partLength) < len) {
        partLength = data.charAt(pos);
        continue;
      }
      if (secondPart) {
        break;
      }
      data = "";
      len = "".length();
      partLength = '\u0016';
      pos = -1;
      mask = 23;
      secondPart = true;
    }
    strings = arr;
    decodedStrings = new String[7];
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T)t;
  }

  private final Handler presenter;

  private final Listener settings;

  private final Session state;

}
