package com.intellij.ide.licensing;

import com.intellij.ide.licensing.BuildInfoProvider;
import com.intellij.ide.licensing.ClientFactory;
import com.intellij.ide.licensing.ClientSession2;
import com.intellij.ide.licensing.Handler;
import com.intellij.ide.licensing.Listener;
import com.intellij.ide.licensing.ProductDescriptor;
import com.intellij.ide.licensing.SessionState;
import com.intellij.ide.dialogs.ApplicationCallback;
import com.intellij.ide.dialogs.RemoteDialogs;
import com.intellij.ide.licensing.session.SessionInfo;
import com.intellij.openapi.application.ApplicationNamesInfo;
import com.intellij.openapi.util.Key;
import com.intellij.util.SmartList;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Future;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.EncodedStringTable;

public class ProxyService extends SessionState {
  public static final Key<String> key;
  private ClientSession2 myStore;
  private BuildInfoProvider mySettings;
  private RemoteDialogs myDescriptor;
  private final ConcurrentMap<String, LicenseUtil> mySessions;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Unpacks the encoded string table chunk by chunk, then creates the key.
  static {
    long seed = 129382966241312L;
    String[] strings = new String[13];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    char chunkLength = '\u0005';
    int position = -1;
    int chunkKey = 30;
    boolean lastBlock = false;
    while (true) {
      position++;
      char[] chars = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0: mask = 48; break;
          case 1: mask = 126; break;
          case 2: mask = 83; break;
          case 3: mask = 56; break;
          case 4: mask = 127; break;
          case 5: mask = 120; break;
          default: mask = 109; break;
        }
        chars[index] = (char) (chars[index] ^ (chunkKey ^ mask));
        index++;
      } while (index < chars.length);
      strings[count++] = new String(chars).intern();
      if ((position += chunkLength) < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastBlock) {
        break;
      }
      data = "";
      dataLength = "".length();
      chunkLength = '\u0007';
      position = -1;
      chunkKey = 5;
      lastBlock = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[13];
    key = Key.create(decodeString(-1371385410 + -(char) -13070, -1371385410 + -(char) -12301, (int) seed));
  }

  public ProxyService() {
    long seed = 121523833322283L;
    long productToken = seed ^ 0x346cdca44efbL;
    long providerToken = seed ^ 0x5f3dad603a0eL;
    int providerHigh = (int) (providerToken >>> 32);
    int providerMid = (int) (providerToken << 32 >>> 48);
    int providerLow = (int) (providerToken << 48 >>> 48);
    long storeToken = seed ^ 0x31eec39598b8L;
    long nameToken = seed ^ 0x1ab3f0907c9dL;
    long infoToken = seed ^ 0x199b9807355cL;
    int infoHigh = (int) (infoToken >>> 32);
    int infoMid = (int) (infoToken << 32 >>> 48);
    int infoLow = (int) (infoToken << 48 >>> 48);
    long descriptorToken = seed ^ 0x320f644992a6L;
    try {
      String state = LicenseUtil.current();
      mySessions = new ConcurrentHashMap<>();
      ProxyHook hook = new ProxyHook();
      EncodedStringTable.resolveField(-4974907241848780410L, seed).set(null, hook);
      Object[] productArgs = EncodedStringTable.packArgs(ApplicationNamesInfo.getInstance()
          .getLowercaseProductName(), productToken);
      Method productMethod = EncodedStringTable.resolveMethod(-5099844265883983956L, seed);
      ProductDescriptor product;
      try {
        product = (ProductDescriptor) productMethod.invoke(null, productArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (state != null) {
        return;
      }
      if (product == null) {
        product = (ProductDescriptor) EncodedStringTable.resolveField(-5100189275583013337L, seed).get(null);
      }
      mySettings = new DefaultBuildInfoProvider(providerHigh, providerMid, product, (short) providerLow);
      myStore = new ClientSession2(storeToken, product);
      Object[] nameArgs = EncodedStringTable.packArgs(nameToken);
      Method nameMethod = EncodedStringTable.resolveMethod(-5019528206767542341L, seed);
      String name;
      try {
        name = (String) nameMethod.invoke(product, nameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      myDescriptor = new RemoteDialogs(descriptorToken, new SessionInfo(name, infoHigh, infoMid, (short) infoLow));
      EncodedStringTable.resolveField(-4972246717077822137L, seed).setBoolean(this, true);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static synchronized ProxyService getInstance(long token) {
    try {
      long checkToken = token ^ 0x1abc1a674f7eL;
      int checkHigh = (int) (checkToken >>> 32);
      int checkMid = (int) (checkToken << 32 >>> 48);
      int checkLow = (int) (checkToken << 48 >>> 48);
      long existingToken = token ^ 0x55e222183ea2L;
      long registerToken = token ^ 0x5bdbcc308222L;
      String state = LicenseUtil.current();
      SessionState service;
      Object[] checkArgs = EncodedStringTable.packArgs(checkHigh, checkMid, (short) checkLow);
      Method checkMethod = EncodedStringTable.resolveMethod(3898395309055944915L, token);
      boolean exists;
      try {
        exists = (Boolean) checkMethod.invoke(null, checkArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (exists) {
        Object[] existingArgs = EncodedStringTable.packArgs(existingToken);
        Method existingMethod = EncodedStringTable.resolveMethod(3846345821854992548L, token);
        try {
          service = (SessionState) existingMethod.invoke(null, existingArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } else {
        Object[] registerArgs = EncodedStringTable.packArgs(new ProxyService(), registerToken);
        Method registerMethod = EncodedStringTable.resolveMethod(3898188639975450902L, token);
        try {
          service = (SessionState) registerMethod.invoke(null, registerArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (state == null && !(service instanceof ProxyService)) {
        return null;
      }
      return (ProxyService) service;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public LicenseUtil findOrCreate(String name, Function factory, long token) {
    try {
      Object sessions = EncodedStringTable.resolveField(-4517467485026288358L, token).get(this);
      Object[] args = EncodedStringTable.packArgs(name, factory);
      Method method = EncodedStringTable.resolveMethod(-4518421145597680771L, token);
      Object session;
      try {
        session = method.invoke(sessions, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (LicenseUtil) session;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public LicenseUtil findSession(int tokenHigh, int tokenMid, short tokenLow, String name) {
    try {
      long token = (long) tokenHigh << 32 | (long) tokenMid << 48 >>> 32 | (long) tokenLow << 48 >>> 48;
      Object sessions = EncodedStringTable.resolveField(5963494968990035606L, token).get(this);
      Object[] args = EncodedStringTable.packArgs(name);
      Method method = EncodedStringTable.resolveMethod(5964908217456965534L, token);
      Object session;
      try {
        session = method.invoke(sessions, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return (LicenseUtil) session;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public LicenseUtil closeSession(String name, int tokenHigh, int tokenMid, short tokenLow) {
    try {
      long token = (long) tokenHigh << 32 | (long) tokenMid << 48 >>> 32 | (long) tokenLow << 48 >>> 48;
      long closeToken = token ^ 0x2c8993d703e8L;
      String state = LicenseUtil.current();
      Object sessions = EncodedStringTable.resolveField(-4728623149182352844L, token).get(this);
      Object[] removeArgs = EncodedStringTable.packArgs(name);
      Method removeMethod = EncodedStringTable.resolveMethod(-4727129676458823047L, token);
      Object removed;
      try {
        removed = removeMethod.invoke(sessions, removeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      LicenseUtil session = (LicenseUtil) removed;
      if (state != null || session == null) {
        return session;
      }
      Object[] closeArgs = EncodedStringTable.packArgs(closeToken);
      Method closeMethod = EncodedStringTable.resolveMethod(-4727637850506255591L, token);
      try {
        closeMethod.invoke(session, closeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return session;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public Iterable getItems(int tokenHigh, int tokenMid, short tokenLow) {
    try {
      long token = (long) tokenHigh << 32 | (long) tokenMid << 48 >>> 32 | (long) tokenLow << 48 >>> 48;
      Object[] args = EncodedStringTable.emptyArgs();
      Method method = EncodedStringTable.resolveMethod(4953016819076143540L, token);
      List items;
      try {
        items = (List) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return items;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public boolean isEnabled(long token) {
    try {
      String state = LicenseUtil.current();
      Object target = EncodedStringTable.resolveField(-7956499459330265664L, token).get(this);
      Object[] args = EncodedStringTable.emptyArgs();
      Method method = EncodedStringTable.resolveMethod(-7957844587806933100L, token);
      boolean enabled;
      try {
        enabled = (Boolean) method.invoke(target, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (state == null) {
        enabled = !enabled;
      }
      return enabled;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void addListener(@Nullable String name, @Nullable int tokenHigh, int tokenMid, @Nullable String description, Listener listener, short tokenLow) {
  }

  @Override
  public void register(@NotNull Handler handler, long token) {
  }

  @Override
  public ClientFactory createWrapper(long token) {
    try {
      Object[] args = EncodedStringTable.packArgs(EncodedStringTable.resolveField(-7245848696466325714L,
          token).get(this));
      Method method = EncodedStringTable.resolveMethod(-7245798848632836514L, token);
      try {
        return (ClientFactory) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private ClientFactory wrapDescriptor(RemoteDialogs descriptor) {
    return new RemoteCallProxy(this, descriptor);
  }

  @Override
  @NotNull
  public ClientSession2 getStore(int tokenHigh, int tokenMid, short tokenLow) {
    try {
      long token = (long) tokenHigh << 32 | (long) tokenMid << 48 >>> 32 | (long) tokenLow << 48 >>> 48;
      long storeToken = token ^ 0L;
      int storeHigh = (int) (storeToken >>> 32);
      int storeMid = (int) (storeToken << 32 >>> 48);
      int storeLow = (int) (storeToken << 48 >>> 48);
      String state = LicenseUtil.current();
      Object providers = EncodedStringTable.resolveField(-1185657521833028641L, token).get(this);
      Object[] valuesArgs = EncodedStringTable.emptyArgs();
      Method valuesMethod = EncodedStringTable.resolveMethod(-1186653055285784838L, token);
      Object values;
      try {
        values = valuesMethod.invoke(providers, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = EncodedStringTable.emptyArgs();
      Method iteratorMethod = EncodedStringTable.resolveMethod(-1384542761508562796L, token);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object element;
      if (tokenHigh >= 0 && state != null) {
        element = iterator;
      } else {
        Object hasNext = iterator;
        if (tokenHigh >= 0) {
          Object[] hasNextArgs = EncodedStringTable.emptyArgs();
          Method hasNextMethod = EncodedStringTable.resolveMethod(-1384782687265858971L, token);
          try {
            hasNext = hasNextMethod.invoke(iterator, hasNextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (!(Boolean) hasNext) {
          // No provider available: fall back to the own store
          return (ClientSession2) EncodedStringTable.resolveField(-1186575115558042869L, token).get(this);
        }
        Object[] nextArgs = EncodedStringTable.emptyArgs();
        Method nextMethod = EncodedStringTable.resolveMethod(-1384657793562273738L, token);
        try {
          element = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      LicenseUtil session = (LicenseUtil) element;
      Object[] storeArgs = EncodedStringTable.packArgs(storeHigh, storeMid, (short) storeLow);
      Method storeMethod = EncodedStringTable.resolveMethod(-1430065698842558198L, token);
      ClientSession2 store;
      try {
        store = (ClientSession2) storeMethod.invoke(session, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return store;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String describe(long token) {
    try {
      long storeToken = token ^ 0x59a5aab8de42L;
      int storeHigh = (int) (storeToken >>> 32);
      int storeMid = (int) (storeToken << 32 >>> 48);
      int storeLow = (int) (storeToken << 48 >>> 48);
      long infoToken = token ^ 0x35fc70b7532fL;
      long textToken = token ^ 0x2042603146b0L;
      Object[] storeArgs = EncodedStringTable.packArgs(storeHigh, storeMid, (short) storeLow);
      Method storeMethod = EncodedStringTable.resolveMethod(-9002016949229346566L, token);
      Object store;
      try {
        store = storeMethod.invoke(this, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] infoArgs = EncodedStringTable.packArgs(infoToken);
      Method infoMethod = EncodedStringTable.resolveMethod(-9169889007925012111L, token);
      Object info;
      try {
        info = infoMethod.invoke(store, infoArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] textArgs = EncodedStringTable.packArgs(textToken);
      Method textMethod = EncodedStringTable.resolveMethod(-9188971335920904810L, token);
      String text;
      try {
        text = (String) textMethod.invoke(info, textArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return text + decodeString(397666380 + 17823, 397666380 + (char) -28760, (int) token);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public BuildInfoProvider getSettings(int tokenHigh, int tokenMid, short tokenLow) {
    try {
      long token = (long) tokenHigh << 32 | (long) tokenMid << 48 >>> 32 | (long) tokenLow << 48 >>> 48;
      long settingsToken = token ^ 0L;
      int settingsHigh = (int) (settingsToken >>> 32);
      int settingsMid = (int) (settingsToken << 32 >>> 48);
      int settingsLow = (int) (settingsToken << 48 >>> 48);
      String state = LicenseUtil.current();
      Object providers = EncodedStringTable.resolveField(6725440013390635265L, token).get(this);
      Object[] valuesArgs = EncodedStringTable.emptyArgs();
      Method valuesMethod = EncodedStringTable.resolveMethod(6725575868863265828L, token);
      Object values;
      try {
        values = valuesMethod.invoke(providers, valuesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] iteratorArgs = EncodedStringTable.emptyArgs();
      Method iteratorMethod = EncodedStringTable.resolveMethod(6779957559638239818L, token);
      Iterator iterator;
      try {
        iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object element;
      if (tokenMid >= 0 && state != null) {
        element = iterator;
      } else {
        Object hasNext = iterator;
        if (tokenMid >= 0) {
          Object[] hasNextArgs = EncodedStringTable.emptyArgs();
          Method hasNextMethod = EncodedStringTable.resolveMethod(6779713700815169723L, token);
          try {
            hasNext = hasNextMethod.invoke(iterator, hasNextArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        if (!(Boolean) hasNext) {
          // No provider available: fall back to the own settings
          return (BuildInfoProvider) EncodedStringTable.resolveField(6725760227083361517L, token).get(this);
        }
        Object[] nextArgs = EncodedStringTable.emptyArgs();
        Method nextMethod = EncodedStringTable.resolveMethod(6779773249643948776L, token);
        try {
          element = nextMethod.invoke(iterator, nextArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      LicenseUtil session = (LicenseUtil) element;
      Object[] settingsArgs = EncodedStringTable.packArgs(settingsHigh, settingsMid, (short) settingsLow);
      Method settingsMethod = EncodedStringTable.resolveMethod(6844346304561961803L, token);
      BuildInfoProvider settings;
      try {
        settings = (BuildInfoProvider) settingsMethod.invoke(session, settingsArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return settings;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  @NotNull
  public Deferred loadAllAsync(long token) {
    try {
      long asyncToken = token ^ 0x15a49a631752L;
      int asyncHigh = (int) (asyncToken >>> 32);
      int asyncMid = (int) (asyncToken << 32 >>> 48);
      int asyncLow = (int) (asyncToken << 48 >>> 48);
      // Collects the completed result of every known session
      Object[] asyncArgs = EncodedStringTable.packArgs(asyncHigh, asyncMid, GlobalScope.INSTANCE, (short) asyncLow,
          (Supplier<List>) () -> {
            try {
              long seed = 136347604094326L;
              long resultToken = seed ^ 0x6879c5361d8dL;
              long awaitToken = seed ^ 0x4b211e13a967L;
              int awaitHigh = (int) (awaitToken >>> 32);
              int awaitMid = (int) (awaitToken << 32 >>> 48);
              int awaitLow = (int) (awaitToken << 48 >>> 48);
              String state = LicenseUtil.current();
              SmartList results = new SmartList();
              Object sessions = EncodedStringTable.resolveField(1110104170463605555L, seed).get(this);
              Object[] valuesArgs = EncodedStringTable.emptyArgs();
              Method valuesMethod = EncodedStringTable.resolveMethod(1109145883028090390L, seed);
              Object values;
              try {
                values = valuesMethod.invoke(sessions, valuesArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] iteratorArgs = EncodedStringTable.emptyArgs();
              Method iteratorMethod = EncodedStringTable.resolveMethod(875192191055001720L, seed);
              Iterator iterator;
              try {
                iterator = (Iterator) iteratorMethod.invoke(values, iteratorArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              while (true) {
                Object[] hasNextArgs = EncodedStringTable.emptyArgs();
                Method hasNextMethod = EncodedStringTable.resolveMethod(874842245467912841L, seed);
                boolean hasNext;
                try {
                  hasNext = (Boolean) hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (!hasNext) {
                  break;
                }
                Object[] nextArgs = EncodedStringTable.emptyArgs();
                Method nextMethod = EncodedStringTable.resolveMethod(875077159025670362L, seed);
                Object next;
                try {
                  next = nextMethod.invoke(iterator, nextArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                LicenseUtil session = (LicenseUtil) next;
                Object[] resultArgs = EncodedStringTable.packArgs(resultToken);
                Method resultMethod = EncodedStringTable.resolveMethod(907226331256698324L, seed);
                Deferred result;
                try {
                  result = (Deferred) resultMethod.invoke(session, resultArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] awaitArgs = EncodedStringTable.packArgs(awaitHigh, awaitMid, (short) awaitLow, result);
                Method awaitMethod = EncodedStringTable.resolveMethod(904580676209458533L, seed);
                try {
                  awaitMethod.invoke(null, awaitArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (state != null) {
                  return results;
                }
                Object[] addArgs = EncodedStringTable.packArgs(result.getCompleted());
                Method addMethod = EncodedStringTable.resolveMethod(869765322927550349L, seed);
                try {
                  addMethod.invoke(results, addArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              return results;
            } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
            }
          });
      Method asyncMethod = EncodedStringTable.resolveMethod(1362585835052471085L, token);
      Deferred deferred;
      try {
        deferred = (Deferred) asyncMethod.invoke(null, asyncArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      return deferred;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void notifyLater(long token, @NotNull Future future, @NotNull ApplicationCallback callback) {
    if (token < 0L) {
      return;
    }
    SwingUtilities.invokeLater(new CallbackRunner(future, callback));
  }

  // Decodes the table entry selected by index and token once and caches it.
  private static String decodeString(int index, int keyBits, int token) {
    int slot = (index ^ token ^ 0xffffaced) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = ProxyService.encodedStrings[slot].toCharArray();
      int offset;
      switch (chars[0] & 0xff) {
        case 0: offset = 187; break;
        case 1: offset = 201; break;
        case 2: offset = 88; break;
        case 3: offset = 185; break;
        case 4: offset = 77; break;
        case 5: offset = 255; break;
        case 6: offset = 140; break;
        case 7: offset = 196; break;
        case 8: offset = 135; break;
        case 9: offset = 189; break;
        case 10: offset = 175; break;
        case 11: offset = 66; break;
        case 12: offset = 142; break;
        case 13: offset = 217; break;
        case 14: offset = 64; break;
        case 15: offset = 32; break;
        case 16: offset = 44; break;
        case 17: offset = 132; break;
        case 18: offset = 251; break;
        case 19: offset = 203; break;
        case 20: offset = 2; break;
        case 21: offset = 215; break;
        case 22: offset = 252; break;
        case 23: offset = 216; break;
        case 24: offset = 102; break;
        case 25: offset = 51; break;
        case 26: offset = 245; break;
        case 27: offset = 67; break;
        case 28: offset = 162; break;
        case 29: offset = 169; break;
        case 30: offset = 152; break;
        case 31: offset = 228; break;
        case 32: offset = 121; break;
        case 33: offset = 18; break;
        case 34: offset = 190; break;
        case 35: offset = 224; break;
        case 36: offset = 20; break;
        case 37: offset = 24; break;
        case 38: offset = 183; break;
        case 39: offset = 206; break;
        case 40: offset = 50; break;
        case 41: offset = 27; break;
        case 42: offset = 41; break;
        case 43: offset = 103; break;
        case 44: offset = 98; break;
        case 45: offset = 197; break;
        case 46: offset = 192; break;
        case 47: offset = 94; break;
        case 48: offset = 221; break;
        case 49: offset = 48; break;
        case 50: offset = 52; break;
        case 51: offset = 89; break;
        case 52: offset = 99; break;
        case 53: offset = 239; break;
        case 54: offset = 54; break;
        case 55: offset = 92; break;
        case 56: offset = 240; break;
        case 57: offset = 84; break;
        case 58: offset = 49; break;
        case 59: offset = 42; break;
        case 60: offset = 31; break;
        case 61: offset = 65; break;
        case 62: offset = 97; break;
        case 63: offset = 60; break;
        case 64: offset = 163; break;
        case 65: offset = 182; break;
        case 66: offset = 86; break;
        case 67: offset = 158; break;
        case 68: offset = 87; break;
        case 69: offset = 141; break;
        case 70: offset = 242; break;
        case 71: offset = 56; break;
        case 72: offset = 124; break;
        case 73: offset = 58; break;
        case 74: offset = 117; break;
        case 75: offset = 100; break;
        case 76: offset = 120; break;
        case 77: offset = 178; break;
        case 78: offset = 108; break;
        case 79: offset = 127; break;
        case 80: offset = 78; break;
        case 81: offset = 173; break;
        case 82: offset = 129; break;
        case 83: offset = 90; break;
        case 84: offset = 125; break;
        case 85: offset = 95; break;
        case 86: offset = 8; break;
        case 87: offset = 59; break;
        case 88: offset = 180; break;
        case 89: offset = 13; break;
        case 90: offset = 156; break;
        case 91: offset = 35; break;
        case 92: offset = 210; break;
        case 93: offset = 82; break;
        case 94: offset = 107; break;
        case 95: offset = 153; break;
        case 96: offset = 155; break;
        case 97: offset = 244; break;
        case 98: offset = 227; break;
        case 99: offset = 62; break;
        case 100: offset = 26; break;
        case 101: offset = 236; break;
        case 102: offset = 219; break;
        case 103: offset = 37; break;
        case 104: offset = 186; break;
        case 105: offset = 70; break;
        case 106: offset = 231; break;
        case 107: offset = 9; break;
        case 108: offset = 179; break;
        case 109: offset = 209; break;
        case 110: offset = 119; break;
        case 111: offset = 161; break;
        case 112: offset = 34; break;
        case 113: offset = 15; break;
        case 114: offset = 237; break;
        case 115: offset = 248; break;
        case 116: offset = 106; break;
        case 117: offset = 199; break;
        case 118: offset = 222; break;
        case 119: offset = 146; break;
        case 120: offset = 218; break;
        case 121: offset = 243; break;
        case 122: offset = 33; break;
        case 123: offset = 122; break;
        case 124: offset = 208; break;
        case 125: offset = 128; break;
        case 126: offset = 171; break;
        case 127: offset = 16; break;
        case 128: offset = 22; break;
        case 129: offset = 81; break;
        case 130: offset = 79; break;
        case 131: offset = 238; break;
        case 132: offset = 220; break;
        case 133: offset = 195; break;
        case 134: offset = 193; break;
        case 135: offset = 93; break;
        case 136: offset = 43; break;
        case 137: offset = 147; break;
        case 138: offset = 235; break;
        case 139: offset = 177; break;
        case 140: offset = 23; break;
        case 141: offset = 29; break;
        case 142: offset = 61; break;
        case 143: offset = 114; break;
        case 144: offset = 174; break;
        case 145: offset = 112; break;
        case 146: offset = 253; break;
        case 147: offset = 149; break;
        case 148: offset = 191; break;
        case 149: offset = 241; break;
        case 150: offset = 164; break;
        case 151: offset = 126; break;
        case 152: offset = 101; break;
        case 153: offset = 10; break;
        case 154: offset = 36; break;
        case 155: offset = 181; break;
        case 156: offset = 4; break;
        case 157: offset = 172; break;
        case 158: offset = 166; break;
        case 159: offset = 69; break;
        case 160: offset = 7; break;
        case 161: offset = 116; break;
        case 162: offset = 160; break;
        case 163: offset = 148; break;
        case 164: offset = 214; break;
        case 165: offset = 159; break;
        case 166: offset = 207; break;
        case 167: offset = 133; break;
        case 168: offset = 250; break;
        case 169: offset = 3; break;
        case 170: offset = 249; break;
        case 171: offset = 68; break;
        case 172: offset = 30; break;
        case 173: offset = 123; break;
        case 174: offset = 212; break;
        case 175: offset = 165; break;
        case 176: offset = 145; break;
        case 177: offset = 150; break;
        case 178: offset = 63; break;
        case 179: offset = 184; break;
        case 180: offset = 19; break;
        case 181: offset = 80; break;
        case 182: offset = 53; break;
        case 183: offset = 230; break;
        case 184: offset = 246; break;
        case 185: offset = 25; break;
        case 186: offset = 229; break;
        case 187: offset = 57; break;
        case 188: offset = 83; break;
        case 189: offset = 105; break;
        case 190: offset = 233; break;
        case 191: offset = 38; break;
        case 192: offset = 176; break;
        case 193: offset = 225; break;
        case 194: offset = 223; break;
        case 195: offset = 138; break;
        case 196: offset = 6; break;
        case 197: offset = 234; break;
        case 198: offset = 232; break;
        case 199: offset = 72; break;
        case 200: offset = 1; break;
        case 201: offset = 104; break;
        case 202: offset = 91; break;
        case 203: offset = 17; break;
        case 204: offset = 247; break;
        case 205: offset = 74; break;
        case 206: offset = 111; break;
        case 207: offset = 46; break;
        case 208: offset = 254; break;
        case 209: offset = 0; break;
        case 210: offset = 113; break;
        case 211: offset = 14; break;
        case 212: offset = 144; break;
        case 213: offset = 205; break;
        case 214: offset = 96; break;
        case 215: offset = 40; break;
        case 216: offset = 157; break;
        case 217: offset = 130; break;
        case 218: offset = 39; break;
        case 219: offset = 202; break;
        case 220: offset = 204; break;
        case 221: offset = 188; break;
        case 222: offset = 200; break;
        case 223: offset = 194; break;
        case 224: offset = 154; break;
        case 225: offset = 211; break;
        case 226: offset = 143; break;
        case 227: offset = 21; break;
        case 228: offset = 115; break;
        case 229: offset = 71; break;
        case 230: offset = 110; break;
        case 231: offset = 139; break;
        case 232: offset = 134; break;
        case 233: offset = 167; break;
        case 234: offset = 118; break;
        case 235: offset = 168; break;
        case 236: offset = 5; break;
        case 237: offset = 55; break;
        case 238: offset = 28; break;
        case 239: offset = 137; break;
        case 240: offset = 11; break;
        case 241: offset = 131; break;
        case 242: offset = 47; break;
        case 243: offset = 85; break;
        case 244: offset = 76; break;
        case 245: offset = 109; break;
        case 246: offset = 75; break;
        case 247: offset = 198; break;
        case 248: offset = 170; break;
        case 249: offset = 151; break;
        case 250: offset = 136; break;
        case 251: offset = 73; break;
        case 252: offset = 213; break;
        case 253: offset = 12; break;
        case 254: offset = 45; break;
        default: offset = 226; break;
      }
      int mask;
      int evenKey = ((mask = keyBits ^ token) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mask & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int position = 0; position < chars.length; position++) {
        char current = chars[position];
        if (position % 2 == 0) {
          chars[position] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
