/*
 * A presenter-backed fragment whose only behaviour here is to supply a new
 * MaintRequestConfirmationPresenter from createPresenter. TAG holds the class's simple name.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments

import com.welravia.mainapp.requests.presenter.MaintRequestConfirmationPresenter

class RepairRequestConfirmationFragment : BasePresenterFragment() {
    companion object {
        val TAG: String = RepairRequestConfirmationFragment::class.java.simpleName

        fun newInstance(): RepairRequestConfirmationFragment {
            return RepairRequestConfirmationFragment()
        }
    }

    override fun createPresenter(): MaintRequestConfirmationPresenter {
        return MaintRequestConfirmationPresenter()
    }
}
