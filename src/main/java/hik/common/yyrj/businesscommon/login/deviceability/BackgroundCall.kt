/*
 * Wraps a blocking call that returns a ResultWrapper as LiveData. Each helper makes a new
 * MutableLiveData, posts a loading resource at once, runs the call on the given executor, and then
 * posts one final SUCCESS or ERROR resource built from the wrapper. The two helpers differ only in
 * whether each posted value is wrapped in an Event.
 */
package hik.common.yyrj.businesscommon.login.deviceability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.res.DataResource
import app.res.Event
import app.res.Error as ResourceError
import app.res.ResourceStatus
import app.res.ResultWrapper

import java.util.concurrent.Executor

// Publishes a loading state, then runs the call on the executor and publishes its outcome.
inline fun <T> invokeEventNetworkCall(executor: Executor, crossinline apiCall: () -> ResultWrapper<T?>): LiveData<Event<DataResource<T>>> {

    val liveData = MutableLiveData<Event<DataResource<T>>>()

    liveData.postValue(Event(DataResource.getLoading()))

    executor.execute {

        val result = apiCall.invoke()
        // isSuccess picks the status. On success the value becomes the payload unless isError is
        // set. On failure the value becomes the ResourceError only when isError is true; otherwise
        // the error stays null.
        val data: DataResource<T> = if (result.isSuccess) {
            DataResource(ResourceStatus.SUCCESS, if (!result.isError) result.value as T? else null)
        } else {
            DataResource(
                ResourceStatus.ERROR,
                null,
                if (result.isError) result.value as ResourceError else null
            )
        }

        liveData.postValue(Event(data))
    }

    return liveData

}

inline fun <T> invokeNetworkCall(executor: Executor, crossinline apiCall: () -> ResultWrapper<T?>): LiveData<DataResource<T>> {

    val liveData = MutableLiveData<DataResource<T>>()

    liveData.postValue(DataResource.getLoading())

    executor.execute {

        val result = apiCall.invoke()
        val data: DataResource<T> = if (result.isSuccess) {
            DataResource(ResourceStatus.SUCCESS, if (!result.isError) result.value as T? else null)
        } else {
            DataResource(
                ResourceStatus.ERROR,
                null,
                if (result.isError) result.value as ResourceError else null
            )
        }

        liveData.postValue(data)
    }

    return liveData

}
