/*
 * Packs many unrelated roles into one class, and the int kind passed at construction selects the
 * role. The handler field holds that role's working object, and each method casts handler to the
 * type its role needs, so calling a method that belongs to a different kind throws
 * ClassCastException. The roles visible here are: checking and creating the schema of a database
 * with history, user_terms and quick_notes tables; wrapping a platform ContentInfo or its builder;
 * forwarding menu and popup callbacks; applying canvas transforms; showing or hiding the keyboard
 * for a view; finding overlaps in a TreeMap of matches keyed by start; and building a table of arc
 * segments from mode codes, time points and values.
 */
package app.host;

import F1.G_2;

import W2.D0_2;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.lifecycle.U_2;

import app.rewrite.MatchInterval;
import app.rewrite.SlotMatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import l.D_2;

import m.F0_2;
import m.U0_2;
import m.Y_2;

import s.K_2;
import s.P_2;

public class ContentBridge implements F0_2, l.w_2, l.j, Y_2, q1.c_2, q1.f_2, C.Y_2.Delegate {
   /**
    * The object for the current role; its runtime type depends on which constructor ran and with
    * which kind.
    */
   public Object handler;
   // Selects which of the merged behaviours this instance provides.
   public final int kind;

   /**
    * Stores both values as given; the methods of the chosen kind later cast handler to whatever
    * type they expect.
    */
   public ContentBridge(int kind, Object handler) {
      this.kind = kind;
      this.handler = handler;
   }

   /**
    * Leaves handler null, since it is public and may be set later; showKeyboard and hideKeyboard
    * return early on a null handler, but the other methods would throw.
    */
   public ContentBridge(int kind, boolean unused) {
      this.kind = kind;
   }

   /**
    * Kind 26: handler is a K_2 built from P_2.a and the given source.
    */
   public ContentBridge(X0.b_2 source) {
      this.kind = 26;
      this.handler = new K_2(P_2.a, source);
   }

   /**
    * Kind 29: builds one row of t.s_2 segments for each interval between consecutive time points,
    * so handler becomes a t.s_2[][] table. Each arc mode code maps to a segment mode: 0 gives 3, 1
    * gives 1, 2 gives 2, 3 alternates between 1 and 2, 4 gives 4 and 5 gives 5. Any other code
    * keeps the mode of the previous arc.
    */
   public ContentBridge(int[] arcModes, float[] timePoints, float[][] values) {
      this.kind = 29;
      // For example, times {0, 0.5, 1} give 2 arcs, which need arcModes of length 2 and values of
      // length 3, because each arc also reads the next row. An empty timePoints array gives a size
      // of -1 and throws NegativeArraySizeException.
      int arcCount = timePoints.length - 1;
      t.s_2[][] arcs = new t.s_2[arcCount][];
      // Kept across iterations so that code 3 can alternate from the last direction chosen by
      // codes 1, 2 or 3.
      int lastDirection = 1;
      // Declared outside the loop so that an unrecognised code reuses the previous arc's mode;
      // before any arc has set it, that mode is 1.
      int mode = 1;

      for (int index = 0; index < arcCount; index++) {
         int arcMode = arcModes[index];
         if (arcMode != 0) {
            if (arcMode != 1) {
               if (arcMode != 2) {
                  if (arcMode != 3) {
                     if (arcMode == 4) {
                        mode = 4;
                     } else if (arcMode == 5) {
                        mode = 5;
                     }
                  } else {
                     // Mode 3 flips the direction used by the previous arc.
                     lastDirection = lastDirection == 1 ? 2 : 1;
                     // For example, codes {1, 3, 3} give modes 1, 2, 1.
                     mode = lastDirection;
                  }
               } else {
                  lastDirection = 2;
                  mode = lastDirection;
               }
            } else {
               lastDirection = 1;
               mode = lastDirection;
            }
         } else {
            // Code 0 leaves lastDirection untouched, so a later code 3 still flips the direction
            // set before it.
            mode = 3;
         }

         float[] points = values[index];
         // The segment count is half the row length rounded up; for example, a row of 4 values
         // gives 2 segments.
         t.s_2[] segments = new t.s_2[points.length / 2 + points.length % 2];

         for (int segment = 0; segment < segments.length; segment++) {
            int offset = segment * 2;
            // Each segment spans timePoints[index] to timePoints[index + 1] and joins the value
            // pair at offset in this row to the same pair in the next row; for example, segment 1
            // uses elements 2 and 3 of both rows.
            segments[segment] = new t.s_2(mode, timePoints[index], timePoints[index + 1],
                  values[index][offset], values[index][offset + 1],
                  values[index + 1][offset], values[index + 1][offset + 1]);
         }

         arcs[index] = segments;
      }

      this.handler = arcs;
   }

   /**
    * Kind 21. On API 30 or later, handler is a q1.q_2 made from 20 and the view, with its f field
    * also set to the view. On older APIs, handler is a nested kind-20 ContentBridge whose handler
    * is the view, which is the shape that showKeyboard and hideKeyboard cast to.
    */
   public ContentBridge(View view) {
      this.kind = 21;
      if (Build.VERSION.SDK_INT >= 30) {
         q1.q_2 controller = new q1.q_2(20, view);
         controller.f = view;
         this.handler = controller;
      } else {
         this.handler = new ContentBridge(20, view);
      }
   }

   /**
    * The kind picks the handler: 9 gets an empty LinkedHashSet, 22 gets the TreeMap that
    * findOverlapping reads, 23 gets U_2(27), and 25 gets an r1.e_2 that receives this instance.
    * Every other kind gets a j4.m_2 built from i4.d_2.h and minutes.
    */
   public ContentBridge(int kind) {
      this.kind = kind;
      switch (kind) {
         case 9:
            this.handler = new LinkedHashSet<>();
            return;
         case 22:
            this.handler = new TreeMap<>();
            return;
         case 23:
            this.handler = new U_2(27);
            return;
         case 25:
            this.handler = new r1.e_2(this);
            return;
         default: {
            TimeUnit unit = TimeUnit.MINUTES;
            D3.l_2.f(unit, "timeUnit");
            this.handler = new j4.m_2(i4.d_2.h, unit);
            return;
         }
      }
   }

   /**
    * Kind 7: the pool has no core threads, no practical limit on thread count and a 60-second idle
    * timeout. Because a SynchronousQueue holds no tasks, each task goes to an idle thread or to a
    * new one made by threadFactory, and idle threads die after a minute.
    */
   public ContentBridge(g4.a_2 threadFactory) {
      this.kind = 7;
      this.handler = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(),
            threadFactory);
   }

   /**
    * Kind 0: handler is the application component; the second argument is ignored.
    */
   public ContentBridge(ApplicationComponent component, ActivityRetainedComponent unused) {
      this.kind = 0;
      this.handler = component;
   }

   /**
    * Kind 19: a null info throws NullPointerException before anything is stored. Methods c, f, i,
    * o and toString read this ContentInfo.
    */
   public ContentBridge(ContentInfo info) {
      this.kind = 19;
      Objects.requireNonNull(info);
      this.handler = info;
   }

   /**
    * Kind 18: handler is whatever D0.i_2.f builds from the clip data and source.
    */
   public ContentBridge(ClipData data, int source) {
      this.kind = 18;
      this.handler = D0.i_2.f(data, source);
   }

   /**
    * Checks three tables in a fixed order: history, user_terms, then quick_notes. For each one it
    * builds the expected description (columns, and empty key and index sets), reads the actual
    * description from the database with T1.e_2.a, and on the first mismatch returns a failed
    * R1.v_2 whose message holds both descriptions. Success comes back only if all three tables
    * match. The expected shapes must stay in step with the SQL in createAllTables, so a column
    * change has to be made in both places.
    */
   public static R1.v_2 validateSchema(W1.b_2 database) {
      // The initial capacity equals the number of history columns put below, which is 53.
      HashMap historyColumns = new HashMap<>(53);
      // Compared with createAllTables, the first argument is 1 only for the column named in
      // PRIMARY KEY. The last argument is true exactly for NOT NULL columns, and the fifth is the
      // DEFAULT text as written in the SQL, quotes included.
      historyColumns.put("sessionId", new T1.a_2(1, 1, "sessionId", "TEXT", null, true));
      historyColumns.put("createdAt", new T1.a_2(0, 1, "createdAt", "INTEGER", null, true));
      historyColumns.put("packageName", new T1.a_2(0, 1, "packageName", "TEXT", null, true));
      historyColumns.put("asrText", new T1.a_2(0, 1, "asrText", "TEXT", null, true));
      historyColumns.put("enhancedText", new T1.a_2(0, 1, "enhancedText", "TEXT", null, true));
      historyColumns.put("outputText", new T1.a_2(0, 1, "outputText", "TEXT", null, true));
      historyColumns.put("enhancementMode", new T1.a_2(0, 1, "enhancementMode", "TEXT", null, true));
      historyColumns.put("outputFormat", new T1.a_2(0, 1, "outputFormat", "TEXT", null, true));
      historyColumns.put("inserted", new T1.a_2(0, 1, "inserted", "INTEGER", null, true));
      historyColumns.put("copiedFallback", new T1.a_2(0, 1, "copiedFallback", "INTEGER", null, true));
      historyColumns.put("sessionMode", new T1.a_2(0, 1, "sessionMode", "TEXT", "'Normal'", true));
      historyColumns.put("promptStrategy", new T1.a_2(0, 1, "promptStrategy", "TEXT", "'CleanTidyV2'", true));
      historyColumns.put("cleanV3Policy", new T1.a_2(0, 1, "cleanV3Policy", "TEXT", "'RetentionFirst'", true));
      historyColumns.put("runtimeProfile", new T1.a_2(0, 1, "runtimeProfile", "TEXT", "'Compatible'", true));
      historyColumns.put("promptVariant", new T1.a_2(0, 1, "promptVariant", "TEXT", "'unknown'", true));
      historyColumns.put("promptProfile", new T1.a_2(0, 1, "promptProfile", "TEXT", "'unknown'", true));
      historyColumns.put("styleGuardProfile", new T1.a_2(0, 1, "styleGuardProfile", "TEXT", "'Disabled'", true));
      historyColumns.put("styleGuardApplied", new T1.a_2(0, 1, "styleGuardApplied", "INTEGER", "0", true));
      historyColumns.put("styleGuardActions", new T1.a_2(0, 1, "styleGuardActions", "TEXT", "''", true));
      historyColumns.put("spokenNumberApplied", new T1.a_2(0, 1, "spokenNumberApplied", "INTEGER", "0", true));
      historyColumns.put("spokenNumberActions", new T1.a_2(0, 1, "spokenNumberActions", "TEXT", "''", true));
      historyColumns.put("asrProviderId", new T1.a_2(0, 1, "asrProviderId", "TEXT", "'Unknown'", true));
      historyColumns.put("llmProviderId", new T1.a_2(0, 1, "llmProviderId", "TEXT", "'Unknown'", true));
      historyColumns.put("actualAsrSource", new T1.a_2(0, 1, "actualAsrSource", "TEXT", "'unknown'", true));
      historyColumns.put("lanveVelModelId", new T1.a_2(0, 1, "lanveVelModelId", "TEXT", "''", true));
      historyColumns.put("asrAdmissionDecision", new T1.a_2(0, 1, "asrAdmissionDecision", "TEXT", "''", true));
      historyColumns.put("asrAdmissionReason", new T1.a_2(0, 1, "asrAdmissionReason", "TEXT", "''", true));
      historyColumns.put("asrFallbackReason", new T1.a_2(0, 1, "asrFallbackReason", "TEXT", "''", true));
      historyColumns.put("asrAudioDurationMs", new T1.a_2(0, 1, "asrAudioDurationMs", "INTEGER", null, false));
      historyColumns.put("asrLatencyMs", new T1.a_2(0, 1, "asrLatencyMs", "INTEGER", null, false));
      historyColumns.put("rewriteProvenanceVersion",
            new T1.a_2(0, 1, "rewriteProvenanceVersion", "INTEGER", null, false));
      historyColumns.put("effectivePromptFormat", new T1.a_2(0, 1, "effectivePromptFormat", "TEXT", null, false));
      historyColumns.put("detectedOutputLayout", new T1.a_2(0, 1, "detectedOutputLayout", "TEXT", null, false));
      historyColumns.put("renderedOutputLayout", new T1.a_2(0, 1, "renderedOutputLayout", "TEXT", null, false));
      historyColumns.put("candidateDisposition", new T1.a_2(0, 1, "candidateDisposition", "TEXT", null, false));
      historyColumns.put("metadataValidationStatus",
            new T1.a_2(0, 1, "metadataValidationStatus", "TEXT", null, false));
      historyColumns.put("p0ValidationStatus", new T1.a_2(0, 1, "p0ValidationStatus", "TEXT", null, false));
      historyColumns.put("paragraphValidationStatus",
            new T1.a_2(0, 1, "paragraphValidationStatus", "TEXT", null, false));
      historyColumns.put("layoutValidationStatus", new T1.a_2(0, 1, "layoutValidationStatus", "TEXT", null, false));
      historyColumns.put("targetValidationStatus", new T1.a_2(0, 1, "targetValidationStatus", "TEXT", null, false));
      historyColumns.put("rewriteFallbackClass", new T1.a_2(0, 1, "rewriteFallbackClass", "TEXT", null, false));
      historyColumns.put("rewriteFallbackProvenance",
            new T1.a_2(0, 1, "rewriteFallbackProvenance", "TEXT", null, false));
      historyColumns.put("providerOutputObservationStatus",
            new T1.a_2(0, 1, "providerOutputObservationStatus", "TEXT", null, false));
      historyColumns.put("providerOutputLayout", new T1.a_2(0, 1, "providerOutputLayout", "TEXT", null, false));
      historyColumns.put("rewriteSkipReason", new T1.a_2(0, 1, "rewriteSkipReason", "TEXT", null, false));
      historyColumns.put("rewriteSkipAsrFailureCategory",
            new T1.a_2(0, 1, "rewriteSkipAsrFailureCategory", "TEXT", null, false));
      historyColumns.put("semanticProfile", new T1.a_2(0, 1, "semanticProfile", "TEXT", null, false));
      historyColumns.put("semanticKey", new T1.a_2(0, 1, "semanticKey", "TEXT", null, false));
      historyColumns.put("semanticAdoptedArm", new T1.a_2(0, 1, "semanticAdoptedArm", "TEXT", null, false));
      historyColumns.put("semanticReason", new T1.a_2(0, 1, "semanticReason", "TEXT", null, false));
      historyColumns.put("semanticPerceptionMs", new T1.a_2(0, 1, "semanticPerceptionMs", "INTEGER", null, false));
      historyColumns.put("semanticPlainMs", new T1.a_2(0, 1, "semanticPlainMs", "INTEGER", null, false));
      historyColumns.put("semanticOrganizedMs", new T1.a_2(0, 1, "semanticOrganizedMs", "INTEGER", null, false));
      HashSet historyKeys = new HashSet<>(0);
      HashSet historyIndices = new HashSet<>(0);
      T1.e_2 historyExpected = new T1.e_2("history", historyColumns, historyKeys, historyIndices);
      T1.e_2 historyFound = T1.e_2.a(database, "history");
      // Returns at once on a mismatch, so the later tables are not examined and the message names
      // only the first table that failed.
      if (!historyExpected.equals(historyFound)) {
         return new R1.v_2("history(com.prirofen.android.data.history.HistoryEntry).\n Expected:\n" + historyExpected
               + "\n Found:\n" + historyFound, false);
      }
      // Capacity 18 matches the number of user_terms columns.
      HashMap termColumns = new HashMap<>(18);
      termColumns.put("id", new T1.a_2(1, 1, "id", "TEXT", null, true));
      termColumns.put("canonical", new T1.a_2(0, 1, "canonical", "TEXT", null, true));
      termColumns.put("aliases", new T1.a_2(0, 1, "aliases", "TEXT", null, true));
      termColumns.put("pronunciation", new T1.a_2(0, 1, "pronunciation", "TEXT", null, false));
      termColumns.put("createdAt", new T1.a_2(0, 1, "createdAt", "INTEGER", null, true));
      termColumns.put("updatedAt", new T1.a_2(0, 1, "updatedAt", "INTEGER", null, true));
      termColumns.put("useCount", new T1.a_2(0, 1, "useCount", "INTEGER", null, true));
      termColumns.put("schemaVersion", new T1.a_2(0, 1, "schemaVersion", "INTEGER", "3", true));
      termColumns.put("pronunciations", new T1.a_2(0, 1, "pronunciations", "TEXT", "'[]'", true));
      termColumns.put("pronunciationState", new T1.a_2(0, 1, "pronunciationState", "TEXT", null, false));
      termColumns.put("source", new T1.a_2(0, 1, "source", "TEXT", null, false));
      termColumns.put("roles", new T1.a_2(0, 1, "roles", "TEXT", "'output-normalization'", true));
      // The expected default is the SQL literal, outer single quotes included, and it must equal
      // the text in the CREATE statement.
      termColumns.put("scope", new T1.a_2(0, 1, "scope", "TEXT", "'{\"kind\":\"global\"}'", true));
      termColumns.put("risk", new T1.a_2(0, 1, "risk", "TEXT", "'low'", true));
      termColumns.put("confidenceBasisPoints", new T1.a_2(0, 1, "confidenceBasisPoints", "INTEGER", "10000", true));
      termColumns.put("evidenceCount", new T1.a_2(0, 1, "evidenceCount", "INTEGER", "1", true));
      termColumns.put("typingUseCount", new T1.a_2(0, 1, "typingUseCount", "INTEGER", "0", true));
      termColumns.put("additiveFields", new T1.a_2(0, 1, "additiveFields", "TEXT", "'{}'", true));
      HashSet termKeys = new HashSet<>(0);
      HashSet termIndices = new HashSet<>(0);
      T1.e_2 termsExpected = new T1.e_2("user_terms", termColumns, termKeys, termIndices);
      T1.e_2 termsFound = T1.e_2.a(database, "user_terms");
      if (!termsExpected.equals(termsFound)) {
         return new R1.v_2("user_terms(com.prirofen.android.data.terms.UserTerm).\n Expected:\n" + termsExpected
               + "\n Found:\n" + termsFound, false);
      }
      // quick_notes has three columns, and id is its primary key.
      HashMap noteColumns = new HashMap<>(3);
      noteColumns.put("id", new T1.a_2(1, 1, "id", "TEXT", null, true));
      noteColumns.put("updatedAt", new T1.a_2(0, 1, "updatedAt", "INTEGER", null, true));
      noteColumns.put("payload", new T1.a_2(0, 1, "payload", "TEXT", null, true));
      HashSet noteKeys = new HashSet<>(0);
      HashSet noteIndices = new HashSet<>(0);
      T1.e_2 notesExpected = new T1.e_2("quick_notes", noteColumns, noteKeys, noteIndices);
      T1.e_2 notesFound = T1.e_2.a(database, "quick_notes");
      if (!notesExpected.equals(notesFound)) {
         return new R1.v_2("quick_notes(com.prirofen.android.data.quicknote.QuickNoteEntity).\n Expected:\n"
               + notesExpected + "\n Found:\n" + notesFound, false);
      }
      // A null message paired with true marks success.
      return new R1.v_2(null, true);
   }

   /**
    * Reads the pivot's x and y from the packed long with j0.c_2.d and j0.c_2.e. It shifts the
    * canvas to the pivot with r, the same call translate uses, applies b with the scale factors,
    * then shifts back, so the transform is centred on the pivot. Doing these steps in a different
    * order would move the content.
    */
   public void scale(float scaleX, float scaleY, long pivot) {
      k0.q_2 canvas = ((B1.w_2) this.handler).j();
      canvas.r(j0.c_2.d(pivot), j0.c_2.e(pivot));
      canvas.b(scaleX, scaleY);
      canvas.r(-j0.c_2.d(pivot), -j0.c_2.e(pivot));
   }

   /**
    * When the handler view is a text editor or is in edit mode, it takes focus itself. Otherwise
    * the target is whatever currently has focus under its root view, falling back to the content
    * view. The B1.x_2 task is posted to the target, not run at once, and only when the target's
    * window has focus.
    */
   public void showKeyboard() {
      View view = (View) this.handler;
      // A null handler makes this a no-op, as with the (kind, boolean) constructor.
      if (view == null) {
         return;
      }
      View target;
      if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
         target = view.getRootView().findFocus();
      } else {
         view.requestFocus();
         target = view;
      }

      if (target == null) {
         target = view.getRootView().findViewById(android.R.id.content);
      }

      // When the window lacks focus nothing is posted, and nothing retries later.
      if (target != null && target.hasWindowFocus()) {
         target.post(new B1.x_2(15, target));
      }
   }

   /**
    * Applies r to the canvas returned by the drawing context's j().
    */
   public void translate(float left, float top) {
      ((B1.w_2) this.handler).j().r(left, top);
   }

   /**
    * Builds the ContentInfo from the builder in handler and wraps it in a kind-19 ContentBridge,
    * which is then placed in a q1.g_2.
    */
   @Override
   public q1.g_2 a() {
      return new q1.g_2(new ContentBridge(((ContentInfo.Builder) this.handler).build()));
   }

   /**
    * For a D_2 menu, first calls c(false) on the object reached through z.k(). It then forwards
    * the close to the presenter's callback h, when one is set.
    */
   @Override
   public void b(l.l_2 menu, boolean allMenusAreClosing) {
      if (menu instanceof D_2) {
         ((D_2) menu).z.k().c(false);
      }

      l.w_2 callback = ((m.l_2) this.handler).h;
      if (callback != null) {
         callback.b(menu, allMenusAreClosing);
      }
   }

   @Override
   public ClipData c() {
      return ((ContentInfo) this.handler).getClip();
   }

   /**
    * Returns false for the presenter's own menu f. Otherwise it defers to callback h, and gives
    * false when there is none.
    */
   @Override
   public boolean d(l.l_2 menu) {
      m.l_2 presenter = (m.l_2) this.handler;
      if (menu == presenter.f) {
         return false;
      }
      // Throws ClassCastException when the menu is not a D_2, and NullPointerException when its A
      // field is null.
      Objects.requireNonNull(((D_2) menu).A);
      Objects.requireNonNull(presenter);
      l.w_2 callback = presenter.h;
      return callback != null ? callback.d(menu) : false;
   }

   /**
    * Cancels every pending message on the popup handler, because a null token matches all of them.
    * It then finds the entry in popup.k whose menu is this one and posts R1.t_2 with the following
    * entry 200 ms later. Posting with menu as the token lets n cancel exactly this runnable.
    */
   @Override
   public void e(l.l_2 menu, l.n_2 item) {
      l.f_2 popup = (l.f_2) this.handler;
      Handler popupHandler = popup.i;
      popupHandler.removeCallbacksAndMessages(null);
      ArrayList menus = popup.k;
      int size = menus.size();

      // The value -1 means the menu is not in the list, and then nothing is posted.
      int index = -1;
      for (int i = 0; i < size; i++) {
         if (menu == ((l.e_2) menus.get(i)).b) {
            index = i;
            break;
         }
      }

      if (index == -1) {
         return;
      }
      int nextIndex = index + 1;
      // At the last entry there is no next one; for example, with size 3 and index 2, next is
      // null.
      l.e_2 next = nextIndex < menus.size() ? (l.e_2) menus.get(nextIndex) : null;
      R1.t_2 runnable = new R1.t_2(this, next, item, menu);
      // Uses uptimeMillis because postAtTime measures time on that clock.
      long uptimeMillis = SystemClock.uptimeMillis() + 200L;
      popup.i.postAtTime(runnable, menu, uptimeMillis);
   }

   @Override
   public int f() {
      return ((ContentInfo) this.handler).getFlags();
   }

   /**
    * Returns true as soon as any G_2 in the listener's CopyOnWriteArrayList reports true from
    * a.p(), and false when there is no listener or none does. Iterating that list walks a
    * snapshot, so changes made during the loop do not disturb it.
    */
   @Override
   public boolean g(l.l_2 menu, MenuItem item) {
      m.o_2 listener = ((ActionMenuView) this.handler).C;
      if (listener != null) {
         Iterator iterator = ((CopyOnWriteArrayList) ((U0_2) listener).d.J.f).iterator();

         while (iterator.hasNext()) {
            if (((G_2) iterator.next()).a.p()) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Forwards to the view's x callback only when it is set.
    */
   @Override
   public void h(l.l_2 menu) {
      U0_2 callback = ((ActionMenuView) this.handler).x;
      if (callback != null) {
         callback.h(menu);
      }
   }

   @Override
   public ContentInfo i() {
      return (ContentInfo) this.handler;
   }

   /**
    * j, l and p do nothing for every kind.
    */
   @Override
   public void j(int state) {
   }

   /**
    * k, m and q each pass the ContentInfo.Builder in handler, with their argument, to a D0.i_2
    * helper; a() later builds from the same builder.
    */
   @Override
   public void k(Bundle bundle) {
      D0.i_2.x((ContentInfo.Builder) this.handler, bundle);
   }

   @Override
   public void l(int position) {
   }

   @Override
   public void m(Uri uri) {
      D0.i_2.w((ContentInfo.Builder) this.handler, uri);
   }

   /**
    * Removes only messages posted with this menu as the token, which is the delayed runnable that
    * e posts.
    */
   @Override
   public void n(l.l_2 menu, l.n_2 item) {
      ((l.f_2) this.handler).i.removeCallbacksAndMessages(menu);
   }

   @Override
   public int o() {
      return ((ContentInfo) this.handler).getSource();
   }

   @Override
   public void p(int position, float offset) {
   }

   @Override
   public void q(int flags) {
      D0.i_2.v((ContentInfo.Builder) this.handler, flags);
   }

   /**
    * addExtraData adds nothing, findNodeInfo and findFocusedNodeInfo return null, and
    * performAction returns false for every id.
    */
   public void addExtraData(int virtualViewId, r1.d_2 info, String key, Bundle arguments) {
   }

   /**
    * Passes the rectangle and clipOp unchanged to q on the current canvas.
    */
   public void clipRect(float left, float top, float right, float bottom, int clipOp) {
      ((B1.w_2) this.handler).j().q(left, top, right, bottom, clipOp);
   }

   public r1.d_2 findNodeInfo(int virtualViewId) {
      return null;
   }

   /**
    * Only kind 19 has its own text, which is the ContentInfo's string inside
    * ContentInfoCompat{...}; all other kinds use Object.toString.
    */
   @Override
   public String toString() {
      switch(kind){
         default:
            return super.toString();
         case 19:
            StringBuilder sb = new StringBuilder("ContentInfoCompat{");
            sb.append((ContentInfo) handler);
            sb.append("}");
            return sb.toString();
      }
   }

   public r1.d_2 findFocusedNodeInfo() {
      return null;
   }

   /**
    * Hides the soft keyboard using the view's window token with flags 0; a null handler makes this
    * a no-op.
    */
   public void hideKeyboard() {
      View view = (View) this.handler;
      if (view != null) {
         ((InputMethodManager) view.getContext().getSystemService("input_method"))
               .hideSoftInputFromWindow(view.getWindowToken(), 0);
      }
   }

   /**
    * Shrinks the drawing size by left plus right and by top plus bottom, then shifts the origin by
    * left and top. For example, 100x50 with insets 10, 5, 20, 5 becomes 70x40.
    */
   public void inset(float left, float top, float right, float bottom) {
      B1.w_2 drawContext = (B1.w_2) this.handler;
      k0.q_2 canvas = drawContext.j();
      long size = D0_2.j(j0.f_2.d(drawContext.u()) - (right + left),
            j0.f_2.b(drawContext.u()) - (bottom + top));
      // Written as !(x >= 0), so NaN is rejected as well as negative values. The throw happens
      // before L or r, so no state changes on failure.
      if (!(j0.f_2.d(size) >= 0.0F) || !(j0.f_2.b(size) >= 0.0F)) {
         throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
      }
      drawContext.L(size);
      canvas.r(left, top);
   }

   // Returns the stored match whose interval overlaps the given one, if any.
   public SlotMatch findOverlapping(MatchInterval interval) {
      // Keys are interval starts, and only the nearest entries at or below and at or above the
      // query start are examined. That finds an overlap only when the stored intervals do not
      // overlap one another.
      TreeMap matches = (TreeMap) this.handler;
      int start = interval.start;
      Map.Entry floorEntry = matches.floorEntry(start);
      SlotMatch before;
      if (floorEntry != null) {
         before = (SlotMatch) floorEntry.getValue();
      } else {
         before = null;
      }
      // Ends are exclusive; for example, a stored [2,5) does not overlap a query [5,8), because 5
      // > 5 is false.
      if (before != null && before.interval.endExclusive > start) {
         return before;
      }
      Map.Entry ceilingEntry = matches.ceilingEntry(start);
      SlotMatch after;
      if (ceilingEntry != null) {
         after = (SlotMatch) ceilingEntry.getValue();
      } else {
         after = null;
      }
      if (after != null) {
         MatchInterval afterInterval = after.interval;
         int end = interval.endExclusive;
         // For example, with query [3,7), a stored match starting at 6 overlaps and is returned.
         if (afterInterval.start < end) {
            return after;
         }
      }
      // Null is returned when neither neighbour overlaps, including when the map is empty.
      return null;
   }

   public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return false;
   }

   /**
    * Kind 8, the database's open-helper delegate: creates the three tables of a new database in the
    * shape validateSchema expects.
    */
   @Override
   public void createAllTables(W1.b_2 db) {
      // IF NOT EXISTS keeps repeat calls from failing on tables that already exist. Each column,
      // type, NOT NULL and DEFAULT here must match the expectations built in validateSchema.
      db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`sessionId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `packageName` TEXT NOT NULL, "
            + "`asrText` TEXT NOT NULL, `enhancedText` TEXT NOT NULL, `outputText` TEXT NOT NULL, `enhancementMode` TEXT NOT NULL, "
            + "`outputFormat` TEXT NOT NULL, `inserted` INTEGER NOT NULL, `copiedFallback` INTEGER NOT NULL, `sessionMode` TEXT NOT NULL DEFAULT 'Normal', "
            + "`promptStrategy` TEXT NOT NULL DEFAULT 'CleanTidyV2', `cleanV3Policy` TEXT NOT NULL DEFAULT 'RetentionFirst', "
            + "`runtimeProfile` TEXT NOT NULL DEFAULT 'Compatible', `promptVariant` TEXT NOT NULL DEFAULT 'unknown', `promptProfile` TEXT NOT NULL DEFAULT 'unknown', "
            + "`styleGuardProfile` TEXT NOT NULL DEFAULT 'Disabled', `styleGuardApplied` INTEGER NOT NULL DEFAULT 0, `styleGuardActions` TEXT NOT NULL DEFAULT '', "
            + "`spokenNumberApplied` INTEGER NOT NULL DEFAULT 0, `spokenNumberActions` TEXT NOT NULL DEFAULT '', `asrProviderId` TEXT NOT NULL DEFAULT 'Unknown', "
            + "`llmProviderId` TEXT NOT NULL DEFAULT 'Unknown', `actualAsrSource` TEXT NOT NULL DEFAULT 'unknown', `lanveVelModelId` TEXT NOT NULL DEFAULT '', "
            + "`asrAdmissionDecision` TEXT NOT NULL DEFAULT '', `asrAdmissionReason` TEXT NOT NULL DEFAULT '', `asrFallbackReason` TEXT NOT NULL DEFAULT '', "
            + "`asrAudioDurationMs` INTEGER, `asrLatencyMs` INTEGER, `rewriteProvenanceVersion` INTEGER, `effectivePromptFormat` TEXT, "
            + "`detectedOutputLayout` TEXT, `renderedOutputLayout` TEXT, `candidateDisposition` TEXT, `metadataValidationStatus` TEXT, "
            + "`p0ValidationStatus` TEXT, `paragraphValidationStatus` TEXT, `layoutValidationStatus` TEXT, `targetValidationStatus` TEXT, "
            + "`rewriteFallbackClass` TEXT, `rewriteFallbackProvenance` TEXT, `providerOutputObservationStatus` TEXT, `providerOutputLayout` TEXT, "
            + "`rewriteSkipReason` TEXT, `rewriteSkipAsrFailureCategory` TEXT, `semanticProfile` TEXT, `semanticKey` TEXT, `semanticAdoptedArm` TEXT, "
            + "`semanticReason` TEXT, `semanticPerceptionMs` INTEGER, `semanticPlainMs` INTEGER, `semanticOrganizedMs` INTEGER, PRIMARY KEY(`sessionId`))");
      // The scope default holds JSON text; the backslashes are Java escapes, so the SQL receives
      // plain double quotes.
      db.execSQL("CREATE TABLE IF NOT EXISTS `user_terms` (`id` TEXT NOT NULL, `canonical` TEXT NOT NULL, `aliases` TEXT NOT NULL, `pronunciation` TEXT, "
            + "`createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `useCount` INTEGER NOT NULL, `schemaVersion` INTEGER NOT NULL DEFAULT 3, "
            + "`pronunciations` TEXT NOT NULL DEFAULT '[]', `pronunciationState` TEXT, `source` TEXT, `roles` TEXT NOT NULL DEFAULT 'output-normalization', "
            + "`scope` TEXT NOT NULL DEFAULT '{\"kind\":\"global\"}', `risk` TEXT NOT NULL DEFAULT 'low', `confidenceBasisPoints` INTEGER NOT NULL DEFAULT 10000, "
            + "`evidenceCount` INTEGER NOT NULL DEFAULT 1, `typingUseCount` INTEGER NOT NULL DEFAULT 0, `additiveFields` TEXT NOT NULL DEFAULT '{}', PRIMARY KEY(`id`))");
      // The smallest table: an id key, a timestamp and a payload, all NOT NULL.
      db.execSQL("CREATE TABLE IF NOT EXISTS `quick_notes` (`id` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `payload` TEXT NOT NULL, PRIMARY KEY(`id`))");
   }

   /**
    * Delegates to the static check, so this path and any direct callers judge the schema the same
    * way.
    */
   @Override
   public R1.v_2 onValidateSchema(W1.b_2 db) {
      return validateSchema(db);
   }
}
