package accesspoints

import com.welravia.authorization.RetrofitException
import com.welravia.mainapp.core.presenter.BasePresenter
import com.welravia.mainapp.core.utils.getStringResource
import com.welravia.src.R
import app.frontdesk.callbacks.AccessPoint
import contract.AccessPointsView

abstract class AccessPointPresenter<T : AccessPointsView> : BasePresenter<T>()
{
	private var accessPoints: List<AccessPoint> = emptyList()
	private var query: String = ""

	abstract fun openDigitalKey()

	abstract fun onAccessPointSelected(accessPointId: String)

	abstract fun onFavouriteToggled(accessPointId: String)

	fun toggleFavourite(accessPointId: String)
	{
		// Only the entry with a matching id flips isFavourite. An unknown id leaves the list
		// unchanged, but the view and onFavouriteToggled are still notified.
		accessPoints = accessPoints.map {
			if (it.id == accessPointId) it.copy(
					isFavourite = !it.isFavourite
			) else it
		}

		filterAccessPoints(query)

		onFavouriteToggled(accessPointId)
	}

	fun filterAccessPoints(query: String)
	{
		// The stored list is never changed here; the query is kept so later updates show the same
		// filter. An empty query shows everything, and entries with a null name never match a
		// non-empty query.
		this.query = query
		val filteredAccessPoints = if (query.isNotEmpty())
		{
			accessPoints.filter { it.name?.contains(query, ignoreCase = true) == true }
		} else accessPoints

		viewState.showAccessPoints(filteredAccessPoints)
	}

	/**
	 * Replaces the stored list without refreshing the view.
	 */
	protected fun setAccessPoints(accessPoints: List<AccessPoint>)
	{
		this.accessPoints = accessPoints
	}

	fun updateViewState(isLocationEnabled: Boolean, isBluetoothEnabled: Boolean)
	{
		// Location off takes precedence over Bluetooth off. openDigitalKey runs only when both flags
		// are true.
		when
		{
			!isLocationEnabled -> viewState?.openDigitalKeyLocationServicesScreen()
			!isBluetoothEnabled -> viewState?.openDigitalKeyBluetoothScreen()
			else -> openDigitalKey()
		}
	}

	protected fun updateAccessPointStatus(accessPointId: String, isOpening: Boolean)
	{
		accessPoints = accessPoints.map {
			if (it.id == accessPointId) it.copy(isOpening = isOpening) else it
		}

		filterAccessPoints(query)
	}

	protected fun showError(throwable: Throwable)
	{
		// Network failures show the connectivity text. Other Retrofit kinds show the generic
		// error. Any other throwable shows its localized message, then its message, then the
		// generic text.
		val errorText = when (throwable)
		{
			is RetrofitException -> when (throwable.kind)
			{
				RetrofitException.Kind.NETWORK -> getStringResource(R.string.no_connectivity_text)
				else -> getStringResource(R.string.error_unknown)
			}

			else -> throwable.localizedMessage ?: throwable.message
			?: getStringResource(R.string.error_unknown)
		}

		viewState.showErrorMessage(errorText)
	}
}
