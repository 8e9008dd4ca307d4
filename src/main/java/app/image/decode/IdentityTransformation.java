package app.image.decode;

import java.security.MessageDigest;

import transformation.Transformation;

import resource.Resource;

/**
 * Returns the given resource unchanged, whatever sizes are asked for.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
  public static final IdentityTransformation INSTANCE = new IdentityTransformation();

  @Override
  public final Resource transform(com.bumptech.glide.h_2 context, Resource onStack, int outWidth, int outHeight) {
    return onStack;
  }

  @Override
  public final void updateDigest(MessageDigest messageDigest) {
  }
}
