/*
 * Holds one provider setup of seven strings plus a transport derived from requestProfileId. The
 * decoding constructor accepts values only when all seven presence bits are set, while the other
 * takes the values directly. Both end by calling transportOf, so transport always follows
 * requestProfileId and is never set on its own. Serialization, toString, equals and hashCode work
 * on the seven strings and leave transport out. This is consistent because the strings fully
 * determine it.
 */
package app.settings;

public final class LocalProviderConfiguration {
   public static final LocalProviderConfigurationCompanion Companion = new LocalProviderConfigurationCompanion();
   public final String id;
   public final String displayName;
   public final String providerId;
   public final String role;
   public final String baseUrl;
   public final String model;
   public final String requestProfileId;
   // The transport the request profile picks (null for a profile the app does not know).
   public final AsrTransport transport;

   /**
    * 127 is bits 1 through 64, one bit per element in serializer index order.
    */
   public LocalProviderConfiguration(int seenFields, String id, String displayName, String providerId, String role, String baseUrl, String model, String requestProfileId) {
      // All seven elements are required when decoding.
      if (127 != (seenFields & 127)) {
         b4.O_2.f(seenFields, 127, LocalProviderConfigurationSerializer.INSTANCE.d());
         throw null;
      } else {
         this.id = id;
         this.displayName = displayName;
         this.providerId = providerId;
         this.role = role;
         this.baseUrl = baseUrl;
         this.model = model;
         this.requestProfileId = requestProfileId;
         this.transport = transportOf(requestProfileId);
      }
   }

   public LocalProviderConfiguration(String id, String displayName, String providerId, String role, String baseUrl, String model, String requestProfileId) {
      super();
      D3.l_2.f(id, "id");
      D3.l_2.f(displayName, "displayName");
      D3.l_2.f(providerId, "providerId");
      this.id = id;
      this.displayName = displayName;
      this.providerId = providerId;
      this.role = role;
      this.baseUrl = baseUrl;
      this.model = model;
      this.requestProfileId = requestProfileId;
      this.transport = transportOf(requestProfileId);
   }

   /** The transport of a request profile id; null for none or one the app does not know. */
   public static AsrTransport transportOf(String requestProfileId) {
      if (requestProfileId == null) {
         return null;
      }
      switch (requestProfileId) {
         case "asr.volcengine-flash.v1":
            return AsrTransport.VolcengineBigAsrFlash;
         case "asr.openai-multipart.v1":
            return AsrTransport.OpenAiMultipart;
         case "asr.dashscope-sync.v1":
            return AsrTransport.DashScopeFunAsrFlash;
         default:
            return null;
      }
   }

   public String toString() {
      return "LocalProviderConfiguration(id=" + this.id + ", displayName=" + this.displayName + ", providerId=" + this.providerId + ", role=" + this.role + ", baseUrl=" + this.baseUrl + ", model=" + this.model + ", requestProfileId=" + this.requestProfileId + ")";
   }

   public int hashCode() {
      // Combines the seven strings in declaration order with multiplier 31. These are the same
      // fields equals compares.
      return (((((this.id.hashCode() * 31 + this.displayName.hashCode()) * 31 + this.providerId.hashCode()) * 31 + this.role.hashCode()) * 31 + this.baseUrl.hashCode()) * 31 + this.model.hashCode()) * 31 + this.requestProfileId.hashCode();
   }

   public boolean equals(Object other) {
      // Compares the same seven strings as hashCode, in the same order, and stops at the first
      // difference.
      if (this == other) {
         return true;
      } else if (!(other instanceof LocalProviderConfiguration)) {
         return false;
      } else {
         LocalProviderConfiguration configuration = (LocalProviderConfiguration)other;
         if (!D3.l_2.a(this.id, configuration.id)) {
            return false;
         } else if (!D3.l_2.a(this.displayName, configuration.displayName)) {
            return false;
         } else if (!D3.l_2.a(this.providerId, configuration.providerId)) {
            return false;
         } else if (!D3.l_2.a(this.role, configuration.role)) {
            return false;
         } else if (!D3.l_2.a(this.baseUrl, configuration.baseUrl)) {
            return false;
         } else if (!D3.l_2.a(this.model, configuration.model)) {
            return false;
         } else {
            return D3.l_2.a(this.requestProfileId, configuration.requestProfileId);
         }
      }
   }
}
