/*
 * Combines several unrelated roles in one class, picked by the constructor and recorded in kind.
 * They are a user-term database accessor (0), a chat message holder (1), coroutine and keyboard
 * task collaborators (2), an HTTP request value (3), integer id tables for tinting (4) and a task
 * runner holder (5). The same Object fields mean something different for each kind. Instance
 * methods cast those fields to the types their own kind stored, so each works only on that kind.
 * Static helpers manage copy, paste, cut and select-all menu items, tint drawables, and build
 * color state lists and a layered progress drawable.
 */
package app.lexicon;

import app.chat.ChatMessage;

import app.errors.CancelException;

import app.keyboard.ui.VolatileFlags;
import app.keyboard.ui.ExtensionCallback;
import app.keyboard.ui.KeyboardFlowTask;

import app.db.SqlQuery;

import app.ui2.AsrSettingsUi;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.CancellationSignal;
import android.view.Menu;

import androidx.lifecycle.U_2;

import com.prirofen.android.data.history.VImeDatabase_Impl;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.widget.PrepareRewriteServiceContinuation;
import app.widget.ContextCheck;
import app.widget.IconProvider;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.history.dao.UserTermInsertAdapter;
import app.history.dao.DeleteStatement;
import app.history.dao.LayoutSession;

import app.voiceinput.VoiceInputUtils;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

import app.graphics.ColorMath;

import okhttp3.internal.concurrent.TaskRunner;

import app.state.StateHolder;

import m4.g_2;

import hashing.HashUtils;

import app.callback.ActionCallback;

import app.keyboard.BackgroundTask;

import T3.c_2;

import app.concurrent.DispatcherKey;

public final class UserTermDao {
    /**
     * Set once by each constructor (0 to 5); only toString branches on it, and the other instance
     * methods assume the kind they need.
     */
    public final int kind;
    /**
     * Holds the main value of each kind: the database for 0, the chat message for 1, the scope for
     * 2, the URL for 3, the first id table for 4 and the task runner for 5.
     */
    public final Object database;
    public Object helperFive;
    public Object helperFour;
    public Object helperOne;
    public Object helperThree;
    public Object helperTwo;

    /**
     * Kind 0 wires the database to an insert adapter and to DeleteStatement objects built with
     * variants 4, 5 and 6; UserTermUpdateCallable later takes helperFive, and getAllUserTerms and
     * UserTermListCallable read database.
     */
    public UserTermDao(VImeDatabase_Impl vImeDatabase) {
        this.kind = 0;
        this.helperTwo = new U_2(11);
        this.database = vImeDatabase;
        this.helperOne = new UserTermInsertAdapter(this, vImeDatabase, 1);
        this.helperThree = new DeleteStatement(vImeDatabase, 4);
        this.helperFour = new DeleteStatement(vImeDatabase, 5);
        this.helperFive = new DeleteStatement(vImeDatabase, 6);
    }

    /**
     * Kind 1 keeps the message with StateHolder.DEFAULT in helperOne and clears the other helpers.
     */
    public UserTermDao(ChatMessage chatMessage) {
        this.kind = 1;
        StateHolder stateHolder = StateHolder.DEFAULT;
        this.database = chatMessage;
        this.helperOne = stateHolder;
        this.helperTwo = null;
        this.helperThree = null;
        this.helperFour = null;
        this.helperFive = null;
    }

    /**
     * Kind 2 rejects only a null dispatcherKey, with Kotlin's NullPointerException; the scope and
     * the four task objects are stored unchecked.
     */
    public UserTermDao(c_2 scope, DispatcherKey dispatcherKey, VolatileFlags volatileFlags, BackgroundTask backgroundTask, KeyboardFlowTask keyboardFlowTask, ExtensionCallback extensionCallback) {
        this.kind = 2;
        Intrinsics.checkNotNullParameter(dispatcherKey, "ioDispatcher");
        this.database = scope;
        this.helperOne = dispatcherKey;
        this.helperTwo = volatileFlags;
        this.helperThree = backgroundTask;
        this.helperFour = keyboardFlowTask;
        this.helperFive = extensionCallback;
    }

    /**
     * Kind 3 requires a non-null url and method; headers and map are not checked here, yet
     * newRequestBuilder and toString call methods on both, so callers must pass non-null values.
     */
    public UserTermDao(HttpUrl httpUrl, String method, Headers headers, RequestBody requestBody, Map map) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        Intrinsics.checkNotNullParameter(method, "method");
        this.database = httpUrl;
        this.helperOne = method;
        this.helperTwo = headers;
        this.helperThree = requestBody;
        this.helperFour = map;
    }

    /**
     * Kind 4 fills all six fields with id tables; getTintList searches only helperOne, helperFour
     * and helperFive.
     */
    public UserTermDao() {
        this.kind = 4;
        this.database = new int[]{2131230796, 2131230794, 2131230720};
        this.helperOne = new int[]{2131230744, 2131230779, 2131230751, 2131230746, 2131230747, 2131230750, 2131230749};
        this.helperTwo = new int[]{2131230793, 2131230795, 2131230737, 2131230789, 2131230790, 2131230791, 2131230792};
        this.helperThree = new int[]{2131230769, 2131230735, 2131230768};
        this.helperFour = new int[]{2131230787, 2131230797};
        this.helperFive = new int[]{2131230723, 2131230729, 2131230724, 2131230730};
    }

    public UserTermDao(TaskRunner taskRunner) {
        this.kind = 5;
        Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        this.database = taskRunner;
        this.helperFive = g_2.a;
    }

    /**
     * The value from HashUtils.toMenuId picks the label (0 copy, 1 paste, 2 cut, 3 select all) and
     * also serves as item id and order, so a mapped value of 2 adds a Cut item with id 2 and order
     * 2. Any other value throws CancelException(0) before the menu changes. Show-as-action 1 is
     * SHOW_AS_ACTION_IF_ROOM.
     */
    public static void addMenuItem(int n, Menu menu) {
        int n2;
        int n3 = HashUtils.toMenuId(n);
        switch (HashUtils.toMenuId(n)) {
            default: {
                throw new CancelException(0);
            }
            case 3: {
                n2 = android.R.string.selectAll;
                break;
            }
            case 2: {
                n2 = android.R.string.cut;
                break;
            }
            case 1: {
                n2 = android.R.string.paste;
                break;
            }
            case 0: {
                n2 = android.R.string.copy;
            }
        }
        menu.add(0, n3, HashUtils.toMenuId(n), n2).setShowAsAction(1);
    }

    public static void applyTint(Drawable drawable, int n, PorterDuff.Mode mode) {
        // mutate() gives this drawable its own state, so the filter does not spread to other
        // drawables loaded from the same resource; a null mode falls back to
        // ContextCheck.DEFAULT_TINT_MODE.
        Drawable mutated = drawable.mutate();
        if (mode == null) {
            mode = ContextCheck.DEFAULT_TINT_MODE;
        }
        PorterDuff.Mode defaultMode = ContextCheck.DEFAULT_TINT_MODE;
        PorterDuffColorFilter filter;
        // Locking on ContextCheck.class makes concurrent callers of this method run the filter
        // lookup one at a time.
        synchronized (ContextCheck.class) {
            filter = IconProvider.getPorterDuffColorFilter(n, mode);
        }
        mutated.setColorFilter(filter);
    }

    /**
     * Specs are listed in priority order because ColorStateList returns the color of the first
     * spec that matches. Disabled uses the disabled form of a theme color, pressed and focused use
     * ColorMath.blend of a highlight color with n, and the empty set is the fallback with n
     * itself. Moving the empty set earlier would hide every later state.
     */
    public static ColorStateList createColorStateList(Context context, int n) {
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int highlightColor = PrepareRewriteServiceContinuation.getThemeAttrColor(context, 2130968663);
        colors[0] = PrepareRewriteServiceContinuation.getDisabledThemeAttrColor(context, 2130968661);
        states[0] = PrepareRewriteServiceContinuation.DISABLED_STATE_SET;
        states[1] = PrepareRewriteServiceContinuation.PRESSED_STATE_SET;
        colors[1] = ColorMath.blend(highlightColor, n);
        states[2] = PrepareRewriteServiceContinuation.FOCUSED_STATE_SET;
        colors[2] = ColorMath.blend(highlightColor, n);
        states[3] = PrepareRewriteServiceContinuation.EMPTY_STATE_SET;
        colors[3] = n;
        return new ColorStateList(states, colors);
    }

    /**
     * Each of the two drawables becomes a square bitmap layer with sides equal to dimension
     * resource n. One that is already a BitmapDrawable of exactly that size is reused; otherwise
     * it is drawn onto a new ARGB_8888 bitmap. For a size of 48 pixels, a 48x48 bitmap is reused
     * while a 32x32 one is redrawn at 48x48.
     */
    public static LayerDrawable createProgressDrawable(IconProvider iconProvider, Context context, int n) {
        int size = context.getResources().getDimensionPixelSize(n);
        Drawable background = iconProvider.getDrawable(context, 2131230783);
        Drawable secondary = iconProvider.getDrawable(context, 2131230784);
        BitmapDrawable backgroundLayer;
        BitmapDrawable progressLayer;
        if (background instanceof BitmapDrawable && background.getIntrinsicWidth() == size
                && background.getIntrinsicHeight() == size) {
            backgroundLayer = (BitmapDrawable) background;
            // The progress layer wraps the same bitmap in a separate drawable, so the repeat
            // tiling set below changes only it and not the background layer.
            progressLayer = new BitmapDrawable(backgroundLayer.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            background.setBounds(0, 0, size, size);
            background.draw(canvas);
            backgroundLayer = new BitmapDrawable(bitmap);
            progressLayer = new BitmapDrawable(bitmap);
        }
        progressLayer.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryLayer;
        if (secondary instanceof BitmapDrawable && secondary.getIntrinsicWidth() == size
                && secondary.getIntrinsicHeight() == size) {
            secondaryLayer = (BitmapDrawable) secondary;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            secondary.setBounds(0, 0, size, size);
            secondary.draw(canvas);
            secondaryLayer = new BitmapDrawable(bitmap);
        }
        // Layer indexes and ids follow what Android progress widgets look up: background at 0,
        // secondary progress at 1, progress at 2.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundLayer, secondaryLayer, progressLayer});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Linear scan; an empty array yields false and duplicates do not matter.
     */
    public static boolean containsId(int[] ids, int n) {
        for (int id : ids) {
            if (id != n) continue;
            return true;
        }
        return false;
    }

    /**
     * Fixed ids are matched first, then the tables in helperOne, helperFour and helperFive in that
     * order, and null is returned for an id found nowhere. The table checks cast helpers to int[],
     * so they expect an instance from the no-argument constructor.
     */
    public ColorStateList getTintList(Context context, int n) {
        ColorStateList colorStateList;
        if (n == 2131230740) {
            return AsrSettingsUi.loadColorStateList(context, 2131099669);
        }
        if (n == 2131230786) {
            return AsrSettingsUi.loadColorStateList(context, 2131099672);
        }
        if (n == 2131230785) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList themeColors = PrepareRewriteServiceContinuation.getThemeAttrColorStateList(context, 2130968668);
            // A stateful theme list supplies its own disabled and default colors; otherwise both
            // come from the same attribute. The checked color always comes from a second
            // attribute, and the order stays disabled, checked, default.
            if (themeColors != null && themeColors.isStateful()) {
                states[0] = PrepareRewriteServiceContinuation.DISABLED_STATE_SET;
                colors[0] = themeColors.getColorForState(states[0], 0);
                states[1] = PrepareRewriteServiceContinuation.CHECKED_STATE_SET;
                colors[1] = PrepareRewriteServiceContinuation.getThemeAttrColor(context, 2130968662);
                states[2] = PrepareRewriteServiceContinuation.EMPTY_STATE_SET;
                colors[2] = themeColors.getDefaultColor();
            } else {
                states[0] = PrepareRewriteServiceContinuation.DISABLED_STATE_SET;
                colors[0] = PrepareRewriteServiceContinuation.getDisabledThemeAttrColor(context, 2130968668);
                states[1] = PrepareRewriteServiceContinuation.CHECKED_STATE_SET;
                colors[1] = PrepareRewriteServiceContinuation.getThemeAttrColor(context, 2130968662);
                states[2] = PrepareRewriteServiceContinuation.EMPTY_STATE_SET;
                colors[2] = PrepareRewriteServiceContinuation.getThemeAttrColor(context, 2130968668);
            }
            return new ColorStateList(states, colors);
        }
        if (n == 2131230728) {
            return UserTermDao.createColorStateList(context, PrepareRewriteServiceContinuation.getThemeAttrColor(context, 2130968661));
        }
        if (n == 2131230722) {
            // Base color 0 leaves the resting state fully transparent.
            return UserTermDao.createColorStateList(context, 0);
        }
        if (n == 2131230727) {
            return UserTermDao.createColorStateList(context, PrepareRewriteServiceContinuation.getThemeAttrColor(context, 2130968659));
        }
        if (n == 2131230781) return AsrSettingsUi.loadColorStateList(context, 2131099671);
        // The test is inverted: every id except 2131230782 goes to the table lookups, while
        // 2131230782 skips them and gets the same list as 2131230781.
        if (n != 2131230782) {
            if (UserTermDao.containsId((int[])this.helperOne, n)) {
                colorStateList = PrepareRewriteServiceContinuation.getThemeAttrColorStateList(context, 2130968664);
            } else if (UserTermDao.containsId((int[])this.helperFour, n)) {
                colorStateList = AsrSettingsUi.loadColorStateList(context, 2131099668);
            } else if (UserTermDao.containsId((int[])this.helperFive, n)) {
                colorStateList = AsrSettingsUi.loadColorStateList(context, 2131099667);
            } else {
                if (n != 2131230778) return null;
                colorStateList = AsrSettingsUi.loadColorStateList(context, 2131099670);
            }
            return colorStateList;
        }
        return AsrSettingsUi.loadColorStateList(context, 2131099671);
    }

    /**
     * Copies this kind-3 request into a new LayoutSession: url, method and body are shared, and
     * headers become an OkHttp builder prefilled with them. Tags are copied into a new mutable
     * map, so edits made through the session do not reach this instance's map.
     */
    public LayoutSession newRequestBuilder() {
        LayoutSession layoutSession = new LayoutSession(0);
        layoutSession.paragraphs = new LinkedHashMap<>();
        layoutSession.source = (HttpUrl)this.database;
        layoutSession.method = (String)this.helperOne;
        layoutSession.state = (RequestBody)this.helperThree;
        Map tags = (Map)this.helperFour;
        layoutSession.paragraphs = tags.isEmpty() ? new LinkedHashMap<>() : MapsKt.toMutableMap(tags);
        layoutSession.cache = ((Headers)this.helperTwo).newBuilder();
        return layoutSession;
    }

    /**
     * Kind 0 only. The query takes no bind arguments, and the kind-0 UserTermListCallable closes
     * its cursor and releases the query after reading. The result of
     * VoiceInputUtils.queryWithCancellation is returned as is.
     */
    public Object getAllUserTerms(Continuation continuation) {
        SqlQuery sqlQuery = SqlQuery.acquire("SELECT * FROM user_terms", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        UserTermListCallable callable = new UserTermListCallable(this, sqlQuery, 0);
        return VoiceInputUtils.queryWithCancellation((VImeDatabase_Impl)this.database, cancellationSignal, callable, continuation);
    }

    /**
     * Only kind 3 gets a custom form; every other kind uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 3: {
                StringBuilder stringBuilder = new StringBuilder("Request{method=");
                stringBuilder.append((String)this.helperOne);
                stringBuilder.append(", url=");
                stringBuilder.append((HttpUrl)this.database);
                Headers headers = (Headers)this.helperTwo;
                // Method GET with headers Accept:json and X:1 and no tags prints
                // Request{method=GET, url=..., headers=[Accept:json, X:1]}. The headers part is
                // left out when there are none, and the tags part when the map is empty.
                if (headers.size() != 0) {
                    stringBuilder.append(", headers=[");
                    Iterator iterator = headers.iterator();
                    int n = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int n2 = n + 1;
                        // n turns negative only after the counter wraps past Integer.MAX_VALUE,
                        // and Kotlin's index overflow check then throws.
                        if (n < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Pair pair = (Pair)next;
                        String name = (String)pair.getFirst();
                        String value = (String)pair.getSecond();
                        if (n > 0) {
                            stringBuilder.append(", ");
                        }
                        stringBuilder.append(name);
                        stringBuilder.append(':');
                        stringBuilder.append(value);
                        n = n2;
                    }
                    stringBuilder.append(']');
                }
                Map map = (Map)this.helperFour;
                if (!map.isEmpty()) {
                    stringBuilder.append(", tags=");
                    stringBuilder.append(map);
                }
                String result = stringBuilder.append('}').toString();
                Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
                return result;
            }
            default:
                return super.toString();
        }
    }

    /**
     * Adds the item when a callback exists and the menu lacks it, and removes it when there is no
     * callback and the menu has it. Otherwise nothing changes, so repeated calls are harmless.
     */
    public static void updateMenuItem(Menu menu, int n, ActionCallback actionCallback) {
        if (actionCallback != null && menu.findItem(HashUtils.toMenuId(n)) == null) {
            UserTermDao.addMenuItem(n, menu);
            return;
        }
        if (actionCallback == null && menu.findItem(HashUtils.toMenuId(n)) != null) {
            menu.removeItem(HashUtils.toMenuId(n));
        }
    }
}
