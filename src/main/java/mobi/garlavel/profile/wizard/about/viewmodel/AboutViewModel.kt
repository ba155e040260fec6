/*
 * Copies the shared wizard user data into three observable fields for the about screen: about
 * text, gender and birth date. The screen can also overwrite these fields. Each field is a
 * MediatorLiveData fed by WizardProfileStorage.userData from construction until onCleared removes
 * the sources. Every update goes through postValue, so setters may be called from any thread but
 * take effect later on the main thread.
 */
package mobi.garlavel.profile.wizard.about.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import mobi.garlavel.profile.wizard.WizardProfileStorage
import mobi.garlavel.profile.wizard.about.Gender
import mobi.garlavel.rest.content.User

class AboutViewModel(
    private val wizardProfileStorage: WizardProfileStorage
) : ViewModel() {

    private val about = MediatorLiveData<String?>()
    private val gender = MediatorLiveData<Gender?>()
    private val birth = MediatorLiveData<String?>()

    private fun onUserAbout(user: User?) {
        // Inside apply the receiver is the User, so about here is the user's text and not the
        // private field; a null user posts nothing.
        user?.apply {
            setAbout(about)
        }
    }

    private fun onUserGender(user: User?) {
        user?.sex?.apply {
            // A sex string that matches no Gender.backendValue yields null, which is posted and
            // clears the gender; a null sex posts nothing at all.
            val gender = Gender.values().find { it.backendValue == this }
            setGender(gender)
        }
    }

    private fun onUserBirth(user: User?) {
        user?.apply {
            setBirth(birth_date)
        }
    }


    init {
        wizardProfileStorage.userData.apply {
            about.addSource(this, ::onUserAbout)
            gender.addSource(this, ::onUserGender)
            birth.addSource(this, ::onUserBirth)
        }
    }

    /**
     * The sources are detached from the shared storage so it no longer calls back into this
     * cleared ViewModel.
     */
    override fun onCleared() {
        wizardProfileStorage.userData.apply {
            about.removeSource(this)
            gender.removeSource(this)
            birth.removeSource(this)
        }
        super.onCleared()
    }

    val aboutData: LiveData<String?>
        get() = about

    val birthData: LiveData<String?>
        get() = birth

    val genderData: LiveData<Gender?>
        get() = gender

    fun setAbout(about: String?) {
        // The comparison sees only the value already applied, not one still pending from an
        // earlier postValue.
        if (about != this.about.value) {
            this.about.postValue(about)
        }
    }

    fun setBirth(date: String?) {
        birth.postValue(date)
    }

    fun setGender(sex: Gender?) {
        gender.postValue(sex)
    }
}
