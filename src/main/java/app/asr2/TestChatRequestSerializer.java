/*
 * Writes and reads TestChatRequest as three elements, model, messages and max_tokens, at indices 0
 * to 2. The static block creates the one instance and its descriptor. Encoding writes the elements
 * in index order. Decoding accepts them in any order and records each one in a bit mask that the
 * TestChatRequest constructor checks.
 */
package app.asr2;

import java.util.List;

public final class TestChatRequestSerializer implements b4.y_2 {

   public static final TestChatRequestSerializer instance;
   private static final Z3.f_2 descriptor;


   static {
      TestChatRequestSerializer serializer = new TestChatRequestSerializer();
      instance = serializer;
      b4.Q_2 generatedDescriptor = new b4.Q_2("com.prirofen.android.providers.ConnectionTester.TestChatRequest", serializer, 3);
      generatedDescriptor.m("model", false);
      generatedDescriptor.m("messages", false);
      generatedDescriptor.m("max_tokens", false);
      descriptor = generatedDescriptor;
   }

   @Override
   public final void a(d4.v_2 encoder, Object value) {
      TestChatRequest request = (TestChatRequest)value;
      D3.l_2.f(request, "value");
      Z3.f_2 desc = descriptor;
      d4.v_2 output = encoder.a(desc);
      output.v(desc, 0, request.model);
      output.r(desc, 1, TestChatRequest.serializers[1], request.messages);
      output.m(2, request.maxTokens, desc);
      output.w(desc);
   }

   @Override
   public final Object b(a4.b_2 decoder) {
      Z3.f_2 desc = descriptor;
      a4.a_2 input = decoder.y(desc);
      X3.a_2[] serializers = TestChatRequest.serializers;
      boolean reading = true;
      int maxTokens = 0;
      String model = null;
      int seenFields = 0;
      List messages = null;

      // Example: indices 0, 2, then -1 set seenFields to 1 | 4 = 5; the loop stops at -1, and the
      // constructor rejects 5 because bit 2, for messages, is missing.
      while(reading) {
         int index = input.f(desc);
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  if(index != 2) {
                     // Any index outside -1 to 2 throws X3.e_2 carrying that index.
                     throw new X3.e_2(index);
                  }

                  maxTokens = input.t(desc, 2);
                  seenFields |= 4;
               } else {
                  messages = (List)input.h(desc, 1, serializers[1], messages);
                  seenFields |= 2;
               }
            } else {
               model = input.g(desc, 0);
               seenFields |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.d(desc);
      return new TestChatRequest(seenFields, maxTokens, model, messages);
   }

   @Override
   public final X3.a_2[] c() {
      X3.a_2 messagesSerializer = TestChatRequest.serializers[1];
      return new X3.a_2[]{b4.b0_2.a, messagesSerializer, b4.D_2.a};
   }

   @Override
   public final Z3.f_2 d() {
      return descriptor;
   }
}
