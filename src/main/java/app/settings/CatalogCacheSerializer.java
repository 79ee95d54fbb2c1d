/*
 * Converts CatalogCache to and from a form with three elements: envelope at index 0, etag at 1 and
 * checkedAt at 2. Encoding always writes envelope and writes the other two only under the
 * conditions in a. Decoding walks the incoming indices, records which ones appeared in a bit set,
 * and passes that set with the values to the CatalogCache constructor. The descriptor is built
 * once in the static block and shared by every call.
 */
package app.settings;

public final class CatalogCacheSerializer implements b4.y_2 {
   public static final CatalogCacheSerializer INSTANCE = new CatalogCacheSerializer();
   private static final Z3.f_2 descriptor;

   static {
      b4.Q_2 generatedDescriptor = new b4.Q_2("com.prirofen.android.data.settings.CatalogCache", INSTANCE, 3);
      generatedDescriptor.m("envelope", false);
      generatedDescriptor.m("etag", true);
      generatedDescriptor.m("checkedAt", true);
      descriptor = generatedDescriptor;
   }

   @Override
   public final void a(d4.v_2 encoder, Object value) {
      CatalogCache cache = (CatalogCache)value;
      D3.l_2.f(cache, "value");
      Z3.f_2 desc = descriptor;
      d4.v_2 output = encoder.a(desc);
      output.v(desc, 0, cache.envelope);
      // Optional elements are written only when set or when defaults are encoded.
      boolean encodeDefaults = output.x(desc);
      String etag = cache.etag;
      if (encodeDefaults || etag != null) {
         output.q(desc, 1, b4.b0_2.a, etag);
      }

      encodeDefaults = output.x(desc);
      long checkedAt = cache.checkedAt;
      // A checkedAt of 0 counts as the default value here.
      if (encodeDefaults || checkedAt != 0L) {
         output.o(desc, 2, checkedAt);
      }

      output.w(desc);
   }

   @Override
   public final Object b(a4.b_2 decoder) {
      Z3.f_2 desc = descriptor;
      a4.a_2 reader = decoder.y(desc);
      String envelope = null;
      String etag = null;
      long checkedAt = 0L;
      // Bits 1, 2 and 4 mark envelope, etag and checkedAt. Input carrying only envelope and
      // checkedAt gives 5 and leaves etag null, and an absent checkedAt stays 0.
      int seenFields = 0;
      boolean reading = true;

      while(reading) {
         int index = reader.f(desc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     // Any index other than -1, 0, 1 or 2 aborts decoding with X3.e_2.
                     throw new X3.e_2(index);
                  }

                  checkedAt = reader.x(desc, 2);
                  seenFields |= 4;
               } else {
                  etag = (String)reader.c(desc, 1, b4.b0_2.a, etag);
                  seenFields |= 2;
               }
            } else {
               envelope = reader.g(desc, 0);
               seenFields |= 1;
            }
         } else {
            reading = false;
         }
      }

      reader.d(desc);
      return new CatalogCache(seenFields, checkedAt, envelope, etag);
   }

   @Override
   public final X3.a_2[] c() {
      b4.b0_2 stringSerializer = b4.b0_2.a;
      // Element serializers in index order; keep them in step with the descriptor and with the
      // indices used in a and b.
      return new X3.a_2[]{stringSerializer, W2.A0_2.s(stringSerializer), b4.J_2.a};
   }

   @Override
   public final Z3.f_2 d() {
      return descriptor;
   }
}
