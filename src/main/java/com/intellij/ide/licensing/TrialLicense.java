package com.intellij.ide.licensing;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;
import java.util.function.Function;

import com.intellij.ide.licensing.FileException;
import com.intellij.license.model.LicenseBase;
import com.jetbrains.codeWithMe.model.EncodedStringTable;
import org.jetbrains.annotations.NotNull;

public final class TrialLicense
extends LicenseBase
implements LicenseProvider {
    @NotNull
    private final String licenseKey;
    @NotNull
    private final String licensee;
    @NotNull
    private final Date validFrom;
    @NotNull
    private final Date validUntil;
    private final Descriptor session;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    // Unpacks the encoded string table in chunks; each chunk is XOR-decoded with a rotating mask.
    static {
        String[] strings = new String[14];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '\u0006';
        int position = -1;
        outer:
        while (true) {
            int key = 37;
            position++;
            String chunk = data.substring(position, position + chunkLength);
            int stage = -1;
            while (true) {
                int currentStage = stage;
                char[] chars = chunk.toCharArray();
                int length = chars.length;
                int index = 0;
                int chunkKey = key;
                int pending;
                if (length <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        if (length <= index) {
                            String decoded = new String(chars).intern();
                            switch (currentStage) {
                                case 0:
                                    strings[count++] = decoded;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        break;
                                    }
                                    encodedStrings = strings;
                                    decodedStrings = new String[14];
                                    break outer;
                                default:
                                    strings[count++] = decoded;
                                    if ((position += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(position);
                                        continue outer;
                                    }
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\u0015';
                                    position = -1;
                                    break;
                            }
                            key = 6;
                            position++;
                            chunk = data.substring(position, position + chunkLength);
                            stage = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int decodeKey = chunkKey;
                    int at = index;
                    while (true) {
                        char original = chars[at];
                        int mask;
                        switch (index % 7) {
                            case 0:
                                mask = 21;
                                break;
                            case 1:
                                mask = 36;
                                break;
                            case 2:
                                mask = 59;
                                break;
                            case 3:
                                mask = 51;
                                break;
                            case 4:
                                mask = 13;
                                break;
                            case 5:
                                mask = 31;
                                break;
                            default:
                                mask = 16;
                                break;
                        }
                        chars[at] = (char) (original ^ (decodeKey ^ mask));
                        index++;
                        if (chunkKey != 0) {
                            pending = 1;
                            break;
                        }
                        decodeKey = chunkKey;
                        at = chunkKey;
                    }
                }
            }
        }
    }

    public TrialLicense(@NotNull String licenseKey, @NotNull String licensee, @NotNull long key, @NotNull Date validUntil, Date validFrom) throws FileException {
        long descriptorKey = key ^ 0x7e9cbbfdc560L;
        long transformKey = key ^ 0x4a2587ca6935L;
        long errorKey = key ^ 0x778ee5bf8666L;
        int errorHigh = (int) (errorKey >>> 32);
        int errorMid = (int) (errorKey << 32 >>> 48);
        int errorLow = (int) (errorKey << 48 >>> 48);
        long decodeKey = key ^ 0x12c623b427b5L;
        long markerKey = key ^ 0x7f3721ff1c8fL;
        long payloadKey = key ^ 0x7ebe99e36e85L;
        long messageKey = key ^ 0x1989b862b6c0L;
        int messageHigh = (int) (messageKey >>> 32);
        int messageMid = (int) (messageKey << 32 >>> 48);
        int messageLow = (int) (messageKey << 48 >>> 48);
        long verifyKey = key ^ 0x51f25068b91aL;
        String clientInfo = ClientInfo.current();
        if (licenseKey == null) {
            TrialLicense.reportNull(0);
        }
        if (licensee == null) {
            TrialLicense.reportNull(1);
        }
        if (validUntil == null) {
            TrialLicense.reportNull(2);
        }
        try {
            this.licenseKey = licenseKey;
            this.licensee = licensee;
            this.validUntil = validUntil;
            this.validFrom = validFrom;
            Object[] seedArgs = EncodedStringTable.emptyArgs();
            Method seedMethod = EncodedStringTable.resolveMethod(-2423908879406085723L, key);
            long seed;
            try {
                seed = (Long) seedMethod.invoke(null, seedArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Random random = new Random(seed);
            Object[] flagArgs = EncodedStringTable.emptyArgs();
            Method flagMethod = EncodedStringTable.resolveMethod(-2529733028016314074L, key);
            int flag;
            try {
                flag = ((Boolean) flagMethod.invoke(random, flagArgs)).booleanValue() ? 1 : 0;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            randomCheck:
            {
                int failed = flag;
                if (key > 0L && clientInfo == null) {
                    if (failed == 0) {
                        break randomCheck;
                    }
                    Boolean expected = Boolean.TRUE;
                    Class functionType = Function.class;
                    Object[] factoryArgs = EncodedStringTable.packArgs(null, new Class[]{},
                            EncodedStringTable.resolveField(-2529481528028724977L, key).get(null));
                    Method factoryMethod = EncodedStringTable.resolveMethod(-2503647936557139110L, key);
                    Object created;
                    try {
                        created = factoryMethod.invoke(null, factoryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Function function = (Function) functionType.cast(created);
                    Object[] applyArgs = EncodedStringTable.packArgs(licenseKey);
                    Method applyMethod = EncodedStringTable.resolveMethod(-2444911617883027763L, key);
                    Object applied;
                    try {
                        applied = applyMethod.invoke(function, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Descriptor keyDescriptor = new Descriptor(descriptorKey, applied);
                    Object[] transformArgs = EncodedStringTable.packArgs(transformKey, new ResultTransformer());
                    Method transformMethod = EncodedStringTable.resolveMethod(-2403289175578488560L, key);
                    Object transformed;
                    try {
                        transformed = transformMethod.invoke(keyDescriptor, transformArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    failed = expected.equals(transformed) ? 1 : 0;
                }
                if (failed != 0) {
                    throw new FileException(errorHigh, errorMid, (short) errorLow, "");
                }
            }
            Descriptor descriptor = new Descriptor(descriptorKey, licenseKey);
            Object result;
            Object[] checkArgs = EncodedStringTable.packArgs(transformKey, new ResultTransformer());
            Method checkMethod = EncodedStringTable.resolveMethod(-2403289175578488560L, key);
            try {
                result = checkMethod.invoke(descriptor, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            if (clientInfo == null) {
                if (result != Boolean.TRUE) {
                    throw new FileException(errorHigh, errorMid, (short) errorLow, "");
                }
                Object[] digestArgs = EncodedStringTable.packArgs(transformKey, new Digest());
                Method digestMethod = EncodedStringTable.resolveMethod(-2403289175578488560L, key);
                try {
                    result = digestMethod.invoke(descriptor, digestArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            Object[] decodeArgs = EncodedStringTable.packArgs(decodeKey, String.valueOf(result));
            Method decodeMethod = EncodedStringTable.resolveMethod(-2529548347196840421L, key);
            Object decoded;
            try {
                decoded = decodeMethod.invoke(null, decodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] markerArgs = EncodedStringTable.packArgs(decoded, markerKey);
            Method markerMethod = EncodedStringTable.resolveMethod(-2529376978677423721L, key);
            char marker;
            try {
                marker = (Character) markerMethod.invoke(null, markerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            markerCheck:
            {
                int state;
                finalCheck:
                {
                    String info;
                    infoCheck:
                    {
                        afterSignature:
                        {
                            signatureCheck:
                            {
                                state = "".charAt(0);
                                info = clientInfo;
                                if (key < 0L) {
                                    break infoCheck;
                                }
                                if (info != null) {
                                    break afterSignature;
                                }
                                if (state == marker) {
                                    break signatureCheck;
                                }
                                payloadCheck:
                                {
                                    Object payloadResult;
                                    payloadLookup:
                                    {
                                        int prefixState;
                                        contextLookup:
                                        {
                                            prefixState = "".charAt(0);
                                            if (key < 0L || clientInfo != null) {
                                                break contextLookup;
                                            }
                                            if (prefixState != marker) {
                                                break payloadCheck;
                                            }
                                            payloadResult = Boolean.TRUE;
                                            if (clientInfo != null) {
                                                break payloadLookup;
                                            }
                                            Object[] contextArgs = EncodedStringTable.packArgs(transformKey,
                                                    new ContextHolder());
                                            Method contextMethod = EncodedStringTable.resolveMethod(-2403289175578488560L,
                                                    key);
                                            Object contextResult;
                                            try {
                                                contextResult = contextMethod.invoke(descriptor, contextArgs);
                                            } catch (InvocationTargetException e) {
                                                throw e.getTargetException();
                                            }
                                            prefixState = ((Boolean) payloadResult).equals(contextResult) ? 1 : 0;
                                        }
                                        if (prefixState == 0) {
                                            break payloadCheck;
                                        }
                                        Object[] checkerArgs = EncodedStringTable.packArgs(transformKey,
                                                new Checker());
                                        Method checkerMethod = EncodedStringTable.resolveMethod(-2403289175578488560L,
                                                key);
                                        try {
                                            payloadResult = checkerMethod.invoke(descriptor, checkerArgs);
                                        } catch (InvocationTargetException e) {
                                            throw e.getTargetException();
                                        }
                                    }
                                    String payload = String.valueOf(payloadResult);
                                    int separator;
                                    prefixCheck:
                                    {
                                        prefixFound:
                                        {
                                            separator = payload.startsWith(TrialLicense.decodeString(-463463520 - 26918,
                                                    -463463520 - 28344, (int) key)) ? 1 : 0;
                                            if (clientInfo != null) {
                                                break prefixCheck;
                                            }
                                            if (separator != 0) {
                                                break prefixFound;
                                            }
                                            throw new FileException(errorHigh, errorMid, (short) errorLow, "");
                                        }
                                        separator = payload.indexOf(58,
                                                TrialLicense.decodeString(-463463520 - 26917, 463463520 + 24594, (int) key)
                                                .length());
                                    }
                                    int end = separator;
                                    if (end <= TrialLicense.decodeString(-463463520 - 26917, 463463520 + 24594, (int) key)
                                            .length()) {
                                        throw new FileException(errorHigh, errorMid, (short) errorLow, "");
                                    }
                                    Object[] decoderArgs = EncodedStringTable.emptyArgs();
                                    Method decoderMethod = EncodedStringTable.resolveMethod(-2529405653838095209L,
                                            key);
                                    Object decoder;
                                    try {
                                        decoder = decoderMethod.invoke(null, decoderArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] bytesArgs = EncodedStringTable.packArgs(payload.substring(TrialLicense.decodeString(-463463520
                                            - 26917, 463463520 + 24594, (int) key).length(), end)
                                            .getBytes(StandardCharsets.UTF_8));
                                    Method bytesMethod = EncodedStringTable.resolveMethod(-2429143352204111247L,
                                            key);
                                    byte[] bytes;
                                    try {
                                        bytes = (byte[]) bytesMethod.invoke(decoder, bytesArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    EncryptedPayload encryptedPayload = new EncryptedPayload(payloadKey, this, bytes);
                                    Object[] messageArgs = EncodedStringTable.packArgs(messageHigh, messageMid,
                                            (short) messageLow);
                                    Method messageMethod = EncodedStringTable.resolveMethod(-2532612508319793672L,
                                            key);
                                    String message;
                                    try {
                                        message = (String) messageMethod.invoke(null, messageArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    Object[] verifyArgs = EncodedStringTable.packArgs(encryptedPayload,
                                            message.getBytes(StandardCharsets.UTF_8), verifyKey);
                                    Method verifyMethod = EncodedStringTable.resolveMethod(-2532697227223831302L,
                                            key);
                                    boolean verified;
                                    try {
                                        verified = (Boolean) verifyMethod.invoke(null, verifyArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (key > 0L && !verified) {
                                        throw new FileException(errorHigh, errorMid, (short) errorLow, "");
                                    }
                                    if (clientInfo == null) {
                                        break signatureCheck;
                                    }
                                }
                                throw new FileException(errorHigh, errorMid, (short) errorLow, "");
                            }
                            state = flag;
                        }
                        if (key <= 0L) {
                            break finalCheck;
                        }
                        info = clientInfo;
                    }
                    if (info != null) {
                        break finalCheck;
                    }
                    if (state != 0) {
                        break markerCheck;
                    }
                    Boolean expected = Boolean.TRUE;
                    Class functionType = Function.class;
                    Object[] factoryArgs = EncodedStringTable.packArgs(null, new Class[]{},
                            EncodedStringTable.resolveField(-2529481528028724977L, key).get(null));
                    Method factoryMethod = EncodedStringTable.resolveMethod(-2503647936557139110L, key);
                    Object created;
                    try {
                        created = factoryMethod.invoke(null, factoryArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Function function = (Function) functionType.cast(created);
                    Object[] applyArgs = EncodedStringTable.packArgs(licenseKey);
                    Method applyMethod = EncodedStringTable.resolveMethod(-2444911617883027763L, key);
                    Object applied;
                    try {
                        applied = applyMethod.invoke(function, applyArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    Descriptor keyDescriptor = new Descriptor(descriptorKey, applied);
                    Object[] transformArgs = EncodedStringTable.packArgs(transformKey, new ResultTransformer());
                    Method transformMethod = EncodedStringTable.resolveMethod(-2403289175578488560L, key);
                    Object transformed;
                    try {
                        transformed = transformMethod.invoke(keyDescriptor, transformArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                    state = expected.equals(transformed) ? 1 : 0;
                }
                if (state != 0) {
                    throw new FileException(errorHigh, errorMid, (short) errorLow, "");
                }
            }
            this.session = descriptor;
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    @NotNull
    public String getLicensee(long key) {
        try {
            try {
                String string = (String) EncodedStringTable.resolveField(-3132531372503134661L, key).get(this);
                if (key > 0L && string == null) {
                    Object[] args = EncodedStringTable.packArgs(3);
                    Method method = EncodedStringTable.resolveMethod(-3132446603996739157L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return string;
            } catch (IllegalArgumentException e) {
                throw TrialLicense.unwrap(e);
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    @NotNull
    public Descriptor getSession(long key) {
        try {
            try {
                Descriptor descriptor = (Descriptor) EncodedStringTable.resolveField(-2997537396521437066L, key).get(this);
                if (key >= 0L && descriptor == null) {
                    Object[] args = EncodedStringTable.packArgs(4);
                    Method method = EncodedStringTable.resolveMethod(-2998133993896195256L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return descriptor;
            } catch (IllegalArgumentException e) {
                throw TrialLicense.unwrap(e);
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    @NotNull
    public String getLicenseKey(int keyHigh, int keyMid, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            try {
                String string = (String) EncodedStringTable.resolveField(-5949054746715738513L, key).get(this);
                if (string == null) {
                    Object[] args = EncodedStringTable.packArgs(5);
                    Method method = EncodedStringTable.resolveMethod(-5949118053996482468L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return string;
            } catch (IllegalArgumentException e) {
                throw TrialLicense.unwrap(e);
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    @NotNull
    public Date getValidUntil(long key) {
        try {
            try {
                Date date = (Date) EncodedStringTable.resolveField(-4697310308116317871L, key).get(this);
                if (key >= 0L && date == null) {
                    Object[] args = EncodedStringTable.packArgs(6);
                    Method method = EncodedStringTable.resolveMethod(-4697979420788317215L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }
                }
                return date;
            } catch (IllegalArgumentException e) {
                throw TrialLicense.unwrap(e);
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    public boolean isValid(long key) {
        try {
            long verifyKey = key ^ 0x3bb0a8447391L;
            Object[] args = EncodedStringTable.packArgs(true, (int) (verifyKey >>> 32), (int) (verifyKey << 32 >>> 48),
                    (short) (int) (verifyKey << 48 >>> 48));
            Method method = EncodedStringTable.resolveMethod(-2468914919338719239L, key);
            try {
                return (Boolean) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    public boolean verify(boolean bl, int keyHigh, int keyMid, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long nameKey = key ^ 0x7fe3e7f5035dL;
            int nameHigh = (int) (nameKey >>> 32);
            int nameMid = (int) (nameKey << 32 >>> 48);
            int nameLow = (int) (nameKey << 48 >>> 48);
            long recordKey = key ^ 0x7a744913bc6eL;
            long checkKey = key ^ 0x720b98191bc0L;
            String clientInfo = ClientInfo.current();
            try {
                Boolean expected = Boolean.TRUE;
                Object target = EncodedStringTable.resolveField(-5895240639906283457L, key).get(this);
                Object[] args = EncodedStringTable.packArgs(nameHigh, nameMid, (short) nameLow);
                Method method = EncodedStringTable.resolveMethod(-5895653507401640096L, key);
                String name;
                try {
                    name = (String) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                Object[] recordArgs = EncodedStringTable.packArgs(checkKey,
                        new LicenseRecord(name, (Date) EncodedStringTable.resolveField(-5895314202670978639L, key).get(this), recordKey,
                        (Date) EncodedStringTable.resolveField(-5895711876817697465L, key).get(this), bl));
                Method checkMethod = EncodedStringTable.resolveMethod(-6030050433680464923L, key);
                Object result;
                try {
                    result = checkMethod.invoke(target, recordArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                boolean equals = expected.equals(result);
                if (clientInfo == null) {
                    equals = !equals;
                }
                return equals;
            } catch (IllegalArgumentException e) {
                throw TrialLicense.unwrap(e);
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    public Date getValidFrom(long key) {
        try {
            long nameKey = key ^ 0x4c2cb82d4f17L;
            int nameHigh = (int) (nameKey >>> 32);
            int nameMid = (int) (nameKey << 32 >>> 48);
            int nameLow = (int) (nameKey << 48 >>> 48);
            long tokenKey = key ^ 0x580da9849beeL;
            long lookupKey = key ^ 0x41c4c7c1578aL;
            Object target = EncodedStringTable.resolveField(-2133063484027909003L, key).get(this);
            Object[] args = EncodedStringTable.packArgs(nameHigh, nameMid, (short) nameLow);
            Method method = EncodedStringTable.resolveMethod(-2133477449280627926L, key);
            String name;
            try {
                name = (String) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] lookupArgs = EncodedStringTable.packArgs(lookupKey, new Token(name, tokenKey));
            Method lookupMethod = EncodedStringTable.resolveMethod(-2298306015431397457L, key);
            Object result;
            try {
                result = lookupMethod.invoke(target, lookupArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return (Date) result;
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    public String buildLabel(long key) {
        try {
            Object[] args = EncodedStringTable.packArgs(key ^ 0x5ed7e71ecda1L);
            Method method = EncodedStringTable.resolveMethod(-7669036095949996981L, key);
            try {
                return (String) method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    private char computeMarker(long key) {
        try {
            long sessionKey = key ^ 0x7aea5c7c58aL;
            long digestKey = key ^ 0xbe4fa4da603L;
            long decodeKey = key ^ 0x53075e33e883L;
            long markerKey = key ^ 0x50e737ebf81eL;
            int markerHigh = (int) (markerKey >>> 32);
            int markerMid = (int) (markerKey << 32 >>> 48);
            int markerLow = (int) (markerKey << 48 >>> 48);
            Object[] args = EncodedStringTable.packArgs(sessionKey);
            Method method = EncodedStringTable.resolveMethod(1309018947021566984L, key);
            Object sessionValue;
            try {
                sessionValue = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] digestArgs = EncodedStringTable.packArgs(digestKey, new Digest());
            Method digestMethod = EncodedStringTable.resolveMethod(1266510930433121830L, key);
            Object digest;
            try {
                digest = digestMethod.invoke(sessionValue, digestArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] decodeArgs = EncodedStringTable.packArgs(decodeKey, String.valueOf(digest));
            Method decodeMethod = EncodedStringTable.resolveMethod(1428622874198944045L, key);
            Object decoded;
            try {
                decoded = decodeMethod.invoke(null, decodeArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] markerArgs = EncodedStringTable.packArgs(decoded, markerHigh, markerMid, (short) markerLow);
            Method markerMethod = EncodedStringTable.resolveMethod(1435956095002632595L, key);
            try {
                return (Character) markerMethod.invoke(null, markerArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    public boolean isEnterprise(long key) {
        try {
            long markerKey = key ^ 0x3ae2165e798dL;
            String clientInfo = ClientInfo.current();
            try {
                Object[] args = EncodedStringTable.packArgs(markerKey);
                Method method = EncodedStringTable.resolveMethod(7665804620669438661L, key);
                char marker;
                try {
                    marker = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (clientInfo == null) {
                    marker = marker == 'E' ? '\u0001' : '\0';
                }
                return (marker & 1) != 0;
            } catch (IllegalArgumentException e) {
                try {
                    throw TrialLicense.unwrap(e);
                } catch (IllegalArgumentException e1) {
                    throw TrialLicense.unwrap(e1);
                }
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    public boolean isFreeEdition(long key) {
        try {
            long markerKey = key ^ 0x2e04c23b2fd2L;
            String clientInfo = ClientInfo.current();
            try {
                Object[] args = EncodedStringTable.packArgs(markerKey);
                Method method = EncodedStringTable.resolveMethod(4340762269381663898L, key);
                char marker;
                try {
                    marker = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (clientInfo == null) {
                    marker = marker == 'F' ? '\u0001' : '\0';
                }
                return (marker & 1) != 0;
            } catch (IllegalArgumentException e) {
                try {
                    throw TrialLicense.unwrap(e);
                } catch (IllegalArgumentException e1) {
                    throw TrialLicense.unwrap(e1);
                }
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    public boolean isConfirmed(long key) {
        try {
            long compareKey = key ^ 0x54f4858f8e7cL;
            Boolean expected = Boolean.TRUE;
            Object target = EncodedStringTable.resolveField(4292989413319120259L, key).get(this);
            Object[] args = EncodedStringTable.packArgs(compareKey, new Comparator());
            Method method = EncodedStringTable.resolveMethod(4173943962536490585L, key);
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            return expected.equals(result);
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    public boolean isProfessional(long key) {
        try {
            long markerKey = key ^ 0x3a2c68f90985L;
            String clientInfo = ClientInfo.current();
            try {
                Object[] args = EncodedStringTable.packArgs(markerKey);
                Method method = EncodedStringTable.resolveMethod(1903448560656693965L, key);
                char marker;
                try {
                    marker = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (clientInfo == null) {
                    marker = marker == 'P' ? '\u0001' : '\0';
                }
                return (marker & 1) != 0;
            } catch (IllegalArgumentException e) {
                try {
                    throw TrialLicense.unwrap(e);
                } catch (IllegalArgumentException e1) {
                    throw TrialLicense.unwrap(e1);
                }
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    public boolean isLicensed(long key) {
        try {
            long markerKey = key ^ 0x45a92933709eL;
            String clientInfo = ClientInfo.current();
            try {
                Object[] args = EncodedStringTable.packArgs(markerKey);
                Method method = EncodedStringTable.resolveMethod(7165534753563722710L, key);
                char marker;
                try {
                    marker = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (clientInfo == null) {
                    marker = marker == 'L' ? '\u0001' : '\0';
                }
                return (marker & 1) != 0;
            } catch (IllegalArgumentException e) {
                try {
                    throw TrialLicense.unwrap(e);
                } catch (IllegalArgumentException e1) {
                    throw TrialLicense.unwrap(e1);
                }
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    public boolean isOpenSource(int keyHigh, int keyMid, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long markerKey = key ^ 0x12c6ed795050L;
            String clientInfo = ClientInfo.current();
            try {
                Object[] args = EncodedStringTable.packArgs(markerKey);
                Method method = EncodedStringTable.resolveMethod(4881691487100461848L, key);
                char marker;
                try {
                    marker = (Character) method.invoke(this, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
                if (clientInfo == null) {
                    marker = marker == 'O' ? '\u0001' : '\0';
                }
                return (marker & 1) != 0;
            } catch (IllegalArgumentException e) {
                try {
                    throw TrialLicense.unwrap(e);
                } catch (IllegalArgumentException e1) {
                    throw TrialLicense.unwrap(e1);
                }
            }
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    @Override
    public int getGracePeriod(long key) {
        return 0;
    }

    @Override
    public Date getExpiryOrNow(int keyHigh, int keyMid, short keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long digestKey = key ^ 0x177645126f94L;
            long dateKey = key ^ 0x46ef0fad2905L;
            int dateHigh = (int) (dateKey >>> 32);
            int dateMid = (int) (dateKey << 32 >>> 48);
            int dateLow = (int) (dateKey << 48 >>> 48);
            String clientInfo = ClientInfo.current();
            Object target = EncodedStringTable.resolveField(-2703425715650694037L, key).get(this);
            Object[] args = EncodedStringTable.packArgs(digestKey, new Digest());
            Method method = EncodedStringTable.resolveMethod(-2881019078283995215L, key);
            Object digest;
            try {
                digest = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] dateArgs = EncodedStringTable.packArgs(String.valueOf(digest), dateHigh, dateMid, (short) dateLow);
            Method dateMethod = EncodedStringTable.resolveMethod(-2703572857629512584L, key);
            Date date;
            try {
                date = (Date) dateMethod.invoke(null, dateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            try {
                if (clientInfo != null) {
                    return date;
                }
            } catch (IllegalArgumentException e) {
                throw TrialLicense.unwrap(e);
            }
            return date != null ? date : new Date();
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    // Builds and throws the error for a null argument (kinds 0-2) or a null result (kinds 3-6).
    private static void reportNull(int kind) {
        try {
            long seed = 128086744299405L;
            String clientInfo = ClientInfo.current();
            String format;
            switch (kind) {
                case 3:
                case 4:
                case 5:
                case 6:
                    format = TrialLicense.decodeString(-2065401060 - -7922, -2065401060 - -3936, (int) seed);
                    break;
                default:
                    format = TrialLicense.decodeString(-2065401060 - -7923, 2065401060 - 5428, (int) seed);
                    break;
            }
            int size = kind;
            if (clientInfo == null) {
                switch (kind) {
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        size = 2;
                        break;
                    default:
                        size = 3;
                        break;
                }
            }
            Object[] args = new Object[size];
            if (clientInfo == null) {
                switch (kind) {
                    case 1:
                        args[0] = TrialLicense.decodeString(-2065401060 - -7916, 2065401060 - 25319, (int) seed);
                        break;
                    case 2:
                        args[0] = TrialLicense.decodeString(-2065401060 - -7919, 2065401060 - 11197, (int) seed);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        args[0] = TrialLicense.decodeString(-2065401060 - -7918, -2065401060 - -29297, (int) seed);
                        break;
                    default:
                        args[0] = TrialLicense.decodeString(-2065401060 - -7917, 2065401060 - 16431, (int) seed);
                        break;
                }
            }
            // With client info present the cases fall through to the next one.
            switch (kind) {
                default:
                    args[1] = TrialLicense.decodeString(-2065401060 - -7913, 2065401060 - (char) -31870, (int) seed);
                    if (clientInfo == null) {
                        break;
                    }
                case 3:
                    args[1] = TrialLicense.decodeString(-2065401060 - -7912, -2065401060 - -22412, (int) seed);
                    if (clientInfo == null) {
                        break;
                    }
                case 4:
                    args[1] = TrialLicense.decodeString(-2065401060 - -7915, 2065401060 - 6017, (int) seed);
                    if (clientInfo == null) {
                        break;
                    }
                case 5:
                    args[1] = TrialLicense.decodeString(-2065401060 - -7914, 2065401060 - 16717, (int) seed);
                    if (clientInfo == null) {
                        break;
                    }
                case 6:
                    args[1] = TrialLicense.decodeString(-2065401060 - -7909, -2065401060 - -15652, (int) seed);
                    break;
            }
            switch (kind) {
                case 3:
                case 4:
                case 5:
                case 6:
                    break;
                default:
                    args[2] = TrialLicense.decodeString(-2065401060 - -7908, -2065401060 - -19219, (int) seed);
                    break;
            }
            String message = String.format(format, args);
            RuntimeException exception;
            switch (kind) {
                case 3:
                case 4:
                case 5:
                case 6:
                    exception = new IllegalStateException(message);
                    break;
                default:
                    exception = new IllegalArgumentException(message);
                    break;
            }
            throw exception;
        } catch (Throwable t) {
            throw TrialLicense.rethrow(t);
        }
    }

    private static Exception unwrap(Exception exception) {
        return exception;
    }

    // Decodes the table entry selected by id and seed once and caches it.
    private static String decodeString(int id, int mask, int seed) {
        int slot = (id ^ seed ^ 0x6D80) & 0xFFFF;
        if (decodedStrings[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int first = chars[0] & '\u00ff';
            int shift = 100;
            switch (first) {
                case 0: {
                    shift = 128;
                    break;
                }
                case 1: {
                    shift = 115;
                    break;
                }
                case 2: {
                    shift = 181;
                    break;
                }
                case 3: {
                    shift = 212;
                    break;
                }
                case 4: {
                    shift = 175;
                    break;
                }
                case 5: {
                    shift = 105;
                    break;
                }
                case 6: {
                    shift = 73;
                    break;
                }
                case 7: {
                    shift = 145;
                    break;
                }
                case 8: {
                    shift = 80;
                    break;
                }
                case 9: {
                    shift = 19;
                    break;
                }
                case 10: {
                    shift = 78;
                    break;
                }
                case 11: {
                    shift = 194;
                    break;
                }
                case 12: {
                    shift = 22;
                    break;
                }
                case 13: {
                    shift = 70;
                    break;
                }
                case 14: {
                    shift = 180;
                    break;
                }
                case 15: {
                    shift = 101;
                    break;
                }
                case 16: {
                    shift = 206;
                    break;
                }
                case 17: {
                    shift = 34;
                    break;
                }
                case 18: {
                    shift = 203;
                    break;
                }
                case 19: {
                    shift = 166;
                    break;
                }
                case 20: {
                    shift = 224;
                    break;
                }
                case 21: {
                    shift = 189;
                    break;
                }
                case 22: {
                    shift = 76;
                    break;
                }
                case 23: {
                    shift = 183;
                    break;
                }
                case 24: {
                    shift = 90;
                    break;
                }
                case 25: {
                    shift = 21;
                    break;
                }
                case 26: {
                    shift = 199;
                    break;
                }
                case 27: {
                    shift = 120;
                    break;
                }
                case 28: {
                    shift = 23;
                    break;
                }
                case 29: {
                    shift = 116;
                    break;
                }
                case 30: {
                    shift = 11;
                    break;
                }
                case 31: {
                    shift = 142;
                    break;
                }
                case 32: {
                    shift = 184;
                    break;
                }
                case 33: {
                    shift = 137;
                    break;
                }
                case 34: {
                    shift = 174;
                    break;
                }
                case 35: {
                    shift = 159;
                    break;
                }
                case 36: {
                    shift = 38;
                    break;
                }
                case 37: {
                    shift = 89;
                    break;
                }
                case 38: {
                    shift = 12;
                    break;
                }
                case 39: {
                    shift = 95;
                    break;
                }
                case 40: {
                    shift = 226;
                    break;
                }
                case 41: {
                    shift = 51;
                    break;
                }
                case 42: {
                    shift = 5;
                    break;
                }
                case 43: {
                    shift = 161;
                    break;
                }
                case 44: {
                    shift = 140;
                    break;
                }
                case 45: {
                    shift = 112;
                    break;
                }
                case 46: {
                    shift = 84;
                    break;
                }
                case 47: {
                    shift = 154;
                    break;
                }
                case 48: {
                    shift = 230;
                    break;
                }
                case 49: {
                    shift = 197;
                    break;
                }
                case 50: {
                    shift = 219;
                    break;
                }
                case 51: {
                    shift = 109;
                    break;
                }
                case 52: {
                    shift = 10;
                    break;
                }
                case 53: {
                    shift = 48;
                    break;
                }
                case 54: {
                    shift = 225;
                    break;
                }
                case 55: {
                    shift = 24;
                    break;
                }
                case 56: {
                    shift = 127;
                    break;
                }
                case 57: {
                    shift = 82;
                    break;
                }
                case 58: {
                    shift = 59;
                    break;
                }
                case 59: {
                    shift = 171;
                    break;
                }
                case 60: {
                    shift = 201;
                    break;
                }
                case 61: {
                    shift = 238;
                    break;
                }
                case 62: {
                    shift = 138;
                    break;
                }
                case 63: {
                    shift = 222;
                    break;
                }
                case 64: {
                    shift = 173;
                    break;
                }
                case 65: {
                    shift = 240;
                    break;
                }
                case 66: {
                    shift = 227;
                    break;
                }
                case 67: {
                    shift = 196;
                    break;
                }
                case 68: {
                    shift = 156;
                    break;
                }
                case 69: {
                    shift = 167;
                    break;
                }
                case 70: {
                    shift = 16;
                    break;
                }
                case 71: {
                    shift = 74;
                    break;
                }
                case 72: {
                    shift = 124;
                    break;
                }
                case 73: {
                    shift = 244;
                    break;
                }
                case 74: {
                    shift = 31;
                    break;
                }
                case 75: {
                    shift = 158;
                    break;
                }
                case 76: {
                    shift = 83;
                    break;
                }
                case 77: {
                    shift = 28;
                    break;
                }
                case 78: {
                    shift = 64;
                    break;
                }
                case 79: {
                    shift = 200;
                    break;
                }
                case 80: {
                    shift = 68;
                    break;
                }
                case 81: {
                    shift = 54;
                    break;
                }
                case 82: {
                    shift = 50;
                    break;
                }
                case 83: {
                    shift = 144;
                    break;
                }
                case 84: {
                    shift = 61;
                    break;
                }
                case 85: {
                    shift = 13;
                    break;
                }
                case 86: {
                    shift = 49;
                    break;
                }
                case 87: {
                    shift = 2;
                    break;
                }
                case 88: {
                    shift = 176;
                    break;
                }
                case 89: {
                    shift = 216;
                    break;
                }
                case 90: {
                    shift = 20;
                    break;
                }
                case 91: {
                    shift = 208;
                    break;
                }
                case 92: {
                    shift = 236;
                    break;
                }
                case 93: {
                    shift = 155;
                    break;
                }
                case 94: {
                    shift = 66;
                    break;
                }
                case 95: {
                    shift = 62;
                    break;
                }
                case 96: {
                    shift = 157;
                    break;
                }
                case 97: {
                    shift = 14;
                    break;
                }
                case 98: {
                    shift = 47;
                    break;
                }
                case 99: {
                    shift = 106;
                    break;
                }
                case 100: {
                    shift = 250;
                    break;
                }
                case 101: {
                    shift = 121;
                    break;
                }
                case 102: {
                    shift = 252;
                    break;
                }
                case 103: {
                    shift = 129;
                    break;
                }
                case 104: {
                    shift = 87;
                    break;
                }
                case 105: {
                    shift = 108;
                    break;
                }
                case 106: {
                    shift = 150;
                    break;
                }
                case 107: {
                    shift = 231;
                    break;
                }
                case 108: {
                    shift = 135;
                    break;
                }
                case 109: {
                    shift = 241;
                    break;
                }
                case 110: {
                    shift = 214;
                    break;
                }
                case 111: {
                    shift = 254;
                    break;
                }
                case 112: {
                    shift = 85;
                    break;
                }
                case 113: {
                    shift = 235;
                    break;
                }
                case 114: {
                    shift = 169;
                    break;
                }
                case 115: {
                    shift = 79;
                    break;
                }
                case 116: {
                    shift = 26;
                    break;
                }
                case 117: {
                    shift = 103;
                    break;
                }
                case 118: {
                    shift = 139;
                    break;
                }
                case 119: {
                    shift = 39;
                    break;
                }
                case 120: {
                    shift = 132;
                    break;
                }
                case 121: {
                    shift = 107;
                    break;
                }
                case 122: {
                    shift = 151;
                    break;
                }
                case 123: {
                    shift = 253;
                    break;
                }
                case 124: {
                    shift = 126;
                    break;
                }
                case 125: {
                    shift = 1;
                    break;
                }
                case 126: {
                    shift = 243;
                    break;
                }
                case 127: {
                    shift = 6;
                    break;
                }
                case 128: {
                    shift = 113;
                    break;
                }
                case 129: {
                    shift = 45;
                    break;
                }
                case 130: {
                    shift = 17;
                    break;
                }
                case 131: {
                    shift = 229;
                    break;
                }
                case 132: {
                    shift = 213;
                    break;
                }
                case 133: {
                    shift = 86;
                    break;
                }
                case 134: {
                    shift = 182;
                    break;
                }
                case 135: {
                    shift = 69;
                    break;
                }
                case 136: {
                    shift = 179;
                    break;
                }
                case 137: {
                    shift = 56;
                    break;
                }
                case 138: {
                    shift = 190;
                    break;
                }
                case 139: {
                    shift = 93;
                    break;
                }
                case 140: {
                    shift = 3;
                    break;
                }
                case 141: {
                    shift = 110;
                    break;
                }
                case 142: {
                    shift = 248;
                    break;
                }
                case 143: {
                    shift = 0;
                    break;
                }
                case 144: {
                    shift = 27;
                    break;
                }
                case 145: {
                    shift = 204;
                    break;
                }
                case 146: {
                    shift = 123;
                    break;
                }
                case 147: {
                    shift = 58;
                    break;
                }
                case 148: {
                    shift = 168;
                    break;
                }
                case 149: {
                    shift = 192;
                    break;
                }
                case 150: {
                    shift = 53;
                    break;
                }
                case 151: {
                    shift = 247;
                    break;
                }
                case 152: {
                    shift = 125;
                    break;
                }
                case 153: {
                    shift = 143;
                    break;
                }
                case 154: {
                    shift = 75;
                    break;
                }
                case 155: {
                    shift = 148;
                    break;
                }
                case 156: {
                    shift = 153;
                    break;
                }
                case 157: {
                    shift = 221;
                    break;
                }
                case 158: {
                    shift = 81;
                    break;
                }
                case 159: {
                    shift = 104;
                    break;
                }
                case 160: {
                    shift = 233;
                    break;
                }
                case 161: {
                    shift = 92;
                    break;
                }
                case 162: {
                    shift = 32;
                    break;
                }
                case 163: {
                    shift = 18;
                    break;
                }
                case 164: {
                    shift = 202;
                    break;
                }
                case 165: {
                    shift = 215;
                    break;
                }
                case 166: {
                    shift = 130;
                    break;
                }
                case 167: {
                    shift = 43;
                    break;
                }
                case 168: {
                    shift = 170;
                    break;
                }
                case 169: {
                    shift = 211;
                    break;
                }
                case 170: {
                    shift = 118;
                    break;
                }
                case 171: {
                    shift = 42;
                    break;
                }
                case 172: {
                    shift = 207;
                    break;
                }
                case 173: {
                    shift = 44;
                    break;
                }
                case 174: {
                    shift = 133;
                    break;
                }
                case 175: {
                    shift = 88;
                    break;
                }
                case 176: {
                    shift = 220;
                    break;
                }
                case 177: {
                    shift = 122;
                    break;
                }
                case 178: {
                    shift = 217;
                    break;
                }
                case 179: {
                    shift = 249;
                    break;
                }
                case 180: {
                    shift = 72;
                    break;
                }
                case 181: {
                    shift = 209;
                    break;
                }
                case 182: {
                    shift = 188;
                    break;
                }
                case 183: {
                    shift = 239;
                    break;
                }
                case 184: {
                    shift = 98;
                    break;
                }
                case 185: {
                    shift = 152;
                    break;
                }
                case 186: {
                    shift = 245;
                    break;
                }
                case 187: {
                    shift = 29;
                    break;
                }
                case 188: {
                    shift = 237;
                    break;
                }
                case 189: {
                    shift = 71;
                    break;
                }
                case 190: {
                    shift = 67;
                    break;
                }
                case 191: {
                    shift = 65;
                    break;
                }
                case 192: {
                    shift = 97;
                    break;
                }
                case 193: {
                    shift = 94;
                    break;
                }
                case 194: {
                    shift = 185;
                    break;
                }
                case 195: {
                    shift = 57;
                    break;
                }
                case 196: {
                    shift = 15;
                    break;
                }
                case 197: {
                    shift = 9;
                    break;
                }
                case 198: {
                    shift = 41;
                    break;
                }
                case 199: {
                    shift = 246;
                    break;
                }
                case 200: {
                    shift = 210;
                    break;
                }
                case 201: {
                    shift = 251;
                    break;
                }
                case 202: {
                    shift = 195;
                    break;
                }
                case 203: {
                    shift = 146;
                    break;
                }
                case 204: {
                    shift = 33;
                    break;
                }
                case 205: {
                    shift = 36;
                    break;
                }
                case 206: {
                    shift = 186;
                    break;
                }
                case 207: {
                    shift = 141;
                    break;
                }
                case 208: {
                    shift = 91;
                    break;
                }
                case 209: {
                    shift = 8;
                    break;
                }
                case 210: {
                    shift = 7;
                    break;
                }
                case 211: {
                    shift = 119;
                    break;
                }
                case 212: {
                    shift = 177;
                    break;
                }
                case 213: {
                    shift = 30;
                    break;
                }
                case 214: {
                    shift = 77;
                    break;
                }
                case 215: {
                    shift = 63;
                    break;
                }
                case 216: {
                    shift = 163;
                    break;
                }
                case 217: {
                    shift = 223;
                    break;
                }
                case 218: {
                    shift = 4;
                    break;
                }
                case 219: {
                    shift = 35;
                    break;
                }
                case 220: {
                    shift = 131;
                    break;
                }
                case 221: {
                    shift = 25;
                    break;
                }
                case 222: {
                    shift = 193;
                    break;
                }
                case 223: {
                    shift = 172;
                    break;
                }
                case 224: {
                    shift = 198;
                    break;
                }
                case 225: {
                    shift = 191;
                    break;
                }
                case 226: {
                    shift = 232;
                    break;
                }
                case 227: {
                    shift = 60;
                    break;
                }
                case 228: {
                    shift = 162;
                    break;
                }
                case 229: {
                    shift = 55;
                    break;
                }
                case 230: {
                    shift = 228;
                    break;
                }
                case 231: {
                    shift = 40;
                    break;
                }
                case 232: {
                    shift = 102;
                    break;
                }
                case 233: {
                    shift = 46;
                    break;
                }
                case 234: {
                    shift = 114;
                    break;
                }
                case 235: {
                    shift = 205;
                    break;
                }
                case 236: {
                    shift = 99;
                    break;
                }
                case 237: {
                    shift = 165;
                    break;
                }
                case 238: {
                    shift = 149;
                    break;
                }
                case 239: {
                    shift = 187;
                    break;
                }
                case 240: {
                    shift = 160;
                    break;
                }
                case 241: {
                    shift = 37;
                    break;
                }
                case 242: {
                    shift = 242;
                    break;
                }
                case 243: {
                    shift = 117;
                    break;
                }
                case 244: {
                    shift = 134;
                    break;
                }
                case 245: {
                    shift = 178;
                    break;
                }
                case 246: {
                    shift = 234;
                    break;
                }
                case 247: {
                    shift = 52;
                    break;
                }
                case 248: {
                    shift = 255;
                    break;
                }
                case 249: {
                    shift = 147;
                    break;
                }
                case 250: {
                    shift = 111;
                    break;
                }
                case 251: {
                    shift = 218;
                    break;
                }
                case 252: {
                    shift = 136;
                    break;
                }
                case 253: {
                    shift = 96;
                    break;
                }
                case 254: {
                    shift = 164;
                }
            }
            int offset = shift;
            int even = (mask ^= seed) & 255;
            if ((even = even - offset % 256) < 0) {
                even += 256;
            }
            int odd = (mask & 65535) >>> 8;
            if ((odd = odd - offset % 256) < 0) {
                odd += 256;
            }
            int index = 0;
            while (index < chars.length) {
                int parity = index % 2;
                int position = index++;
                char c = chars[position];
                if (parity == 0) {
                    chars[position] = (char) (((int) c) ^ even);
                    even = (chars[position = index - 1] ^ (even >>> 3 | even << 5)) & 255;
                    continue;
                }
                chars[position] = (char) (((int) c) ^ odd);
                odd = (chars[position = index - 1] ^ (odd >>> 3 | odd << 5)) & 255;
            }
            decodedStrings[slot] = new String(chars).intern();
        }
        return decodedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
