package mobi.garlavel.gallery_new.auth

import android.os.Parcelable

/**
 * What the gallery was doing when it sent the user to sign in; it travels through the auth screen
 * and comes back with its result, so the action can go on.
 */
abstract class GalleryAuthData : Parcelable
