/*
 * Holds the ban-appeal list in one LiveData and updates it from two REST calls that run on the io
 * scheduler and report on the main thread. loadAppeals posts a loading state, then success, empty
 * or error. cancelAppeal removes one entry from the list already held and posts that list again.
 * Results carry extras: the canceled ban id, or an error message.
 */
package mobi.garlavel.bans.user

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.messenger.repository.livedata.Resource
import mobi.garlavel.messenger.repository.livedata.Status
import mobi.garlavel.rest.retrofit.RestResponse
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.util.getErrorText

class AppealsLoader @Inject constructor(
    val context: Context,
    @Named("fun_rest_interface") private val funRestInterface: Retrofit.FunRestInterface,
    private val gson: Gson
) {

    /**
     * Both methods write this only through postValue.
     */
    val appeals = MutableLiveData<Resource<AppealList>>()

    companion object {
        const val CANCELED_APPEAL_BAN_ID = "CANCELED_APPEAL_BAN_ID"
        const val MESSAGE = "MESSAGE"
    }

    @SuppressLint("CheckResult")
    fun cancelAppeal(appealInfo: AppealInfo) {
        with(appeals.value) {
            (this?.data as? AppealList).let { list ->
                val loader = this@AppealsLoader
                funRestInterface.cancelAppeal(appealInfo.id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            if (response.status == 200 && list != null) {
                                // The held list is edited in place and posted again. If the status
                                // is 200 but no list was loaded yet, nothing is posted.
                                list.appeals.remove(appealInfo)
                                // Falls back to strikeId when the appeal has no banId.
                                val banId = appealInfo.banId ?: appealInfo.strikeId
                                val extra = mapOf(CANCELED_APPEAL_BAN_ID to banId)

                                // Removing the last entry yields EMPTY: a list of 1 appeal drops
                                // to size 0.
                                val resource =
                                    if (list.appeals.size == 0) Resource.create(Status.EMPTY, list, extra) else Resource.create(
                                        Status.SUCCESS,
                                        list,
                                        extra
                                    )
                                loader.appeals.postValue(resource)
                            } else if (response.status != 200) {
                                loader.appeals.postValue(Resource.error(list))
                            }
                        },
                        {
                            loader.appeals.postValue(Resource.error(list))
                        }
                    )
            }
        }
    }

    @SuppressLint("CheckResult")
    fun loadAppeals() {
        with(appeals) {
            // postValue is deferred, so value on the next line is still the previous resource.
            // That earlier list is what the failure branch keeps.
            postValue(Resource.loading(Resource.getValue(this)))

            (value?.data as? AppealList).let { list ->
                funRestInterface.getAppeals()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            response.data?.let {
                                // An empty list yields EMPTY. A response with no data is posted as
                                // an error with no data.
                                if (it.appeals.size > 0) {
                                    postValue(Resource.success(response.data))
                                } else {
                                    postValue(Resource.empty(response.data))
                                }
                            } ?: postValue(Resource.error(response.data))
                        },
                        {
                            // Failures keep the previous list and add a readable message under
                            // MESSAGE.
                            postValue(
                                Resource.create(
                                    Status.ERROR,
                                    list,
                                    mapOf(MESSAGE to it.getErrorText(context, gson))
                                )
                            )
                        }
                    )
            }
        }
    }
}
