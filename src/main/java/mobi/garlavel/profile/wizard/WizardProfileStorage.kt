package mobi.garlavel.profile.wizard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import mobi.garlavel.profile.wizard.utils.UserInfoUtils
import mobi.garlavel.rest.content.UploadedCover
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserPhoto
import mobi.garlavel.social.auth.AuthSessionBase
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Container for all data changed on wizard screens
 */
class WizardProfileStorage(
    private val authSessionManager: AuthSessionManager
) : ViewModel() {

    private val userLiveData = MutableLiveData<User?>().apply {
        // postValue sets the value asynchronously, so userData.value can still be null just after
        // construction, and the update methods then do nothing.
        postValue(UserInfoUtils.covertTo(authSessionManager.authSession.userInfo))
    }

    /**
     * mirror of current user data in [authSessionManager]. <code>null</code> if there is no user data
     */
    val userData: LiveData<User?>
        get() = userLiveData

    private fun setUser(user: User) = authSessionManager.authSession.setUserInfo(user)

    private val authCallback = object : AuthSessionBase.AuthSessionCallback {
        override fun onProfileInfoUpdate(profile: User?) {
            userLiveData.postValue(profile)
        }
    }

    init {
        // Keeps the mirror in sync with session updates until onCleared unregisters it.
        authSessionManager.authSession.addCallback(authCallback)
    }

    override fun onCleared() {
        authSessionManager.authSession.removeCallback(authCallback)
        userLiveData.postValue(null)
        super.onCleared()
    }

    /**
     * Removes AccountSetup flag from data
     */
    fun finishAccountSetup() {
        // Mutates the User held by the LiveData in place, then writes it to the session, whose
        // callback posts it back. Nothing happens when there is no user data.
        userData.value?.also {
            it.needAccountSetup = false
            setUser(it)
        }
    }

    /**
     * Applies about-me data to current storage
     */
    fun updateAbout(about: String?, sex: String?, birthDate: String?) {
        userData.value?.also {
            it.about = about
            it.sex = sex
            it.birth_date = birthDate
            setUser(it)
        }
    }

    /**
     * Applies cover data to current storage
     */
    fun updateCover(cover: UploadedCover) {
        userData.value?.also {
            it.cover_url = cover.url
            it.cover_bg_color = cover.bg_color
            setUser(it)
        }
    }

    /**
     * Applies photo data to current storage
     */
    fun updatePhoto(photo: UserPhoto) {
        userData.value?.also {
            it.photo = photo
            setUser(it)
        }
    }

}
