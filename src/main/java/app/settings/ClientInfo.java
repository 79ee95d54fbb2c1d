/*
 * Holds a version, a build number and a platform. The constructor that takes presence bits serves
 * decoding and needs all three bits set; 7 is 1 + 2 + 4.
 */
package app.settings;

public final class ClientInfo {
   public static final ClientInfoCompanion Companion = new ClientInfoCompanion();
   public final String version;
   public final long buildNumber;
   public final String platform;

   public ClientInfo(int seenFields, long buildNumber, String version, String platform) {
      // All three elements are required when decoding.
      if (7 != (seenFields & 7)) {
         b4.O_2.f(seenFields, 7, BootstrapBodySerializer.INSTANCE.d());
         throw null;
      } else {
         this.version = version;
         this.buildNumber = buildNumber;
         this.platform = platform;
      }
   }

   /**
    * Only the version comes from the caller; the build number is fixed at 374 and the platform at
    * android.
    */
   public ClientInfo(String version) {
      super();
      this.version = version;
      this.buildNumber = 374L;
      this.platform = "android";
   }
}
