/*
 * Makes the given ImageDecoder allocate decoded bitmaps as hardware bitmaps.
 */
package app.image.decode;

import android.graphics.ImageDecoder;

public final class ImageDecoderAllocator {
  public static void useHardwareAllocator(ImageDecoder decoder) {
    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
  }
}
