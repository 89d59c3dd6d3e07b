/*
 * Listens for IntelliJ platform dynamic plugin load and unload events and routes each one through
 * methods and fields looked up at run time from EncodedStringTable using a long key plus a pool or
 * ref value. Each callback turns the descriptor's PluginId into a value through a resolved static
 * method, then hands that value and a salted key to a resolved instance method on this listener.
 * flushPending clears a flag, copies and clears a shared Set field under its own lock, and passes
 * the copy on with key parts shaped like processEvent's parameters. applyUpdate decides whether to
 * hand flushPending as a Runnable to a resolved scheduler.
 */
package com.intellij.ide.licensing;

import com.intellij.ide.plugins.DynamicPluginListener;
import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;
import com.jetbrains.codeWithMe.model.EncodedStringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * dispatchSnapshot, applyUpdate, processEvent and throwError have no direct call sites in this
 * class, and flushPending is reached only through the method reference built in applyUpdate, so
 * renaming or changing the signature of any of them needs matching changes in the keys they are
 * resolved by.
 */
public class CodeWithMePluginListener implements DynamicPluginListener {
  /**
   * Created false in the constructor and final, so the AtomicBoolean instance is never replaced;
   * only its value can change.
   */
  private final AtomicBoolean loaded;
  /**
   * Follows the same rule as loaded: created false and never reassigned.
   */
  private final AtomicBoolean unloaded;
  /**
   * Holds whatever Set the resolved constructor call returns for a fresh empty HashSet, so its
   * concrete type and sharing are decided by that call rather than here.
   */
  private final Set<PluginId> pluginIds;
  /**
   * Package-private and final, so code in this package can read the ClientInfo passed to the
   * constructor, and the reference stays fixed for the listener's lifetime.
   */
  final ClientInfo clientInfo;

  /**
   * Stores clientInfo, creates both flags as false, then builds the plugin-id set by passing a new
   * HashSet to a static method resolved with the given pool. Because every final field is assigned
   * inside the try block, a failure in the lookup or invoke leaves no half-built listener; the
   * Throwable escapes through rethrow.
   */
  protected CodeWithMePluginListener(ClientInfo clientInfo, long pool) {
    try {
      this.clientInfo = clientInfo;
      loaded = new AtomicBoolean(false);
      unloaded = new AtomicBoolean(false);
      Object[] packed = EncodedStringTable.packArgs(new HashSet<>());
      // The same first key resolves to a different member when the pool differs, so the pool
      // passed by the caller must match the one the key was built for.
      Method resolver = EncodedStringTable.resolveMethod(1994815863264797870L, pool);
      Set ids;
      try {
        ids = (Set)resolver.invoke(null, packed);
      } catch(InvocationTargetException wrap) {
        // Method.invoke wraps anything the target throws in InvocationTargetException; unwrapping
        // here lets the original exception reach the caller unchanged. Every other reflective call
        // in this class repeats this pattern for the same reason.
        throw wrap.getTargetException();
      }
      pluginIds = ids;
    } catch(Throwable undeclared) {
      // Funnels both unwrapped target exceptions and reflection failures such as
      // IllegalAccessException out of a constructor that declares no checked exceptions.
      throw rethrow(undeclared);
    }
  }

  /**
   * Resolves every member with the local pool constant and passes a salted copy of that pool as an
   * argument, so the key used for lookup and the key handed on are never the same value.
   */
  public void pluginLoaded(@NotNull IdeaPluginDescriptor pluginDescriptor) {
    try {
      long pool = 17544995768491L;
      // The XOR mask is fixed per method; pluginUnloaded uses a different pool and mask, so values
      // salted in one callback cannot be swapped into the other.
      long saltedPool = pool ^ 0x7392dc7924c7L;
      // A null descriptor, despite @NotNull, is reported by calling a resolved static method with
      // 0; pluginUnloaded uses 1 for the same case, letting the shared reporter tell the two
      // callbacks apart.
      if (pluginDescriptor == null) {
        Object[] packed = EncodedStringTable.packArgs(0);
        Method resolver = EncodedStringTable.resolveMethod(-8495113265165821998L, pool);
        try {
          resolver.invoke(null, packed);
        } catch(InvocationTargetException wrap) {
          throw wrap.getTargetException();
        }
      }
      // The PluginId is converted by a resolved static method, and only its result, not the
      // descriptor, travels further.
      Object[] packed = EncodedStringTable.packArgs(pluginDescriptor.getPluginId());
      Method resolver = EncodedStringTable.resolveMethod(-8459771229845636799L, pool);
      Object unpacked;
      try {
        unpacked = resolver.invoke(null, packed);
      } catch(InvocationTargetException wrap) {
        throw wrap.getTargetException();
      }
      Object[] packed2 = EncodedStringTable.packArgs(unpacked, saltedPool);
      Method resolver2 = EncodedStringTable.resolveMethod(-8501231726736682890L, pool);
      try {
        // Invoked with this as the target, so the resolved member is an instance method that runs
        // against this listener's own state.
        resolver2.invoke(this, packed2);
      } catch(InvocationTargetException wrap) {
        throw wrap.getTargetException();
      }
    } catch(Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Mirrors pluginLoaded step for step with its own pool, mask and keys; the null-descriptor code
   * passed on is 1 instead of 0.
   */
  public void pluginUnloaded(@NotNull IdeaPluginDescriptor pluginDescriptor, boolean isUpdate) {
    try {
      long pool = 41805814359798L;
      long saltedPool = pool ^ 0x5a6273f24a9aL;
      if (pluginDescriptor == null) {
        Object[] packed = EncodedStringTable.packArgs(1);
        Method resolver = EncodedStringTable.resolveMethod(-1997801022120101489L, pool);
        try {
          resolver.invoke(null, packed);
        } catch(InvocationTargetException wrap) {
          throw wrap.getTargetException();
        }
      }
      Object[] packed = EncodedStringTable.packArgs(pluginDescriptor.getPluginId());
      Method resolver = EncodedStringTable.resolveMethod(-1961894796290140388L, pool);
      Object unpacked;
      try {
        unpacked = resolver.invoke(null, packed);
      } catch(InvocationTargetException wrap) {
        throw wrap.getTargetException();
      }
      Object[] packed2 = EncodedStringTable.packArgs(unpacked, saltedPool);
      Method resolver2 = EncodedStringTable.resolveMethod(-1992658969287508437L, pool);
      try {
        resolver2.invoke(this, packed2);
      } catch(InvocationTargetException wrap) {
        throw wrap.getTargetException();
      }
    } catch(Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Reads a field of this listener through a resolved key, asks that object for a long stamp
   * computed from changedIds, then calls a resolved instance method with the salted ref, the same
   * ids and that stamp.
   */
  void dispatchSnapshot(Set<PluginId> changedIds, long ref) {
    try {
      long saltedRef = ref ^ 0x589720a366c4L;
      Object qual = EncodedStringTable.resolveField(-5853930562973017230L, ref).get(this);
      Object[] packed = EncodedStringTable.packArgs(changedIds);
      Method resolver = EncodedStringTable.resolveMethod(-5846573155291011649L, ref);
      long stamp;
      try {
        // The result is cast to Long and unboxed, so the resolved method must return a non-null
        // Long or this line fails.
        stamp = (Long)resolver.invoke(qual, packed);
      } catch(InvocationTargetException wrap) {
        throw wrap.getTargetException();
      }
      // The arguments have the shape (long, Set, long), matching applyUpdate's parameters in the
      // same order.
      Object[] packed2 = EncodedStringTable.packArgs(saltedRef, changedIds, stamp);
      Method resolver2 = EncodedStringTable.resolveMethod(-5883871583730832860L, ref);
      try {
        resolver2.invoke(this, packed2);
      } catch(InvocationTargetException wrap) {
        throw wrap.getTargetException();
      }
    } catch(Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Asks one resolved field object whether changedIds qualifies, and with a null flow marker also
   * requires a second object to accept a true value. flushPending is scheduled only when the
   * resulting flag is false.
   */
  void applyUpdate(long ref, Set<PluginId> changedIds, long version) {
    try {
      long saltedRef = ref ^ 0x39896b918d30L;
      String marker = ClientInfo.flowMarker();
      boolean flag;
      {
        Object qual = EncodedStringTable.resolveField(-4033614988159007035L, ref).get(this);
        Object[] packed = EncodedStringTable.packArgs(changedIds);
        Method resolver = EncodedStringTable.resolveMethod(-4033558557304522995L, ref);
        try {
          flag = (Boolean)resolver.invoke(qual, packed);
        } catch(InvocationTargetException wrap) {
          throw wrap.getTargetException();
        }
      }
      // With a null marker, a false first result ends the call early; otherwise the second call's
      // result replaces the flag. For example, first true and second false reaches scheduling,
      // while first true and second true returns without scheduling. With a non-null marker only
      // the first result decides.
      if (marker == null) {
        if (!flag) {
          return;
        }
        Object qual = EncodedStringTable.resolveField(-4033479418036798105L, ref).get(this);
        Object[] packed = EncodedStringTable.packArgs(true);
        Method resolver = EncodedStringTable.resolveMethod(-3817079485621991041L, ref);
        try {
          flag = (Boolean)resolver.invoke(qual, packed);
        } catch(InvocationTargetException wrap) {
          throw wrap.getTargetException();
        }
      }
      // The method reference is built fresh on each call and bound to this listener, so the
      // scheduler runs flushPending on this instance with version and the salted ref passed
      // alongside.
      if (!flag) {
        // schedules flushPending
        Object[] packed = EncodedStringTable.packArgs(version, (Runnable)this::flushPending, saltedRef);
        Method resolver = EncodedStringTable.resolveMethod(-3964171387336639247L, ref);
        try {
          resolver.invoke(null, packed);
        } catch(InvocationTargetException wrap) {
          throw wrap.getTargetException();
        }
      }
    } catch(Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Decides, under a claim taken on a shared field object, whether to apply changedIds through the
   * ClientInfo held by this listener. It then releases the claim and, for a negative ref, passes
   * still-pending ids to a follow-up instance method. A claim taken here is released on every
   * failure inside the inner block, and the follow-up call also runs when the method exits with an
   * exception.
   */
  private void processEvent(int keyHigh, int updatesCount, Set<PluginId> changedIds, short ref) {
    try {
      // the three arguments carry the resolver key split into parts
      long key = (long)keyHigh << 32
               | (long)updatesCount << 48 >>> 32
               | (long)ref << 48 >>> 48;
      // key holds keyHigh in its upper 32 bits, the low 16 bits of updatesCount in bits 16 to 31
      // and the 16 bits of ref at the bottom. For example, keyHigh 1, updatesCount 2 and ref 3
      // give 0x0000000100020003. The salted copy is split back into three parts by the same
      // layout.
      long saltedKey = key ^ 0x25d9b218c5baL;
      int param_saltedRef = (int)(saltedKey >>> 32);
      int queued = (int)(saltedKey << 32 >>> 48);
      int responseCount = (int)(saltedKey << 48 >>> 48);
      // Two more XOR masks of the same key give separate tokens for the apply call and for the
      // follow-up call.
      long callToken = key ^ 0x2415a2937c24L;
      long execToken = key ^ 0x44b60a1d6dafL;
      String marker = ClientInfo.flowMarker();
      boolean emptySet;
      {
        Object[] packed = EncodedStringTable.emptyArgs();
        Method resolver = EncodedStringTable.resolveMethod(-4611419806803286520L, key);
        try {
          // A no-argument method resolved by key is invoked on changedIds itself, so its boolean
          // comes from the set, not from this listener.
          emptySet = (Boolean)resolver.invoke(changedIds, packed);
        } catch(InvocationTargetException wrap) {
          throw wrap.getTargetException();
        }
      }
      // With a null marker, a true result returns before any claim is taken; past this point
      // pending starts false.
      if (marker == null) {
        if (emptySet) {
          return;
        }
        emptySet = false;
      }
      // With a non-null marker, pending starts as the set query's result instead.
      boolean pending = emptySet;
      try {
        boolean claimed;
        {
          Object qual = EncodedStringTable.resolveField(-4365068801417420985L, key).get(this);
          Object[] packed = EncodedStringTable.packArgs(true);
          Method resolver = EncodedStringTable.resolveMethod(-4581253394837274092L, key);
          try {
            // The same field object later receives the false call in both release paths, so the
            // true call here and those false calls act as a pair on one object.
            claimed = (Boolean)resolver.invoke(qual, packed);
          } catch(InvocationTargetException wrap) {
            throw wrap.getTargetException();
          }
        }
        // A non-null marker copies the claim result into pending and skips the whole release
        // block. A null marker with a successful true call marks the ids pending without
        // releasing.
        if (marker != null) {
          pending = claimed;
        } else if (claimed) {
          pending = true;
        } else {
          // Release defaults to true, so every path below that does not reset it hands false back
          // to the claimed object.
          boolean release = true;
          try {
            boolean mayHaveLicense;
            {
              Object[] packed = EncodedStringTable.packArgs(param_saltedRef, queued, (short)responseCount);
              Method resolver = EncodedStringTable.resolveMethod(-4364716906688842041L, key);
              try {
                // The three salted key parts go to a resolved static check; a false answer leaves
                // the ids pending and keeps release true.
                mayHaveLicense = (Boolean)resolver.invoke(null, packed);
              } catch(InvocationTargetException wrap) {
                throw wrap.getTargetException();
              }
            }
            if (!mayHaveLicense) {
              pending = true;
            } else {
              ClientInfo outer = (ClientInfo)EncodedStringTable.resolveField(-4364571204947953955L, key).get(this);
              // Only a negative ref, meaning bit 15 of the key is set, reaches the state
              // comparison and apply call. A ref of zero or above only decides release from
              // keyHigh.
              if (ref < 0) {
                Object stateHolder = EncodedStringTable.resolveField(-4341173791585545869L, key).get(outer);
                Object[] packed = EncodedStringTable.emptyArgs();
                Method resolver = EncodedStringTable.resolveMethod(-4579288090842039257L, key);
                Object state;
                try {
                  state = resolver.invoke(stateHolder, packed);
                } catch(InvocationTargetException wrap) {
                  throw wrap.getTargetException();
                }
                // The comparison is by reference against a static ClientState field, so an
                // equal-but-distinct object would still count as a mismatch and leave the ids
                // pending.
                if (state != (ClientState)EncodedStringTable.resolveField(-4340632176098840161L, key).get(null)) {
                  pending = true;
                } else {
                  outer = (ClientInfo)EncodedStringTable.resolveField(-4364571204947953955L, key).get(this);
                  Object[] applyArgs = EncodedStringTable.packArgs(callToken, changedIds);
                  Method apply = EncodedStringTable.resolveMethod(-4365021655124355467L, key);
                  try {
                    apply.invoke(outer, applyArgs);
                  } catch(InvocationTargetException wrap) {
                    throw wrap.getTargetException();
                  }
                  // After a successful apply, the claim is released only when keyHigh is positive.
                  // For example, keyHigh 5 releases, while keyHigh 0 or negative keeps the claim
                  // set.
                  release = keyHigh > 0;
                }
              } else {
                release = keyHigh > 0;
              }
            }
          } catch(Throwable failure) {
            // Any failure in the inner block, including one from the apply call, first sends false
            // to the claimed object and then rethrows, so an exception never leaves the claim set.
            Object qual = EncodedStringTable.resolveField(-4365068801417420985L, key).get(this);
            Object[] packed = EncodedStringTable.packArgs(false);
            Method resolver = EncodedStringTable.resolveMethod(-4558655565372194638L, key);
            try {
              resolver.invoke(qual, packed);
            } catch(InvocationTargetException wrap) {
              throw wrap.getTargetException();
            }
            throw failure;
          }
          // On normal completion the false call is sent only when release is still true.
          if (release) {
            Object qual = EncodedStringTable.resolveField(-4365068801417420985L, key).get(this);
            Object[] packed = EncodedStringTable.packArgs(false);
            Method resolver = EncodedStringTable.resolveMethod(-4558655565372194638L, key);
            try {
              resolver.invoke(qual, packed);
            } catch(InvocationTargetException wrap) {
              throw wrap.getTargetException();
            }
          }
        }
      } catch(Throwable failure) {
        // On a failure that escapes the outer try, ids still marked pending go to the follow-up
        // method before the exception continues. This path also accepts ref equal to zero, while
        // the normal path below requires a negative ref.
        if (ref <= 0 && pending) {
          Object[] packed = EncodedStringTable.packArgs(changedIds, execToken);
          Method resolver = EncodedStringTable.resolveMethod(-4364628032519923426L, key);
          try {
            resolver.invoke(this, packed);
          } catch(InvocationTargetException wrap) {
            throw wrap.getTargetException();
          }
        }
        throw failure;
      }
      // For example, with ref -1 and a state mismatch, pending is true, so the follow-up instance
      // method receives changedIds and execToken after the release.
      if (ref < 0 && pending) {
        Object[] packed = EncodedStringTable.packArgs(changedIds, execToken);
        Method resolver = EncodedStringTable.resolveMethod(-4364628032519923426L, key);
        try {
          resolver.invoke(this, packed);
        } catch(InvocationTargetException wrap) {
          throw wrap.getTargetException();
        }
      }
    } catch(Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Clears a flag on a field object, takes a private copy of a shared Set field and empties the
   * original, then hands the copy plus three key parts to a resolved instance method on this
   * listener.
   */
  private void flushPending() {
    try {
      long key = 93930983202L;
      long saltedKey = key ^ 0x38c40be0cee1L;
      // The salted key is cut into 32, 16 and 16 bits. For example, a salted value of
      // 0x000000070009000B gives keyHigh 7, keyMid 9 and keyLow 11.
      int keyHigh = (int)(saltedKey >>> 32);
      int keyMid = (int)(saltedKey << 32 >>> 48);
      int keyLow = (int)(saltedKey << 48 >>> 48);
      {
        // This false call happens before the set is read, so ids added after this point are left
        // for the next flush.
        Object qual = EncodedStringTable.resolveField(976180730504673517L, key).get(this);
        Object[] packed = EncodedStringTable.packArgs(false);
        Method resolver = EncodedStringTable.resolveMethod(1035087043430108755L, key);
        try {
          resolver.invoke(qual, packed);
        } catch(InvocationTargetException wrap) {
          throw wrap.getTargetException();
        }
      }
      Set<PluginId> snapshot;
      // The copy and the no-argument call on the original set both happen while holding that set's
      // monitor. Other code that locks the same set cannot add ids between the copy and the
      // clearing call, so no id is dropped.
      synchronized((Set<?>)EncodedStringTable.resolveField(977171645511336783L, key).get(this)) {
        snapshot = new HashSet<PluginId>(
            (Set<PluginId>)EncodedStringTable.resolveField(977171645511336783L, key).get(this)
            );
        Object qual = EncodedStringTable.resolveField(977171645511336783L, key).get(this);
        Object[] packed = EncodedStringTable.emptyArgs();
        Method resolver = EncodedStringTable.resolveMethod(976582215921739844L, key);
        try {
          resolver.invoke(qual, packed);
        } catch(InvocationTargetException wrap) {
          throw wrap.getTargetException();
        }
      }
      // The argument shape (int, int, Set, short) matches processEvent's parameters, and the
      // snapshot is a separate HashSet, so later changes to the shared set do not affect it.
      Object[] packed = EncodedStringTable.packArgs(
           keyHigh, keyMid, snapshot, (short)keyLow
           );
      Method resolver = EncodedStringTable.resolveMethod(976718096076854346L, key);
      try {
        resolver.invoke(this, packed);
      } catch(InvocationTargetException wrap) {
        throw wrap.getTargetException();
      }
    } catch(Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  // Invoked reflectively when a required parameter is null
  private static void throwError(int kind) {
    // The format string and the first two arguments are decoded from fixed parameters, so only
    // kind changes the message.
    long securityToken = 34206603428521L;
    String marker = ClientInfo.flowMarker();
    String fmt = decode(
        -1483843470 + -(char)-32764,
        -1483843470 + -(char)-24935,
        (int)securityToken
        );
    Object[] args = new Object[3];
    args[0] = decode(
        -1483843470 + -(char)-32765,
        -1483843470 + -(char)-12153,
        (int)securityToken
        );
    args[1] = decode(
        -1483843470 + -(char)-32762,
        1483843470 + 29337,
        (int)securityToken
        );
    // With a non-null marker the third argument stays null and String.format prints it as "null".
    // With a null marker, kind 1 selects one decoded text and any other kind selects the other.
    if (marker == null) {
      switch (kind) {
      case 1:
        args[2] = decode(
            -1483843470 + -(char)-32760,
            1483843470 + (char)-11291,
            (int)securityToken
            );
        break;
      default:
        args[2] = decode(
            -1483843470 + -(char)-32763,
            1483843470 + (char)-32271,
            (int)securityToken
            );
      }
    }
    // Any mismatch between the decoded format and the three arguments would raise a formatting
    // exception here instead of the IllegalArgumentException below.
    String tmp = String.format(fmt, args);
    throw new IllegalArgumentException(tmp);
  }

  /**
   * Filled once by the static initializer with five encoded entries that decode reads by index.
   */
  private static final String[] encodedStrings;

  /**
   * Lazy cache parallel to encodedStrings: a null slot means that entry has not been decoded yet.
   */
  private static final String[] decodedStrings;

  /**
   * Maps from and seed to a table index, decodes that entry once and caches the interned result.
   * Later calls with the same index return the same String instance. The index expression must
   * land in 0 to 4 for the five-slot arrays.
   */
  private static String decode(int from, int upTo, int seed) {
    // Masking with 65535 keeps only the low 16 bits of the XOR, so from and seed must combine to a
    // small index or the array access fails.
    int index = (((from ^ seed) ^ 0xffff9ac7) & 65535);
    if (decodedStrings[index]==null) {
      char[] encodedChars = encodedStrings[index].toCharArray();
      int sparsity;
      // The low byte of the entry's first char selects a byte offset from this table. Values 0 to
      // 254 are listed and 255 falls to the default.
      switch (encodedChars[0]&0xff) {
      case 0: sparsity = 215; break;
      case 1: sparsity = 232; break;
      case 2: sparsity = 183; break;
      case 3: sparsity = 100; break;
      case 4: sparsity = 209; break;
      case 5: sparsity = 153; break;
      case 6: sparsity = 222; break;
      case 7: sparsity = 90; break;
      case 8: sparsity = 253; break;
      case 9: sparsity = 20; break;
      case 10: sparsity = 109; break;
      case 11: sparsity = 195; break;
      case 12: sparsity = 238; break;
      case 13: sparsity = 66; break;
      case 14: sparsity = 224; break;
      case 15: sparsity = 204; break;
      case 16: sparsity = 2; break;
      case 17: sparsity = 160; break;
      case 18: sparsity = 188; break;
      case 19: sparsity = 177; break;
      case 20: sparsity = 68; break;
      case 21: sparsity = 125; break;
      case 22: sparsity = 231; break;
      case 23: sparsity = 178; break;
      case 24: sparsity = 81; break;
      case 25: sparsity = 249; break;
      case 26: sparsity = 233; break;
      case 27: sparsity = 168; break;
      case 28: sparsity = 207; break;
      case 29: sparsity = 8; break;
      case 30: sparsity = 197; break;
      case 31: sparsity = 223; break;
      case 32: sparsity = 103; break;
      case 33: sparsity = 175; break;
      case 34: sparsity = 52; break;
      case 35: sparsity = 242; break;
      case 36: sparsity = 198; break;
      case 37: sparsity = 32; break;
      case 38: sparsity = 48; break;
      case 39: sparsity = 176; break;
      case 40: sparsity = 61; break;
      case 41: sparsity = 138; break;
      case 42: sparsity = 237; break;
      case 43: sparsity = 124; break;
      case 44: sparsity = 202; break;
      case 45: sparsity = 6; break;
      case 46: sparsity = 182; break;
      case 47: sparsity = 96; break;
      case 48: sparsity = 82; break;
      case 49: sparsity = 39; break;
      case 50: sparsity = 200; break;
      case 51: sparsity = 161; break;
      case 52: sparsity = 83; break;
      case 53: sparsity = 150; break;
      case 54: sparsity = 69; break;
      case 55: sparsity = 139; break;
      case 56: sparsity = 123; break;
      case 57: sparsity = 23; break;
      case 58: sparsity = 7; break;
      case 59: sparsity = 196; break;
      case 60: sparsity = 56; break;
      case 61: sparsity = 194; break;
      case 62: sparsity = 105; break;
      case 63: sparsity = 12; break;
      case 64: sparsity = 54; break;
      case 65: sparsity = 220; break;
      case 66: sparsity = 119; break;
      case 67: sparsity = 104; break;
      case 68: sparsity = 189; break;
      case 69: sparsity = 141; break;
      case 70: sparsity = 111; break;
      case 71: sparsity = 62; break;
      case 72: sparsity = 37; break;
      case 73: sparsity = 97; break;
      case 74: sparsity = 77; break;
      case 75: sparsity = 148; break;
      case 76: sparsity = 15; break;
      case 77: sparsity = 149; break;
      case 78: sparsity = 127; break;
      case 79: sparsity = 158; break;
      case 80: sparsity = 49; break;
      case 81: sparsity = 185; break;
      case 82: sparsity = 173; break;
      case 83: sparsity = 91; break;
      case 84: sparsity = 53; break;
      case 85: sparsity = 246; break;
      case 86: sparsity = 174; break;
      case 87: sparsity = 1; break;
      case 88: sparsity = 59; break;
      case 89: sparsity = 71; break;
      case 90: sparsity = 18; break;
      case 91: sparsity = 5; break;
      case 92: sparsity = 250; break;
      case 93: sparsity = 79; break;
      case 94: sparsity = 165; break;
      case 95: sparsity = 4; break;
      case 96: sparsity = 87; break;
      case 97: sparsity = 214; break;
      case 98: sparsity = 140; break;
      case 99: sparsity = 43; break;
      case 100: sparsity = 136; break;
      case 101: sparsity = 67; break;
      case 102: sparsity = 73; break;
      case 103: sparsity = 142; break;
      case 104: sparsity = 0; break;
      case 105: sparsity = 112; break;
      case 106: sparsity = 76; break;
      case 107: sparsity = 236; break;
      case 108: sparsity = 40; break;
      case 109: sparsity = 181; break;
      case 110: sparsity = 225; break;
      case 111: sparsity = 212; break;
      case 112: sparsity = 145; break;
      case 113: sparsity = 25; break;
      case 114: sparsity = 16; break;
      case 115: sparsity = 216; break;
      case 116: sparsity = 19; break;
      case 117: sparsity = 151; break;
      case 118: sparsity = 230; break;
      case 119: sparsity = 240; break;
      case 120: sparsity = 36; break;
      case 121: sparsity = 75; break;
      case 122: sparsity = 219; break;
      case 123: sparsity = 248; break;
      case 124: sparsity = 234; break;
      case 125: sparsity = 95; break;
      case 126: sparsity = 143; break;
      case 127: sparsity = 164; break;
      case 128: sparsity = 121; break;
      case 129: sparsity = 64; break;
      case 130: sparsity = 239; break;
      case 131: sparsity = 26; break;
      case 132: sparsity = 78; break;
      case 133: sparsity = 14; break;
      case 134: sparsity = 34; break;
      case 135: sparsity = 213; break;
      case 136: sparsity = 21; break;
      case 137: sparsity = 11; break;
      case 138: sparsity = 203; break;
      case 139: sparsity = 41; break;
      case 140: sparsity = 155; break;
      case 141: sparsity = 92; break;
      case 142: sparsity = 133; break;
      case 143: sparsity = 147; break;
      case 144: sparsity = 60; break;
      case 145: sparsity = 131; break;
      case 146: sparsity = 166; break;
      case 147: sparsity = 199; break;
      case 148: sparsity = 44; break;
      case 149: sparsity = 172; break;
      case 150: sparsity = 201; break;
      case 151: sparsity = 130; break;
      case 152: sparsity = 132; break;
      case 153: sparsity = 227; break;
      case 154: sparsity = 65; break;
      case 155: sparsity = 235; break;
      case 156: sparsity = 208; break;
      case 157: sparsity = 192; break;
      case 158: sparsity = 156; break;
      case 159: sparsity = 167; break;
      case 160: sparsity = 30; break;
      case 161: sparsity = 252; break;
      case 162: sparsity = 27; break;
      case 163: sparsity = 58; break;
      case 164: sparsity = 55; break;
      case 165: sparsity = 9; break;
      case 166: sparsity = 88; break;
      case 167: sparsity = 80; break;
      case 168: sparsity = 86; break;
      case 169: sparsity = 247; break;
      case 170: sparsity = 193; break;
      case 171: sparsity = 116; break;
      case 172: sparsity = 211; break;
      case 173: sparsity = 170; break;
      case 174: sparsity = 117; break;
      case 175: sparsity = 171; break;
      case 176: sparsity = 146; break;
      case 177: sparsity = 31; break;
      case 178: sparsity = 128; break;
      case 179: sparsity = 113; break;
      case 180: sparsity = 206; break;
      case 181: sparsity = 35; break;
      case 182: sparsity = 190; break;
      case 183: sparsity = 106; break;
      case 184: sparsity = 179; break;
      case 185: sparsity = 251; break;
      case 186: sparsity = 114; break;
      case 187: sparsity = 152; break;
      case 188: sparsity = 120; break;
      case 189: sparsity = 13; break;
      case 190: sparsity = 29; break;
      case 191: sparsity = 244; break;
      case 192: sparsity = 51; break;
      case 193: sparsity = 72; break;
      case 194: sparsity = 122; break;
      case 195: sparsity = 254; break;
      case 196: sparsity = 85; break;
      case 197: sparsity = 70; break;
      case 198: sparsity = 99; break;
      case 199: sparsity = 98; break;
      case 200: sparsity = 50; break;
      case 201: sparsity = 163; break;
      case 202: sparsity = 118; break;
      case 203: sparsity = 107; break;
      case 204: sparsity = 94; break;
      case 205: sparsity = 46; break;
      case 206: sparsity = 169; break;
      case 207: sparsity = 241; break;
      case 208: sparsity = 24; break;
      case 209: sparsity = 228; break;
      case 210: sparsity = 28; break;
      case 211: sparsity = 218; break;
      case 212: sparsity = 63; break;
      case 213: sparsity = 115; break;
      case 214: sparsity = 229; break;
      case 215: sparsity = 226; break;
      case 216: sparsity = 186; break;
      case 217: sparsity = 180; break;
      case 218: sparsity = 144; break;
      case 219: sparsity = 187; break;
      case 220: sparsity = 217; break;
      case 221: sparsity = 38; break;
      case 222: sparsity = 101; break;
      case 223: sparsity = 210; break;
      case 224: sparsity = 137; break;
      case 225: sparsity = 108; break;
      case 226: sparsity = 205; break;
      case 227: sparsity = 102; break;
      case 228: sparsity = 221; break;
      case 229: sparsity = 191; break;
      case 230: sparsity = 33; break;
      case 231: sparsity = 255; break;
      case 232: sparsity = 162; break;
      case 233: sparsity = 126; break;
      case 234: sparsity = 17; break;
      case 235: sparsity = 10; break;
      case 236: sparsity = 47; break;
      case 237: sparsity = 243; break;
      case 238: sparsity = 89; break;
      case 239: sparsity = 134; break;
      case 240: sparsity = 245; break;
      case 241: sparsity = 57; break;
      case 242: sparsity = 84; break;
      case 243: sparsity = 129; break;
      case 244: sparsity = 184; break;
      case 245: sparsity = 159; break;
      case 246: sparsity = 154; break;
      case 247: sparsity = 22; break;
      case 248: sparsity = 3; break;
      case 249: sparsity = 45; break;
      case 250: sparsity = 110; break;
      case 251: sparsity = 157; break;
      case 252: sparsity = 42; break;
      case 253: sparsity = 74; break;
      case 254: sparsity = 135; break;
      default: sparsity = 93; break;
      }
      // Both starting keys come from upTo XOR seed minus the offset: the low byte feeds even
      // positions and the second byte feeds odd ones.
      int mix = upTo ^ seed;
      int lowVal = (mix&0xff)-sparsity;
      // Negative differences wrap into 0 to 255. For example, a low byte of 16 with an offset of
      // 20 gives -4, which becomes 252.
      if (lowVal < 0) lowVal = 256+lowVal;
      int highVal = ((mix&0xffff)>>>8)-sparsity;
      if (highVal < 0) highVal = 256+highVal;
      // Each char is XORed with its key. The key then becomes the decoded char XOR the old key
      // rotated right by 3 bits within a byte, so an old key of 0x01 rotates to 0x20. Changing any
      // char therefore changes every later char of the same parity.
      for (int i = 0; i < encodedChars.length; i++) {
        if (i%2==0) {
          encodedChars[i] ^= lowVal;
          lowVal = (((encodedChars[i] ^ ((lowVal>>>3) | (lowVal<<5)))&0xFF));
        } else {
          encodedChars[i] ^= highVal;
          highVal = (((encodedChars[i] ^ ((highVal>>>3) | (highVal<<5)))&0xFF));
        }
      }
      // The char array is decoded in place; interning the result makes equal decoded strings share
      // one instance.
      decodedStrings[index] = new String(encodedChars).intern();
    }
    return decodedStrings[index];
  }

  /**
   * Unchecked generic throw: the cast to T is erased at run time, so the original Throwable,
   * checked or not, propagates unchanged. The declared RuntimeException return lets callers write
   * throw rethrow(t), which ends the code path in Java's flow analysis.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

  static {
    // Decodes two encoded blocks into five entries. Within a block, each chunk's length is stored
    // in the char just before it, except for the first chunk, whose length is the starting
    // chunkLength.
    String[] decoded = new String[5];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // '>' is 62, the length of the first chunk of the first block.
    char chunkLength = '>';
    int pos = -1;
    int key = 73;
    boolean lastPart = false;
    while (true) {
      pos++;
      // pos was advanced past the length char at the loop top, so the substring starts at the
      // chunk's first data char.
      String piece = data.substring(pos, pos + chunkLength);
      char[] table = piece.toCharArray();
      int b = 0;
      do {
        int salt;
        // The salt cycles through seven values by position in the chunk, and each is combined with
        // the block key. For example, position 8 gives 8 % 7 = 1, salt 82, and mask 73 XOR 82 =
        // 27.
        switch (b % 7) {
        case 0:
          salt = 64;
          break;
        case 1:
          salt = 82;
          break;
        case 2:
          salt = 91;
          break;
        case 3:
          salt = 85;
          break;
        case 4:
          salt = 100;
          break;
        case 5:
          salt = 70;
          break;
        default:
          salt = 59;
          break;
        }
        // Each char is XORed with key XOR salt, so the chunk is decoded in place before being
        // interned into the next slot.
        table[b] = (char) (table[b] ^ (key ^ salt));
        b++;
      } while (b < table.length);
      decoded[count++] = new String(table).intern();
      // If data remains, the char right after this chunk gives the next chunk's length, and the
      // next loop pass skips over it.
      if ((pos += chunkLength) < dataLength) {
        chunkLength = data.charAt(pos);
        continue;
      }
      // The second block starts with its own key 26 and a first chunk length of 12, and lastPart
      // ends the loop once that block is consumed.
      if (lastPart) {
        break;
      }
      // switch to the second encoded block
      data = "";
      dataLength = "".length();
      chunkLength = '\f';
      pos = -1;
      key = 26;
      lastPart = true;
    }
    // encodedStrings receives the chunks decoded here, and decode applies its own second pass to
    // them on first use, keeping the results in the fresh five-slot cache.
    encodedStrings = decoded;
    decodedStrings = new String[5];
  }
}
