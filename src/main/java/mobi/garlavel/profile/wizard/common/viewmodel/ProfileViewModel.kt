/*
 * Turns the wizard's stored user into three separate observable values: the avatar thumbnail URL,
 * the cover URL and the nickname. Each private MediatorLiveData listens to the same
 * profileStorage.userData and copies its one field out of every emitted user, and the public
 * properties expose them read-only. The sources are attached in init and removed in onCleared.
 */
package mobi.garlavel.profile.wizard.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import mobi.garlavel.profile.wizard.WizardProfileStorage
import mobi.garlavel.rest.content.User

class ProfileViewModel(private val profileStorage: WizardProfileStorage) : ViewModel() {

    private val avatarSource = MediatorLiveData<String?>()
    private val coverSource = MediatorLiveData<String?>()
    private val nickNameSource = MediatorLiveData<String?>()

    /**
     * Read-only views of the mediators, so only this class can set their values.
     */
    val avatarData: LiveData<String?>
        get() = avatarSource

    val coverData: LiveData<String?>
        get() = coverSource

    val nickNameData: LiveData<String?>
        get() = nickNameSource

    init {
        // A MediatorLiveData only forwards source changes while it has an active observer, so
        // these lambdas run once the UI observes the public properties.
        avatarSource.addSource(profileStorage.userData) { user -> updateAvatar(user) }
        coverSource.addSource(profileStorage.userData) { user -> updateCover(user) }
        nickNameSource.addSource(profileStorage.userData) { user -> updateNickName(user) }
    }

    private fun updateAvatar(user: User?) {
        // A null user yields null, which clears the avatar.
        val avatarUrl = user?.photoThumbMediumUrl
        // Equal values are skipped so observers don't reload the same image. The value is set
        // synchronously on the main thread, so value always holds the latest one.
        if (avatarUrl != avatarSource.value) {
            avatarSource.value = avatarUrl
        }
    }

    private fun updateCover(user: User?) {
        val coverUrl = user?.cover_url
        if (coverUrl != coverSource.value) {
            coverSource.value = coverUrl
        }
    }

    private fun updateNickName(user: User?) {
        val nickName = user?.nick
        if (nickName != nickNameSource.value) {
            nickNameSource.value = nickName
        }
    }

    override fun onCleared() {
        profileStorage.userData.run {
            avatarSource.removeSource(this)
            coverSource.removeSource(this)
            nickNameSource.removeSource(this)
        }
        super.onCleared()
    }
}
