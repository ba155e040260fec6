/*
 * Drives one notification popup. It fills in the message text, shows or hides the accept and
 * reject buttons, fades the popup in or out, and exposes the three button clicks as observables.
 * Views are looked up from containerView on every access rather than cached. If show is called
 * while the popup is visible, the fade-in is chained onto the end of the fade-out.
 */
package mobi.garlavel.map

import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder

class MapNotificationViewHolder : NewBaseControllerViewHolder {

    constructor(view: View) : super(view)

    private val popupLocationRequest: View
        get() = containerView!!.findViewById<View>(R.id.popupLocationRequest)!!

    private val tvRequestInfo: TextView
        get() = containerView!!.findViewById<TextView>(R.id.tvRequestInfo)!!

    private val btnAccept: View
        get() = containerView!!.findViewById<View>(R.id.btnAccept)!!

    private val btnReject: View
        get() = containerView!!.findViewById<View>(R.id.btnReject)!!

    private val btnClose: View
        get() = containerView!!.findViewById<View>(R.id.btnClose)!!

    /**
     * Stops any running fade on the popup when the holder is unbound.
     */
    override fun unbind() = popupLocationRequest.animate().cancel()

    fun bindData(data: String){
        tvRequestInfo.text = data
    }

    fun showButtons(show: Boolean){
        ViewUtils.setViewsVisibility(show, btnAccept, btnReject)
    }

    fun show(data: String){
        bindData(data)
        // The text is bound first, so the new message already appears while the old popup fades
        // out. The fade-in then starts from the end action of that fade-out.
        if(popupLocationRequest.visibility == View.VISIBLE) hide().withEndAction { animateInAfterHide() }
        else animateIn()
    }

    fun hide(): ViewPropertyAnimator{
        return popupLocationRequest.animate()
            .translationY(0f)
            .alpha(0f)
            .withEndAction { hidePopupView() }
    }

    fun acceptClicks() = btnAccept.clicks()

    fun rejectClicks() = btnReject.clicks()

    fun closeClicks() = btnClose.clicks()

    private fun showPopupFromStart(){
        // Alpha is reset before the view becomes visible, so the fade-in starts from fully
        // transparent even if an earlier fade was cut short.
        popupLocationRequest.alpha = 0f
        popupLocationRequest.visibility = View.VISIBLE
    }

    private fun animateIn(){
        popupLocationRequest.animate()
            .translationY(100f)
            .alpha(1f)
            .withStartAction { showPopupFromStart() }
    }

    private fun animateInAfterHide(){
        animateIn()
    }

    private fun hidePopupView(){
        popupLocationRequest.visibility = View.GONE
    }
}
