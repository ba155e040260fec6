package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mobi.garlavel.rest.content.User

/**
 * The profile a profile screen shows. It outlives configuration changes; saveProfile keeps the
 * user under its id for the process, so a recreated screen restores it instead of asking again.
 */
class ProfileViewModel : ViewModel() {
    // Starts out holding null, so a screen's first observer is told there is no profile yet.
    private val profileData = MutableLiveData<User?>(null)

    fun currentProfile(): User? = profileData.value

    fun getUser(): User? = profileData.value

    fun updateProfile(profile: User?) {
        profileData.value = profile
    }

    fun profileUpdates(): LiveData<User?> = profileData

    fun getProfileData(): LiveData<User?> = profileData

    fun getUserData(): LiveData<User?> = profileData

    val userLiveData: LiveData<User?>
        get() = profileData

    fun saveProfile(userId: String) {
        val profile = profileData.value ?: return
        savedProfiles[userId] = profile
    }

    /**
     * A saved profile is handed out once.
     */
    fun restoreProfile(userId: String) {
        savedProfiles.remove(userId)?.let { profileData.value = it }
    }

    companion object {
        private val savedProfiles = HashMap<String, User>()
    }
}
