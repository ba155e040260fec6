/*
 * Auth delegate that supplies the sign-in-only layout and binds nothing, so that screen gets no
 * lifecycle-driven setup.
 */
package auth.email.view

import android.view.View
import com.gnext.x.R
import com.arkivanov.essenty.lifecycle.Lifecycle

class SigninOnlyViewDelegate : AuthViewDelegate {
    override fun getLayoutId(): Int {
        return R.layout.auth_email_signin_only_fragment
    }

    override fun bindView(view: View, lifecycle: Lifecycle) {
        // do nothing
    }
}
