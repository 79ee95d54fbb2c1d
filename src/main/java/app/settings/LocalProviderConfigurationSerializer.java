/*
 * Converts LocalProviderConfiguration to and from seven string elements, id through
 * requestProfileId, at indices 0 to 6. Encoding writes every element in index order. Decoding
 * takes the elements in whatever order they arrive and records each one in a presence bit. The
 * decoding constructor of LocalProviderConfiguration then rejects incomplete input. The names
 * registered in the static block, the indices used in a and b, and the array from c must stay
 * aligned.
 */
package app.settings;

public final class LocalProviderConfigurationSerializer implements b4.y_2 {
   public static final LocalProviderConfigurationSerializer INSTANCE = new LocalProviderConfigurationSerializer();
   private static final Z3.f_2 descriptor;

   static {
      b4.Q_2 generatedDescriptor = new b4.Q_2("com.prirofen.android.data.settings.LocalProviderConfiguration", INSTANCE, 7);
      generatedDescriptor.m("id", false);
      generatedDescriptor.m("displayName", false);
      generatedDescriptor.m("providerId", false);
      generatedDescriptor.m("role", false);
      generatedDescriptor.m("baseUrl", false);
      generatedDescriptor.m("model", false);
      generatedDescriptor.m("requestProfileId", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final void a(d4.v_2 encoder, Object value) {
      LocalProviderConfiguration configuration = (LocalProviderConfiguration)value;
      D3.l_2.f(configuration, "value");
      Z3.f_2 desc = descriptor;
      d4.v_2 output = encoder.a(desc);
      output.v(desc, 0, configuration.id);
      output.v(desc, 1, configuration.displayName);
      output.v(desc, 2, configuration.providerId);
      output.v(desc, 3, configuration.role);
      output.v(desc, 4, configuration.baseUrl);
      output.v(desc, 5, configuration.model);
      output.v(desc, 6, configuration.requestProfileId);
      output.w(desc);
   }

   @Override
   public final Object b(a4.b_2 decoder) {
      Z3.f_2 desc = descriptor;
      a4.a_2 reader = decoder.y(desc);
      String id = null;
      String displayName = null;
      String providerId = null;
      String role = null;
      String baseUrl = null;
      String model = null;
      String requestProfileId = null;
      // Each element seen sets bit 1 << index, so all seven give 127. Input without model gives 95
      // (127 - 32), and the constructor's check then fails.
      int seenFields = 0;
      boolean reading = true;

      while(reading) {
         int index = reader.f(desc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            // A repeated element overwrites the earlier value, and its bit is already set.
            id = reader.g(desc, 0);
            seenFields |= 1;
            break;
         case 1:
            displayName = reader.g(desc, 1);
            seenFields |= 2;
            break;
         case 2:
            providerId = reader.g(desc, 2);
            seenFields |= 4;
            break;
         case 3:
            role = reader.g(desc, 3);
            seenFields |= 8;
            break;
         case 4:
            baseUrl = reader.g(desc, 4);
            seenFields |= 16;
            break;
         case 5:
            model = reader.g(desc, 5);
            seenFields |= 32;
            break;
         case 6:
            requestProfileId = reader.g(desc, 6);
            seenFields |= 64;
            break;
         default:
            // An index outside -1 to 6 stops decoding with X3.e_2.
            throw new X3.e_2(index);
         }
      }

      reader.d(desc);
      return new LocalProviderConfiguration(seenFields, id, displayName, providerId, role, baseUrl, model, requestProfileId);
   }

   @Override
   public final X3.a_2[] c() {
      b4.b0_2 stringSerializer = b4.b0_2.a;
      // One string serializer per element, in index order.
      return new X3.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
   }

   @Override
   public final Z3.f_2 d() {
      return descriptor;
   }
}
