// Stands in for Compose's OffsetMapping (offsets between the field's text and its shown text) under an invented name.
package app.editing;

public interface OffsetMapper {
    int originalToTransformed(int offset);

    int transformedToOriginal(int offset);
}
