/*
 * Completes a licensing attempt once an application callback fires. handleTicket reads a failure
 * from a shared Ref and may try to acquire a ticket, writing the result back into a Ref. It then
 * builds an error message from the failure's type and either posts or expires a notification,
 * shows a session dialog, or stores the ticket's two parts on an owner object read from a field.
 * reuseTicket reads the ticket left in that Ref and stores its parts again. Members are reached
 * reflectively through EncodedStringTable ids plus a seed, and every Throwable is rethrown
 * unchecked through sneakyThrow.
 */
package com.intellij.ide.licensing;

import com.intellij.ide.licensing.ClientSession3;
import com.intellij.ide.licensing.LicenseService;
import com.intellij.ide.dialogs.ApplicationCallback;
import com.intellij.notification.Notification;
import com.intellij.notification.NotificationType;
import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Ref;
import com.jetbrains.codeWithMe.model.EncodedStringTable;
import com.jetbrains.reflect.Transport;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

/**
 * Both callback methods first read an owner object from this handler, fetch a processor from the
 * owner, and invoke a method on it with false before doing anything else. This step is repeated in
 * each entry point, so neither method depends on the other having run.
 */
class TicketReuseHandler implements ApplicationCallback {

    /**
     * Filled from the constructor's licenseStateRef argument. Being a Ref, the caller shares it,
     * so a value one side sets is visible to the other.
     */
    final Ref errorRef;
    /**
     * Filled from the constructor's oldTicket argument.
     */
    final boolean allowOldTicketReuse;

    final String serverUrl;

    /**
     * Ref supplied by the caller, so anything set through it stays visible to the code that built
     * this handler.
     */
    final Ref newLicenseRef;

    final LicenseState licenseState;

    /**
     * Built once by the static initializer below. The decodeString method reads entries from here
     * by index, so this array and decodedStrings must keep the same length.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache parallel to encodedStrings. A null slot means that entry has not been decoded
     * yet, and decodeString fills each slot at most once.
     */
    private static final String[] decodedStrings;

    static {
        // Unpacks the string table: each chunk is prefixed by its length and masked per character
        String[] table = new String[3];
        // Write position in table, which advances by one per unpacked chunk.
        int next = 0;
        String packed = "";
        int packedLength = packed.length();
        // Length of the first chunk. Every later chunk's length is read from the character just
        // before it in packed.
        char chunkLength = 'P';
        int offset = -1;
        while (true) {
            // Skips the length character. On the first pass this only moves offset from -1 to 0,
            // because the first length is not stored in packed.
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every 7 characters within a chunk. Characters 0, 7, 14 and so
                // on share mask 17.
                switch (index % 7) {
                    case 0: mask = 17; break;
                    case 1: mask = 78; break;
                    case 2: mask = 73; break;
                    case 3: mask = 25; break;
                    case 4: mask = 31; break;
                    case 5: mask = 92; break;
                    default: mask = 11; break;
                }
                // The applied key is 23 ^ mask. For index 0 that is 23 ^ 17 = 6, and for index 1
                // it is 23 ^ 78 = 89, so the same input character decodes differently depending on
                // its position.
                chars[index] = (char) (chars[index] ^ (23 ^ mask));
                index++;
            } while (index < chars.length);
            // Interning makes equal unpacked strings share one instance.
            table[next++] = new String(chars).intern();
            // Moves past the chunk just read. If characters remain, the character now at offset
            // gives the next chunk's length, and the continue then steps over it.
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        encodedStrings = table;
        // Sized to match table so that any index valid for encodedStrings is valid for the cache.
        decodedStrings = new String[3];
    }

    /**
     * Stores the arguments as given. No argument is checked for null here, and the Refs are kept
     * by reference rather than copied.
     */
    TicketReuseHandler(LicenseState licenseState, Ref licenseStateRef, boolean oldTicket, String serverUrl, Ref newLicenseRef) {
        this.licenseState = licenseState;
        errorRef = licenseStateRef;
        allowOldTicketReuse = oldTicket;
        this.serverUrl = serverUrl;
        this.newLicenseRef = newLicenseRef;
    }

    /**
     * Runs the whole completion path for one attempt. Every Throwable raised on the way, checked
     * or not, reaches the caller unchanged through sneakyThrow.
     */
    @Override // from interface ApplicationCallback
    public void handleTicket(Application application) {
        try {
            // A fixed seed drives all member lookups in this method. Each key below is this seed
            // XORed with a different constant and is passed as an extra argument to a reflected
            // call.
            long seed = 58238566866033L;
            long acquireKey = seed ^ 0x6fd4220653b3L;
            // Each split key is sent as three values: the high 32 bits, bits 16 to 31 as mid, and
            // the low 16 bits as a short. For key 0x123456789ABC, high is 0x1234, mid is 0x5678,
            // and low 0x9ABC becomes the short -25924.
            int acquireHigh = (int) (acquireKey >>> 32);
            int acquireMid = (int) (acquireKey << 32 >>> 48);
            int acquireLow = (int) (acquireKey << 48 >>> 48);
            long messageKey = seed ^ 0x638fdd90be6fL;
            long textKey = seed ^ 0x2bf9235a908dL;
            long serverKey = seed ^ 0x4d89b92252ceL;
            int serverHigh = (int) (serverKey >>> 32);
            int serverMid = (int) (serverKey << 32 >>> 48);
            int serverLow = (int) (serverKey << 48 >>> 48);
            long formatKey = seed ^ 0x6472375afbbdL;
            long checkKey = seed ^ 0x14d8111995eL;
            int checkHigh = (int) (checkKey >>> 32);
            int checkMid = (int) (checkKey << 32 >>> 48);
            int checkLow = (int) (checkKey << 48 >>> 48);
            long registerKey = seed ^ 0x1c4e87800aaaL;
            int registerHigh = (int) (registerKey >>> 32);
            int registerMid = (int) (registerKey << 32 >>> 48);
            int registerLow = (int) (registerKey << 48 >>> 48);
            long resetKey = seed ^ 0x208f9aa30c8aL;
            long reuseKey = seed ^ 0xe2cc7e0243cL;
            long notifyKey = seed ^ 0x1e397bcd6f11L;
            long expireKey = seed ^ 0x231f5b92ca97L;
            long serviceCheckKey = seed ^ 0x2fd102e5363L;
            long sessionKey = seed ^ 0x557c21ebce58L;
            long showKey = seed ^ 0x1f4ef615019aL;
            long firstPartKey = seed ^ 0x3576e85d9e46L;
            long secondPartKey = seed ^ 0x30068a52f866L;
            long storeKey = seed ^ 0x62444db0b4f7L;
            int storeHigh = (int) (storeKey >>> 32);
            int storeMid = (int) (storeKey << 32 >>> 48);
            int storeLow = (int) (storeKey << 48 >>> 48);

            // Members are resolved through the encoded lookup table
            Object owner = EncodedStringTable.fieldFor(2288150384998129525L, seed).get(this);
            Object processor = EncodedStringTable.fieldFor(2184568414646646536L, seed).get(owner);
            // Must run before the failure is inspected. Later steps use the same owner but no
            // longer touch processor.
            invoke(EncodedStringTable.methodFor(2093728305087569152L, seed), processor, EncodedStringTable.args(false));

            // Whether this is null or not splits almost every branch below into two distinct
            // flows.
            String mode = ClientInfo.currentMode();
            // The failure is taken from a Ref, so it reflects whatever the caller stored before
            // this callback ran, and it may be null.
            CheckedFailure failure = (CheckedFailure) ((Ref) EncodedStringTable.fieldFor(2288203404794018946L, seed).get(this)).get();
            String errorMessage = null;

            // With a null mode, acquisition is attempted only if the boolean field is set and the
            // failure is a TicketError or ServerError. With a non-null mode, the field alone
            // decides.
            boolean acquire = EncodedStringTable.fieldFor(2288286682584154981L, seed).getBoolean(this);
            if (mode == null) {
                acquire = acquire && (failure instanceof TicketError || failure instanceof ServerError);
            }
            if (acquire) {
                ProjectRef ticket = null;
                String failureText = null;
                // Only TicketException and TicketFailure are turned into failureText. Any other
                // Throwable leaves the method through the outer catch and skips the rest of the
                // flow.
                try {
                    Object[] acquireArgs = EncodedStringTable.args(EncodedStringTable.fieldFor(2288354784472318567L, seed).get(this),
                            acquireHigh, acquireMid, (short) acquireLow);
                    ticket = (ProjectRef) invoke(EncodedStringTable.methodFor(2185401252086953995L, seed), owner, acquireArgs);
                } catch (TicketException exception) {
                    // Because invoke unwraps InvocationTargetException, the exception caught here
                    // is the one thrown inside the reflected method.
                    failureText = (String) invoke(EncodedStringTable.methodFor(2287881382178512163L, seed), exception,
                            EncodedStringTable.noArgs());
                } catch (TicketFailure exception) {
                    failureText = exception.getMessage();
                }
                ((Ref) EncodedStringTable.fieldFor(2287900162681586252L, seed).get(this)).set(ticket);
                // The Ref set just above always receives the outcome, null included. An error
                // message is built here only if no ticket came back and either a mode is active or
                // the failure is a TicketError.
                if (ticket == null && (mode != null || failure instanceof TicketError)) {
                    errorMessage = (String) invoke(EncodedStringTable.methodFor(2185502238077664382L, seed), null,
                            EncodedStringTable.args(failure, messageKey, failureText));
                }
            }

            Object result;
            // With an active mode, result is the message text. Otherwise it is the ticket read
            // back from the Ref.
            if (mode != null) {
                result = errorMessage;
            } else {
                // The fallback message is chosen by failure type only when acquisition left no
                // message. A TicketError is formatted without detail text. A StandardFailure or
                // AlternateFailure gets a looked-up detail. A ServerError combines its own message
                // with a server value. For any other type, or null, errorMessage stays null.
                if (errorMessage == null) {
                    if (failure instanceof TicketError) {
                        errorMessage = (String) invoke(EncodedStringTable.methodFor(2185502238077664382L, seed), null,
                                EncodedStringTable.args(failure, messageKey, null));
                    } else if (failure instanceof StandardFailure) {
                        Object detail = invoke(EncodedStringTable.methodFor(2101009458096743082L, seed), null,
                                EncodedStringTable.args(decodeString(1189722390 - (char) -6744, -1189722390 - -(char) -16278, (int) seed),
                                        textKey, new Object[0]));
                        errorMessage = (String) invoke(EncodedStringTable.methodFor(2185502238077664382L, seed), null,
                                EncodedStringTable.args(failure, messageKey, detail));
                    } else if (failure instanceof AlternateFailure) {
                        Object detail = invoke(EncodedStringTable.methodFor(2101009458096743082L, seed), null,
                                EncodedStringTable.args(decodeString(1189722390 - (char) -6745, -1189722390 - -(char) -14050, (int) seed),
                                        textKey, new Object[0]));
                        errorMessage = (String) invoke(EncodedStringTable.methodFor(2185502238077664382L, seed), null,
                                EncodedStringTable.args(failure, messageKey, detail));
                    } else if (failure instanceof ServerError) {
                        ServerError serverError = (ServerError) failure;
                        String message = serverError.getMessage();
                        Object server = invoke(EncodedStringTable.methodFor(2185690654509693565L, seed), serverError,
                                EncodedStringTable.args(serverHigh, serverMid, (short) serverLow));
                        errorMessage = (String) invoke(EncodedStringTable.methodFor(2287981270350515492L, seed), null,
                                EncodedStringTable.args(formatKey, message, server));
                    }
                }
                // Reads the Ref again rather than using the local ticket. If acquisition was
                // skipped, this is whatever the Ref already held.
                result = ((Ref) EncodedStringTable.fieldFor(2287900162681586252L, seed).get(this)).get();
            }
            ProjectRef acquired = (ProjectRef) result;

            boolean ready = true;
            // Without a mode, a readiness check on the owner gates the rest of the flow. When it
            // is ready, the acquired ticket, possibly null, is registered with the owner before
            // anything is shown.
            if (mode == null) {
                ready = (Boolean) invoke(EncodedStringTable.methodFor(2288048835456315048L, seed), owner,
                        EncodedStringTable.args(checkHigh, checkMid, (short) checkLow));
                if (ready) {
                    invoke(EncodedStringTable.methodFor(2157704398507591021L, seed), owner,
                            EncodedStringTable.args(acquired, registerHigh, registerMid, (short) registerLow));
                }
            }
            if (ready) {
                // Runs before any notification or dialog. The field read here is the same one that
                // is later cast to ClientInfo for the session dialog.
                invoke(EncodedStringTable.methodFor(2130296619021280467L, seed),
                        EncodedStringTable.fieldFor(2193221842543806702L, seed).get(owner), EncodedStringTable.args(resetKey));
                String title = (String) invoke(EncodedStringTable.methodFor(2101009458096743082L, seed), null,
                        EncodedStringTable.args(decodeString(1189722390 - (char) -6742, -1189722390 - -(char) -324, (int) seed),
                                textKey, new Object[0]));

                // Entered when a mode is active or a ticket was acquired. Without a mode, the
                // ticket is handed to the owner first, and then the method returns, so the dialog
                // and storing steps are skipped.
                if (mode != null || acquired != null) {
                    if (mode == null) {
                        invoke(EncodedStringTable.methodFor(2187043666024533434L, seed), owner,
                                EncodedStringTable.args(acquired, reuseKey));
                    }
                    // One type is used both for the new notification and as the match criterion
                    // when expiring old ones, which keeps the two consistent.
                    NotificationType type = NotificationType.ERROR;
                    // With an active mode this condition is always false, so only the expire
                    // branch can run, and only when no failure was recorded. A ServerError never
                    // produces a notification here.
                    if (mode == null && errorMessage != null && !(failure instanceof ServerError)) {
                        invoke(EncodedStringTable.methodFor(2223403495133629220L, seed), null,
                                EncodedStringTable.args(notifyKey, title, errorMessage, type));
                    } else if (failure == null) {
                        // Drops earlier error notifications that carry the same title
                        invoke(EncodedStringTable.methodFor(2171524432431369820L, seed), null,
                                EncodedStringTable.args((Predicate<Notification>) notification -> matchesNotification(type, title, notification),
                                        expireKey));
                    }
                    // Stops the flow for the no-mode case with a ticket, before the session dialog
                    // is considered.
                    if (mode == null) {
                        return;
                    }
                }

                // Defaults to showing the dialog. Without a mode, if the owner's service is a
                // LicenseService, the dialog is shown only when that reflective check returns
                // false. Any other service type leaves the default in place.
                boolean showSession = true;
                if (mode == null) {
                    Object service = EncodedStringTable.fieldFor(2193144492311583049L, seed).get(owner);
                    if (service instanceof LicenseService) {
                        LicenseService licenseService = (LicenseService) service;
                        showSession = !(Boolean) invoke(EncodedStringTable.methodFor(2288685553191116752L, seed), licenseService,
                                EncodedStringTable.args(serviceCheckKey));
                    }
                }
                if (showSession) {
                    // The service is read again here instead of reusing the one from the check
                    // above, so this step also works when the check was skipped because a mode was
                    // active.
                    ClientInfo clientInfo = (ClientInfo) EncodedStringTable.fieldFor(2193221842543806702L, seed).get(owner);
                    Object service = EncodedStringTable.fieldFor(2193144492311583049L, seed).get(owner);
                    ClientSession3 session = (ClientSession3) invoke(EncodedStringTable.methodFor(2146354485486830598L, seed), service,
                            EncodedStringTable.args(sessionKey));
                    // Details go to the dialog only when there is an error message. Otherwise null
                    // is passed with the title unused.
                    Transport details = errorMessage != null ? new Transport<>(title, errorMessage) : null;
                    invoke(EncodedStringTable.methodFor(2195396864630348830L, seed), clientInfo,
                            EncodedStringTable.args(application, showKey, session, details));
                }
                // Without a mode, the flow ends after the dialog step. With a mode, it continues
                // to store the ticket parts.
                if (mode == null) {
                    return;
                }
            }

            // Reached when the readiness check failed or a mode is active. With nothing acquired,
            // nothing is stored.
            if (acquired == null) {
                return;
            }
            // The two parts are read from the ticket in this order and passed to the owner along
            // with the split store key.
            Object firstPart = invoke(EncodedStringTable.methodFor(2186248475398239381L, seed), acquired,
                    EncodedStringTable.args(firstPartKey));
            Object secondPart = invoke(EncodedStringTable.methodFor(2186339954981644596L, seed), acquired,
                    EncodedStringTable.args(secondPartKey));
            invoke(EncodedStringTable.methodFor(2187165871214978367L, seed), owner,
                    EncodedStringTable.args(storeHigh, storeMid, (short) storeLow, firstPart, secondPart));
        } catch (Throwable thrown) {
            // The throw keyword satisfies the compiler's flow analysis. sneakyThrow itself always
            // throws the original object and never returns.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Re-stores the parts of a ticket kept from an earlier pass. Here the flags value replaces the
     * fixed seed, both in deriving the keys and in every member lookup.
     */
    @Override // from interface ApplicationCallback
    public void reuseTicket(long flags) {
        try {
            // The same key layout as in handleTicket, but derived from flags, so different flags
            // produce different keys and different resolved members.
            long firstPartKey = flags ^ 0x28607d9287dcL;
            long secondPartKey = flags ^ 0x2d101f9de1fcL;
            long storeKey = flags ^ 0x7f52d87fad6dL;
            int storeHigh = (int) (storeKey >>> 32);
            int storeMid = (int) (storeKey << 32 >>> 48);
            int storeLow = (int) (storeKey << 48 >>> 48);

            Object owner = EncodedStringTable.fieldFor(458023217327736559L, flags).get(this);
            Object processor = EncodedStringTable.fieldFor(561604634427403922L, flags).get(owner);
            // The same pre-step as in handleTicket: read the owner, then the processor, then
            // invoke with false.
            invoke(EncodedStringTable.methodFor(330020452990960794L, flags), processor, EncodedStringTable.args(false));

            // Reads the ticket from the Ref that handleTicket fills.
            ProjectRef acquired = (ProjectRef) ((Ref) EncodedStringTable.fieldFor(457779492635466710L, flags).get(this)).get();
            Object target = acquired;
            // Positive flags require a stored ticket and redirect the store call to the owner
            // field read from this handler. For zero or negative flags, the receiver of the store
            // call stays the ticket itself.
            if (flags > 0L) {
                if (target == null) {
                    return;
                }
                target = EncodedStringTable.fieldFor(458023217327736559L, flags).get(this);
            }
            Object firstPart = invoke(EncodedStringTable.methodFor(562106014411189519L, flags), acquired,
                    EncodedStringTable.args(firstPartKey));
            Object secondPart = invoke(EncodedStringTable.methodFor(562225978217312430L, flags), acquired,
                    EncodedStringTable.args(secondPartKey));
            // The call shape matches the final store in handleTicket: the split key followed by
            // the two parts.
            invoke(EncodedStringTable.methodFor(558519827924221093L, flags), target,
                    EncodedStringTable.args(storeHigh, storeMid, (short) storeLow, firstPart, secondPart));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Predicate body used when expiring notifications. Its ticket parameter receives the title
     * passed from handleTicket.
     */
    private static boolean matchesNotification(NotificationType notificationType, String ticket, Notification notification) {
        try {
            long seed = 34375810616695L;
            // Only the call is made here; its return value is discarded.
            ClientInfo.currentMode();
            // A differing type rejects the notification before the title comparison, which is
            // delegated to a reflective static method given the expected title and the
            // notification's title.
            if (notificationType != notification.getType()) {
                return false;
            }
            return (Boolean) invoke(EncodedStringTable.methodFor(933041246309545515L, seed), null,
                    EncodedStringTable.args(ticket, notification.getTitle()));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Calls the method and rethrows whatever its body threw
    private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
        // Reflection errors other than InvocationTargetException, such as an access failure,
        // propagate as they are.
        try {
            return method.invoke(target, arguments);
        } catch (InvocationTargetException e) {
            // Unwrapping lets callers catch the target's own exception types directly, as
            // handleTicket does for TicketException and TicketFailure.
            throw e.getTargetException();
        }
    }

    /**
     * Returns the decoded entry for an index derived from il and ih. Only the low 16 bits of il ^
     * ih ^ 0xFFFFCF1F are used, and the result must fall inside the three-entry table. The second
     * argument affects only the decoding keys, never the index.
     */
    private static String decodeString(int il, int i, int ih) {
        int my = (il ^ ih ^ 0xFFFFCF1F) & 0xFFFF;
        // Decoding happens once per index. Later calls return the cached string without touching
        // encodedStrings.
        if (decodedStrings[my] == null) {
            char[] chars = encodedStrings[my].toCharArray();
            int count;
            // The low byte of the entry's first character selects a value from 0 to 255 that is
            // subtracted from both starting keys.
            switch (chars[0] & 0xFF) {
                case 0: count = 32; break;
                case 1: count = 91; break;
                case 2: count = 23; break;
                case 3: count = 60; break;
                case 4: count = 127; break;
                case 5: count = 104; break;
                case 6: count = 231; break;
                case 7: count = 93; break;
                case 8: count = 124; break;
                case 9: count = 245; break;
                case 10: count = 255; break;
                case 11: count = 147; break;
                case 12: count = 45; break;
                case 13: count = 81; break;
                case 14: count = 129; break;
                case 15: count = 77; break;
                case 16: count = 76; break;
                case 17: count = 49; break;
                case 18: count = 38; break;
                case 19: count = 197; break;
                case 20: count = 96; break;
                case 21: count = 7; break;
                case 22: count = 20; break;
                case 23: count = 225; break;
                case 24: count = 246; break;
                case 25: count = 183; break;
                case 26: count = 130; break;
                case 27: count = 103; break;
                case 28: count = 174; break;
                case 29: count = 122; break;
                case 30: count = 42; break;
                case 31: count = 206; break;
                case 32: count = 99; break;
                case 33: count = 72; break;
                case 34: count = 70; break;
                case 35: count = 131; break;
                case 36: count = 215; break;
                case 37: count = 97; break;
                case 38: count = 58; break;
                case 39: count = 111; break;
                case 40: count = 148; break;
                case 41: count = 85; break;
                case 42: count = 216; break;
                case 43: count = 229; break;
                case 44: count = 128; break;
                case 45: count = 220; break;
                case 46: count = 204; break;
                case 47: count = 9; break;
                case 48: count = 203; break;
                case 49: count = 151; break;
                case 50: count = 52; break;
                case 51: count = 117; break;
                case 52: count = 98; break;
                case 53: count = 123; break;
                case 54: count = 195; break;
                case 55: count = 87; break;
                case 56: count = 185; break;
                case 57: count = 209; break;
                case 58: count = 135; break;
                case 59: count = 112; break;
                case 60: count = 210; break;
                case 61: count = 140; break;
                case 62: count = 22; break;
                case 63: count = 10; break;
                case 64: count = 202; break;
                case 65: count = 56; break;
                case 66: count = 63; break;
                case 67: count = 137; break;
                case 68: count = 169; break;
                case 69: count = 29; break;
                case 70: count = 64; break;
                case 71: count = 39; break;
                case 72: count = 75; break;
                case 73: count = 25; break;
                case 74: count = 107; break;
                case 75: count = 89; break;
                case 76: count = 68; break;
                case 77: count = 240; break;
                case 78: count = 36; break;
                case 79: count = 5; break;
                case 80: count = 59; break;
                case 81: count = 189; break;
                case 82: count = 102; break;
                case 83: count = 12; break;
                case 84: count = 3; break;
                case 85: count = 180; break;
                case 86: count = 15; break;
                case 87: count = 230; break;
                case 88: count = 17; break;
                case 89: count = 90; break;
                case 90: count = 13; break;
                case 91: count = 173; break;
                case 92: count = 165; break;
                case 93: count = 167; break;
                case 94: count = 94; break;
                case 95: count = 33; break;
                case 96: count = 134; break;
                case 97: count = 184; break;
                case 98: count = 232; break;
                case 99: count = 158; break;
                case 100: count = 11; break;
                case 101: count = 155; break;
                case 102: count = 53; break;
                case 103: count = 62; break;
                case 104: count = 142; break;
                case 105: count = 171; break;
                case 106: count = 61; break;
                case 107: count = 138; break;
                case 108: count = 2; break;
                case 109: count = 6; break;
                case 110: count = 24; break;
                case 111: count = 16; break;
                case 112: count = 121; break;
                case 113: count = 160; break;
                case 114: count = 0; break;
                case 115: count = 199; break;
                case 116: count = 40; break;
                case 117: count = 145; break;
                case 118: count = 1; break;
                case 119: count = 105; break;
                case 120: count = 28; break;
                case 121: count = 73; break;
                case 122: count = 178; break;
                case 123: count = 226; break;
                case 124: count = 227; break;
                case 125: count = 34; break;
                case 126: count = 14; break;
                case 127: count = 168; break;
                case 128: count = 116; break;
                case 129: count = 54; break;
                case 130: count = 109; break;
                case 131: count = 234; break;
                case 132: count = 254; break;
                case 133: count = 125; break;
                case 134: count = 217; break;
                case 135: count = 115; break;
                case 136: count = 83; break;
                case 137: count = 65; break;
                case 138: count = 205; break;
                case 139: count = 163; break;
                case 140: count = 144; break;
                case 141: count = 136; break;
                case 142: count = 143; break;
                case 143: count = 228; break;
                case 144: count = 194; break;
                case 145: count = 86; break;
                case 146: count = 57; break;
                case 147: count = 78; break;
                case 148: count = 244; break;
                case 149: count = 192; break;
                case 150: count = 252; break;
                case 151: count = 221; break;
                case 152: count = 35; break;
                case 153: count = 110; break;
                case 154: count = 161; break;
                case 155: count = 187; break;
                case 156: count = 26; break;
                case 157: count = 162; break;
                case 158: count = 186; break;
                case 159: count = 219; break;
                case 160: count = 179; break;
                case 161: count = 176; break;
                case 162: count = 182; break;
                case 163: count = 149; break;
                case 164: count = 247; break;
                case 165: count = 198; break;
                case 166: count = 118; break;
                case 167: count = 80; break;
                case 168: count = 166; break;
                case 169: count = 4; break;
                case 170: count = 132; break;
                case 171: count = 222; break;
                case 172: count = 47; break;
                case 173: count = 213; break;
                case 174: count = 253; break;
                case 175: count = 37; break;
                case 176: count = 251; break;
                case 177: count = 120; break;
                case 178: count = 243; break;
                case 179: count = 106; break;
                case 180: count = 193; break;
                case 181: count = 95; break;
                case 182: count = 250; break;
                case 183: count = 50; break;
                case 184: count = 150; break;
                case 185: count = 8; break;
                case 186: count = 201; break;
                case 187: count = 79; break;
                case 188: count = 242; break;
                case 189: count = 233; break;
                case 190: count = 30; break;
                case 191: count = 46; break;
                case 192: count = 51; break;
                case 193: count = 44; break;
                case 194: count = 237; break;
                case 195: count = 177; break;
                case 196: count = 101; break;
                case 197: count = 153; break;
                case 198: count = 175; break;
                case 199: count = 248; break;
                case 200: count = 100; break;
                case 201: count = 21; break;
                case 202: count = 224; break;
                case 203: count = 74; break;
                case 204: count = 214; break;
                case 205: count = 48; break;
                case 206: count = 19; break;
                case 207: count = 152; break;
                case 208: count = 191; break;
                case 209: count = 92; break;
                case 210: count = 157; break;
                case 211: count = 69; break;
                case 212: count = 43; break;
                case 213: count = 133; break;
                case 214: count = 188; break;
                case 215: count = 181; break;
                case 216: count = 190; break;
                case 217: count = 172; break;
                case 218: count = 164; break;
                case 219: count = 141; break;
                case 220: count = 212; break;
                case 221: count = 146; break;
                case 222: count = 239; break;
                case 223: count = 113; break;
                case 224: count = 235; break;
                case 225: count = 238; break;
                case 226: count = 211; break;
                case 227: count = 154; break;
                case 228: count = 119; break;
                case 229: count = 66; break;
                case 230: count = 200; break;
                case 231: count = 108; break;
                case 232: count = 84; break;
                case 233: count = 31; break;
                case 234: count = 18; break;
                case 235: count = 82; break;
                case 236: count = 88; break;
                case 237: count = 67; break;
                case 238: count = 139; break;
                case 239: count = 170; break;
                case 240: count = 55; break;
                case 241: count = 27; break;
                case 242: count = 236; break;
                case 243: count = 207; break;
                case 244: count = 41; break;
                case 245: count = 249; break;
                case 246: count = 71; break;
                case 247: count = 159; break;
                case 248: count = 114; break;
                case 249: count = 208; break;
                case 250: count = 241; break;
                case 251: count = 218; break;
                case 252: count = 196; break;
                case 253: count = 126; break;
                case 254: count = 223; break;
                default: count = 156; break;
            }
            // The starting keys come from i ^ ih: xs from its low byte and xi from its second
            // byte, each reduced by count modulo 256. For a low byte of 10 and a count of 32, xs
            // is 10 - 32 + 256 = 234.
            int md = i ^ ih;
            int xs = (md & 0xFF) - count;
            if (xs < 0) xs += 0xFF + 1;
            int xi = ((md & 0xFFFF) >>> 8) - count;
            if (xi < 0) xi += 0xFF + 1;
            // Even positions use xs and odd positions use xi. After each character, its key is
            // rotated right by 3 within 8 bits and XORed with the decoded character, so 0x01
            // rotates to 0x20. Since each key depends on earlier output, decoding must run from
            // index 0 in order.
            for (int j = 0; j < chars.length; j++) {
                if (j % 2 == 0) {
                    chars[j] = (char) (chars[j] ^ xs);
                    xs = ((xs >>> 3 | xs << 5) ^ chars[j]) & 0xFF;
                }
                else  {
                    chars[j] = (char) (chars[j] ^ xi);
                    xi = ((xi >>> 3 | xi << 5) ^ chars[j]) & 0xFF;
                }
            }
            // Interned and cached, so repeated calls for the same index return the same instance.
            decodedStrings[my] = new String(chars).intern();
        }
        return decodedStrings[my];
    }

    /**
     * The cast to T is erased, and T is inferred as an unchecked type at the call site. This lets
     * checked throwables leave methods that declare none. The RuntimeException return type exists
     * only so callers can write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
