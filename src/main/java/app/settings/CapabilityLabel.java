/*
 * Shared label constants, each a LabelBase carrying fixed display text; two texts are in English
 * and four in Chinese.
 */
package app.settings;

public final class CapabilityLabel extends LabelBase {
   public static final CapabilityLabel apiKeyLabel = new CapabilityLabel("API Key");
   public static final CapabilityLabel baseUrlLabel = new CapabilityLabel("Base URL");
   public static final CapabilityLabel modelLabel = new CapabilityLabel("模型");
   public static final CapabilityLabel builtinServiceSpecLabel = new CapabilityLabel("内置服务资格");
   public static final CapabilityLabel builtinServiceIdentityLabel = new CapabilityLabel("内置服务身份");
   public static final CapabilityLabel modelProtocolLabel = new CapabilityLabel("模型协议");

   /**
    * Public constructor, so labels beyond the six constants can also be made.
    */
   public CapabilityLabel(String label) {
      super(label);
   }
}
