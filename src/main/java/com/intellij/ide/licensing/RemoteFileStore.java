package com.intellij.ide.licensing;

import com.intellij.ide.licensing.ClientSession3;
import com.intellij.ide.licensing.FileException;
import com.intellij.jbaccount.model.ModelNode;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtilRt;
import com.intellij.util.EnvironmentUtil;
import com.jetbrains.codeWithMe.model.EncodedStringTable;
import com.jetbrains.ls.responses.EncodedAsset;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.StringTokenizer;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoteFileStore implements FileOperations {
  private static final Logger LOG;
  @NotNull private final ClientSession3 context;
  private final Date fromDate;
  private final Date toDate;
  private final String description;
  private final String filePath;
  private final String displayName;
  private static final String[] stringTable;
  private static final String[] stringCache;

  static {
    long key = 98913035199184L;
    String[] table = new String[20];
    int count = 0;
    String data = "";
    int dataLength = data.length();
    char chunkLength = '\u0004';
    int position = -1;
    int chunkKey = 101;
    boolean lastPart = false;
    // the table is stored as length-prefixed chunks in two parts, each XOR-masked with its own key
    while (true) {
      position++;
      char[] chunk = data.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
          case 0:
            mask = 99;
            break;
          case 1:
            mask = 52;
            break;
          case 2:
            mask = 63;
            break;
          case 3:
            mask = 46;
            break;
          case 4:
            mask = 24;
            break;
          case 5:
            mask = 99;
            break;
          default:
            mask = 70;
            break;
        }
        chunk[index] = (char) (chunk[index] ^ (chunkKey ^ mask));
        index++;
      } while (index < chunk.length);
      table[count++] = new String(chunk).intern();
      position += chunkLength;
      if (position < dataLength) {
        chunkLength = data.charAt(position);
        continue;
      }
      if (lastPart) {
        break;
      }
      data = "";
      dataLength = data.length();
      chunkLength = '\u0017';
      position = -1;
      chunkKey = 113;
      lastPart = true;
    }
    stringTable = table;
    stringCache = new String[20];
    LOG = Logger.getInstance(decryptString(-61602900 - 25676, -61602900 - 2736, (int) key));
  }

  public RemoteFileStore(@NotNull int keyHigh, int keyMid, @NotNull ClientSession3 context, @Nullable Date fromDate, @NonNls Date toDate, @Nullable @NonNls String description, @NonNls String filePath, @NonNls String displayName, short keyLow) {
    long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    this.context = context;
    this.filePath = filePath;
    this.displayName = displayName;
    this.fromDate = fromDate;
    this.toDate = toDate;
    this.description = description;
  }

  @Override
  public boolean fileExists(int keyHigh, int keyMid, short keyLow) {
    try {
      final String path = (String) EncodedStringTable.resolveField(-1922830787927429929L,
          (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48).get(this);
      return new File(path).exists();
    }
    catch (Throwable $ex) {
      throw sneakyThrow($ex);
    }
  }

  @Override
  public boolean deleteFile(long key) {
    try {
      final String path = (String) EncodedStringTable.resolveField(6731063088071841006L, key).get(this);
      return FileUtil.delete(new File(path));
    }
    catch (Throwable $ex) {
      throw sneakyThrow($ex);
    }
  }

  @Override
  public void save(ModelNode item, long key) throws ErrorInfo {
    try {
      long versionKey = key ^ 0x4a2fa28725eaL;
      long writeKey = key ^ 0x7c28ed1e68e2L;
      long bytesKey = key ^ 0x5a0568f356a6L;
      long pathKey = key ^ 0x60df45fc7078L;
      final String alg = LicenseUtil.getAlgorithm();
      try {
        try (OutputStream os = new BufferedOutputStream(new FileOutputStream((String) EncodedStringTable.resolveField(-6571453449651688118L, key).get(this)))) {
          // two-byte file marker
          os.write(255);
          os.write(255);
          boolean matches = item instanceof BuildInfo;
          if (alg == null) {
            if (matches) {
              BuildInfo buildInfo = (BuildInfo) item;
              Object[] versionArgs = EncodedStringTable.args(versionKey);
              Method versionMethod = EncodedStringTable.resolveMethod(-6486482815641497799L, key);
              String versionName;
              try {
                versionName = (String) versionMethod.invoke(buildInfo, versionArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] writeArgs = EncodedStringTable.args(writeKey, os,
                  decryptString(-204600270 - 29136, -204600270 - 14790, (int) key) + versionName);
              Method writeMethod = EncodedStringTable.resolveMethod(-6571802714277494631L, key);
              try {
                writeMethod.invoke(null, writeArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              return;
            }
            matches = item instanceof LicensedAssetBase;
          }
          if (key >= 0L && alg == null) {
            if (matches) {
              Object[] headerArgs = EncodedStringTable.args(writeKey, os,
                  decryptString(-204600270 - 29135, -204600270 - 31031, (int) key));
              Method headerMethod = EncodedStringTable.resolveMethod(-6571802714277494631L, key);
              try {
                headerMethod.invoke(null, headerArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] encoderArgs = EncodedStringTable.noArgs();
              Method encoderMethod = EncodedStringTable.resolveMethod(-6567643059701989944L, key);
              Object encoder;
              try {
                encoder = encoderMethod.invoke(null, encoderArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] bytesArgs = EncodedStringTable.args(bytesKey, (LicensedAssetBase) item);
              Method bytesMethod = EncodedStringTable.resolveMethod(-6571814453349946795L, key);
              byte[] bytes;
              try {
                bytes = (byte[]) bytesMethod.invoke(null, bytesArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] encodeArgs = EncodedStringTable.args(bytes);
              Method encodeMethod = EncodedStringTable.resolveMethod(-6571346733443189490L, key);
              Object encoded;
              try {
                encoded = encodeMethod.invoke(encoder, encodeArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] writeArgs = EncodedStringTable.args(writeKey, os, encoded);
              Method writeMethod = EncodedStringTable.resolveMethod(-6571802714277494631L, key);
              try {
                writeMethod.invoke(null, writeArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              return;
            }
            matches = item instanceof ProjectRef;
          }
          if (matches) {
            Object[] headerArgs = EncodedStringTable.args(writeKey, os,
                decryptString(-204600270 - 29138, 204600270 + 18768, (int) key));
            Method headerMethod = EncodedStringTable.resolveMethod(-6571802714277494631L, key);
            try {
              headerMethod.invoke(null, headerArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] pathArgs = EncodedStringTable.args(pathKey);
            Method pathMethod = EncodedStringTable.resolveMethod(-6445002643902953711L, key);
            Object projectPath;
            try {
              projectPath = pathMethod.invoke(item, pathArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] writeArgs = EncodedStringTable.args(writeKey, os, projectPath);
            Method writeMethod = EncodedStringTable.resolveMethod(-6571802714277494631L, key);
            try {
              writeMethod.invoke(null, writeArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
        }
        return;
      }
      catch (Throwable e) {
        Logger logger = (Logger) EncodedStringTable.resolveField(-6569653026683886115L, key).get(null);
        String message = e.getMessage();
        logger.info(decryptString(-204600270 - 29137, -204600270 - 5607, (int) key) + message);
        throw new StoreException(this, e);
      }
    }
    catch (Throwable $ex) {
      throw sneakyThrow($ex);
    }
  }

  private static byte[] toBytes(long key, LicensedAssetBase asset) throws IOException {
    try {
      long nameKey = key ^ 0x435cf8d62db4L;
      long codeKey = key ^ 0x6efac592fddfL;
      long typeKey = key ^ 0x164884f4f31dL;
      String alg = LicenseUtil.getAlgorithm();
      ByteArrayOutputStream acc = new ByteArrayOutputStream();
      try (DataOutputStream dos = new DataOutputStream(acc)) {
        Object[] nameArgs = EncodedStringTable.args(nameKey);
        Method nameMethod = EncodedStringTable.resolveMethod(-901278702515844833L, key);
        String licenseeName;
        try {
          licenseeName = (String) nameMethod.invoke(asset, nameArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        dos.writeUTF(licenseeName);
        Object[] codeArgs = EncodedStringTable.args(codeKey);
        Method codeMethod = EncodedStringTable.resolveMethod(-901205173633627724L, key);
        String customerCode;
        try {
          customerCode = (String) codeMethod.invoke(asset, codeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (alg == null && customerCode == null) customerCode = "";
        dos.writeUTF(customerCode);
        Object[] typeArgs = EncodedStringTable.args(typeKey);
        Method typeMethod = EncodedStringTable.resolveMethod(-901128373471369186L, key);
        Object licenseeType;
        try {
          licenseeType = typeMethod.invoke(asset, typeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] nameOfTypeArgs = EncodedStringTable.noArgs();
        Method nameOfTypeMethod = EncodedStringTable.resolveMethod(-978805443454747380L, key);
        String codeName;
        try {
          codeName = (String) nameOfTypeMethod.invoke(licenseeType, nameOfTypeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (alg == null && codeName == null) codeName = "";
        dos.writeUTF(codeName);
      }
      return acc.toByteArray();
    }
    catch (Throwable $ex) {
      throw sneakyThrow($ex);
    }
  }

  @Nullable
  private ModelNode parseItem(long key, String text) {
    try {
      long assetKey = key ^ 0x734cda382826L;
      long trialKey = key ^ 0x6709970860cL;
      String alg = LicenseUtil.getAlgorithm();
      boolean startsWith = text.startsWith(decryptString(-2135916720 - -2847, -2135916720 - -6927, (int) key));
      if (alg == null) {
        if (startsWith) {
          Object[] arguments = EncodedStringTable.args(
              text.substring(decryptString(-2135916720 - -2847, -2135916720 - -6927, (int) key).length()),
              EncodedStringTable.resolveField(-5420576965903929574L, key).get(this), assetKey,
              EncodedStringTable.resolveField(-5420570663871277545L, key).get(this));
          Method method = EncodedStringTable.resolveMethod(-5420492912418092009L, key);
          try {
            return (LicensedAssetBase) method.invoke(this, arguments);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        startsWith = text.startsWith(decryptString(-2135916720 - -2846, -2135916720 - -19697, (int) key));
      }
      if (startsWith) {
        Object[] arguments = EncodedStringTable.args(
            text.substring(decryptString(-2135916720 - -2846, -2135916720 - -19697, (int) key).length()),
            EncodedStringTable.resolveField(-5420576965903929574L, key).get(this), trialKey,
            EncodedStringTable.resolveField(-5420570663871277545L, key).get(this));
        Method method = EncodedStringTable.resolveMethod(-5420403597589897539L, key);
        try {
          return (TrialLicense) method.invoke(this, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return null;
    }
    catch (Throwable $ex) {
      throw sneakyThrow($ex);
    }
  }

  // writes each char as two bytes, low byte first
  private static void writeChars(long key, OutputStream outputStream, String value) throws IOException {
    String alg = LicenseUtil.getAlgorithm();
    for (int index = 0; index < value.length(); index++) {
      char chr = value.charAt(index);
      byte byte1 = (byte)(chr & 255);
      byte byte2 = (byte)(chr >> 8 & 255);
      outputStream.write(byte1);
      outputStream.write(byte2);
      if (alg != null) {
        break;
      }
    }
  }

  @Override
  @Nullable
  public ModelNode readItem(int keyHigh, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long readKey = key ^ 0x321bd3c9e0f5L;
      long parseKey = key ^ 0x6eef2afdc28dL;
      try {
        Object[] readArgs = EncodedStringTable.args(readKey);
        Method readMethod = EncodedStringTable.resolveMethod(8527053104265515034L, key);
        Object text;
        try {
          text = readMethod.invoke(this, readArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] parseArgs = EncodedStringTable.args(parseKey, text);
        Method parseMethod = EncodedStringTable.resolveMethod(8523262122842882487L, key);
        try {
          return (ModelNode) parseMethod.invoke(this, parseArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (FileNotFoundException ignore) {
      }
      catch (Throwable e) {
        ((Logger) EncodedStringTable.resolveField(8527503009384445785L, key).get(null)).info(e.getMessage());
      }
      return null;
    }
    catch (Throwable $ex) {
      throw sneakyThrow($ex);
    }
  }

  @Override
  @Nullable
  public BuildInfo loadEntry(long key) {
    try {
      long readKey = key ^ 0x603d6f73df87L;
      long parseKey = key ^ 0x7193b74c3858L;
      int parseHigh = (int) (parseKey >>> 32);
      int parseMid = (int) (parseKey << 32 >>> 48);
      int parseLow = (int) (parseKey << 48 >>> 48);
      long filterKey = key ^ 0x1c3ab218e466L;
      long convertKey = key ^ 0x7fb3d2b55a89L;
      String alg = LicenseUtil.getAlgorithm();
      try {
        Object[] readArgs = EncodedStringTable.args(readKey);
        Method readMethod = EncodedStringTable.resolveMethod(5270477892182699880L, key);
        Object text;
        try {
          text = readMethod.invoke(this, readArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] parseArgs = EncodedStringTable.args(parseHigh, text, parseMid, (short) parseLow);
        Method parseMethod = EncodedStringTable.resolveMethod(5270536400189835420L, key);
        try {
          return (BuildInfo) parseMethod.invoke(null, parseArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (IOException e) {
        // no readable file: fall back to the stored value, then the environment, then a second lookup
        Object[] fieldArgs = EncodedStringTable.args(filterKey,
            EncodedStringTable.resolveField(5270611421627174683L, key).get(this));
        Method fieldMethod = EncodedStringTable.resolveMethod(5276842208103272087L, key);
        String value;
        try {
          value = (String) fieldMethod.invoke(null, fieldArgs);
        }
        catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        Object result = value;
        if (alg == null && result == null) {
          Object[] environmentArgs = EncodedStringTable.args(filterKey,
              EnvironmentUtil.getValue(decryptString(385345800 - 29046, -385345800 - -(char) -5976, (int) key)));
          Method environmentMethod = EncodedStringTable.resolveMethod(5276842208103272087L, key);
          try {
            value = (String) environmentMethod.invoke(null, environmentArgs);
          }
          catch (InvocationTargetException e1) {
            throw e1.getTargetException();
          }
          result = value;
          if (key < 0L) {
            return (BuildInfo) result;
          }
          if (alg == null && result == null) {
            Object[] lookupArgs = EncodedStringTable.args(
                decryptString(385345800 - 29045, 385345800 - (char) -18960, (int) key), null);
            Method lookupMethod = EncodedStringTable.resolveMethod(5453041257099871054L, key);
            Object fallback;
            try {
              fallback = lookupMethod.invoke(null, lookupArgs);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            Object[] fallbackArgs = EncodedStringTable.args(filterKey, fallback);
            Method fallbackMethod = EncodedStringTable.resolveMethod(5276842208103272087L, key);
            try {
              value = (String) fallbackMethod.invoke(null, fallbackArgs);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
          }
        }
        result = value;
        Object[] convertArgs = EncodedStringTable.args(convertKey, result);
        Method convertMethod = EncodedStringTable.resolveMethod(5276935107079044625L, key);
        try {
          result = convertMethod.invoke(null, convertArgs);
        }
        catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        return (BuildInfo) result;
      }
      catch (Throwable e) {
        return null;
      }
    }
    catch (Throwable $ex) {
      throw sneakyThrow($ex);
    }
  }

  // strips the value and keeps it only if it starts with one of the two accepted prefixes
  private static String acceptPrefixed(long key, String text) {
    String alg = LicenseUtil.getAlgorithm();
    String value = text;
    if (alg == null) {
      if (value == null) {
        return null;
      }
      value = text.strip();
    }
    String prefix = alg;
    if (key >= 0L) {
      if (prefix != null) {
        return value;
      }
      prefix = decryptString(-1527751920 + -(char) -14570, -1527751920 + -(char) -21617, (int) key);
    }
    if (StringUtilRt.startsWithIgnoreCase(value, prefix)) {
      return value;
    }
    if (alg != null) {
      return value;
    }
    if (StringUtilRt.startsWithIgnoreCase(value, decryptString(-1527751920 + -(char) -14571, -1527751920 - 26777, (int) key))) {
      return value;
    }
    return null;
  }

  @Nullable
  private static BuildInfo parseEntry(int keyHigh, String text, int keyMid, short keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      long buildKey = key ^ 0xe2065f962d1L;
      String alg = LicenseUtil.getAlgorithm();
      StringTokenizer tok = new StringTokenizer(text, decryptString(-1581621690 - -(char) -3712, 1581490620 + (char) -2618, (int) key));
      if (alg == null) {
        Object[] hasMoreArgs = EncodedStringTable.noArgs();
        Method hasMoreMethod = EncodedStringTable.resolveMethod(8169618527921865928L, key);
        boolean hasMore;
        try {
          hasMore = (Boolean) hasMoreMethod.invoke(tok, hasMoreArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (!hasMore) {
          return null;
        }
      }
      Object[] nextArgs = EncodedStringTable.noArgs();
      Method nextMethod = EncodedStringTable.resolveMethod(8169564745849925631L, key);
      String buildText;
      try {
        buildText = (String) nextMethod.invoke(tok, nextArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      String value = buildText;
      String qualifier = alg;
      int left;
      findStart: {
        if (keyMid > 0) {
          if (qualifier == null) {
            if (value == null) {
              return null;
            }
            value = buildText;
          }
          left = -1581621690 - -(char) -3711;
          if (keyHigh <= 0) {
            break findStart;
          }
          qualifier = decryptString(left, 1581621690 - (char) -22340, (int) key);
        }
        if (alg == null) {
          if (!value.startsWith(qualifier)) {
            return null;
          }
          value = buildText;
          qualifier = decryptString(-1581621690 - -(char) -3711, 1581621690 - (char) -22340, (int) key);
        }
        left = qualifier.length();
      }
      Object[] parseArgs = EncodedStringTable.args(buildKey, value.substring(left));
      Method parseMethod = EncodedStringTable.resolveMethod(8170375343911716425L, key);
      try {
        return (BuildInfo) parseMethod.invoke(null, parseArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable $ex) {
      throw sneakyThrow($ex);
    }
  }

  private String readText(long key) throws IOException {
    try {
      String alg = LicenseUtil.getAlgorithm();
      try (InputStream reader = new BufferedInputStream(new FileInputStream((String) EncodedStringTable.resolveField(-7584092460532242783L, key).get(this)))) {
        // skip the two-byte marker, then read chars stored low byte first
        reader.read();
        reader.read();
        StringBuilder acc = new StringBuilder();
        for (int low; (low = reader.read()) != -1; ) {
          int high = reader.read();
          if (key >= 0L && alg == null) {
            if (high == -1) {
              break;
            }
            char ch = (char) ((high << 8) + low);
            acc.append(ch);
          }
          if (alg != null) {
            break;
          }
        }
        return acc.toString();
      }
    }
    catch (Throwable $ex) {
      throw sneakyThrow($ex);
    }
  }

  private TrialLicense createRecord(String text, Date fromDate, long key, Date toDate) {
    try {
      long serviceKey = key ^ 0x66fc957367dL;
      long licenseKey = key ^ 0x42ecfd9fee22L;
      long statusKey = key ^ 0x5efea485ebcaL;
      int statusHigh = (int) (statusKey >>> 32);
      int statusMid = (int) (statusKey << 32 >>> 48);
      int statusLow = (int) (statusKey << 48 >>> 48);
      String alg = LicenseUtil.getAlgorithm();
      try {
        Object types = EncodedStringTable.resolveField(3663384547941842130L, key).get(this);
        Object[] arguments = EncodedStringTable.args(serviceKey);
        Method method = EncodedStringTable.resolveMethod(3484924579789506937L, key);
        String statusStr;
        try {
          statusStr = (String) method.invoke(types, arguments);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        return new TrialLicense(
                text,
                statusStr,
                licenseKey,
                fromDate,
                toDate
        );
      }
      catch (FileException e) {
        Object[] arguments = EncodedStringTable.args(statusHigh, statusMid, (short) statusLow);
        Method method = EncodedStringTable.resolveMethod(3495670949041589312L, key);
        String statusStr;
        try {
          statusStr = (String) method.invoke(e, arguments);
        }
        catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        StringBuilder value = new StringBuilder(e.getMessage());
        Object target = alg;
        if (key > 0L) {
          if (target != null) {
            return null;
          }
          target = statusStr;
        }
        if (key >= 0L) {
          if (target != null) {
            value.append(decryptString(432006720 + 9771, 432006720 + 13510, (int) key)).append(statusStr);
          }
          target = EncodedStringTable.resolveField(3663307013533889496L, key).get(null);
        }
        ((Logger) target).info(value.toString());
        return null;
      }
    }
    catch (Throwable $ex) {
      throw sneakyThrow($ex);
    }
  }

  private LicensedAssetBase readAsset(String data, Date fromDate, long key, Date toDate) {
    try {
      long assetKey = key ^ 0x1081f7c5a378L;
      long statusKey = key ^ 0x2bc2e7cd45e0L;
      final int statusHigh = (int) (statusKey >>> 32);
      final int statusMid = (int) (statusKey << 32 >>> 48);
      final int statusLow = (int) (statusKey << 48 >>> 48);
      String alg = LicenseUtil.getAlgorithm();
      try {
        Object[] decoderArgs = EncodedStringTable.noArgs();
        Method decoderMethod = EncodedStringTable.resolveMethod(-7114284494646658959L, key);
        Object decoder;
        try {
          decoder = decoderMethod.invoke(null, decoderArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        Object[] decodeArgs = EncodedStringTable.args(data);
        Method decodeMethod = EncodedStringTable.resolveMethod(-7134453841332809066L, key);
        byte[] content;
        try {
          content = (byte[]) decodeMethod.invoke(decoder, decodeArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        LicensedAssetBase result;
        try (DataInputStream dis = new DataInputStream(new ByteArrayInputStream(content))) {
          String licenseeName = dis.readUTF();
          String licenseeType = dis.readUTF();
          String licenseeCode = dis.readUTF();
          Object[] createArgs = EncodedStringTable.args(licenseeType, licenseeName,
              EncodedStringTable.resolveField(-7134684865543089416L, key).get(this), fromDate, toDate, assetKey,
              new EncodedAsset(licenseeCode));
          Method createMethod = EncodedStringTable.resolveMethod(-7109019239652177235L, key);
          try {
            result = (LicensedAssetBase) createMethod.invoke(null, createArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        return result;
      }
      catch (FileException e) {
        Object[] arguments = EncodedStringTable.args(statusHigh, statusMid, (short) statusLow);
        Method method = EncodedStringTable.resolveMethod(-7013957256877284758L, key);
        String statusStr;
        try {
          statusStr = (String) method.invoke(e, arguments);
        }
        catch (InvocationTargetException e1) {
          throw e1.getTargetException();
        }
        StringBuilder value = new StringBuilder(e.getMessage());
        Object target = alg;
        if (key >= 0L) {
          if (target != null) {
            return null;
          }
          target = statusStr;
          if (target != null) {
            value.append(decryptString(1518839160 + (char) -824, -1518970230 - -(char) -3664, (int) key)).append(statusStr);
          }
          target = EncodedStringTable.resolveField(-7134586445785014798L, key).get(null);
        }
        ((Logger) target).info(value.toString());
      }
      catch (Throwable e) {
        ((Logger) EncodedStringTable.resolveField(-7134586445785014798L, key).get(null))
            .info(decryptString(1518839160 + (char) -821, 1518970230 - (char) -16116, (int) key));
      }
      return null;
    }
    catch (Throwable $ex) {
      throw sneakyThrow($ex);
    }
  }

    private static String decryptString(int fieldCount, int parameterCount, int parameterDetailCount) {
        int index = (fieldCount ^ parameterDetailCount ^ 0x3dbf) & 0xffff;
        String cachedString = stringCache[index];
        if (cachedString == null) {
            char[] charArray = stringTable[index].toCharArray();
            int selector = charArray[0] & 0xff;
            int shift;
            switch (selector) {
                case 0:
                    shift = 139;
                    break;
                case 1:
                    shift = 148;
                    break;
                case 2:
                    shift = 93;
                    break;
                case 3:
                    shift = 32;
                    break;
                case 4:
                    shift = 103;
                    break;
                case 5:
                    shift = 121;
                    break;
                case 6:
                    shift = 117;
                    break;
                case 7:
                    shift = 203;
                    break;
                case 8:
                    shift = 51;
                    break;
                case 9:
                    shift = 30;
                    break;
                case 10:
                    shift = 123;
                    break;
                case 11:
                    shift = 15;
                    break;
                case 12:
                    shift = 101;
                    break;
                case 13:
                    shift = 95;
                    break;
                case 14:
                    shift = 129;
                    break;
                case 15:
                    shift = 134;
                    break;
                case 16:
                    shift = 131;
                    break;
                case 17:
                    shift = 71;
                    break;
                case 18:
                    shift = 162;
                    break;
                case 19:
                    shift = 48;
                    break;
                case 20:
                    shift = 228;
                    break;
                case 21:
                    shift = 112;
                    break;
                case 22:
                    shift = 177;
                    break;
                case 23:
                    shift = 238;
                    break;
                case 24:
                    shift = 241;
                    break;
                case 25:
                    shift = 200;
                    break;
                case 26:
                    shift = 12;
                    break;
                case 27:
                    shift = 199;
                    break;
                case 28:
                    shift = 184;
                    break;
                case 29:
                    shift = 62;
                    break;
                case 30:
                    shift = 65;
                    break;
                case 31:
                    shift = 22;
                    break;
                case 32:
                    shift = 78;
                    break;
                case 33:
                    shift = 248;
                    break;
                case 34:
                    shift = 73;
                    break;
                case 35:
                    shift = 244;
                    break;
                case 36:
                    shift = 124;
                    break;
                case 37:
                    shift = 108;
                    break;
                case 38:
                    shift = 226;
                    break;
                case 39:
                    shift = 250;
                    break;
                case 40:
                    shift = 169;
                    break;
                case 41:
                    shift = 219;
                    break;
                case 42:
                    shift = 68;
                    break;
                case 43:
                    shift = 2;
                    break;
                case 44:
                    shift = 252;
                    break;
                case 45:
                    shift = 192;
                    break;
                case 46:
                    shift = 224;
                    break;
                case 47:
                    shift = 49;
                    break;
                case 48:
                    shift = 50;
                    break;
                case 49:
                    shift = 79;
                    break;
                case 50:
                    shift = 159;
                    break;
                case 51:
                    shift = 231;
                    break;
                case 52:
                    shift = 13;
                    break;
                case 53:
                    shift = 111;
                    break;
                case 54:
                    shift = 166;
                    break;
                case 55:
                    shift = 251;
                    break;
                case 56:
                    shift = 187;
                    break;
                case 57:
                    shift = 246;
                    break;
                case 58:
                    shift = 153;
                    break;
                case 59:
                    shift = 144;
                    break;
                case 60:
                    shift = 195;
                    break;
                case 61:
                    shift = 236;
                    break;
                case 62:
                    shift = 206;
                    break;
                case 63:
                    shift = 120;
                    break;
                case 64:
                    shift = 80;
                    break;
                case 65:
                    shift = 104;
                    break;
                case 66:
                    shift = 230;
                    break;
                case 67:
                    shift = 180;
                    break;
                case 68:
                    shift = 29;
                    break;
                case 69:
                    shift = 58;
                    break;
                case 70:
                    shift = 26;
                    break;
                case 71:
                    shift = 11;
                    break;
                case 72:
                    shift = 227;
                    break;
                case 73:
                    shift = 189;
                    break;
                case 74:
                    shift = 128;
                    break;
                case 75:
                    shift = 232;
                    break;
                case 76:
                    shift = 56;
                    break;
                case 77:
                    shift = 165;
                    break;
                case 78:
                    shift = 55;
                    break;
                case 79:
                    shift = 45;
                    break;
                case 80:
                    shift = 222;
                    break;
                case 81:
                    shift = 125;
                    break;
                case 82:
                    shift = 168;
                    break;
                case 83:
                    shift = 28;
                    break;
                case 84:
                    shift = 194;
                    break;
                case 85:
                    shift = 161;
                    break;
                case 86:
                    shift = 210;
                    break;
                case 87:
                    shift = 38;
                    break;
                case 88:
                    shift = 100;
                    break;
                case 89:
                    shift = 202;
                    break;
                case 90:
                    shift = 201;
                    break;
                case 91:
                    shift = 164;
                    break;
                case 92:
                    shift = 160;
                    break;
                case 93:
                    shift = 21;
                    break;
                case 94:
                    shift = 204;
                    break;
                case 95:
                    shift = 64;
                    break;
                case 96:
                    shift = 75;
                    break;
                case 97:
                    shift = 90;
                    break;
                case 98:
                    shift = 126;
                    break;
                case 99:
                    shift = 171;
                    break;
                case 100:
                    shift = 88;
                    break;
                case 101:
                    shift = 211;
                    break;
                case 102:
                    shift = 19;
                    break;
                case 103:
                    shift = 247;
                    break;
                case 104:
                    shift = 27;
                    break;
                case 105:
                    shift = 234;
                    break;
                case 106:
                    shift = 150;
                    break;
                case 107:
                    shift = 133;
                    break;
                case 108:
                    shift = 213;
                    break;
                case 109:
                    shift = 99;
                    break;
                case 110:
                    shift = 116;
                    break;
                case 111:
                    shift = 42;
                    break;
                case 112:
                    shift = 249;
                    break;
                case 113:
                    shift = 70;
                    break;
                case 114:
                    shift = 130;
                    break;
                case 115:
                    shift = 57;
                    break;
                case 116:
                    shift = 18;
                    break;
                case 117:
                    shift = 143;
                    break;
                case 118:
                    shift = 173;
                    break;
                case 119:
                    shift = 242;
                    break;
                case 120:
                    shift = 138;
                    break;
                case 121:
                    shift = 255;
                    break;
                case 122:
                    shift = 152;
                    break;
                case 123:
                    shift = 97;
                    break;
                case 124:
                    shift = 243;
                    break;
                case 125:
                    shift = 41;
                    break;
                case 126:
                    shift = 0;
                    break;
                case 127:
                    shift = 176;
                    break;
                case 128:
                    shift = 109;
                    break;
                case 129:
                    shift = 113;
                    break;
                case 130:
                    shift = 136;
                    break;
                case 131:
                    shift = 86;
                    break;
                case 132:
                    shift = 151;
                    break;
                case 133:
                    shift = 185;
                    break;
                case 134:
                    shift = 220;
                    break;
                case 135:
                    shift = 52;
                    break;
                case 136:
                    shift = 114;
                    break;
                case 137:
                    shift = 17;
                    break;
                case 138:
                    shift = 167;
                    break;
                case 139:
                    shift = 4;
                    break;
                case 140:
                    shift = 35;
                    break;
                case 141:
                    shift = 85;
                    break;
                case 142:
                    shift = 190;
                    break;
                case 143:
                    shift = 254;
                    break;
                case 144:
                    shift = 7;
                    break;
                case 145:
                    shift = 10;
                    break;
                case 146:
                    shift = 37;
                    break;
                case 147:
                    shift = 119;
                    break;
                case 148:
                    shift = 46;
                    break;
                case 149:
                    shift = 196;
                    break;
                case 150:
                    shift = 225;
                    break;
                case 151:
                    shift = 24;
                    break;
                case 152:
                    shift = 132;
                    break;
                case 153:
                    shift = 141;
                    break;
                case 154:
                    shift = 239;
                    break;
                case 155:
                    shift = 237;
                    break;
                case 156:
                    shift = 89;
                    break;
                case 157:
                    shift = 212;
                    break;
                case 158:
                    shift = 207;
                    break;
                case 159:
                    shift = 20;
                    break;
                case 160:
                    shift = 147;
                    break;
                case 161:
                    shift = 158;
                    break;
                case 162:
                    shift = 174;
                    break;
                case 163:
                    shift = 59;
                    break;
                case 164:
                    shift = 157;
                    break;
                case 165:
                    shift = 47;
                    break;
                case 166:
                    shift = 154;
                    break;
                case 167:
                    shift = 175;
                    break;
                case 168:
                    shift = 223;
                    break;
                case 169:
                    shift = 156;
                    break;
                case 170:
                    shift = 25;
                    break;
                case 171:
                    shift = 84;
                    break;
                case 172:
                    shift = 170;
                    break;
                case 173:
                    shift = 96;
                    break;
                case 174:
                    shift = 214;
                    break;
                case 175:
                    shift = 76;
                    break;
                case 176:
                    shift = 240;
                    break;
                case 177:
                    shift = 63;
                    break;
                case 178:
                    shift = 9;
                    break;
                case 179:
                    shift = 245;
                    break;
                case 180:
                    shift = 182;
                    break;
                case 181:
                    shift = 33;
                    break;
                case 182:
                    shift = 197;
                    break;
                case 183:
                    shift = 146;
                    break;
                case 184:
                    shift = 183;
                    break;
                case 185:
                    shift = 107;
                    break;
                case 186:
                    shift = 105;
                    break;
                case 187:
                    shift = 66;
                    break;
                case 188:
                    shift = 67;
                    break;
                case 189:
                    shift = 122;
                    break;
                case 190:
                    shift = 94;
                    break;
                case 191:
                    shift = 215;
                    break;
                case 192:
                    shift = 193;
                    break;
                case 193:
                    shift = 155;
                    break;
                case 194:
                    shift = 115;
                    break;
                case 195:
                    shift = 8;
                    break;
                case 196:
                    shift = 14;
                    break;
                case 197:
                    shift = 181;
                    break;
                case 198:
                    shift = 6;
                    break;
                case 199:
                    shift = 31;
                    break;
                case 200:
                    shift = 54;
                    break;
                case 201:
                    shift = 140;
                    break;
                case 202:
                    shift = 217;
                    break;
                case 203:
                    shift = 145;
                    break;
                case 204:
                    shift = 209;
                    break;
                case 205:
                    shift = 106;
                    break;
                case 206:
                    shift = 127;
                    break;
                case 207:
                    shift = 74;
                    break;
                case 208:
                    shift = 198;
                    break;
                case 209:
                    shift = 178;
                    break;
                case 210:
                    shift = 34;
                    break;
                case 211:
                    shift = 23;
                    break;
                case 212:
                    shift = 40;
                    break;
                case 213:
                    shift = 221;
                    break;
                case 214:
                    shift = 216;
                    break;
                case 215:
                    shift = 218;
                    break;
                case 216:
                    shift = 36;
                    break;
                case 217:
                    shift = 98;
                    break;
                case 218:
                    shift = 61;
                    break;
                case 219:
                    shift = 163;
                    break;
                case 220:
                    shift = 77;
                    break;
                case 221:
                    shift = 1;
                    break;
                case 222:
                    shift = 188;
                    break;
                case 223:
                    shift = 118;
                    break;
                case 224:
                    shift = 39;
                    break;
                case 225:
                    shift = 229;
                    break;
                case 226:
                    shift = 110;
                    break;
                case 227:
                    shift = 91;
                    break;
                case 228:
                    shift = 5;
                    break;
                case 229:
                    shift = 87;
                    break;
                case 230:
                    shift = 205;
                    break;
                case 231:
                    shift = 72;
                    break;
                case 232:
                    shift = 235;
                    break;
                case 233:
                    shift = 172;
                    break;
                case 234:
                    shift = 186;
                    break;
                case 235:
                    shift = 60;
                    break;
                case 236:
                    shift = 253;
                    break;
                case 237:
                    shift = 233;
                    break;
                case 238:
                    shift = 81;
                    break;
                case 239:
                    shift = 149;
                    break;
                case 240:
                    shift = 43;
                    break;
                case 241:
                    shift = 142;
                    break;
                case 242:
                    shift = 3;
                    break;
                case 243:
                    shift = 92;
                    break;
                case 244:
                    shift = 137;
                    break;
                case 245:
                    shift = 82;
                    break;
                case 246:
                    shift = 69;
                    break;
                case 247:
                    shift = 179;
                    break;
                case 248:
                    shift = 135;
                    break;
                case 249:
                    shift = 83;
                    break;
                case 250:
                    shift = 191;
                    break;
                case 251:
                    shift = 208;
                    break;
                case 252:
                    shift = 44;
                    break;
                case 253:
                    shift = 102;
                    break;
                case 254:
                    shift = 16;
                    break;
                default:
                    shift = 53;
                    break;
            }
            int seed = parameterCount ^ parameterDetailCount;
            int evenMask = (seed & 255) - shift;
            if (evenMask < 0) {
                evenMask += 256;
            }
            int oddMask = ((seed & 65535) >>> 8) - shift;
            if (oddMask < 0) {
                oddMask += 256;
            }
            // even and odd positions use separate rolling masks
            for (int i = 0; i < charArray.length; i++) {
                if (i % 2 == 0) {
                    charArray[i] = (char) (charArray[i] ^ evenMask);
                    evenMask = ((evenMask >>> 3 | evenMask << 5) ^ charArray[i]) & 0xff;
                } else {
                    charArray[i] = (char) (charArray[i] ^ oddMask);
                    oddMask = ((oddMask >>> 3 | oddMask << 5) ^ charArray[i]) & 0xff;
                }
            }
            cachedString = new String(charArray).intern();
            stringCache[index] = cachedString;
        }
        return cachedString;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        //noinspection unchecked
        throw (T) e;
    }
}
