/*
 * Switches the given ImageDecoder to its low-RAM policy, which may trade image quality for memory.
 */
package app.image.decode;

import android.graphics.ImageDecoder;

public final class ImageDecoderMemoryPolicy {
  public static void useLowRamMemoryPolicy(ImageDecoder decoder) {
    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
  }
}
