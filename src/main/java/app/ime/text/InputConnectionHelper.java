/*
 * Bundles several unrelated helpers behind one class whose two untyped fields, context and holder,
 * take a different role depending on the constructor, and every method casts them to the types it
 * expects, so a method works only on an instance built with matching objects. The text-editing
 * methods read the current EditorInfo from the input method service in context, refuse password
 * fields, and edit through the InputConnection kept in the InputConnectionHolder in holder. Other
 * methods check number matches in a string against a money-token inventory, forward action-mode
 * callbacks, post result events, parse SVG-style path data into a growable float buffer and handle
 * a WebSocket upgrade response.
 */
package app.ime.text;

import android.content.Context;
import android.graphics.Insets;
import android.inputmethodservice.InputMethodService;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.prirofen.android.ime.VImeInputMethodService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.WeakHashMap;

import app.asr.BaseMarker;
import app.asr.Marker;
import app.asr.TerminalSignal;
import app.capture.CaptureConfig;
import app.collections.CollectionUtils;
import app.compat.EditMode;
import app.compat.ViewAnimator;
import app.compat.ViewGroupHelper;
import app.concurrent.BridgeTask;
import app.events.ResultEvent;
import app.host.ContentBridge;
import com.prirofen.android.ime.connection.InputConnectionHolder;
import app.ime.connection.EditResult;
import app.ime.connection.TextSnapshot;
import app.lexicon.UserTermDao;
import app.lanvevel.BridgeCommand;
import app.navigation.NoteUiUtils;
import app.net.HttpResponse;
import app.net.NetCallback;
import app.net.call.ExchangeStreams;
import app.net.call.NetCall;
import app.net.util.HexDigits;
import app.platform.MainThreadExecutor;
import app.rewrite.ChineseNumeralNormalizer;
import app.rewrite.CompactMatch;
import app.rewrite.MoneyToken;
import app.rewrite.MoneyTokenInventory;
import app.rime.runtime.RimeRuntime;
import okhttp3.internal.ws.WebSocketExtensions;
import app.socket.SocketSession;
import app.text.range.CodePointRange;
import app.text.util.StringMatchers;
import strings.StringUtils;
import app.util.errors.CancelException;

/**
 * Implements NetCallback so that an instance whose context is a SocketSession can serve as the
 * callback of the upgrade call; onFailure and onResponse cast context to SocketSession and
 * onResponse casts holder to UserTermDao.
 */
public final class InputConnectionHelper implements NetCallback {
    /**
     * Set by every constructor: the action-mode constructor uses 0 and the money-check constructor
     * uses 6. The int constructor allocates the path buffer only for 4, and toString prints insets
     * bounds only for 5.
     */
    public final int kind;
    /**
     * First collaborator, never type-checked when stored; the methods read it as the input method
     * service, the text under inspection, the Rime runtime, the content bridge, the socket session
     * or the lower insets, depending on the method.
     */
    public Object context;
    /**
     * Second collaborator; read as the connection holder, the money-token inventory, the
     * action-mode owner, the main-thread executor, the user-term DAO, the upper insets or the
     * float argument buffer. parsePathData replaces the buffer with a larger array when it fills
     * up.
     */
    public Object holder;

    /**
     * Stores both objects as given; a type mismatch surfaces only when a method later casts them.
     */
    public InputConnectionHelper(Object context, int kind, Object holder) {
        this.kind = kind;
        this.context = context;
        this.holder = holder;
    }

    /**
     * For kind 4 holder becomes a 64-slot float buffer, which parsePathData fills with the numbers
     * of each command; every other kind leaves context and holder null.
     */
    public InputConnectionHelper(int kind) {
        this.kind = kind;

        switch (kind) {
            case 4:
                float[] fArr = new float[64];
                this.holder = fArr;
                break;
            default:
                break;
        }
    }

    /**
     * Kind 6: the text goes into context and the token inventory into holder, the pair that
     * isFollowedBySentenceEnd and isMatchAllowed read.
     */
    public InputConnectionHelper(String str, MoneyTokenInventory moneyTokenInventory) {
        int i = 6;
        this.kind = i;

        D3.l_2.f(str, "text");
        this.context = str;
        this.holder = moneyTokenInventory;
    }

    /**
     * Kind 0: the owner goes into holder and the runtime into context, the opposite of the
     * parameter order, which matches the casts in finishActionModeSession and
     * prepareActionModeMenu.
     */
    public InputConnectionHelper(ActionModeOwner actionModeOwner, RimeRuntime rimeRuntime) {
        int i = 0;
        this.kind = i;

        this.holder = actionModeOwner;
        this.context = rimeRuntime;
    }

    /**
     * Returns Marker.primary for a password field without touching the connection,
     * Marker.secondary when commitText reports success, and Marker.tertiary when there is no
     * connection or the commit returns false. With no EditorInfo the password test is skipped and
     * the commit is still attempted. A new cursor position of 1 puts the cursor right after the
     * committed text.
     */
    public final BaseMarker commitTextIfAllowed(String str) {
        D3.l_2.f(str, "text");
        InputMethodService inputMethodService = (VImeInputMethodService) this.context;
        EditorInfo currentInputEditorInfo = inputMethodService.getCurrentInputEditorInfo();
        boolean z = false;
        if (currentInputEditorInfo != null) {
            int i = 1;
            int i2 = currentInputEditorInfo.inputType;
            // Following Android's InputType layout, the low four bits give the input class and the
            // 0xff0 bits give the variation: class 1 (text) with variation 128, 224 or 144, or
            // class 2 (number) with variation 16, marks the password kinds.
            int i3 = i2 & 15;
            int i4 = i2 & 4080;
            // Password and numeric password fields never receive committed text
            if ((i3 == i && (i4 == 128 || i4 == 224 || i4 == 144)) || (i3 == 2 && i4 == 16)) {
                return Marker.primary;
            }
        }
        InputConnection inputConnection = ((InputConnectionHolder) this.holder).connection;
        // The ternary turns a missing connection into false, so it reports the same Marker as a
        // refused commit.
        return (inputConnection != null ? inputConnection.commitText(str, 1) : z) ? Marker.secondary : Marker.tertiary;
    }

    /**
     * Returns null when no editor is attached or the field is a password field; otherwise it
     * returns the holder's current snapshot. The CaptureConfig is built only to read its
     * passwordField flag.
     */
    public final TextSnapshot getSelectionState() {
        InputMethodService inputMethodService = (VImeInputMethodService) this.context;
        if (inputMethodService.getCurrentInputEditorInfo() == null) {
            return null;
        }
        EditorInfo currentInputEditorInfo = inputMethodService.getCurrentInputEditorInfo();
        CaptureConfig captureConfig;
        if (currentInputEditorInfo == null) {
            captureConfig = new CaptureConfig("", 0, 0, false);
        } else {
            String str = currentInputEditorInfo.packageName;
            if (str == null) {
                str = "";
            }
            int i = currentInputEditorInfo.inputType;
            int i2 = currentInputEditorInfo.imeOptions;
            int i3 = 1;
            int i4 = i & 15;
            int i5 = i & 4080;
            // The condition is the negation of the password test used in commitTextIfAllowed, so
            // i3 stays 1 only for those same class and variation pairs.
            if ((i4 != i3 || (i5 != 128 && i5 != 224 && i5 != 144)) && (i4 != 2 || i5 != 16)) {
                i3 = 0;
            }
            captureConfig = new CaptureConfig(str, i, i2, i3 != 0);
        }
        if (captureConfig.passwordField) {
            return null;
        }
        return ((InputConnectionHolder) this.holder).getSnapshot();
    }

    /**
     * A negative limit throws IllegalArgumentException, a missing connection gives null, and 0
     * gives "" without querying the editor. Otherwise up to maxChars characters after the cursor
     * are fetched with flags 0, so styling is not requested. The reply is passed through
     * StringUtils.truncate with the same limit.
     */
    public final String getTextAfterCursorTrimmed(int maxChars) {
        InputConnectionHolder connectionHolder = (InputConnectionHolder) this.holder;
        String str2 = null;
        if (maxChars < 0) {
            throw new IllegalArgumentException("maxChars must be non-negative");
        }
        InputConnection inputConnection = connectionHolder.connection;
        if (inputConnection == null) {
            return null;
        }
        if (maxChars == 0) {
            return "";
        }
        try {
            CharSequence after = inputConnection.getTextAfterCursor(maxChars, 0);
            if (after == null || (str2 = after.toString()) == null) {
                return null;
            }
            return StringUtils.truncate(str2, maxChars);
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Accepts a match only when, after its range.e, at most two spaces or tabs lead to a character
     * in personCounterSet and the character after that does not pass isAsciiWordChar. Example:
     * with range.e at 4 and spaces at 5, 6 and 7, the third space raises the count to 3 and the
     * method returns false. When the counter is the last character of the text, charAtOrNull
     * yields null and the match is accepted.
     */
    public final boolean isFollowedBySentenceEnd(CompactMatch cm) {
        ChineseNumeralNormalizer chineseNumeralNormalizer = ChineseNumeralNormalizer.INSTANCE;
        String str = (String) this.context;
        // Scanning begins one past range.e.
        int i2 = cm.range.e + 1;
        int spaceCount = 0;
        // At most two spaces may separate the match from the following character
        while (ChineseNumeralNormalizer.isSpaceOrTab(StringUtils.charAtOrNull(i2, str))) {
            if (++spaceCount > 2) {
                return false;
            }
            i2++;
        }
        if (!CollectionUtils.contains((Iterable) ChineseNumeralNormalizer.personCounterSet, StringUtils.charAtOrNull(i2, str))) {
            return false;
        }
        Character charAtOrNull = StringUtils.charAtOrNull(i2 + 1, str);
        boolean isAsciiWord = charAtOrNull != null && ChineseNumeralNormalizer.isAsciiWordChar(charAtOrNull);
        return !isAsciiWord;
    }

    /**
     * Returns true as soon as any context makes the numeric match acceptable: a money token
     * overlapping it, a counter after it (possibly after one line break), a yuan-unit word before
     * it (possibly behind a percent word), or an emptyCharSet character followed by a number and a
     * counter. If none applies it returns false. The binary search needs the inventory's tokens
     * ordered by range.d.
     */
    public final boolean isMatchAllowed(CompactMatch compactMatch) {
        D3.l_2.f(compactMatch, "match");
        MoneyTokenInventory moneyTokenInventory = (MoneyTokenInventory) this.holder;
        I3.e_2 intRange = compactMatch.range;
        ArrayList<MoneyToken> arrayList = moneyTokenInventory.tokens;
        int size = arrayList.size();
        int i = intRange.e;
        int i2 = i + 1;
        int i3 = 0;
        // Binary search for the first token that starts after the match
        while (i3 < size) {
            // The unsigned shift halves the sum without an int overflow turning it negative.
            int i4 = (i3 + size) >>> 1;
            if (((MoneyToken) arrayList.get(i4)).range.d < i2) {
                i3 = i4 + 1;
            } else {
                size = i4;
            }
        }
        // i3 ends at the first token whose range.d is at least the match's range.e + 1, so i5 is
        // the last token below that. Example: tokens with d values 0, 10 and 20 and a match with d
        // 11 and e 12 give i3 = 2 and i5 = 1; if token 1 has e 14, then 14 >= 11 and the match
        // counts as overlapping.
        int i5 = i3 - 1;
        MoneyToken moneyToken = (MoneyToken) CollectionUtils.getOrNull(i5, arrayList);
        int i6 = intRange.d;
        if (moneyToken != null) {
            I3.e_2 intRange2 = moneyToken.range;
            if (intRange2 != null && intRange2.e >= i6) {
                return true;
            }
        }
        MoneyToken moneyToken2 = (MoneyToken) CollectionUtils.getOrNull(i3, arrayList);
        if (moneyToken2 != null) {
            I3.e_2 intRange3 = moneyToken2.range;
            if (intRange3 != null && intRange3.d <= i) {
                return true;
            }
        }
        // i7 is the first index after the match; findCounterEnd is tried at the first non-space
        // position from there, and any non-null result accepts the match.
        int i7 = i + 1;
        ChineseNumeralNormalizer chineseNumeralNormalizer = ChineseNumeralNormalizer.INSTANCE;
        String str = (String) this.context;
        if (ChineseNumeralNormalizer.findCounterEnd(str, ChineseNumeralNormalizer.skipSpacesForward(str, i7)) != null) {
            return true;
        }
        // A single line break may sit between the match and the counter. Example: with range.e 5,
        // a '\r' at 6 and a '\n' at 7 the search resumes at 8, while a lone '\n' at 6 resumes at
        // 7.
        Character charAtOrNull = StringUtils.charAtOrNull(i7, str);
        if (charAtOrNull != null && (charAtOrNull.charValue() == '\n' || charAtOrNull.charValue() == '\r')) {
            char charValue = charAtOrNull.charValue();
            // Skip the line break, treating "\r\n" as one
            int intValue = (charValue == '\r' && D3.l_2.a((Object) StringUtils.charAtOrNull(i + 2, str), (Object) '\n')) ? i + 3 : i + 2;
            if (ChineseNumeralNormalizer.findCounterEnd(str, ChineseNumeralNormalizer.skipSpacesForward(str, intValue)) != null) {
                return true;
            }
        }
        // Moves i6 from the match's range.d leftwards over spaces and tabs so that the word
        // lookups below see the text just before the number.
        while (i6 > 0 && ChineseNumeralNormalizer.isSpaceOrTab(StringUtils.charAtOrNull(i6 - 1, str))) {
            i6--;
        }
        // When a percentUnitList word ends at i6, the number findWordStartBefore returns is
        // subtracted from i6 and further spaces are skipped. The yuan check below then looks in
        // front of that word, e.g. a result of 2 moves i6 two characters left.
        Number findWordStartBefore = ChineseNumeralNormalizer.findWordStartBefore(str, i6, ChineseNumeralNormalizer.percentUnitList);
        if (findWordStartBefore != null) {
            i6 -= findWordStartBefore.intValue();
            while (i6 > 0 && ChineseNumeralNormalizer.isSpaceOrTab(StringUtils.charAtOrNull(i6 - 1, str))) {
                i6--;
            }
        }
        if (ChineseNumeralNormalizer.findWordStartBefore(str, i6, ChineseNumeralNormalizer.yuanUnitList) != null) {
            return true;
        }
        // Last rule: after the match, skip spaces, require a character from emptyCharSet, skip
        // spaces again, allow one '-', then read a number and require a counter after it.
        int skipSpacesForward = ChineseNumeralNormalizer.skipSpacesForward(str, i7);
        Character charAtOrNull2 = StringUtils.charAtOrNull(skipSpacesForward, str);
        if (CollectionUtils.contains((Iterable) ChineseNumeralNormalizer.emptyCharSet, charAtOrNull2)) {
            int skipSpacesForward2 = ChineseNumeralNormalizer.skipSpacesForward(str, skipSpacesForward + 1);
            Character charAtOrNull3 = StringUtils.charAtOrNull(skipSpacesForward2, str);
            int numberEnd;
            if (charAtOrNull3 == null || charAtOrNull3.charValue() != '-') {
                numberEnd = skipSpacesForward2;
            } else {
                numberEnd = skipSpacesForward2 + 1;
            }
            Character charAtOrNull4 = StringUtils.charAtOrNull(numberEnd, str);
            if (charAtOrNull4 != null) {
                char charValue3 = charAtOrNull4.charValue();
                boolean isNumber = false;
                // Character.isDigit runs form the integer part; a '.' must be followed by at least
                // one more digit. Example: "12.5" leaves numberEnd just past the 5 with isNumber
                // true, while "12." followed by a letter sets isNumber to false.
                if (Character.isDigit(charValue3)) {
                    while (true) {
                        Character charAtOrNull5 = StringUtils.charAtOrNull(numberEnd, str);
                        if (charAtOrNull5 == null || !Character.isDigit(charAtOrNull5.charValue())) {
                            break;
                        }
                        numberEnd++;
                    }
                    isNumber = true;
                    Character charAtOrNull6 = StringUtils.charAtOrNull(numberEnd, str);
                    if (charAtOrNull6 != null && charAtOrNull6.charValue() == '.') {
                        numberEnd++;
                        Character charAtOrNull7 = StringUtils.charAtOrNull(numberEnd, str);
                        if (charAtOrNull7 != null && Character.isDigit(charAtOrNull7.charValue())) {
                            while (true) {
                                Character charAtOrNull8 = StringUtils.charAtOrNull(numberEnd, str);
                                if (charAtOrNull8 == null || !Character.isDigit(charAtOrNull8.charValue())) {
                                    break;
                                }
                                numberEnd++;
                            }
                        } else {
                            // A decimal point must be followed by a digit
                            isNumber = false;
                        }
                    }
                } else if (StringUtils.containsChar("负零一二两三四五六七八九十百千万亿点", charValue3)) {
                    // Chinese numerals, including the signs for negative and decimal point, are
                    // read as one run; a run of up to 16 such characters ends with isNumber true,
                    // and a 17th character stops the loop with isNumber still false.
                    int numeralCount = 0;
                    while (true) {
                        Character charAtOrNull9 = StringUtils.charAtOrNull(numberEnd, str);
                        if (charAtOrNull9 == null || !StringUtils.containsChar("负零一二两三四五六七八九十百千万亿点", charAtOrNull9)) {
                            isNumber = true;
                            break;
                        }
                        // Numerals longer than this are not treated as an amount
                        if (++numeralCount > 16) {
                            break;
                        }
                        numberEnd++;
                    }
                }
                // The check against skipSpacesForward2 requires the scan to have moved past at
                // least one character before a counter is looked up after the number.
                if (isNumber && numberEnd != skipSpacesForward2
                        && ChineseNumeralNormalizer.findCounterEnd(str, ChineseNumeralNormalizer.skipSpacesForward(str, numberEnd)) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tears an action mode down in a fixed order: the callback's onDestroyActionMode gets the
     * runtime's wrapper for the handle, then any pending hide is cancelled, the fade view fades to
     * alpha 0, activeMode is cleared, the container is cleared and the owner is reset.
     */
    public final void finishActionModeSession(k.a_2 actionModeHandle) {
        RimeRuntime rimeRuntime = (RimeRuntime) this.context;
        k.e_2 orCreateMenuWrapper = rimeRuntime.getActionModeWrapper(actionModeHandle);
        ((ActionMode.Callback) rimeRuntime.primary).onDestroyActionMode(orCreateMenuWrapper);
        ActionModeOwner actionModeOwner = (ActionModeOwner) this.holder;
        // hideRunnable is removed from the decor view only when a hide is pending, so a later run
        // cannot hide the next mode.
        if (actionModeOwner.pendingHide != null) {
            actionModeOwner.window.getDecorView().removeCallbacks(actionModeOwner.hideRunnable);
        }
        if (actionModeOwner.fadeView != null) {
            // A running fade is cancelled before the new fade-out starts, so two animations never
            // drive the same view's alpha; the new animation is kept in fadeAnimation so that the
            // next call can cancel it in turn.
            ViewAnimator viewAnimator = actionModeOwner.fadeAnimation;
            if (viewAnimator != null) {
                viewAnimator.cancel();
            }
            ViewAnimator animateFade = EditMode.animate(actionModeOwner.fadeView);
            animateFade.setAlpha(0.0f);
            actionModeOwner.fadeAnimation = animateFade;
            FadeAnimationListener fadeAnimationListener = new FadeAnimationListener(2, this);
            animateFade.setListener(fadeAnimationListener);
        }
        actionModeOwner.activeMode = null;
        ViewGroup viewGroup = actionModeOwner.container;
        WeakHashMap weakHashMap = EditMode.transitionTags;
        ViewGroupHelper.clearGroup(viewGroup);
        actionModeOwner.reset();
    }

    /**
     * The container is cleared before the callback prepares the menu. Menus are cached per menu
     * model in the runtime's fourth map: the first call creates one with the runtime's secondary
     * object as the Context, and later calls for the same model reuse it. The callback's
     * onPrepareActionMode result is returned unchanged.
     */
    public final boolean prepareActionModeMenu(k.a_2 actionModeHandle, l.l_2 menuModel) {
        ActionModeOwner actionModeOwner = (ActionModeOwner) this.holder;
        ViewGroup viewGroup = actionModeOwner.container;
        WeakHashMap weakHashMap = EditMode.transitionTags;
        ViewGroupHelper.clearGroup(viewGroup);
        RimeRuntime rimeRuntime = (RimeRuntime) this.context;
        k.e_2 orCreateMenuWrapper = rimeRuntime.getActionModeWrapper(actionModeHandle);
        q.K_2 menuMap = (q.K_2) rimeRuntime.fourth;
        Menu menu = (Menu) menuMap.get(menuModel);
        if (menu == null) {
            menu = new l.A_2((Context) rimeRuntime.secondary, menuModel);
            menuMap.put(menuModel, menu);
        }
        return ((ActionMode.Callback) rimeRuntime.primary).onPrepareActionMode(orCreateMenuWrapper, menu);
    }

    /**
     * Both branches hand work to the executor instead of running it inline: code 0 sends the
     * payload in a BridgeTask with the value 6, and any other code becomes a BridgeCommand
     * carrying that code.
     */
    public final void dispatchResultEvent(ResultEvent resultEvent) {
        int code = resultEvent.code;
        MainThreadExecutor mainThreadExecutor = (MainThreadExecutor) this.holder;
        ContentBridge contentBridge = (ContentBridge) this.context;
        if (code == 0) {
            mainThreadExecutor.execute(new BridgeTask(contentBridge, 6, resultEvent.payload));
        } else {
            mainThreadExecutor.execute(new BridgeCommand(contentBridge, code));
        }
    }

    /**
     * Parses SVG-style path data and appends nodes to the list. After trimming, it repeatedly
     * finds a command letter, reads the numbers that follow into the float buffer in holder, and
     * emits one node per complete group of arguments for that command. Leftover numbers that do
     * not fill a group are dropped, and an unrecognised letter throws IllegalArgumentException.
     * The instance must hold a float array in holder, as the kind 4 constructor sets up.
     */
    public final void parsePathData(String pathData, ArrayList nodes) {
        int end = pathData.length();
        int start;
        // Trim leading and trailing whitespace
        for (start = 0; start < end && D3.l_2.g(pathData.charAt(start), 32) <= 0; start++) {
        }
        for (; end > start && D3.l_2.g(pathData.charAt(end - 1), 32) <= 0; end--) {
        }
        int count = 0;
        while (start < end) {
            int index;
            char command;
            // Find the next command letter; 'e' belongs to exponents, not to commands
            while (true) {
                index = start + 1;
                command = pathData.charAt(start);
                // OR-ing with 0x20 lowercases an ASCII letter, and the product is at most 0
                // exactly when the result lies between 'a' (97) and 'z' (122). Example: 'M'
                // becomes 'm' (109), giving (109 - 122) * (109 - 97) = -156, which is a command.
                // '5' (53) gives (-69) * (-44) = 3036, which is skipped.
                int lower = command | 0x20;
                if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                    break;
                }
                // Running out of text without a letter sets command to '\0', and the outer loop
                // then moves start to the end and stops.
                if (index >= end) {
                    command = '\0';
                    break;
                }
                start = index;
            }
            if (command != '\0') {
                // 'z' and 'Z' take no numbers, so parsing is skipped for them and count is not
                // reset.
                if ((command | 0x20) != 122) {
                    count = 0;
                    // Per number: skip whitespace, parse one value, store it, skip commas, then
                    // stop at the end or after a failed parse. A letter fails to parse without
                    // moving index, so the next command starts exactly at that letter. Example: in
                    // "L1,2M" the parse at 'M' yields NaN and index stays on 'M'.
                    while (true) {
                        if (index < end && D3.l_2.g(pathData.charAt(index), 32) <= 0) {
                            index++;
                            continue;
                        }
                        // Upper 32 bits: index after the number; lower 32 bits: the float's bits, NaN if there is none
                        long result;
                        parse:
                        {
                            if (index == end) {
                                // The packed result holds the position after the number in the
                                // high 32 bits and the float's raw bits in the low 32. Example:
                                // position 7 and value 1.5 pack as (7L << 32) |
                                // floatToRawIntBits(1.5f).
                                result = (long) index << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                break parse;
                            }
                            char c = pathData.charAt(index);
                            boolean negative = c == '-';
                            int digitsStart;
                            if (negative) {
                                digitsStart = index + 1;
                                if (digitsStart == end) {
                                    result = (long) digitsStart << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                    break parse;
                                }
                                c = pathData.charAt(digitsStart);
                                // Casting c - 48 to char makes characters below '0' wrap to large
                                // values, so the single comparison rejects every non-digit; a '-'
                                // not followed by a digit or '.' yields NaN just after the minus
                                // sign.
                                if ((char) (c - 48) >= '\n' && c != '.') {
                                    result = (long) digitsStart << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                    break parse;
                                }
                            } else {
                                digitsStart = index;
                            }
                            int length = pathData.length();
                            long signBits = 0L;
                            int intEnd = digitsStart;
                            long mantissa = 0L;
                            // Integer digits accumulate into the long mantissa. Positions past the
                            // trimmed end read as '\0', which is not a digit, so the loop stops
                            // there too.
                            while (intEnd != end) {
                                int digit = c - 48;
                                if ((char) digit >= '\n') {
                                    break;
                                }
                                mantissa = mantissa * 10L + digit;
                                c = ++intEnd < length ? pathData.charAt(intEnd) : '\0';
                            }
                            int digitCount = intEnd - digitsStart;
                            int fracStart;
                            int fracEnd;
                            int exponent;
                            if (intEnd != end && c == '.') {
                                fracStart = intEnd + 1;
                                fracEnd = fracStart;
                                // Consume four fraction digits at once while they are all digits
                                while (end - fracEnd >= 4) {
                                    // Four characters are packed into one long, one per 16-bit
                                    // lane with the first character in the lowest lane.
                                    long chunk = pathData.charAt(fracEnd) | (long) pathData.charAt(fracEnd + 1) << 16
                                            | (long) pathData.charAt(fracEnd + 2) << 32 | (long) pathData.charAt(fracEnd + 3) << 48;
                                    long offset = chunk - 13511005043687472L;
                                    int fourDigits;
                                    // A non-zero masked test marks the four characters as not all
                                    // digits; -1 then ends the fast loop, and the per-digit loop
                                    // below handles the remaining digits.
                                    if (((chunk + 19703549022044230L | offset) & ~0x7f007f007f007fL) != 0L) {
                                        fourDigits = -1;
                                    } else {
                                        // The lanes are folded into a single value, which is
                                        // appended as mantissa * 10000 + fourDigits.
                                        fourDigits = (int) (offset * 281475406208040961L >>> 48);
                                    }
                                    if (fourDigits < 0) {
                                        break;
                                    }
                                    mantissa = mantissa * 10000L + fourDigits;
                                    fracEnd += 4;
                                }
                                char fracChar = fracEnd < length ? pathData.charAt(fracEnd) : '\0';
                                while (fracEnd != end) {
                                    int digit = fracChar - 48;
                                    if ((char) digit >= '\n') {
                                        break;
                                    }
                                    mantissa = mantissa * 10L + digit;
                                    fracChar = ++fracEnd < length ? pathData.charAt(fracEnd) : '\0';
                                }
                                // The exponent becomes minus the number of fraction digits, and
                                // digitCount grows by the same amount. Example: "12.345" gives
                                // mantissa 12345, exponent -3 and digitCount 5.
                                exponent = fracStart - fracEnd;
                                digitCount -= exponent;
                                c = fracChar;
                            } else {
                                fracStart = intEnd;
                                fracEnd = fracStart;
                                exponent = 0;
                            }
                            // No digits on either side of the point, as in "." or "-.", yields NaN
                            // positioned after the point.
                            if (digitCount == 0) {
                                result = (long) fracEnd << 32 | Float.floatToRawIntBits(Float.NaN) & 0xffffffffL;
                                break parse;
                            }
                            int numberEnd;
                            int exponentValue;
                            // An 'e' or 'E', an optional sign and digits form the exponent; the
                            // value stops growing once it reaches 1024, so very long exponents
                            // cannot overflow the int. A bare "1e" still consumes the 'e' and adds
                            // 0.
                            if ((c | 0x20) == 101) {
                                numberEnd = fracEnd + 1;
                                char signChar = numberEnd < length ? pathData.charAt(numberEnd) : '\0';
                                boolean negativeExponent = signChar == '-';
                                if (negativeExponent || signChar == '+') {
                                    numberEnd = fracEnd + 2;
                                }
                                int expChar = numberEnd < length ? pathData.charAt(numberEnd) : 0;
                                exponentValue = 0;
                                while (numberEnd != end) {
                                    expChar -= 48;
                                    if ((char) expChar >= '\n') {
                                        break;
                                    }
                                    if (exponentValue < 1024) {
                                        exponentValue = exponentValue * 10 + expChar;
                                    }
                                    expChar = ++numberEnd < length ? pathData.charAt(numberEnd) : 0;
                                }
                                if (negativeExponent) {
                                    exponentValue = -exponentValue;
                                }
                                exponent += exponentValue;
                            } else {
                                numberEnd = fracEnd;
                                exponentValue = 0;
                            }
                            // More than 19 digits may have made the long accumulation wrap, so
                            // leading zeros, which are not significant, are discounted first.
                            boolean truncated = false;
                            if (digitCount > 19) {
                                // Leading zeros are not significant digits
                                char zeroChar = pathData.charAt(digitsStart);
                                int zeroPos = digitsStart;
                                while (numberEnd != end && (zeroChar == '0' || zeroChar == '.')) {
                                    if (zeroChar == '0') {
                                        digitCount--;
                                    }
                                    zeroChar = ++zeroPos < length ? pathData.charAt(zeroPos) : '\0';
                                }
                                if (digitCount > 19) {
                                    // Keep only the first 19 significant digits and move the rest into the exponent
                                    char digitChar = pathData.charAt(digitsStart);
                                    int digitPos = digitsStart;
                                    mantissa = 0L;
                                    // The mantissa is rebuilt from the integer digits, then the
                                    // fraction digits, until it reaches 10^18, and the skipped
                                    // digits move into the exponent. Example: with 25 integer
                                    // digits starting with a nonzero digit the loop stops after 19
                                    // digits, giving exponent = 25 - 19 + exponentValue = 6 +
                                    // exponentValue.
                                    while (digitPos != intEnd && Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                        mantissa = mantissa * 10L + (digitChar - 48);
                                        digitChar = ++digitPos < length ? pathData.charAt(digitPos) : '\0';
                                    }
                                    if (Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                        exponent = intEnd - digitPos + exponentValue;
                                    } else {
                                        char fracDigitChar = pathData.charAt(fracStart);
                                        int fracPos = fracStart;
                                        while (fracPos != fracEnd && Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                            mantissa = mantissa * 10L + (fracDigitChar - 48);
                                            fracDigitChar = ++fracPos < length ? pathData.charAt(fracPos) : '\0';
                                        }
                                        exponent = fracStart - fracPos + exponentValue;
                                    }
                                    truncated = true;
                                }
                            }
                            // Takes the fast path only for an exponent from -10 to 10, a mantissa
                            // of at most 16777216 and no truncation: one float multiply or divide
                            // by the powersOfTen entry for the exponent. Example: "12.5" gives
                            // mantissa 125 and exponent -1 and is divided by powersOfTen[1]; the
                            // sign is applied afterwards.
                            if (-10 <= exponent && exponent < 11 && !truncated && Long.compareUnsigned(mantissa, 16777216L) <= 0) {
                                // Exact in float: scale by a power of ten directly
                                float floatValue = mantissa;
                                float[] powersOfTen = q0.b_2.a;
                                float scaled;
                                if (exponent < 0) {
                                    scaled = floatValue / powersOfTen[-exponent];
                                } else {
                                    scaled = floatValue * powersOfTen[exponent];
                                }
                                if (negative) {
                                    scaled = -scaled;
                                }
                                result = (long) numberEnd << 32 | Float.floatToRawIntBits(scaled) & 0xffffffffL;
                            } else if (mantissa != 0L) {
                                // For exponents from -126 to 127, the normalised mantissa is
                                // multiplied by the table entry at exponent + 325. The 128-bit
                                // product's high half is assembled from four 32-bit partial
                                // products, and a double's bits are built from it and then
                                // narrowed to float.
                                if (-126 <= exponent && exponent < 128) {
                                    // Multiply by the 64-bit power of ten and round to a double
                                    long power = q0.b_2.b[exponent + 325];
                                    int leadingZeros = Long.numberOfLeadingZeros(mantissa);
                                    long normalized = mantissa << leadingZeros;
                                    long normalizedLow = normalized & 0xffffffffL;
                                    long normalizedHigh = normalized >>> 32;
                                    long powerLow = power & 0xffffffffL;
                                    long powerHigh = power >>> 32;
                                    long cross = powerHigh * normalizedLow;
                                    long product = normalizedHigh * powerHigh
                                            + (normalizedHigh * powerLow + (normalizedLow * powerLow >>> 32) + (cross & 0xffffffffL) >>> 32)
                                            + (cross >>> 32);
                                    // The top bit of the product decides whether the significand
                                    // is shifted by 9 or 10 bits, and shift records the matching
                                    // exponent adjustment.
                                    int upperBit = (int) (product >>> 63);
                                    long significand = product >>> upperBit + 9;
                                    int shift = leadingZeros + (upperBit ^ 1);
                                    long lowBits = product & 0x1ffL;
                                    // When the nine discarded bits are all ones, or are all zero
                                    // while the significand's low two bits are 01, the rounding
                                    // cannot be settled here; those cases fall through to
                                    // Float.parseFloat on the substring.
                                    if (lowBits != 511L && (lowBits != 0L || (3L & significand) != 1L)) {
                                        long rounded = significand + 1L >>> 1;
                                        // A rounding carry that reaches this bound bumps the
                                        // exponent by one through shift-- and resets rounded to
                                        // the base value.
                                        if (rounded >= 9007199254740992L) {
                                            shift--;
                                            rounded = 4503599627370496L;
                                        }
                                        // Clearing bit 52 drops the leading bit, which the IEEE
                                        // 754 double format keeps implicit; a biased exponent
                                        // outside 1 to 2046 is not a normal double and goes to
                                        // Float.parseFloat instead.
                                        long fraction = ~0x10000000000000L & rounded;
                                        long biasedExponent = (exponent * 217706L >> 16) + 1024 + 63 - shift;
                                        if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                            long bits = fraction | biasedExponent << 52;
                                            if (negative) {
                                                signBits = Long.MIN_VALUE;
                                            }
                                            float parsed = (float) Double.longBitsToDouble(bits | signBits);
                                            result = (long) numberEnd << 32 | Float.floatToRawIntBits(parsed) & 0xffffffffL;
                                        } else {
                                            // index is still at a leading '-', so the substring
                                            // passed to Float.parseFloat includes the sign, while
                                            // the other paths apply negative on their own.
                                            String number = pathData.substring(index, numberEnd);
                                            D3.l_2.e(number, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                            result = (long) numberEnd << 32 | Float.floatToRawIntBits(Float.parseFloat(number)) & 0xffffffffL;
                                        }
                                    } else {
                                        String number = pathData.substring(index, numberEnd);
                                        D3.l_2.e(number, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                        result = (long) numberEnd << 32 | Float.floatToRawIntBits(Float.parseFloat(number)) & 0xffffffffL;
                                    }
                                } else {
                                    String number = pathData.substring(index, numberEnd);
                                    D3.l_2.e(number, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                    result = (long) numberEnd << 32 | Float.floatToRawIntBits(Float.parseFloat(number)) & 0xffffffffL;
                                }
                            } else {
                                // A zero mantissa gives a signed zero, so "-0" and "-0.0" produce
                                // -0.0f.
                                result = (long) numberEnd << 32 | Float.floatToRawIntBits(negative ? -0.0F : 0.0F) & 0xffffffffL;
                            }
                        }
                        // Unpacks the packed result: index moves past the number and value gets
                        // its float.
                        index = (int) (result >>> 32);
                        float value = Float.intBitsToFloat((int) (result & 0xffffffffL));
                        // Only parsed values are stored. Once count reaches the buffer size, the
                        // buffer is doubled into a new array stored back in holder; holder is
                        // re-read for each value, so the larger array is used from then on.
                        // Example: the 64th value grows the initial buffer to 128 slots.
                        if (!Float.isNaN(value)) {
                            float[] args = (float[]) this.holder;
                            args[count++] = value;
                            if (count >= args.length) {
                                System.arraycopy(args, 0, this.holder = new float[count * 2], 0, args.length);
                            }
                        }
                        // Any run of commas after a number is skipped; whitespace before the next
                        // number is skipped at the top of the loop.
                        for (; index < end && pathData.charAt(index) == ','; index++) {
                        }
                        if (index >= end || Float.isNaN(value)) {
                            break;
                        }
                    }
                }
                // args is re-read from holder because parsing may have replaced the buffer.
                start = index;
                float[] args = (float[]) this.holder;
                if (command == 'z' || command == 'Z') {
                    nodes.add(q0.j.c);
                } else if (command == 'm') {
                    // An incomplete trailing pair is dropped: with count 5, last is 3, so pairs
                    // start at 0 and 2 and the value at 4 is ignored.
                    int last = count - 2;
                    if (last >= 0) {
                        nodes.add(new q0.v_2(args[0], args[1]));
                        for (int k = 2; k <= last; k += 2) {
                            nodes.add(new q0.u_2(args[k], args[k + 1]));
                        }
                    }
                } else if (command == 'M') {
                    int last = count - 2;
                    if (last >= 0) {
                        nodes.add(new q0.n_2(args[0], args[1]));
                        for (int k = 2; k <= last; k += 2) {
                            nodes.add(new q0.m_2(args[k], args[k + 1]));
                        }
                    }
                } else if (command == 'l') {
                    int last = count - 2;
                    for (int k = 0; k <= last; k += 2) {
                        nodes.add(new q0.u_2(args[k], args[k + 1]));
                    }
                } else if (command == 'L') {
                    int last = count - 2;
                    for (int k = 0; k <= last; k += 2) {
                        nodes.add(new q0.m_2(args[k], args[k + 1]));
                    }
                } else if (command == 'h') {
                    int last = count - 1;
                    for (int k = 0; k <= last; k++) {
                        nodes.add(new q0.t_2(args[k]));
                    }
                } else if (command == 'H') {
                    int last = count - 1;
                    for (int k = 0; k <= last; k++) {
                        nodes.add(new q0.l_2(args[k]));
                    }
                } else if (command == 'v') {
                    int last = count - 1;
                    for (int k = 0; k <= last; k++) {
                        nodes.add(new q0.z_2(args[k]));
                    }
                } else if (command == 'V') {
                    int last = count - 1;
                    for (int k = 0; k <= last; k++) {
                        nodes.add(new q0.A_2(args[k]));
                    }
                } else if (command == 'c') {
                    // Curves take six values per node: with count 13, last is 7, so groups start
                    // at 0 and 6 and the thirteenth value is ignored.
                    int last = count - 6;
                    for (int k = 0; k <= last; k += 6) {
                        nodes.add(new q0.s_2(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]));
                    }
                } else if (command == 'C') {
                    int last = count - 6;
                    for (int k = 0; k <= last; k += 6) {
                        nodes.add(new q0.k_2(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5]));
                    }
                } else if (command == 's') {
                    int last = count - 4;
                    for (int k = 0; k <= last; k += 4) {
                        nodes.add(new q0.x_2(args[k], args[k + 1], args[k + 2], args[k + 3]));
                    }
                } else if (command == 'S') {
                    int last = count - 4;
                    for (int k = 0; k <= last; k += 4) {
                        nodes.add(new q0.p_2(args[k], args[k + 1], args[k + 2], args[k + 3]));
                    }
                } else if (command == 'q') {
                    int last = count - 4;
                    for (int k = 0; k <= last; k += 4) {
                        nodes.add(new q0.w_2(args[k], args[k + 1], args[k + 2], args[k + 3]));
                    }
                } else if (command == 'Q') {
                    int last = count - 4;
                    for (int k = 0; k <= last; k += 4) {
                        nodes.add(new q0.o_2(args[k], args[k + 1], args[k + 2], args[k + 3]));
                    }
                } else if (command == 't') {
                    int last = count - 2;
                    for (int k = 0; k <= last; k += 2) {
                        nodes.add(new q0.y_2(args[k], args[k + 1]));
                    }
                } else if (command == 'T') {
                    int last = count - 2;
                    for (int k = 0; k <= last; k += 2) {
                        nodes.add(new q0.q_2(args[k], args[k + 1]));
                    }
                } else if (command == 'a') {
                    // Arcs take seven values per node, and the fourth and fifth values of each
                    // group become booleans that are true for any value Float.compare finds
                    // different from 0.0.
                    int last = count - 7;
                    for (int k = 0; k <= last; k += 7) {
                        q0.r_2 relativeArc = new q0.r_2(args[k], args[k + 1], args[k + 2], Float.compare(args[k + 3], 0.0F) != 0,
                                Float.compare(args[k + 4], 0.0F) != 0, args[k + 5], args[k + 6]);
                        nodes.add(relativeArc);
                    }
                } else {
                    // Any other letter, for example 'x', throws after its numbers have already
                    // been parsed into the buffer.
                    if (command != 'A') {
                        throw new IllegalArgumentException("Unknown command for: " + command);
                    }
                    int last = count - 7;
                    for (int k = 0; k <= last; k += 7) {
                        q0.i_2 absoluteArc = new q0.i_2(args[k], args[k + 1], args[k + 2], Float.compare(args[k + 3], 0.0F) != 0,
                                Float.compare(args[k + 4], 0.0F) != 0, args[k + 5], args[k + 6]);
                        nodes.add(absoluteArc);
                    }
                }
            } else {
                // With no command found, start jumps to the end, which ends the outer loop.
                start = index;
            }
        }
    }

    /**
     * Replaces the whole field text with replacement only while the editor still matches
     * selectionState, whose text must be the entire field text because it is compared with a
     * 0-to-length selection. It returns IDLE for no editor or a password field. Otherwise the
     * EditResult is mapped: ordinal 0 gives FINISHED, 1 leaves IDLE, 2 gives STREAMING, and any
     * other value throws CancelException. An empty text or a target selection outside 0 to
     * replacement.length() gives Mismatch without touching the editor.
     */
    public final TerminalSignal replaceSelectionIfMatches(TextSnapshot selectionState, String replacement, int selectionStart, int selectionEnd) {
        D3.l_2.f(replacement, "replacement");
        InputMethodService inputMethodService = (VImeInputMethodService) this.context;
        EditorInfo currentInputEditorInfo = inputMethodService.getCurrentInputEditorInfo();
        TerminalSignal terminalSignal = TerminalSignal.IDLE;
        if (currentInputEditorInfo == null) {
            return terminalSignal;
        }
        EditorInfo currentInputEditorInfo2 = inputMethodService.getCurrentInputEditorInfo();
        CaptureConfig captureConfig;
        if (currentInputEditorInfo2 == null) {
            captureConfig = new CaptureConfig("", 0, 0, false);
        } else {
            String str = currentInputEditorInfo2.packageName;
            if (str == null) {
                str = "";
            }
            int i = currentInputEditorInfo2.inputType;
            captureConfig = new CaptureConfig(str, i, currentInputEditorInfo2.imeOptions,
                    ((i & 15) == 1 && ((i & 4080) == 128 || (i & 4080) == 224 || (i & 4080) == 144))
                            || ((i & 15) == 2 && (i & 4080) == 16));
        }
        if (captureConfig.passwordField) {
            return terminalSignal;
        }
        InputConnectionHolder connectionHolder = (InputConnectionHolder) this.holder;
        int i2 = selectionState.end;
        int i3 = selectionState.start;
        EditResult editResult = EditResult.Failed;
        InputConnection inputConnection = connectionHolder.connection;
        if (inputConnection != null) {
            String text = selectionState.text;
            EditResult outcome = EditResult.Mismatch;
            if (text.length() != 0 && selectionStart >= 0 && selectionStart <= replacement.length() && selectionEnd >= 0 && selectionEnd <= replacement.length()) {
                try {
                    // When beginBatchEdit returns false, nothing is edited and the result stays
                    // Failed.
                    if (inputConnection.beginBatchEdit()) {
                        // Set while the whole text is selected for verification, so that the old selection gets restored
                        boolean restoreSelection = false;
                        try {
                            // Finishing composition first means the snapshot comparison and the
                            // selection see committed text rather than a composing span.
                            if (!inputConnection.finishComposingText()) {
                                outcome = EditResult.Failed;
                            } else if (D3.l_2.a(connectionHolder.getSnapshot(), selectionState)) {
                                restoreSelection = true;
                                if (!inputConnection.setSelection(0, text.length())) {
                                    outcome = EditResult.Failed;
                                } else {
                                    CharSequence selectedText = inputConnection.getSelectedText(0);
                                    // After selecting everything, both the selected text and a
                                    // fresh snapshot must equal the expected text and range; if
                                    // either differs, restoreSelection stays true and the original
                                    // start and end are put back below.
                                    if (D3.l_2.a(selectedText != null ? selectedText.toString() : null, text)
                                            && D3.l_2.a(connectionHolder.getSnapshot(), new TextSnapshot(0, text.length(), text))) {
                                        restoreSelection = false;
                                        // commitText with position 1 already leaves the cursor at
                                        // the end of the replacement, so setSelection is called
                                        // only when the requested selection differs from that
                                        // point.
                                        if (inputConnection.commitText(replacement, 1) && (selectionStart == replacement.length()
                                                && selectionEnd == replacement.length() || inputConnection.setSelection(selectionStart, selectionEnd))) {
                                            outcome = EditResult.Replaced;
                                        } else {
                                            outcome = EditResult.Failed;
                                        }
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            // On an exception the old selection is restored if needed, and the
                            // batch edit is ended before rethrowing on every path; the outer catch
                            // then swallows the error and the result stays Failed.
                            if (restoreSelection) {
                                try {
                                    inputConnection.setSelection(i3, i2);
                                } catch (Throwable th2) {
                                    inputConnection.endBatchEdit();
                                    throw th2;
                                }
                            }
                            inputConnection.endBatchEdit();
                            throw th;
                        }
                        // If the selection was changed for verification but no commit happened,
                        // failing to restore it turns the result into Failed.
                        if (restoreSelection) {
                            boolean restored;
                            try {
                                restored = inputConnection.setSelection(i3, i2);
                            } catch (Throwable th) {
                                inputConnection.endBatchEdit();
                                throw th;
                            }
                            if (!restored) {
                                outcome = EditResult.Failed;
                            }
                        }
                        inputConnection.endBatchEdit();
                        editResult = outcome;
                    }
                } catch (Throwable unused) {
                }
            } else {
                editResult = outcome;
            }
        }
        // Ordinal 0 maps to FINISHED, ordinal 1 keeps IDLE, ordinal 2 maps to STREAMING, and any
        // other ordinal throws CancelException.
        int ordinal = editResult.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new CancelException(0);
                }
                terminalSignal = TerminalSignal.STREAMING;
            }
        } else {
            terminalSignal = TerminalSignal.FINISHED;
        }
        return terminalSignal;
    }

    /**
     * Replaces the text just before the cursor when it equals expected. Example: with "xabc"
     * before the cursor and expected "abc", getTextBeforeCursor(3) returns "abc", so three
     * characters are deleted and replacement is committed in their place. No editor or a password
     * field gives IDLE; an empty expected or a different text gives Mismatch; no connection, a
     * failed delete or commit, or any Throwable gives Failed. The result is mapped to a
     * TerminalSignal the same way as in replaceSelectionIfMatches.
     */
    public final TerminalSignal replaceBeforeCursorIfMatches(String expected, String replacement) {
        D3.l_2.f(expected, "expected");
        D3.l_2.f(replacement, "replacement");
        InputMethodService inputMethodService = (VImeInputMethodService) this.context;
        EditResult replaceWhole;
        EditorInfo currentInputEditorInfo = inputMethodService.getCurrentInputEditorInfo();
        TerminalSignal terminalSignal = TerminalSignal.IDLE;
        if (currentInputEditorInfo == null) {
            return terminalSignal;
        }
        EditorInfo currentInputEditorInfo2 = inputMethodService.getCurrentInputEditorInfo();
        CaptureConfig captureConfig;
        if (currentInputEditorInfo2 == null) {
            captureConfig = new CaptureConfig("", 0, 0, false);
        } else {
            String str = currentInputEditorInfo2.packageName;
            if (str == null) {
                str = "";
            }
            int i = currentInputEditorInfo2.inputType;
            captureConfig = new CaptureConfig(str, i, currentInputEditorInfo2.imeOptions,
                    ((i & 15) == 1 && ((i & 4080) == 128 || (i & 4080) == 224 || (i & 4080) == 144))
                            || ((i & 15) == 2 && (i & 4080) == 16));
        }
        if (captureConfig.passwordField) {
            return terminalSignal;
        }
        InputConnectionHolder connectionHolder = (InputConnectionHolder) this.holder;
        InputConnection connection = connectionHolder.connection;
        if (connection == null) {
            replaceWhole = EditResult.Failed;
        } else if (expected.length() == 0) {
            replaceWhole = EditResult.Mismatch;
        } else {
            try {
                CharSequence before = connection.getTextBeforeCursor(expected.length(), 0);
                String matches = before == null ? null : before.toString();
                if (!D3.l_2.a(matches, expected)) {
                    replaceWhole = EditResult.Mismatch;
                } else {
                    // Composition is finished before deleting, so the matched characters are plain
                    // committed text when deleteSurroundingText removes them; the commit runs only
                    // if the delete succeeded, and the finally block always ends the batch edit.
                    connection.beginBatchEdit();
                    boolean replaced = false;
                    try {
                        connection.finishComposingText();
                        if (connection.deleteSurroundingText(expected.length(), 0) && connection.commitText(replacement, 1)) {
                            replaced = true;
                        }
                    } finally {
                        connection.endBatchEdit();
                    }
                    replaceWhole = replaced ? EditResult.Replaced : EditResult.Failed;
                }
            } catch (Throwable th2) {
                replaceWhole = EditResult.Failed;
            }
        }

        int ordinal = replaceWhole.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new CancelException(0);
                }
                terminalSignal = TerminalSignal.STREAMING;
            }
        } else {
            terminalSignal = TerminalSignal.FINISHED;
        }
        return terminalSignal;
    }

    /**
     * Replaces the span from rangeStart to rangeEnd of expected.text once the editor is verified
     * to still hold that snapshot and that span. The requested selection must lie within the
     * text's new length. The EditResult maps to a TerminalSignal as in the other replace methods,
     * and no editor or a password field returns IDLE.
     */
    public final TerminalSignal replaceRangeIfMatches(
            TextSnapshot expected,
            int rangeStart,
            int rangeEnd,
            String replacement,
            int selectionStart,
            int selectionEnd
    ) {
        D3.l_2.f(expected, "expected");
        D3.l_2.f(replacement, "replacement");
        InputMethodService inputMethodService = (VImeInputMethodService) this.context;
        EditorInfo currentInputEditorInfo = inputMethodService.getCurrentInputEditorInfo();
        TerminalSignal terminalSignal = TerminalSignal.IDLE;
        if (currentInputEditorInfo == null) {
            return terminalSignal;
        }
        EditorInfo currentInputEditorInfo2 = inputMethodService.getCurrentInputEditorInfo();
        CaptureConfig captureConfig;
        if (currentInputEditorInfo2 == null) {
            captureConfig = new CaptureConfig("", 0, 0, false);
        } else {
            String str = currentInputEditorInfo2.packageName;
            if (str == null) {
                str = "";
            }
            int i = currentInputEditorInfo2.inputType;
            captureConfig = new CaptureConfig(str, i, currentInputEditorInfo2.imeOptions,
                    ((i & 15) == 1 && ((i & 4080) == 128 || (i & 4080) == 224 || (i & 4080) == 144))
                            || ((i & 15) == 2 && (i & 4080) == 16));
        }
        if (captureConfig.passwordField) {
            return terminalSignal;
        }
        InputConnectionHolder connectionHolder = (InputConnectionHolder) this.holder;
        int i2 = expected.end;
        int i3 = expected.start;
        EditResult editResult = EditResult.Mismatch;
        InputConnection inputConnection = connectionHolder.connection;
        if (inputConnection != null) {
            // Cursor position right after the inserted replacement
            int length = replacement.length() + rangeStart;
            String str2 = expected.text;
            int i4 = str2.length() - (rangeEnd - rangeStart);
            // Length of the whole text after the replacement
            int a = replacement.length() + i4;

            // Requires a non-empty text and a non-empty range inside it; if any bound fails, the
            // result stays Mismatch and the editor is not touched.
            if (str2.length() != 0 && rangeStart >= 0 && rangeStart < rangeEnd && rangeEnd <= str2.length() && selectionStart >= 0 && selectionStart <= a && selectionEnd >= 0 && selectionEnd <= a) {
                try {
                    if (inputConnection.beginBatchEdit()) {
                        // Set while the range is selected for verification, so that the old selection gets restored
                        boolean restoreSelection = false;
                        try {
                            if (!inputConnection.finishComposingText()) {
                                editResult = EditResult.Failed;
                            } else if (D3.l_2.a(connectionHolder.getSnapshot(), expected)) {
                                restoreSelection = true;
                                if (!inputConnection.setSelection(rangeStart, rangeEnd)) {
                                    editResult = EditResult.Failed;
                                } else {
                                    CharSequence selectedText = inputConnection.getSelectedText(0);
                                    String selected = selectedText != null ? selectedText.toString() : null;
                                    String expectedText = str2.substring(rangeStart, rangeEnd);
                                    D3.l_2.e(expectedText, "substring(...)");
                                    // Only the selected span is checked against the same span of
                                    // the expected text; on a difference restoreSelection stays
                                    // true and the original selection is restored below.
                                    if (D3.l_2.a(selected, expectedText)) {
                                        restoreSelection = false;
                                        if (!inputConnection.commitText(replacement, 1)
                                                || (selectionStart != length || selectionEnd != length) && !inputConnection.setSelection(selectionStart, selectionEnd)) {
                                            editResult = EditResult.Failed;
                                        } else {
                                            editResult = EditResult.Replaced;
                                        }
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            // Every exception path restores the selection when needed and ends the
                            // batch edit before rethrowing; the outer catch turns any Throwable
                            // into Failed.
                            if (restoreSelection) {
                                try {
                                    inputConnection.setSelection(i3, i2);
                                } catch (Throwable th2) {
                                    inputConnection.endBatchEdit();
                                    throw th2;
                                }
                            }
                            inputConnection.endBatchEdit();
                            throw th;
                        }
                        if (restoreSelection) {
                            boolean restored;
                            try {
                                restored = inputConnection.setSelection(i3, i2);
                            } catch (Throwable th) {
                                inputConnection.endBatchEdit();
                                throw th;
                            }
                            if (!restored) {
                                editResult = EditResult.Failed;
                            }
                        }
                        inputConnection.endBatchEdit();
                    } else {
                        editResult = EditResult.Failed;
                    }
                } catch (Throwable th) {
                    editResult = EditResult.Failed;
                }
            }
        } else {
            editResult = EditResult.Failed;
        }
        int ordinal = editResult.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new CancelException(0);
                }
                terminalSignal = TerminalSignal.STREAMING;
            }
        } else {
            terminalSignal = TerminalSignal.FINISHED;
        }
        return terminalSignal;
    }

    /**
     * Any network failure of the upgrade call is handed to the session with no response.
     */
    @Override
    public final void onFailure(NetCall netCall, IOException iOException) {
        D3.l_2.f(netCall, "call");
        ((SocketSession) this.context).failWebSocket(iOException, null);
    }

    /**
     * Validates the upgrade through acceptResponse and takes the exchange streams; an IOException
     * there fails the socket, closes the response and returns. It then reads the
     * permessage-deflate parameters from every Sec-WebSocket-Extensions header and stores them on
     * the session. It closes with code 1010 when they are unacceptable. Finally it starts the
     * loops, reports onOpen to the listener and calls loopReader, sending any Exception to
     * failWebSocket.
     */
    @Override
    public final void onResponse(NetCall netCall, HttpResponse httpResponse) {
        D3.l_2.f(netCall, "call");
        j4.d_2 exchange = httpResponse.exchange;
        ExchangeStreams takeStreams;
        try {
            ((SocketSession) this.context).acceptResponse(httpResponse, exchange);
            takeStreams = exchange.b();
        } catch (IOException iOException) {
            ((SocketSession) this.context).failWebSocket(iOException, httpResponse);
            HexDigits.closeQuietly(httpResponse);
            if (exchange != null) {
                exchange.a(-1L, true, true, null);
            }
            return;
        }
        f4.n_2 headers = httpResponse.headers;
        int size = headers.size();
        boolean perMessageDeflate = false;
        boolean clientNoContextTakeover = false;
        boolean serverNoContextTakeover = false;
        boolean unexpectedValues = false;
        Integer clientMaxWindowBits = null;
        Integer serverMaxWindowBits = null;
        for (int i = 0; i < size; i++) {
            if (StringMatchers.matchesName(headers.d(i), "Sec-WebSocket-Extensions", true)) {
                String header = headers.k(i);
                int pos = 0;
                // Extensions are separated by ',' and their parameters by ';', and each parameter
                // is name or name=value with optional surrounding quotes. Example:
                // "permessage-deflate; server_max_window_bits=10" sets perMessageDeflate and
                // serverMaxWindowBits 10 with no unexpected values.
                while (pos < header.length()) {
                    int extensionEnd = HexDigits.indexOfDelimiter(header, ',', pos, 0, 4);
                    int extensionTokenEnd = HexDigits.indexOfChar(header, ';', pos, extensionEnd);
                    String extensionToken = HexDigits.trimmedSubstring(pos, extensionTokenEnd, header);
                    pos = extensionTokenEnd + 1;
                    // A second permessage-deflate, an unknown extension name or an unknown
                    // parameter name each set unexpectedValues.
                    if (extensionToken.equalsIgnoreCase("permessage-deflate")) {
                        if (perMessageDeflate) {
                            unexpectedValues = true;
                        }
                        while (pos < extensionEnd) {
                            int parameterEnd = HexDigits.indexOfChar(header, ';', pos, extensionEnd);
                            int equals = HexDigits.indexOfChar(header, '=', pos, parameterEnd);
                            String name = HexDigits.trimmedSubstring(pos, equals, header);
                            String str;
                            if (equals < parameterEnd) {
                                str = HexDigits.trimmedSubstring(equals + 1, parameterEnd, header);
                                // Quotes are stripped only when the value is at least two
                                // characters long and both starts and ends with '"', so "\"12\""
                                // reads as 12.
                                if (str.length() >= 2 && StringUtils.isPrefixOf("\"", str) && StringUtils.endsWith(str, "\"")) {
                                    str = str.substring(1, str.length() - 1);
                                    D3.l_2.e(str, "substring(...)");
                                }
                            } else {
                                str = null;
                            }
                            pos = parameterEnd + 1;
                            if (name.equalsIgnoreCase("client_max_window_bits")) {
                                if (clientMaxWindowBits != null) {
                                    unexpectedValues = true;
                                }
                                // A repeated parameter, a missing value or a value parseIntOrNull
                                // cannot read, such as "abc", marks the header as unexpected.
                                clientMaxWindowBits = str != null ? StringMatchers.parseIntOrNull(str) : null;
                                if (clientMaxWindowBits == null) {
                                    unexpectedValues = true;
                                }
                            } else if (name.equalsIgnoreCase("client_no_context_takeover")) {
                                if (clientNoContextTakeover) {
                                    unexpectedValues = true;
                                }
                                // The no_context_takeover flags must appear bare;
                                // "client_no_context_takeover=1" marks the header as unexpected.
                                if (str != null) {
                                    unexpectedValues = true;
                                }
                                clientNoContextTakeover = true;
                            } else if (name.equalsIgnoreCase("server_max_window_bits")) {
                                if (serverMaxWindowBits != null) {
                                    unexpectedValues = true;
                                }
                                serverMaxWindowBits = str != null ? StringMatchers.parseIntOrNull(str) : null;
                                if (serverMaxWindowBits == null) {
                                    unexpectedValues = true;
                                }
                            } else if (name.equalsIgnoreCase("server_no_context_takeover")) {
                                if (serverNoContextTakeover) {
                                    unexpectedValues = true;
                                }
                                if (str != null) {
                                    unexpectedValues = true;
                                }
                                serverNoContextTakeover = true;
                            } else {
                                unexpectedValues = true;
                            }
                        }
                        perMessageDeflate = true;
                    } else {
                        unexpectedValues = true;
                    }
                }
            }
        }

        // The parsed extensions are stored on the session before the validity check, so they are
        // recorded even when the session is then closed.
        WebSocketExtensions extensionConfig = new WebSocketExtensions(perMessageDeflate, clientMaxWindowBits, clientNoContextTakeover,
                serverMaxWindowBits, serverNoContextTakeover, unexpectedValues);
        ((SocketSession) this.context).extensions = extensionConfig;
        // Any unexpected value, any client_max_window_bits, or a server_max_window_bits outside
        // the range built from 8 and 15 leads to a close; the pending messages are cleared and
        // close is queued while holding the session's lock.
        if (unexpectedValues || (clientMaxWindowBits != null || serverMaxWindowBits != null && !new CodePointRange(8, 15, 1).contains(serverMaxWindowBits))) {
            SocketSession socketSession = (SocketSession) this.context;
            synchronized (socketSession) {
                socketSession.pendingMessages.clear();
                socketSession.close("unexpected Sec-WebSocket-Extensions in response header", 1010);
            }
        }
        try {
            // The loop name joins threadNamePrefix, " WebSocket " and the value read from the
            // database field of the DAO in holder.
            String webSocket = HexDigits.threadNamePrefix + " WebSocket " + ((f4.p_2) (Object) ((UserTermDao) this.holder).database).g();
            ((SocketSession) this.context).startLoops(webSocket, takeStreams);
            SocketSession socketSession2 = (SocketSession) this.context;
            socketSession2.listener.onOpen(socketSession2, httpResponse);
            ((SocketSession) this.context).loopReader();
        } catch (Exception exception) {
            ((SocketSession) this.context).failWebSocket(exception, null);
        }
    }

    /**
     * Kind 5 prints context as the lower Insets and holder as the upper Insets in the form
     * Bounds{lower=... upper=...}; every other kind falls back to Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                return new StringBuilder()
                        .append("Bounds{lower=").append((Insets) this.context)
                        .append(" upper=").append((Insets) this.holder)
                        .append("}")
                        .toString();
            default:
                return super.toString();
        }
    }
}
