/*
 * Walks a JSON byte array with a Jackson parser and reports objects, fields, scalar values and
 * arrays to a JsonHandler. Each parsing step reaches the next step, and each handler callback,
 * through a Method that EncodedStringTable resolves from a constant and a long seed. The seed is
 * XORed with a fixed constant at each step, and is often split into a 32-bit high part and two
 * 16-bit parts that the callee rebuilds. A false result from a start callback skips that subtree,
 * while a false result from an end or scalar callback throws JsonSkipException, which unwinds to
 * parseStream and ends parsing quietly. The parser's current token is the shared state, and most
 * steps also branch on whether ClientInfo.marker() returned null.
 */
package com.intellij.ide.licensing;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.jetbrains.codeWithMe.model.EncodedStringTable;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.ApiStatus;

/**
 * Reads JSON into a handler. The parsing steps call each other and the handler
 * through methods that are resolved reflectively at run time.
 */
@ApiStatus.Internal
public final class JsonReflectionBridge {
  /**
   * Strings unpacked by the static block; decodeString reads one by index and decodes it again
   * before returning it.
   */
  private static final String[] encodedStrings;
  /**
   * Has two slots, so decodeString only works for index 0 or 1; a null slot means that entry has
   * not been decoded yet.
   */
  private static final String[] decodedStrings;

  // Unpacks the class's encoded string table.
  static {
    String[] unpacked = new String[2];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    char chunkLength = '\u0011';
    int position = -1;
    while (true) {
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int i = 0;
      do {
        int mask;
        switch (i % 7) {
          case 0:
            mask = 54;
            break;
          case 1:
            mask = 54;
            break;
          case 2:
            mask = 110;
            break;
          case 3:
            mask = 44;
            break;
          case 4:
            mask = 124;
            break;
          case 5:
            mask = 71;
            break;
          default:
            mask = 105;
            break;
        }
        chars[i] = (char)(chars[i] ^ (67 ^ mask));
        i++;
      }
      while (i < chars.length);
      unpacked[count++] = new String(chars).intern();
      if ((position += chunkLength) >= packedLength) {
        break;
      }
      chunkLength = packed.charAt(position);
    }
    encodedStrings = unpacked;
    decodedStrings = new String[2];
  }

  /**
   * Packs the bytes, the context, a null and a derived seed into one argument array, resolves a
   * method from a constant and the seed, and returns whatever that method returns.
   */
  public static Object invokeUntyped(byte[] bytes, long seed, CallContext context) throws Throwable {
    Object[] slots = EncodedStringTable.packBytesContextArgs(bytes, context, null, seed ^ 0x33ff1865cd26L);
    Method target = EncodedStringTable.resolveMethod(-5850649947498156524L, seed);
    try {
      // The receiver is null, so the resolved method has to be static.
      return target.invoke(null, slots);
    }
    catch (InvocationTargetException e) {
      // Rethrowing the wrapped exception lets callers see the callee's own exception, such as
      // JsonSkipException, rather than the reflection wrapper; every reflective call below repeats
      // this.
      throw e.getTargetException();
    }
  }

  /**
   * Wraps value and context in a ParticipantBase, passes it to a resolved static method, and reads
   * a resolved field from the ParticipantBase that comes back.
   */
  public static Object loadString(byte[] bytes, CallContext context, String value, long seed) throws Throwable {
    Object[] slots = EncodedStringTable.packParticipantArgs(
      seed ^ 0x2c407f0b1ba2L,
      bytes,
      new ParticipantBase(value, context, seed ^ 0x49c339aa27b3L)
    );
    Method createMethod = EncodedStringTable.resolveMethod(7244511359896236252L, seed);
    ParticipantBase holder;
    try {
      holder = (ParticipantBase)createMethod.invoke(null, slots);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
    Field field = EncodedStringTable.resolveField(7245836851698093048L, seed);
    // The field value is cast to String, so a field of any other type fails here with
    // ClassCastException.
    return (String)field.get(holder);
  }

  public static Object invokeVarargs(int hi, int lo, byte[] bytes, CallContext context, short extra,
                                     CallContext... args) throws Throwable {
    // Rebuilds a 64-bit seed from its parts: hi fills bits 32 to 63, the low 16 bits of lo fill
    // bits 16 to 31, and the low 16 bits of extra fill bits 0 to 15; for example hi 1, lo 2, extra
    // 3 gives 0x000000010002_0003.
    long seed = ((long)hi << 32) | (((long)lo << 48) >>> 32) | (((long)extra << 48) >>> 48);

    Object[] slots = EncodedStringTable.packSlotsArgs(seed ^ 0x40c5a1a8842L, bytes, new RefCountedSlots(args, seed ^ 0x7209da5690deL, context));
    Method invokeMethod = EncodedStringTable.resolveMethod(-618817244025838788L, seed);
    RefCountedSlots holder;
    try {
      // The first call returns a RefCountedSlots, which then becomes the receiver of the second
      // call.
      holder = (RefCountedSlots)invokeMethod.invoke(null, slots);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }

    Object[] seedSlots = EncodedStringTable.packSeedArgs(seed ^ 0x24b6060d0f1cL);
    Method seedMethod = EncodedStringTable.resolveMethod(-617535025340602091L, seed);
    try {
      // Unlike the other calls here, this one is an instance call on holder, and its result is
      // returned unchanged.
      return seedMethod.invoke(holder, seedSlots);
    }
    catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }

  /**
   * Entry point: creates a parser over the bytes, moves it to the first token and hands it to the
   * root step, then returns the same handler it was given.
   */
  public static JsonHandler parseStream(long seed, byte[] bytes, JsonHandler handler) throws Throwable {
    // Splits the derived seed the same way invokeVarargs joins it; 0x000000010002_0003 would give
    // seedHigh 1, seedMid 2 and seedLow 3.
    long packedSeed = seed ^ 0x4e64ba4b96daL;
    int seedHigh = (int)(packedSeed >>> 32);
    int seedMid = (int)(((packedSeed << 32) >>> 48));
    int seedLow = (int)(((packedSeed << 48) >>> 48));

    String earlyReturn = ClientInfo.marker();
    try {
      JsonParser parser = new JsonFactory().createParser(bytes);
      try {
        if (earlyReturn == null) {
          // Empty input has no first token, so no callback runs and the handler comes back
          // untouched.
          if (parser.nextToken() != null) {
            // The first element is a null path for the root, and the elements follow the order of
            // parseObject's parameters.
            Object[] argObj = EncodedStringTable.packObjectIntIntObjectShortObject(
              null,
              seedHigh,
              seedMid,
              parser,
              (short)seedLow,
              handler
            );
            Method handlerMethod = EncodedStringTable.resolveMethod(9163958235601289551L, seed);
            try {
              handlerMethod.invoke(null, argObj);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
      }
      catch (Throwable e) {
        // A negative seed leaves the parser open on failure.
        if (seed < 0L || earlyReturn == null && parser == null) {
          throw e;
        }
        try {
          parser.close();
        }
        catch (Throwable suppressed) {
          // A failure from close stays attached to the original exception instead of replacing it.
          e.addSuppressed(suppressed);
        }
        throw e;
      }
      if (earlyReturn == null && parser == null) {
        return handler;
      }
      parser.close();
    }
    catch (JsonSkipException ignored) {
      // Top-level skip is a no-op.
    }

    return handler;
  }

  /**
   * Handles one object: expects the parser on START_OBJECT, asks the handler whether to enter it,
   * parses or skips its fields, then checks the closing token and asks the handler again.
   */
  private static void parseObject(String path, int packedSeedHigh, int packedSeedMid, JsonParser parser, short packedSeedTail,
                                  JsonHandler handler) throws IOException {
    try {
      // Rebuilds the seed that the caller split, with the same bit layout as invokeVarargs.
      long packedSeed = ((long)packedSeedHigh << 32) | (((long)packedSeedMid << 48) >>> 32) | (((long)packedSeedTail << 48) >>> 48);
      long seedPathHandler = packedSeed ^ 0x2a8fcb89d874L;
      long seedParserHandler = packedSeed ^ 0x202c00f4f293L;
      long seedPathCheck = packedSeed ^ 0x5d866450e1a8L;
      long seedMismatch = packedSeed ^ 0x2ed6a072c3f8L;

      String earlyReturn = ClientInfo.marker();

      JsonToken token = parser.currentToken();
      if (earlyReturn == null && token == JsonToken.START_OBJECT) {
        Object[] startArgs = EncodedStringTable.packSeedPathArgs(seedPathHandler, path);
        Method startObjectMethod = EncodedStringTable.resolveMethod(-1587656093583899834L, packedSeed);
        boolean shouldContinue;
        try {
          // The handler is the receiver here, so this resolves to an instance method on the
          // handler that is given the seed and the path.
          shouldContinue = (Boolean)startObjectMethod.invoke(handler, startArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (shouldContinue) {
          // Moves past the opening brace so the field step starts on the first FIELD_NAME or on
          // END_OBJECT.
          parser.nextToken();
          Object[] fieldArgs = EncodedStringTable.packParserHandlerArgs(parser, handler, seedParserHandler);
          Method parseFieldsMethod = EncodedStringTable.resolveMethod(-1587523626805791890L, packedSeed);
          try {
            parseFieldsMethod.invoke(null, fieldArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        else {
          // Jackson's skipChildren leaves the parser on the matching END_OBJECT, so the closing
          // check below still applies.
          parser.skipChildren();
        }

        // The token is read again because the nested steps have moved the parser.
        token = parser.currentToken();
        // A non-negative seed tail ends here without checking the closing token.
        if (packedSeedTail >= 0) {
          // packedSeedTail is a signed short, so a tail of 0x8000 or more from the split seed
          // arrives negative (0x8000 becomes -32768) and goes on to the closing check.
          return;
        }
        if (token == JsonToken.END_OBJECT) {
          Object[] completeArgs = EncodedStringTable.packPathSeedArgs(path, seedPathCheck);
          Method completeMethod = EncodedStringTable.resolveMethod(-1588600133585390544L, packedSeed);
          boolean finishObject;
          try {
            finishObject = (Boolean)completeMethod.invoke(handler, completeArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (finishObject) {
            // Moves past the closing brace, so the caller resumes on the token after this object.
            parser.nextToken();
            return;
          }
          else {
            // A false end callback aborts the whole parse through parseStream's catch.
            throw new JsonSkipException();
          }
        }
      }

      // Reached when the object did not start with START_OBJECT or did not end on END_OBJECT; the
      // token goes to a resolved reporting method.
      Object[] warningArgs = EncodedStringTable.packTokenArgs(token, seedMismatch);
      Method warningMethod = EncodedStringTable.resolveMethod(-1588548795042167237L, packedSeed);
      try {
        warningMethod.invoke(null, warningArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Loops over the fields of one object. For each FIELD_NAME it reads the name, moves to the value
   * and dispatches the value step, and it stops on a closing token.
   */
  private static void parseObjectFields(JsonParser parser, JsonHandler handler, long seed) throws IOException {
    try {
      long seedFieldName = seed ^ 0x4d7887516727L;
      long presentSeed = seed ^ 0xefaa086316bL;

      String shift = ClientInfo.marker();
      do {
        JsonToken token = parser.currentToken();
        if (token == JsonToken.FIELD_NAME) {
          String fieldName = parser.getCurrentName();
          // The name must be read before advancing, because afterwards the current token is the
          // value.
          parser.nextToken();

          Object[] fieldArgs = EncodedStringTable.packPathParserArgs(fieldName, parser, seedFieldName, handler);
          Method parseValueMethod = EncodedStringTable.resolveMethod(1974728727397273325L, seed);
          try {
            // The loop never advances the parser itself, so the value step has to leave the parser
            // on the token after the value.
            parseValueMethod.invoke(null, fieldArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          if (seed < 0L || shift != null) {
            if (token == JsonToken.END_OBJECT && shift == null) {
              return;
            }
          } else {
            // With a non-negative seed and a null marker, END_OBJECT ends the loop, and END_ARRAY
            // also ends it once the seed is positive.
            if (token == JsonToken.END_OBJECT) {
              return;
            }
            // A zero seed keeps reading without reporting the token.
            if (seed == 0L) {
              continue;
            }
            if (token == JsonToken.END_ARRAY) {
              return;
            }
          }
          // Any other token, and END_ARRAY with a negative seed, goes to a resolved reporting
          // method together with a derived seed.
          Object[] mismatchArgs = EncodedStringTable.packTokenArgs(token, presentSeed);
          Method mismatchMethod = EncodedStringTable.resolveMethod(1974678239781057704L, seed);
          try {
            mismatchMethod.invoke(null, mismatchArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } while (shift == null);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Dispatches one value by its current token: scalars go to a handler callback, and objects and
   * arrays go to their own steps through resolved methods.
   */
  private static void parseValue(String path, JsonParser parser, long seed, JsonHandler handler) throws IOException {
    try {
      long packedSeed = seed ^ 0x5ae2432eccaL;
      // Split into high, middle and tail parts in the same way as parseStream, to fit the int,
      // int, short slots of the packed arguments.
      int packedHigh = (int)(packedSeed >>> 32);
      int packedMid = (int)(((packedSeed << 32) >>> 48));
      int packedTail = (int)(((packedSeed << 48) >>> 48));

      long seedParserHandler = seed ^ 0x6d5487a595b4L;
      // A second seed split the same way, passed on to the object step.
      int seedParserHandlerHigh = (int)(seedParserHandler >>> 32);
      int seedParserHandlerMid = (int)(((seedParserHandler << 32) >>> 48));
      int seedParserHandlerTail = (int)(((seedParserHandler << 48) >>> 48));

      long seedArray = seed ^ 0x517c8f3ae230L;

      String shift = ClientInfo.marker();
      JsonToken token = parser.currentToken();
      // Jackson's isScalarValue covers strings, numbers, booleans and null, and getText returns
      // their text form.
      if (shift == null && token.isScalarValue()) {
        Object[] scalarArgs = EncodedStringTable.packScalarArgs(packedHigh, packedMid, path, parser.getText(), (short)packedTail);
        Method scalarMethod = EncodedStringTable.resolveMethod(8953890762401928154L, seed);
        boolean wasScalarHandled;
        try {
          wasScalarHandled = (Boolean)scalarMethod.invoke(handler, scalarArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (wasScalarHandled) {
          // After a handled scalar the parser moves on, so the field or element loop that called
          // here sees the next token.
          parser.nextToken();
          if (shift == null) {
            return;
          }
        } else {
          // A false scalar callback aborts the whole parse.
          throw new JsonSkipException();
        }
      }

      // Without a positive seed an opening object token goes to the array parser.
      JsonToken expected = JsonToken.START_OBJECT;
      if (seed > 0L && shift == null) {
        if (token == JsonToken.START_OBJECT) {
          // The arguments follow parseObject's parameter order, with the path of this value first.
          Object[] parseObjectArgs = EncodedStringTable.packObjectIntIntObjectShortObject(
            path,
            seedParserHandlerHigh,
            seedParserHandlerMid,
            parser,
            (short)seedParserHandlerTail,
            handler
          );
          Method parseObjectMethod = EncodedStringTable.resolveMethod(8953939213555450401L, seed);
          try {
            parseObjectMethod.invoke(null, parseObjectArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          return;
        }
        // With a positive seed, only START_ARRAY reaches the array step.
        expected = JsonToken.START_ARRAY;
      }
      // For a positive seed this sends START_ARRAY to the array step; otherwise the token compared
      // is START_OBJECT.
      if (token == expected) {
        Object[] parseArrayArgs = EncodedStringTable.packPathParserArgs(path, parser, seedArray, handler);
        Method parseArrayMethod = EncodedStringTable.resolveMethod(8954109302063868560L, seed);
        try {
          parseArrayMethod.invoke(null, parseArrayArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (shift == null) {
          return;
        }
      }

      String tokenName = token.name();
      // A decoded string table entry with the token's name appended is passed as the message to a
      // resolved method.
      Object[] scalarMismatchArgs = EncodedStringTable.packMessageArgs(decodeString(-2093581110 - 3742, 2093581110 + 13692, (int)seed) + tokenName);
      Method scalarMismatchMethod = EncodedStringTable.resolveMethod(8954023810244597848L, seed);
      try {
        scalarMismatchMethod.invoke(null, scalarMismatchArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Handles one array: asks the handler whether to enter it, dispatches each element as a value
   * until END_ARRAY, then checks the closing token and asks the handler again.
   */
  private static void parseArrayBody(String path, JsonParser parser, long seed, JsonHandler handler) throws IOException {
    try {
      long seedPathState = seed ^ 0x4f083b792edL;
      // The XOR constant is the same one parseValue uses for seedArray, so applying it twice gives
      // back the original seed.
      long seedParserHandler = seed ^ 0x517c8f3ae230L;
      long seedPathCheck = seed ^ 0x251741f7cdf4L;
      long seedMismatch = seed ^ 0x12fea8edb47cL;

      String shift = ClientInfo.marker();
      JsonToken token = parser.currentToken();
      if (shift == null && token == JsonToken.START_ARRAY) {
        Object[] arrayStartArgs = EncodedStringTable.packSeedPathArgs(seedPathState, path);
        Method arrayStartMethod = EncodedStringTable.resolveMethod(-7029854012560165879L, seed);
        boolean shouldContinue;
        try {
          shouldContinue = (Boolean)arrayStartMethod.invoke(handler, arrayStartArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (shouldContinue) {
          parser.nextToken();

          // Each element call must move the parser forward; the loop only re-reads the current
          // token.
          while (parser.currentToken() != JsonToken.END_ARRAY) {
            // Elements have no field name, so each one gets a null path.
            Object[] parseValueArgs = EncodedStringTable.packPathParserArgs(null, parser, seedParserHandler, handler);
            Method parseValueMethod = EncodedStringTable.resolveMethod(-7029915245008286726L, seed);
            try {
              parseValueMethod.invoke(null, parseValueArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        } else {
          // Jackson's skipChildren leaves the parser on the matching END_ARRAY.
          parser.skipChildren();
        }

        token = parser.currentToken();
        // A negative seed ends here without checking the closing token.
        if (seed < 0L) {
          return;
        }
        if (token == JsonToken.END_ARRAY) {
          Object[] arrayCompleteArgs = EncodedStringTable.packPathSeedArgs(path, seedPathCheck);
          Method arrayCompleteMethod = EncodedStringTable.resolveMethod(-7029793986709975715L, seed);
          boolean shouldFinishArray;
          try {
            shouldFinishArray = (Boolean)arrayCompleteMethod.invoke(handler, arrayCompleteArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          if (shouldFinishArray) {
            // Moves past the closing bracket, so the caller resumes on the token after the array.
            parser.nextToken();
            return;
          }
          else {
            // A false end callback aborts the whole parse.
            throw new JsonSkipException();
          }
        }
      }

      // Reached when the array did not start with START_ARRAY or did not end on END_ARRAY.
      Object[] warningArgs = EncodedStringTable.packTokenArgs(token, seedMismatch);
      Method warningMethod = EncodedStringTable.resolveMethod(-7030000951356526145L, seed);
      try {
        warningMethod.invoke(null, warningArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Builds a message from a decoded string table entry plus the token's name and passes it to a
   * resolved static method.
   */
  private static void reportUnexpectedToken(JsonToken token, long seed) throws IOException {
    try {
      String tokenName = token.name();
      Object[] argumentsObject = EncodedStringTable.packMessageArgs(decodeString(-1528800480 - -(char) -8895, 1528800480 - (char) -4333, (int)seed) + tokenName);
      Method entryMethod = EncodedStringTable.resolveMethod(3030736410435096084L, seed);
      try {
        entryMethod.invoke(null, argumentsObject);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static void fail(String message) throws IOException {
    throw new JsonException(message);
  }

  private static Throwable unwrap(Throwable t) {
    return t;
  }

  // Decodes one entry of the string table and caches the result.
  private static String decodeString(int xorSeed, int encodedIndex, int partBase) {
    // Only the low 16 bits of the three XORed values are used; if they come to 1, entry 1 is read,
    // and any value above 1 falls outside the two-slot tables.
    int index = (xorSeed ^ partBase ^ 0x163a) & 0xffff;
    String cached = decodedStrings[index];
    if (cached == null) {
      char[] data = encodedStrings[index].toCharArray();
      byte[] key = new byte[]{
        (byte)108,
        (byte)48,
        (byte)205,
        (byte)51,
        (byte)215,
        (byte)76,
        (byte)146,
        (byte)138,
        (byte)168,
        (byte)113,
        (byte)128,
        (byte)246,
        (byte)167,
        (byte)170,
        (byte)61,
        (byte)36,
        (byte)120,
        (byte)162,
        (byte)75,
        (byte)86,
        (byte)229,
        (byte)94,
        (byte)52,
        (byte)234,
        (byte)225,
        (byte)54,
        (byte)143,
        (byte)152,
        (byte)121,
        (byte)198,
        (byte)133,
        (byte)14,
        (byte)3,
        (byte)235,
        (byte)132,
        (byte)228,
        (byte)74,
        (byte)98,
        (byte)79,
        (byte)144,
        (byte)95,
        (byte)164,
        (byte)63,
        (byte)0,
        (byte)43,
        (byte)135,
        (byte)88,
        (byte)131,
        (byte)109,
        (byte)83,
        (byte)156,
        (byte)185,
        (byte)103,
        (byte)199,
        (byte)56,
        (byte)38,
        (byte)151,
        (byte)218,
        (byte)104,
        (byte)59,
        (byte)191,
        (byte)252,
        (byte)112,
        (byte)89,
        (byte)190,
        (byte)29,
        (byte)31,
        (byte)32,
        (byte)18,
        (byte)136,
        (byte)139,
        (byte)180,
        (byte)7,
        (byte)87,
        (byte)223,
        (byte)110,
        (byte)111,
        (byte)145,
        (byte)101,
        (byte)93,
        (byte)155,
        (byte)115,
        (byte)203,
        (byte)182,
        (byte)126,
        (byte)195,
        (byte)67,
        (byte)68,
        (byte)39,
        (byte)172,
        (byte)213,
        (byte)181,
        (byte)24,
        (byte)154,
        (byte)28,
        (byte)248,
        (byte)99,
        (byte)210,
        (byte)184,
        (byte)200,
        (byte)49,
        (byte)189,
        (byte)212,
        (byte)123,
        (byte)220,
        (byte)245,
        (byte)66,
        (byte)183,
        (byte)124,
        (byte)127,
        (byte)243,
        (byte)187,
        (byte)178,
        (byte)41,
        (byte)37,
        (byte)22,
        (byte)117,
        (byte)25,
        (byte)171,
        (byte)216,
        (byte)192,
        (byte)62,
        (byte)161,
        (byte)149,
        (byte)40,
        (byte)122,
        (byte)34,
        (byte)10,
        (byte)250,
        (byte)12,
        (byte)239,
        (byte)233,
        (byte)125,
        (byte)33,
        (byte)65,
        (byte)231,
        (byte)158,
        (byte)20,
        (byte)106,
        (byte)251,
        (byte)157,
        (byte)55,
        (byte)118,
        (byte)114,
        (byte)30,
        (byte)176,
        (byte)85,
        (byte)1,
        (byte)174,
        (byte)80,
        (byte)82,
        (byte)224,
        (byte)90,
        (byte)69,
        (byte)201,
        (byte)165,
        (byte)105,
        (byte)179,
        (byte)116,
        (byte)197,
        (byte)217,
        (byte)81,
        (byte)244,
        (byte)236,
        (byte)73,
        (byte)142,
        (byte)227,
        (byte)153,
        (byte)238,
        (byte)207,
        (byte)169,
        (byte)159,
        (byte)5,
        (byte)119,
        (byte)2,
        (byte)247,
        (byte)230,
        (byte)163,
        (byte)17,
        (byte)44,
        (byte)202,
        (byte)78,
        (byte)53,
        (byte)60,
        (byte)57,
        (byte)102,
        (byte)177,
        (byte)71,
        (byte)255,
        (byte)84,
        (byte)100,
        (byte)16,
        (byte)249,
        (byte)211,
        (byte)160,
        (byte)91,
        (byte)4,
        (byte)92,
        (byte)47,
        (byte)141,
        (byte)6,
        (byte)8,
        (byte)58,
        (byte)150,
        (byte)107,
        (byte)173,
        (byte)130,
        (byte)129,
        (byte)26,
        (byte)214,
        (byte)96,
        (byte)35,
        (byte)175,
        (byte)196,
        (byte)188,
        (byte)97,
        (byte)253,
        (byte)206,
        (byte)148,
        (byte)204,
        (byte)46,
        (byte)209,
        (byte)166,
        (byte)70,
        (byte)194,
        (byte)240,
        (byte)77,
        (byte)242,
        (byte)64,
        (byte)226,
        (byte)19,
        (byte)219,
        (byte)137,
        (byte)241,
        (byte)221,
        (byte)208,
        (byte)9,
        (byte)237,
        (byte)186,
        (byte)140,
        (byte)193,
        (byte)42,
        (byte)27,
        (byte)147,
        (byte)13,
        (byte)222,
        (byte)50,
        (byte)23,
        (byte)45,
        (byte)11,
        (byte)72,
        (byte)232,
        (byte)15,
        (byte)134,
        (byte)21,
        (byte)254
      };
      // The low byte of the first encoded char selects a key byte, which is subtracted from both
      // starting keys below.
      int base = key[data[0] & 255] & 255;
      int mixed = encodedIndex ^ partBase;
      // Subtraction modulo 256: a low byte of 10 with base 30 gives -20, which becomes 236.
      int prevCipher = (mixed & 255) - base;
      if (prevCipher < 0) {
        prevCipher += 256;
      }
      // Takes bits 8 to 15 of mixed as the starting key for odd positions.
      int offset = ((mixed & 65535) >>> 8) - base;
      if (offset < 0) {
        offset += 256;
      }
      // Even and odd positions each keep their own running key, and each decoded char is fed back
      // into its key, so every char depends on all earlier chars of the same parity.
      for (int i = 0; i < data.length; i++) {
        if ((i % 2) == 0) {
          data[i] = (char)(data[i] ^ prevCipher);
          // Rotates the 8-bit key left by 5; for key 129 the shifts give 4128 or 16, which is
          // 4144, whose low byte 48 is then XORed with the decoded char.
          prevCipher = ((prevCipher << 5) | (prevCipher >>> 3)) ^ data[i];
          prevCipher &= 255;
        } else {
          data[i] = (char)(data[i] ^ offset);
          offset = ((offset << 5) | (offset >>> 3)) ^ data[i];
          offset &= 255;
        }
      }
      // Later calls with the same index return the cached string without decoding it again.
      decodedStrings[index] = new String(data).intern();
      cached = decodedStrings[index];
    }

    return cached;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast does not check at run time, so any throwable, checked ones included,
    // leaves callers that only declare IOException; callers write throw before the call because it
    // never returns.
    throw (T)thrown;
  }
}
