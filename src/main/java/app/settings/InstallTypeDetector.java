/*
 * Classifies the app's own package by comparing its first install time with its last update time,
 * both read through the stored Context.
 */
package app.settings;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class InstallTypeDetector {
   public final Context context;

   public InstallTypeDetector(Context context) {
      D3.l_2.f(context, "context");
      this.context = context;
   }

   /**
    * Example: first 1000 and last 1000 gives SameInstall; 1000 and 5000 gives UpdatedInstall; 5000
    * and 1000 gives ClockAnomaly; a zero in either gives Unknown.
    */
   public final InstallType detectInstallType() {
      Object packageResult;
      try {
         packageResult = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
      } catch (Throwable error) {
         packageResult = o3.a_2.b(error);
      }

      InstallType installType;
      if (o3.l_2.a(packageResult) != null) {
         installType = InstallType.Unknown;
      } else {
         PackageInfo info = (PackageInfo)packageResult;
         Long firstInstallTime = info.firstInstallTime;
         Long lastUpdateTime = info.lastUpdateTime;
         if (firstInstallTime > 0L && lastUpdateTime > 0L) {
            if (lastUpdateTime > firstInstallTime) {
               installType = InstallType.UpdatedInstall;
            } else if (D3.l_2.a(lastUpdateTime, firstInstallTime)) {
               installType = InstallType.SameInstall;
            } else {
               // Last update earlier than first install: the device clock moved.
               installType = InstallType.ClockAnomaly;
            }
         } else {
            installType = InstallType.Unknown;
         }
      }

      return installType;
   }
}
