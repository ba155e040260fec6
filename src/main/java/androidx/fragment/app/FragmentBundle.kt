/*
 * Pairs a string name with a Bundle in a single data class value.
 */
package androidx.fragment.app

import android.os.Bundle

data class FragmentBundle(val name: String, val bundle: Bundle)
