/*
 * Serializes and deserializes a ClientInfo as a structure of three elements: installSubject,
 * clientBuild and platform. Encoding writes the elements in index order from the ClientInfo
 * fields. Decoding accepts elements in any order the input gives, records each one in a bit mask,
 * and passes the mask with the values to the ClientInfo constructor. The one static descriptor is
 * shared by a(), b(), c() and d(), so element indices must stay aligned across all four.
 */
package app.settings;

public final class BootstrapBodySerializer implements b4.y_2 {

   public static final BootstrapBodySerializer INSTANCE;
   private static final Z3.f_2 descriptor;


   static {
      BootstrapBodySerializer serializer = new BootstrapBodySerializer();
      INSTANCE = serializer;
      // The element count 3 must match the three m(...) calls below, and their order fixes indices
      // 0, 1 and 2.
      b4.Q_2 serialDescriptor = new b4.Q_2("com.prirofen.android.data.settings.DefaultServiceManagementClient.BootstrapBody", (b4.y_2)serializer, 3);
      serialDescriptor.m("installSubject", false);
      serialDescriptor.m("clientBuild", false);
      serialDescriptor.m("platform", false);
      descriptor = (Z3.f_2)serialDescriptor;
   }

   @Override
   public final void a(d4.v_2 encoder, Object value) {
      ClientInfo body = (ClientInfo)value;
      D3.l_2.f(body, "value");
      Z3.f_2 desc = descriptor;
      d4.v_2 output = encoder.a(desc);
      // Element 0 is named installSubject but carries body.version.
      output.v(desc, 0, body.version);
      output.o(desc, 1, body.buildNumber);
      output.v(desc, 2, body.platform);
      output.w(desc);
   }

   @Override
   public Z3.f_2 d() {
      return descriptor;
   }

   @Override
   public X3.a_2[] c() {
      b4.b0_2 stringSerializer = b4.b0_2.a;
      // Child serializers are listed in descriptor index order: string, long, string.
      return new X3.a_2[]{(X3.a_2)stringSerializer, (X3.a_2)b4.J_2.a, (X3.a_2)stringSerializer};
   }

   @Override
   public Object b(a4.b_2 decoder) {
      Z3.f_2 desc = descriptor;
      a4.a_2 input = decoder.y(desc);
      String platform = null;
      String installSubject = platform;
      long clientBuild = 0L;
      // bit mask of the fields read so far
      int seen = 0;

      boolean running = true;
      while(running) {
         int index = input.f(desc);
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  if(index != 2) {
                     // Any index other than 0, 1, 2 or the end marker -1 stops decoding with
                     // X3.e_2.
                     throw new X3.e_2(index);
                  }

                  platform = input.g(desc, 2);
                  seen |= 4;
               } else {
                  clientBuild = input.x(desc, 1);
                  seen |= 2;
               }
            } else {
               installSubject = input.g(desc, 0);
               seen |= 1;
            }
         } else {
            running = false;
         }
      }

      input.d(desc);
      // Element i sets bit 1 << i, so a full read gives seen = 7.
      return new ClientInfo(seen, clientBuild, installSubject, platform);
   }
}
