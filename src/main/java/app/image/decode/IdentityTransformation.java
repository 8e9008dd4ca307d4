/*
 * Glide transformation that returns the resource it receives, so applying it leaves the decoded
 * image as it was.
 */
package app.image.decode;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {
  public static final IdentityTransformation INSTANCE = new IdentityTransformation();

  @Override
  public final Resource transform(android.content.Context context, Resource onStack, int outWidth, int outHeight) {
    return onStack;
  }

  /**
   * Writes nothing to the digest, so using this transformation never changes disk-cache keys.
   */
  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
  }
}
