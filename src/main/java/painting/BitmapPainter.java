/*
 * Paints a whole bitmap through the Painter contract. The constructor takes the image's pixel size
 * as both source size and intrinsic size, with a zero source offset, and onDraw stretches that
 * source region to the draw scope's current size. setAlpha and setColorFilter only record values
 * that onDraw passes on to d_2.f0 along with the fixed filter quality. equals and hashCode cover
 * the image, source offset, source size and filter quality, but not alpha, color filter or
 * dstSize.
 */
package painting;

import engine.AsrEngine;

import geometry.CanvasSize;

import graphics.ActionKind;
import graphics.ActionKind2;
import graphics.Span;

import hashing.HashHelper;

import m0.d_2;

import unit.PixelOffset;
import unit.PixelSize;

import app.ui2.ComposeUtils;

public final class BitmapPainter extends Painter {

  public final Span image;
  public final long srcOffset;
  public final long srcSize;
  public final long dstSize;
  public final int filterQuality;
  public float alpha2;
  public ActionKind2 colorFilter2;

  public BitmapPainter(Span image) {
    // Packs width into the upper 32 bits and height into the lower 32, as the unpacking below
    // shows; a 640 by 480 bitmap yields width 640 from the shift and height 480 from the mask.
    final long imageSize =
        ComposeUtils.packLongFromInts(image.bitmap.getWidth(), image.bitmap.getHeight());
    this.image = image;
    srcOffset = 0L;
    srcSize = imageSize;
    filterQuality = 1;
    // Source offset and size must lie within the image
    if ((int) 0L >= 0 && (int) 0L >= 0) {
      final int width = (int) (imageSize >> 32);
      if (width >= 0) {
        final int height = (int) (imageSize & 0xffffffffL);
        if (height >= 0 && width <= image.bitmap.getWidth() && height <= image.bitmap.getHeight()) {
          dstSize = imageSize;
          alpha2 = 1.0f;
          return;
        }
      }
    }
    // Reached only if a checked dimension is negative or exceeds the bitmap's own size.
    throw new IllegalArgumentException("Failed requirement.");
  }

  @Override
  public final void setAlpha(float f) {
    alpha2 = f;
  }

  @Override
  public final void setColorFilter(ActionKind2 colorFilter) {
    colorFilter2 = colorFilter;
  }

  @Override
  public final long getIntrinsicSize() {
    // Reports the image's pixel size, set in the constructor, through
    // ComposeUtils.normalizeLongPair.
    return ComposeUtils.normalizeLongPair(dstSize);
  }

  @Override
  public final void onDraw(AsrEngine scope) {
    final d_2 drawScope = scope.drawScope;

    // Calculates dest size from the given drawScope, rounded to whole pixels
    final long dstSize = ComposeUtils.packLongFromInts(
        Math.round(CanvasSize.getWidth(drawScope.h())),
        Math.round(CanvasSize.getHeight(drawScope.h())));

    d_2.f0(scope, image, srcOffset, srcSize, dstSize, alpha2, colorFilter2, filterQuality, 328);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof BitmapPainter)) {
      return false;
    }

    if (!D3.l_2.a(image, ((BitmapPainter) other).image)) {
      return false;
    }

    if (!PixelOffset.same(srcOffset, ((BitmapPainter) other).srcOffset)) {
      return false;
    }

    if (!PixelSize.same(srcSize, ((BitmapPainter) other).srcSize)) {
      return false;
    }

    if (!ActionKind.isSame(filterQuality, ((BitmapPainter) other).filterQuality)) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    final int hashCode = image.hashCode();

    return Integer.hashCode(filterQuality) + HashHelper.combineLong(HashHelper.combineLong(hashCode * 31, 31, srcOffset), 31, srcSize);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("BitmapPainter(image=");
    sb.append(image);
    sb.append(", srcOffset=");
    sb.append((Object)PixelOffset.format(srcOffset));
    sb.append(", srcSize=");
    sb.append((Object)PixelSize.format(srcSize));
    sb.append(", filterQuality=");

    final int i = filterQuality;
    // Maps quality codes 0 to 3 to names; the constructor's value of 1 prints Low.
    sb.append(ActionKind.isSame(i, 0) ? "None" :
                ActionKind.isSame(i, 1) ? "Low" :
                ActionKind.isSame(i, 2) ? "Medium" :
                ActionKind.isSame(i, 3) ? "High" : "Unknown");
    sb.append(')');
    return sb.toString();
  }
}
