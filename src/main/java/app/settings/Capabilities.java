/*
 * Immutable value made of a display name, an ASR base URL, default model and transport, an LLM
 * base URL and default model, and a signup URL. One constructor takes every value as given. The
 * other can blank chosen fields with a bit mask. copy builds a new instance from an existing one
 * but changes only the URL and model fields. equals and hashCode cover all seven fields, so
 * instances behave as values in sets and map keys.
 */
package app.settings;

public final class Capabilities {
   /**
    * Every field is public and final, so any change means building a new instance, for example
    * with copy.
    */
   public final String displayName;
   public final String asrBaseUrl;
   public final String asrDefaultModel;
   public final AsrTransport asrTransport;
   public final String llmBaseUrl;
   public final String llmDefaultModel;
   public final String signupUrl;

   public Capabilities(String displayName, String asrBaseUrl, String asrDefaultModel, AsrTransport asrTransport, String llmBaseUrl, String llmDefaultModel, String signupUrl) {
      this.displayName = displayName;
      this.asrBaseUrl = asrBaseUrl;
      this.asrDefaultModel = asrDefaultModel;
      this.asrTransport = asrTransport;
      this.llmBaseUrl = llmBaseUrl;
      this.llmDefaultModel = llmDefaultModel;
      this.signupUrl = signupUrl;
   }

   // Bits set in the mask replace the matching argument with null.
   public Capabilities(String displayName, String asrBaseUrl, String asrDefaultModel, AsrTransport asrTransport, String llmBaseUrl, String llmDefaultModel, String signupUrl, int mask) {
      this(displayName, (mask & 2) != 0 ? null : asrBaseUrl, (mask & 4) != 0 ? null : asrDefaultModel, (mask & 8) != 0 ? null : asrTransport, (mask & 16) != 0 ? null : llmBaseUrl, (mask & 32) != 0 ? null : llmDefaultModel, signupUrl);
   }

   // Bits set in the mask keep the source's value instead of the argument.
   public static Capabilities copy(Capabilities source, String asrBaseUrl, String asrDefaultModel, String llmBaseUrl, String llmDefaultModel, int mask) {
      String displayName = source.displayName;
      String newAsrBaseUrl = (mask & 2) != 0 ? source.asrBaseUrl : asrBaseUrl;
      String newAsrDefaultModel = (mask & 4) != 0 ? source.asrDefaultModel : asrDefaultModel;
      AsrTransport asrTransport = source.asrTransport;
      String newLlmBaseUrl = (mask & 16) != 0 ? source.llmBaseUrl : llmBaseUrl;
      String newLlmDefaultModel = (mask & 32) != 0 ? source.llmDefaultModel : llmDefaultModel;
      String signupUrl = source.signupUrl;
      D3.l_2.f(displayName, "displayName");
      return new Capabilities(displayName, newAsrBaseUrl, newAsrDefaultModel, asrTransport, newLlmBaseUrl, newLlmDefaultModel, signupUrl);
   }

   public String toString() {
      return "Capabilities(displayName=" + this.displayName + ", asrBaseUrl=" + this.asrBaseUrl + ", asrDefaultModel=" + this.asrDefaultModel + ", asrTransport=" + this.asrTransport + ", llmBaseUrl=" + this.llmBaseUrl + ", llmDefaultModel=" + this.llmDefaultModel + ", signupUrl=" + this.signupUrl + ")";
   }

   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31. A null field other than
      // displayName adds 0.
      int result = this.displayName.hashCode() * 31;
      result = (result + (this.asrBaseUrl == null ? 0 : this.asrBaseUrl.hashCode())) * 31;
      result = (result + (this.asrDefaultModel == null ? 0 : this.asrDefaultModel.hashCode())) * 31;
      result = (result + (this.asrTransport == null ? 0 : this.asrTransport.hashCode())) * 31;
      result = (result + (this.llmBaseUrl == null ? 0 : this.llmBaseUrl.hashCode())) * 31;
      result = (result + (this.llmDefaultModel == null ? 0 : this.llmDefaultModel.hashCode())) * 31;
      return result + (this.signupUrl != null ? this.signupUrl.hashCode() : 0);
   }

   public boolean equals(Object other) {
      // Compares the same seven fields that hashCode uses, so equal instances hash alike. An
      // identical reference skips the checks and reaches the final true.
      if (this != other) {
         if (!(other instanceof Capabilities)) {
            return false;
         }

         Capabilities capabilities = (Capabilities)other;
         if (!D3.l_2.a(this.displayName, capabilities.displayName)) {
            return false;
         }

         if (!D3.l_2.a(this.asrBaseUrl, capabilities.asrBaseUrl)) {
            return false;
         }

         if (!D3.l_2.a(this.asrDefaultModel, capabilities.asrDefaultModel)) {
            return false;
         }

         // The enum field is compared by reference, which matches equality for enum constants.
         if (this.asrTransport != capabilities.asrTransport) {
            return false;
         }

         if (!D3.l_2.a(this.llmBaseUrl, capabilities.llmBaseUrl)) {
            return false;
         }

         if (!D3.l_2.a(this.llmDefaultModel, capabilities.llmDefaultModel)) {
            return false;
         }

         if (!D3.l_2.a(this.signupUrl, capabilities.signupUrl)) {
            return false;
         }
      }

      return true;
   }
}
