/*
 * Shows a list of id/name pairs in a RecyclerView and lets the user pick one. createPresenter
 * reads the two arguments that newInstance stores and uses the picker type to choose a presenter
 * class. onViewCreated connects the adapter's selection callback to presenter.onItemSelected. The
 * presenter then pushes rows back through showItems and a title through showTitle. A finished pick
 * is passed to the host through onItemPicked, so presenter must be assigned before the view is
 * created.
 */
package com.welravia.mainapp.profile.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.profile.model.IdNamePair
import com.welravia.mainapp.profile.model.ProfilePickerType
import com.welravia.mainapp.profile.presenter.CountryCodesPickerPresenter
import com.welravia.mainapp.profile.presenter.PhoneTypesPickerPresenter
import com.welravia.mainapp.profile.presenter.ProfileItemPresenter
import com.welravia.mainapp.profile.view.ItemListView
import com.welravia.mainapp.profile.view.ItemPickerView
import com.welravia.mainapp.profile.view.adapters.ProfilePickerAdapter
import com.welravia.src.R

/**
 * Implements ItemListView for the presenter, while the host activity receives the ItemPickerView
 * callbacks.
 */
class ProfilePickerFragment : BaseMvpFragment<ItemPickerView>(), ItemListView {

	companion object {

		/**
		 * The picker type is stored as a Serializable and the id as a String. These keys must
		 * match the ones read back in createPresenter.
		 */
		fun newInstance(updatedItemId: String, type: ProfilePickerType): ProfilePickerFragment {
			val fragment = ProfilePickerFragment()
			fragment.arguments = bundleOf(
					"picker_type_extra" to type,
					"updated_item_id_extra" to updatedItemId)
			return fragment
		}

		private val TAG = ProfilePickerFragment::class.java.simpleName

		fun tagName(): String {
			return TAG
		}
	}

	override fun getCallbacksClass() = ItemPickerView::class.java

	lateinit var presenter: ProfileItemPresenter

	/**
	 * Forwards to the host's callbacks, and does nothing when getCallbacks returns null.
	 */
	override fun onItemPicked() {
		getCallbacks()?.onItemPicked()
	}

	override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return layoutInflater.inflate(R.layout.fragment_list, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The bound reference captures the presenter assigned at this moment, and reading the
		// lateinit presenter before assignment throws UninitializedPropertyAccessException.
		requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = ProfilePickerAdapter(presenter::onItemSelected)
	}

	fun createPresenter(): ProfileItemPresenter {
		// A missing arguments bundle or missing id gives an empty string rather than null.
		val updatedItemId = arguments?.getString("updated_item_id_extra") ?: ""
		// Any other value throws, including a missing bundle or a missing type, so the fragment
		// must be built through newInstance.
		return when (arguments?.getSerializable("picker_type_extra")) {
			ProfilePickerType.PHONE_NUMBER_TYPE -> PhoneTypesPickerPresenter(updatedItemId)
			ProfilePickerType.COUNTRY_CODE -> CountryCodesPickerPresenter(updatedItemId)
			else -> throw IllegalArgumentException("Unknown picker type: ${arguments?.get("picker_type_extra")}")
		}
	}

	/**
	 * The cast relies on onViewCreated having set a ProfilePickerAdapter, and requireView throws
	 * if this runs before the view exists or after it is destroyed.
	 */
	override fun showItems(items: List<IdNamePair>) {
		(requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter as ProfilePickerAdapter).submitList(items)
	}

	override fun showTitle(titleRes: Int) {
		// When the fragment is detached, activity is null and the title is silently skipped.
		activity?.setTitle(titleRes)
	}

}
