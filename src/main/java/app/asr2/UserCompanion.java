/*
 * Returns the shared UserSerializer.instance for User.
 */
package app.asr2;

public final class UserCompanion {
   public final X3.a_2 serializer() {
      return UserSerializer.instance;
   }
}
