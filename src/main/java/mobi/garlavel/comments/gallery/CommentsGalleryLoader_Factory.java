/*
 * Supplies CommentsGalleryLoader instances for Dagger. The loader has no dependencies, so one
 * shared factory object is enough, while get builds a new loader on each call.
 */
package mobi.garlavel.comments.gallery;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CommentsGalleryLoader_Factory implements Factory<CommentsGalleryLoader> {
  @Override
  public CommentsGalleryLoader get() {
    return newInstance();
  }

  public static CommentsGalleryLoader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommentsGalleryLoader newInstance() {
    return new CommentsGalleryLoader();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only on the first create call, and class initialisation
   * runs once even when first calls happen concurrently.
   */
  private static final class InstanceHolder {
    private static final CommentsGalleryLoader_Factory INSTANCE = new CommentsGalleryLoader_Factory();
  }
}
