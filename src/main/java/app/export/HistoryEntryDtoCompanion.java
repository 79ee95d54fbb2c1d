/*
 * Hands out the one shared HistoryEntryDtoSerializer instance for HistoryEntryDto.
 */
package app.export;

import kotlinx.serialization.KSerializer;

public final class HistoryEntryDtoCompanion {
   public final KSerializer serializer() {
      return HistoryEntryDtoSerializer.INSTANCE;
   }
}
