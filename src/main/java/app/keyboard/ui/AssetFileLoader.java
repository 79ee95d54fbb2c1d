/*
 * Holds what is needed to open files from app assets and pass work to an executor. The first
 * constructor records the executor, callback, name and target file, and picks a byte array by SDK
 * level. The second constructor stores its seven function arguments in the same slots.
 * openAssetStream opens an asset as a stream and reports a compressed-asset failure through the
 * callback. dispatch wraps a code and payload in a task and runs it on the executor.
 */
package app.keyboard.ui;

import android.content.res.AssetManager;
import android.os.Build;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetFileLoader {
   public final Object executor;
   public final Object callback;
   public final Object name;
   public final Object file;
   /**
    * Stays null on SDK levels the switch below does not match. The second constructor stores its
    * third argument here instead.
    */
   public final Object signatureBytes;
   public Object primaryToken;
   public Object secondaryToken;
   public boolean initialized;

   public AssetFileLoader(AssetManager manager, Executor executor, Q1.c_2 callback, String name, File file) {
      this.initialized = false;
      this.executor = executor;
      this.callback = callback;
      this.name = name;
      this.file = file;
      int sdk = Build.VERSION.SDK_INT;
      byte[] version = null;
      // Profile format expected by the running platform version.
      if (sdk <= 34) {
         switch (sdk) {
            case 26:
               version = Q1.d_2.g;
               break;
            case 27:
               version = Q1.d_2.f;
               break;
            case 28:
            case 29:
            case 30:
               version = Q1.d_2.e;
               break;
            case 31:
            case 32:
            case 33:
            case 34:
               version = Q1.d_2.d;
               break;
            default:
               break;
         }
      }

      this.signatureBytes = version;
   }

   public AssetFileLoader(C3.a_2 executor, C3.a_2 callback, C3.a_2 signatureBytes, C3.a_2 file, kotlin.jvm.functions.Function1 name, kotlin.jvm.functions.Function1 primaryToken, kotlin.jvm.functions.Function1 secondaryToken) {
      this.executor = executor;
      this.callback = callback;
      this.signatureBytes = signatureBytes;
      this.file = file;
      this.name = name;
      this.primaryToken = primaryToken;
      this.secondaryToken = secondaryToken;
      this.initialized = false;
   }

   public FileInputStream openAssetStream(AssetManager manager, String path) throws IOException {
      FileInputStream stream;
      try {
         // AssetManager.openFd only works for assets stored uncompressed, so a compressed asset
         // throws FileNotFoundException here instead of opening.
         stream = manager.openFd(path).createInputStream();
      } catch (FileNotFoundException e) {
         String message = e.getMessage();
         // The message text is the only thing that tells a compressed asset apart from a missing
         // one, and only the compressed case calls the callback's g(). In both cases the method
         // returns null rather than rethrowing.
         if (message != null && message.contains("compressed")) {
            ((Q1.c_2)this.callback).g();
         }

         stream = null;
      }

      return stream;
   }

   public void dispatch(int code, Serializable payload) {
      // The executor runs the task, so it may run after dispatch returns. The 0 and this loader
      // are passed through unchanged alongside the code and payload.
      Q1.a_2 task = new Q1.a_2(code, 0, this, payload);
      ((Executor)this.executor).execute(task);
   }
}
