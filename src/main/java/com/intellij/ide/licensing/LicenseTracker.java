package com.intellij.ide.licensing;

import com.intellij.ide.licensing.BuildInfoProvider;
import com.intellij.ide.licensing.ClientSession2;
import com.intellij.ide.licensing.ClientSession3;
import com.intellij.ide.licensing.LicenseRequest;
import com.intellij.ide.licensing.LicenseSettings;
import com.intellij.ide.remote.session.Info;
import com.intellij.ide.remote.session.ProxyContext;
import com.intellij.ide.licensing.model.ProxyDescriptor;
import com.intellij.ide.dialogs.ApplicationCallback;
import com.intellij.ide.licensing.support.DefaultLicenseSettings;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;

import com.jetbrains.codeWithMe.model.ReflectionLookup;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

public class LicenseTracker extends LicenseUtil {

  private final String name;
  private final File licenseFile;
  private final Future<? extends Project> projectFuture;
  private final Collection<ProxyContext> entries;
  private final LicenseSettings settings;
  private final ClientSession3 owner;
  private final ClientSession2 licenseStore;
  private final BuildInfoProvider session;
  private final String productCode;
  private volatile boolean disposed;
  private final BiConsumer<? super Project,Boolean> projectHandler;
  private final BiConsumer<? super Project,? super LicensingFacade> licenseHandler;

  public LicenseTracker(ClientSession3 owner,
                        int channelId, String name, Collection entries,
                        String productCode, Future projectFuture,
                        BiConsumer projectHandler,
                        BiConsumer licenseHandler,
                        @NotNull long key, @NotNull File licenseFile) {
    super(key ^ 0x2c078ec942afL, new LazyReference(() -> null));
    long parentKey = key ^ 0x2c078ec942afL;
    long channelKey = key ^ 0x706e0b17017fL;
    long storeKey = key ^ 0x2e1e36e5ae88L;
    long ownerNameKey = key ^ 0x54305e04aadL;
    // The info key is split into two ints and a short.
    long infoKey = key ^ 0x66b6d77036cL;
    int infoHigh = (int) (infoKey >>> 32);
    int infoMiddle = (int) (infoKey << 32 >>> 48);
    int infoLow = (int) (infoKey << 48 >>> 48);
    long settingsKey = key ^ 0x2dff9139a496L;
    if (licenseFile == null)
      throwError(0);
    try {
      ReflectionLookup.field(-8103876783792337516L, key).setBoolean(this, true);
      this.owner = owner;
      this.productCode = productCode;
      Object[] entriesArgs = ReflectionLookup.args(entries);
      Method entriesMethod = ReflectionLookup.method(-8287061236620312185L, key);
      Collection storedEntries;
      try {
        storedEntries = (Collection) entriesMethod.invoke(null, entriesArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.entries = storedEntries;
      this.projectFuture = projectFuture;
      this.name = name;
      this.licenseFile = licenseFile;
      this.session = new Channel(owner, name, channelKey, channelId);
      this.licenseStore = new ClientSession2(storeKey, owner);
      Object[] ownerNameArgs = ReflectionLookup.args(ownerNameKey);
      Method ownerNameMethod = ReflectionLookup.method(-8329668918857623157L, key);
      String ownerName;
      try {
        ownerName = (String) ownerNameMethod.invoke(owner, ownerNameArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      this.settings = new DefaultLicenseSettings(settingsKey, new Info(ownerName, infoHigh, infoMiddle, (short) infoLow));
      this.projectHandler = projectHandler;
      this.licenseHandler = licenseHandler;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // The three parts together form the lookup key.
  @Override
  protected boolean getFlag(int high, int middle, short low) {
    try {
      return ReflectionLookup.field(-2348580671113945739L,
          (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48).getBoolean(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public LicenseSettings getSettings(long key) {
    try {
      return (LicenseSettings) ReflectionLookup.field(-7208289344429392442L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public ClientSession2 getLicenseStore(int high, int middle, short low) {
    try {
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      try {
        ClientSession2 store = (ClientSession2) ReflectionLookup.field(-1222340687857014589L, key).get(this);
        if (store == null) {
          Object[] errorArgs = ReflectionLookup.args(1);
          Method errorMethod = ReflectionLookup.method(-1221783165561712495L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return store;
      } catch (IllegalArgumentException e) {
        throw wrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String describe(long key) {
    try {
      Object[] describeArgs = ReflectionLookup.args(decodeString(397666380 + 16332, 397666380 + 30949, (int) key),
          key ^ 0x4b7972060dfaL,
          new Object[]{});
      Method describeMethod = ReflectionLookup.method(-9196587417622331427L, key);
      try {
        return (String) describeMethod.invoke(null, describeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  @NotNull
  public BuildInfoProvider getSession(int high, int middle, short low) {
    try {
      long key = (long) high << 32 | (long) middle << 48 >>> 32 | (long) low << 48 >>> 48;
      try {
        BuildInfoProvider provider = (BuildInfoProvider) ReflectionLookup.field(6762032343911656278L, key).get(this);
        if (provider == null) {
          Object[] errorArgs = ReflectionLookup.args(2);
          Method errorMethod = ReflectionLookup.method(6761442786687574607L, key);
          try {
            errorMethod.invoke(null, errorArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return provider;
      } catch (IllegalArgumentException e) {
        throw wrap(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final boolean canRun(long key) {
    return false;
  }

  @Override
  public void dispatch(@NotNull LicenseRequest request, long key) {
    try {
      long entriesKey = key ^ 0x78c03df6e191L;
      long collectKey = key ^ 0x459996fb086aL;
      long emptyKey = key ^ 0x604a61be4d22L;
      long delayKey = key ^ 0x8bc27a1a28cL;
      int delayHigh = (int) (delayKey >>> 32);
      int delayMiddle = (int) (delayKey << 32 >>> 48);
      int delayLow = (int) (delayKey << 48 >>> 48);
      long scheduleKey = key ^ 0x186b0ff8b559L;
      long resolveKey = key ^ 0x610c5ccc2b09L;
      long notifyKey = key ^ 0x412bebda4259L;
      String marker = LicenseUtil.flowState();
      if (marker == null) {
        try {
          if (request == null) {
            Object[] errorArgs = ReflectionLookup.args(3);
            Method errorMethod = ReflectionLookup.method(-3570176706553089554L, key);
            try {
              errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } catch (IllegalArgumentException e) {
          throw wrap(e);
        }
      }
      try {
        Object[] requestArgs = ReflectionLookup.noArgs();
        Method requestMethod = ReflectionLookup.method(-3660883924037933897L, key);
        try {
          requestMethod.invoke(request, requestArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        Object[] entriesArgs = ReflectionLookup.args((Iterable<Object>) () -> {
          try {
            long iterableKey = 22119058774759L;
            Object storedEntries = ReflectionLookup.field(1762820301661510356L, iterableKey).get(this);
            Object[] sourceArgs = ReflectionLookup.noArgs();
            Method sourceMethod = ReflectionLookup.method(1996263094503960553L, iterableKey);
            Object source;
            try {
              source = sourceMethod.invoke(storedEntries, sourceArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] mapArgs = ReflectionLookup.args(source,
                (Function<ProxyContext, ProxyConnection>) context -> {
              try {
                long connectionKey = 28942836500370L;
                long descriptorKey = connectionKey ^ 0x7867adc0183L;
                return new ProxyConnection(this, context,
                    new ProxyDescriptor(context, (int) (descriptorKey >>> 32), (int) (descriptorKey << 32 >>> 48),
                    (short) (int) (descriptorKey << 48 >>> 48),
                    (String) ReflectionLookup.field(362017513554162469L, connectionKey).get(this),
                    (File) ReflectionLookup.field(362091624787591969L, connectionKey).get(this)),
                    connectionKey ^ 0x2b20866a23cfL);
              } catch (Throwable t) {
                throw rethrow(t);
              }
            });
            Method mapMethod = ReflectionLookup.method(1962019056695679507L, iterableKey);
            try {
              return (Iterator) mapMethod.invoke(null, mapArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        }, entriesKey);
        Method entriesMethod = ReflectionLookup.method(-3667169925940178937L, key);
        try {
          entriesMethod.invoke(this, entriesArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] collectArgs = ReflectionLookup.args(true, collectKey, null);
        Method collectMethod = ReflectionLookup.method(-3660985302405753484L, key);
        Collection collected;
        try {
          collected = (Collection) collectMethod.invoke(this, collectArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        ReflectionLookup.field(-3661087885189967223L, key).setBoolean(this, true);
        Object current = collected;
        boolean finished = false;
        if (key > 0L) {
          if (marker == null) {
            Object[] emptyArgs = ReflectionLookup.noArgs();
            Method emptyMethod = ReflectionLookup.method(-3665095897477779139L, key);
            boolean empty;
            try {
              empty = (Boolean) emptyMethod.invoke(current, emptyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (empty) {
              Object[] noEntriesArgs = ReflectionLookup.args(ReflectionLookup.field(-3662954207189903712L,
                  key).get(null), emptyKey);
              Method noEntriesMethod = ReflectionLookup.method(-3667502566067076474L, key);
              try {
                noEntriesMethod.invoke(this, noEntriesArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              finished = true;
            }
            if (!finished) {
              Object scheduler = ReflectionLookup.field(-3661315754047736928L, key).get(this);
              Object[] delayArgs = ReflectionLookup.args(delayHigh, delayMiddle, (short) delayLow);
              Method delayMethod = ReflectionLookup.method(-3661423912764557397L, key);
              long delay;
              try {
                delay = (Long) delayMethod.invoke(null, delayArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              // The delay is clamped to the range 5000..900000.
              Object[] scheduleArgs = ReflectionLookup.args(Math.min(Math.max(5000L, delay), 900000L),
                  scheduleKey, this);
              Method scheduleMethod = ReflectionLookup.method(-3650016915541287148L, key);
              try {
                scheduleMethod.invoke(scheduler, scheduleArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] iteratorArgs = ReflectionLookup.noArgs();
              Method iteratorMethod = ReflectionLookup.method(-3623594303540774421L, key);
              Object iterator;
              try {
                iterator = iteratorMethod.invoke(collected, iteratorArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] nextArgs = ReflectionLookup.noArgs();
              Method nextMethod = ReflectionLookup.method(-3623215654991185591L, key);
              try {
                current = nextMethod.invoke(iterator, nextArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
          }
          if (!finished) {
            ProxyConnection connection = (ProxyConnection) current;
            Object[] resolveArgs = ReflectionLookup.args(resolveKey);
            Method resolveMethod = ReflectionLookup.method(-3659921714232640964L, key);
            try {
              current = resolveMethod.invoke(connection, resolveArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        if (!finished) {
          ClientSession3 target = (ClientSession3) current;
          Object[] notifyArgs = ReflectionLookup.args(notifyKey,
              ReflectionLookup.field(-3570000929687122014L, key).get(this),
              (ApplicationCallback) application -> {
            try {
              long callbackKey = 3105009739655L;
              Object[] callbackArgs = ReflectionLookup.args(application, callbackKey ^ 0x296bbe02ba6cL, target, null);
              Method callbackMethod = ReflectionLookup.method(-6520741719496202264L, callbackKey);
              try {
                callbackMethod.invoke(this, callbackArgs);
              } catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            } catch (Throwable t) {
              throw rethrow(t);
            }
          });
          Method notifyMethod = ReflectionLookup.method(-3531687949067297616L, key);
          try {
            notifyMethod.invoke(null, notifyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final void deactivate(long key) {
    try {
      Object[] notifyArgs = ReflectionLookup.args(key ^ 0x4c845c5d738cL, false);
      Method notifyMethod = ReflectionLookup.method(-7204467776154292875L, key);
      try {
        notifyMethod.invoke(this, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected final void activate(long key) {
    try {
      Object[] notifyArgs = ReflectionLookup.args(key ^ 0x2a035a360390L, true);
      Method notifyMethod = ReflectionLookup.method(-1434132334504288919L, key);
      try {
        notifyMethod.invoke(this, notifyArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private void scheduleNotify(long key, boolean active) {
    String marker = LicenseUtil.flowState();
    try {
      Object future = ReflectionLookup.field(-1185956688251556260L, key).get(this);
      Object[] waitArgs = ReflectionLookup.args(10L, TimeUnit.MILLISECONDS);
      Method waitMethod = ReflectionLookup.method(-1397085312463539904L, key);
      Object result;
      try {
        result = waitMethod.invoke(future, waitArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Project project = (Project) result;
      if (marker == null && project == null) {
        return;
      }
      if (!project.isDisposed()) {
        Application application = ApplicationManager.getApplication();
        if (key <= 0L) {
          return;
        }
        if (marker == null && application == null) {
          return;
        }
        Object[] laterArgs = ReflectionLookup.args((Runnable) () -> {
          try {
            long handlerKey = 14235326018214L;
            try {
              if (!project.isDisposed()) {
                Object handler = ReflectionLookup.field(-1138047493121513635L, handlerKey).get(this);
                Object[] handlerArgs = ReflectionLookup.args(project, Boolean.valueOf(active));
                Method handlerMethod = ReflectionLookup.method(-926609683145200827L, handlerKey);
                try {
                  handlerMethod.invoke(handler, handlerArgs);
                } catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
            } catch (IllegalArgumentException e) {
              throw wrap(e);
            }
          } catch (Throwable t) {
            throw rethrow(t);
          }
        }, ModalityState.nonModal());
        Method laterMethod = ReflectionLookup.method(-1383620672680712636L, key);
        try {
          laterMethod.invoke(application, laterArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
    } catch (Throwable ignored) {}
  }

  @Override
  @NotNull
  public Deferred getDeferred(long key) {
    try {
      long parentKey = key ^ 0L;
      long chainKey = key ^ 0x1ebec2304207L;
      String marker = LicenseUtil.flowState();
      Deferred deferred = super.getDeferred(parentKey);
      Object state = ReflectionLookup.field(1327015893683442620L, key).get(this);
      Object[] flagArgs = ReflectionLookup.noArgs();
      Method flagMethod = ReflectionLookup.method(1246214959736362712L, key);
      boolean flag;
      try {
        flag = (Boolean) flagMethod.invoke(state, flagArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      boolean keepDeferred;
      if (marker != null) {
        keepDeferred = flag;
      } else if (!flag) {
        keepDeferred = true;
      } else {
        Object currentState = ReflectionLookup.field(1327015893683442620L, key).get(this);
        Object[] checkArgs = ReflectionLookup.noArgs();
        Method checkMethod = ReflectionLookup.method(1362200747050689337L, key);
        try {
          keepDeferred = (Boolean) checkMethod.invoke(currentState, checkArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      if (!keepDeferred) {
        try {
          Object[] chainArgs = ReflectionLookup.args(GlobalScope.INSTANCE, deferred, chainKey,
              (Function<Object, Object>) value -> {
            try {
              long valueKey = 15090648185186L;
              String lambdaMarker = LicenseUtil.flowState();
              if (lambdaMarker != null) {
                return value;
              }
              if (value instanceof LicensingFacade) {
                try {
                  Object future = ReflectionLookup.field(8931649805470530085L, valueKey).get(this);
                  Object[] projectArgs = ReflectionLookup.noArgs();
                  Method projectMethod = ReflectionLookup.method(8896990310254001474L, valueKey);
                  Object result;
                  try {
                    result = projectMethod.invoke(future, projectArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  Project project = (Project) result;
                  Application application = ApplicationManager.getApplication();
                  Object[] laterArgs = ReflectionLookup.args((Runnable) () -> {
                    try {
                      long facadeKey = 31186806054148L;
                      Object handler = ReflectionLookup.field(2276149176015786495L, facadeKey).get(this);
                      Object[] handlerArgs = ReflectionLookup.args(project, (LicensingFacade) value);
                      Method handlerMethod = ReflectionLookup.method(2055354230209938663L, facadeKey);
                      try {
                        handlerMethod.invoke(handler, handlerArgs);
                      } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                      }
                    } catch (Throwable t) {
                      throw rethrow(t);
                    }
                  }, ModalityState.any());
                  Method laterMethod = ReflectionLookup.method(8697962527486587453L, valueKey);
                  try {
                    laterMethod.invoke(application, laterArgs);
                  } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                } catch (Throwable ignored) {}
              }
              return value;
            } catch (Throwable t) {
              throw rethrow(t);
            }
          });
          Method chainMethod = ReflectionLookup.method(1362292437337417350L, key);
          Deferred chained;
          try {
            chained = (Deferred) chainMethod.invoke(null, chainArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (key > 0L && chained == null) {
            Object[] errorArgs = ReflectionLookup.args(5);
            Method errorMethod = ReflectionLookup.method(1326980579432115696L, key);
            try {
              errorMethod.invoke(null, errorArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          return chained;
        } catch (IllegalArgumentException e) {
          throw wrap(e);
        }
      }
      if (deferred == null) {
        Object[] errorArgs = ReflectionLookup.args(4);
        Method errorMethod = ReflectionLookup.method(1326980579432115696L, key);
        try {
          errorMethod.invoke(null, errorArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return deferred;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  protected void cleanUp(long key) {
    try {
      long releaseKey = key ^ 0x40d5d765aa4aL;
      long parentKey = key ^ 0L;
      try {
        ReflectionLookup.field(-4824637855547523306L, key).setBoolean(this, false);
        Object[] releaseArgs = ReflectionLookup.args(releaseKey,
            ReflectionLookup.field(-4734709070568110578L, key).get(this));
        Method releaseMethod = ReflectionLookup.method(-4727864658915093081L, key);
        try {
          releaseMethod.invoke(null, releaseArgs);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      } finally {
        super.cleanUp(parentKey);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  private static void throwError(int code) {
    long key = 113140734822845L;
    String marker = LicenseUtil.flowState();

    String format;
    switch (code) {
      case 1:
      case 2:
      case 4:
      case 5:
        format = decodeString(1588568400 + (char) -176, -1588568400 + -(char) -5044, (int) key);
        break;
      default:
        format = decodeString(1588568400 + (char) -175, 1588699470 - (char) -11847, (int) key);
        break;
    }

    int size;
    if (marker != null) {
      size = code;
    } else {
      switch (code) {
        case 1:
        case 2:
        case 4:
        case 5:
          size = 2;
          break;
        default:
          size = 3;
          break;
      }
    }
    Object[] args = new Object[size];

    if (marker == null) {
      switch (code) {
        case 1:
        case 2:
        case 4:
        case 5:
          args[0] = decodeString(1588568400 + (char) -170, -1588568400 + -(char) -7034, (int) key);
          break;
        case 3:
          args[0] = decodeString(1588568400 + (char) -171, -1588568400 + -(char) -2129, (int) key);
          break;
        default:
          args[0] = decodeString(1588568400 + (char) -169, 1588699470 - (char) -19308, (int) key);
          break;
      }
    }

    switch (code) {
      default:
        args[1] = decodeString(1588568400 + (char) -172, -1588699470 - -(char) -19354, (int) key);
        if (marker == null) {
          break;
        }
        // fall through
      case 1:
        args[1] = decodeString(1588568400 + (char) -165, -1588699470 - -(char) -13027, (int) key);
        if (marker == null) {
          break;
        }
        // fall through
      case 2:
        args[1] = decodeString(1588568400 + (char) -166, 1588568400 + (char) -2219, (int) key);
        if (marker == null) {
          break;
        }
        // fall through
      case 4:
      case 5:
        args[1] = decodeString(1588568400 + (char) -167, -1588699470 - -(char) -22066, (int) key);
        break;
    }

    switch (code) {
      default:
        args[2] = decodeString(1588568400 + (char) -168, -1588699470 - -(char) -13641, (int) key);
        if (marker == null) {
          break;
        }
        // fall through
      case 1:
      case 2:
      case 4:
      case 5:
        if (marker == null) {
          break;
        }
        // fall through
      case 3:
        args[2] = decodeString(1588568400 + (char) -161, -1588568400 + -(char) -5736, (int) key);
        break;
    }

    String message = String.format(format, args);
    switch (code) {
      case 1:
      case 2:
      case 4:
      case 5:
        throw new IllegalStateException(message);
      default:
        throw new IllegalArgumentException(message);
    }
  }

  private static Throwable wrap(Throwable throwable) {
    return throwable;
  }

  private static String decodeString(int key, int arrayIndex, int seed) {

int idx = (key ^ seed ^ 0xffffa91e) & 0xffff;

  if (decodedStrings[idx] == null) {

      char[] chars = encodedStrings[idx].toCharArray();
      int firstByte = chars[0] & 0xff;
      int baseRand = 0;


      switch (firstByte) {
          case 0: baseRand = 195; break;
          case 1: baseRand = 83; break;
          case 2: baseRand = 214; break;
          case 3: baseRand = 98; break;
          case 4: baseRand = 202; break;
          case 5: baseRand = 194; break;
          case 6: baseRand = 27; break;
          case 7: baseRand = 41; break;
          case 8: baseRand = 165; break;
          case 9: baseRand = 164; break;
          case 10: baseRand = 51; break;
          case 11: baseRand = 212; break;
          case 12: baseRand = 82; break;
          case 13: baseRand = 90; break;
          case 14: baseRand = 55; break;
          case 15: baseRand = 144; break;
          case 16: baseRand = 126; break;
          case 17: baseRand = 77; break;
          case 18: baseRand = 161; break;
          case 19: baseRand = 119; break;
          case 20: baseRand = 33; break;
          case 21: baseRand = 66; break;
          case 22: baseRand = 142; break;
          case 23: baseRand = 162; break;
          case 24: baseRand = 108; break;
          case 25: baseRand = 102; break;
          case 26: baseRand = 116; break;
          case 27: baseRand = 160; break;
          case 28: baseRand = 25; break;
          case 29: baseRand = 16; break;
          case 30: baseRand = 61; break;
          case 31: baseRand = 88; break;
          case 32: baseRand = 49; break;
          case 33: baseRand = 177; break;
          case 34: baseRand = 207; break;
          case 35: baseRand = 68; break;
          case 36: baseRand = 84; break;
          case 37: baseRand = 170; break;
          case 38: baseRand = 178; break;
          case 39: baseRand = 209; break;
          case 40: baseRand = 241; break;
          case 41: baseRand = 99; break;
          case 42: baseRand = 125; break;
          case 43: baseRand = 121; break;
          case 44: baseRand = 174; break;
          case 45: baseRand = 5; break;
          case 46: baseRand = 149; break;
          case 47: baseRand = 213; break;
          case 48: baseRand = 110; break;
          case 49: baseRand = 228; break;
          case 50: baseRand = 44; break;
          case 51: baseRand = 208; break;
          case 52: baseRand = 26; break;
          case 53: baseRand = 38; break;
          case 54: baseRand = 37; break;
          case 55: baseRand = 89; break;
          case 56: baseRand = 148; break;
          case 57: baseRand = 0; break;
          case 58: baseRand = 240; break;
          case 59: baseRand = 31; break;
          case 60: baseRand = 43; break;
          case 61: baseRand = 181; break;
          case 62: baseRand = 191; break;
          case 63: baseRand = 197; break;
          case 64: baseRand = 11; break;
          case 65: baseRand = 1; break;
          case 66: baseRand = 185; break;
          case 67: baseRand = 7; break;
          case 68: baseRand = 130; break;
          case 69: baseRand = 52; break;
          case 70: baseRand = 59; break;
          case 71: baseRand = 75; break;
          case 72: baseRand = 253; break;
          case 73: baseRand = 138; break;
          case 74: baseRand = 201; break;
          case 75: baseRand = 176; break;
          case 76: baseRand = 180; break;
          case 77: baseRand = 153; break;
          case 78: baseRand = 53; break;
          case 79: baseRand = 211; break;
          case 80: baseRand = 127; break;
          case 81: baseRand = 17; break;
          case 82: baseRand = 238; break;
          case 83: baseRand = 245; break;
          case 84: baseRand = 199; break;
          case 85: baseRand = 223; break;
          case 86: baseRand = 146; break;
          case 87: baseRand = 132; break;
          case 88: baseRand = 58; break;
          case 89: baseRand = 134; break;
          case 90: baseRand = 236; break;
          case 91: baseRand = 63; break;
          case 92: baseRand = 80; break;
          case 93: baseRand = 205; break;
          case 94: baseRand = 109; break;
          case 95: baseRand = 15; break;
          case 96: baseRand = 45; break;
          case 97: baseRand = 62; break;
          case 98: baseRand = 206; break;
          case 99: baseRand = 133; break;
          case 100: baseRand = 243; break;
          case 101: baseRand = 117; break;
          case 102: baseRand = 122; break;
          case 103: baseRand = 141; break;
          case 104: baseRand = 255; break;
          case 105: baseRand = 40; break;
          case 106: baseRand = 154; break;
          case 107: baseRand = 188; break;
          case 108: baseRand = 92; break;
          case 109: baseRand = 65; break;
          case 110: baseRand = 35; break;
          case 111: baseRand = 69; break;
          case 112: baseRand = 79; break;
          case 113: baseRand = 229; break;
          case 114: baseRand = 107; break;
          case 115: baseRand = 56; break;
          case 116: baseRand = 124; break;
          case 117: baseRand = 143; break;
          case 118: baseRand = 139; break;
          case 119: baseRand = 237; break;
          case 120: baseRand = 32; break;
          case 121: baseRand = 95; break;
          case 122: baseRand = 10; break;
          case 123: baseRand = 247; break;
          case 124: baseRand = 4; break;
          case 125: baseRand = 94; break;
          case 126: baseRand = 54; break;
          case 127: baseRand = 28; break;
          case 128: baseRand = 76; break;
          case 129: baseRand = 3; break;
          case 130: baseRand = 111; break;
          case 131: baseRand = 129; break;
          case 132: baseRand = 6; break;
          case 133: baseRand = 147; break;
          case 134: baseRand = 120; break;
          case 135: baseRand = 221; break;
          case 136: baseRand = 198; break;
          case 137: baseRand = 78; break;
          case 138: baseRand = 200; break;
          case 139: baseRand = 155; break;
          case 140: baseRand = 20; break;
          case 141: baseRand = 47; break;
          case 142: baseRand = 230; break;
          case 143: baseRand = 73; break;
          case 144: baseRand = 232; break;
          case 145: baseRand = 118; break;
          case 146: baseRand = 36; break;
          case 147: baseRand = 23; break;
          case 148: baseRand = 9; break;
          case 149: baseRand = 215; break;
          case 150: baseRand = 103; break;
          case 151: baseRand = 86; break;
          case 152: baseRand = 50; break;
          case 153: baseRand = 251; break;
          case 154: baseRand = 60; break;
          case 155: baseRand = 97; break;
          case 156: baseRand = 248; break;
          case 157: baseRand = 87; break;
          case 158: baseRand = 57; break;
          case 159: baseRand = 115; break;
          case 160: baseRand = 210; break;
          case 161: baseRand = 244; break;
          case 162: baseRand = 96; break;
          case 163: baseRand = 93; break;
          case 164: baseRand = 123; break;
          case 165: baseRand = 70; break;
          case 166: baseRand = 187; break;
          case 167: baseRand = 242; break;
          case 168: baseRand = 163; break;
          case 169: baseRand = 64; break;
          case 170: baseRand = 13; break;
          case 171: baseRand = 46; break;
          case 172: baseRand = 224; break;
          case 173: baseRand = 166; break;
          case 174: baseRand = 67; break;
          case 175: baseRand = 105; break;
          case 176: baseRand = 167; break;
          case 177: baseRand = 135; break;
          case 178: baseRand = 24; break;
          case 179: baseRand = 249; break;
          case 180: baseRand = 190; break;
          case 181: baseRand = 186; break;
          case 182: baseRand = 204; break;
          case 183: baseRand = 2; break;
          case 184: baseRand = 168; break;
          case 185: baseRand = 72; break;
          case 186: baseRand = 131; break;
          case 187: baseRand = 151; break;
          case 188: baseRand = 74; break;
          case 189: baseRand = 189; break;
          case 190: baseRand = 14; break;
          case 191: baseRand = 227; break;
          case 192: baseRand = 203; break;
          case 193: baseRand = 152; break;
          case 194: baseRand = 173; break;
          case 195: baseRand = 8; break;
          case 196: baseRand = 220; break;
          case 197: baseRand = 140; break;
          case 198: baseRand = 150; break;
          case 199: baseRand = 226; break;
          case 200: baseRand = 29; break;
          case 201: baseRand = 12; break;
          case 202: baseRand = 145; break;
          case 203: baseRand = 250; break;
          case 204: baseRand = 104; break;
          case 205: baseRand = 22; break;
          case 206: baseRand = 222; break;
          case 207: baseRand = 246; break;
          case 208: baseRand = 42; break;
          case 209: baseRand = 159; break;
          case 210: baseRand = 30; break;
          case 211: baseRand = 112; break;
          case 212: baseRand = 113; break;
          case 213: baseRand = 193; break;
          case 214: baseRand = 114; break;
          case 215: baseRand = 183; break;
          case 216: baseRand = 231; break;
          case 217: baseRand = 171; break;
          case 218: baseRand = 39; break;
          case 219: baseRand = 48; break;
          case 220: baseRand = 101; break;
          case 221: baseRand = 234; break;
          case 222: baseRand = 254; break;
          case 223: baseRand = 219; break;
          case 224: baseRand = 233; break;
          case 225: baseRand = 196; break;
          case 226: baseRand = 217; break;
          case 227: baseRand = 239; break;
          case 228: baseRand = 71; break;
          case 229: baseRand = 182; break;
          case 230: baseRand = 91; break;
          case 231: baseRand = 218; break;
          case 232: baseRand = 18; break;
          case 233: baseRand = 157; break;
          case 234: baseRand = 106; break;
          case 235: baseRand = 192; break;
          case 236: baseRand = 179; break;
          case 237: baseRand = 175; break;
          case 238: baseRand = 136; break;
          case 239: baseRand = 137; break;
          case 240: baseRand = 21; break;
          case 241: baseRand = 252; break;
          case 242: baseRand = 85; break;
          case 243: baseRand = 225; break;
          case 244: baseRand = 81; break;
          case 245: baseRand = 100; break;
          case 246: baseRand = 128; break;
          case 247: baseRand = 34; break;
          case 248: baseRand = 158; break;
          case 249: baseRand = 184; break;
          case 250: baseRand = 156; break;
          case 251: baseRand = 169; break;
          case 252: baseRand = 19; break;
          case 253: baseRand = 216; break;
          case 254: baseRand = 172; break;
          default: baseRand = 235;
      }

      int seedPart = ((seed ^ arrayIndex) & 0xff);


      int keyA = seedPart - baseRand; if (keyA < 0) keyA += 256;


      int keyB = (((seed ^ arrayIndex) & 0xffff) >>> 8) - baseRand; if (keyB < 0) keyB += 256;

      for (int i = 0; i < chars.length; i++) {
          if (i % 2 == 0) {
              chars[i] ^= keyA;
              keyA = ((keyA >>> 3 | keyA << 5)^chars[i]) & 0xff;
          } else {
              chars[i] ^= keyB;
              keyB  = ((keyB  >>> 3 | keyB << 5 )^chars[i]) & 0xff;
          }
      }
    decodedStrings[idx] = new String(chars).intern();
  }
  return decodedStrings[idx];
}

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

private static final String[] encodedStrings;
private static final String[] decodedStrings;

// Builds the encoded string table from two packed data strings; each chunk is
// prefixed by its length and masked with a per-part key.
static {
  String[] encodedTable = new String[13];
  int count = 0;
  String data = "";
  int dataLength = data.length();
  char chunkLength = '\u0015';
  int offset = -1;
  int partKey = 90;
  boolean lastPart = false;
  while (true) {
    offset++;
    char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
    int index = 0;
    do {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 89;
          break;
        case 1:
          mask = 18;
          break;
        case 2:
          mask = 113;
          break;
        case 3:
          mask = 82;
          break;
        case 4:
          mask = 20;
          break;
        case 5:
          mask = 35;
          break;
        default:
          mask = 33;
          break;
      }
      chars[index] = (char) (chars[index] ^ (partKey ^ mask));
      index++;
    } while (index < chars.length);
    encodedTable[count++] = new String(chars).intern();
    offset += chunkLength;
    if (offset < dataLength) {
      chunkLength = data.charAt(offset);
      continue;
    }
    if (lastPart) {
      break;
    }
    data = "";
    dataLength = data.length();
    chunkLength = '\u0006';
    offset = -1;
    partKey = 63;
    lastPart = true;
  }
  encodedStrings = encodedTable;
  decodedStrings = new String[13];
}

}
