/*
 * Builds one LiveData of Resource states from a stored source and a network call. The init block
 * emits loading with no data, waits for the first stored value and asks shouldFetch about it.
 * During a fetch, stored rows are re-emitted as loading until createCall answers. An empty answer
 * reads the rows again as success. An error answer keeps serving the old rows together with its
 * message and code.
 */
package network

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.sollarix.core.livedata.api.ApiEmptyResponse
import com.sollarix.core.livedata.api.ApiErrorResponse
import com.sollarix.core.livedata.api.ApiResponse
import com.sollarix.core.livedata.api.ApiSuccessResponse
import com.sollarix.core.livedata.api.Resource
import executor.ExecutorProvider

/**
 * Serves the stored rows, fetches from the network when shouldFetch says so, saves the answer on
 * the disk thread and serves the rows again (Room's LiveData re-emits after the write).
 */
abstract class NetworkBoundResource<ResultType, RequestType> @MainThread constructor(private val executorProvider: ExecutorProvider) {
    private val result = MediatorLiveData<Resource<ResultType>>()

    /**
     * loadFromDb runs from this init block, before the subclass has set any property it
     * initialises in its own declarations.
     */
    init {
        result.value = Resource.loading(null)
        val dbSource = loadFromDb()
        // The source is dropped on its first value, so that value only feeds the shouldFetch
        // decision; the chosen path then adds it again with a new observer.
        result.addSource(dbSource) { data ->
            result.removeSource(dbSource)
            if (shouldFetch(data)) fetchFromNetwork(dbSource) else result.addSource(dbSource) { setValue(Resource.success(it)) }
        }
    }

    private fun setValue(newValue: Resource<ResultType>) {
        // Skips a value equal to the current one, so an identical re-emission from the database
        // does not notify observers again.
        if (result.value != newValue) result.value = newValue
    }

    private fun fetchFromNetwork(dbSource: LiveData<ResultType>) {
        val apiResponse = createCall()
        result.addSource(dbSource) { setValue(Resource.loading(it)) }
        result.addSource(apiResponse) { response ->
            result.removeSource(apiResponse)
            result.removeSource(dbSource)
            when (response) {
                is ApiSuccessResponse -> executorProvider.diskIO().execute {
                    saveCallResult(response.body)
                    // addSource has to run on the main thread, so the fresh read is posted back
                    // there once the disk write has finished.
                    executorProvider.mainThread().execute { result.addSource(loadFromDb()) { setValue(Resource.success(it)) } }
                }
                is ApiEmptyResponse -> result.addSource(loadFromDb()) { setValue(Resource.success(it)) }
                is ApiErrorResponse -> result.addSource(dbSource) { setValue(Resource.error(response.errorMessage, it, response.errorCode)) }
            }
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> = result

    @WorkerThread
    protected abstract fun saveCallResult(item: RequestType)

    @MainThread
    protected abstract fun shouldFetch(data: ResultType?): Boolean

    @MainThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    @MainThread
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>
}
