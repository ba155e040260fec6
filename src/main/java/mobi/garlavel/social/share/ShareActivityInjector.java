/*
 * Injection helpers that assign the share fragment factory and result proxy directly into
 * ShareActivity's fields.
 */
package mobi.garlavel.social.share;

import o41.ShareFragmentFactory;

public final class ShareActivityInjector {

    public static void injectFragmentFactory(ShareActivity instance, ShareFragmentFactory presenter) {
        instance.fragmentFactory = presenter;
    }

    public static void injectResultProxy(ShareActivity instance, SharingResultProxy presenter) {
        instance.resultProxy = presenter;
    }
}
