/*
 * Ties the confirmation screen to a front desk instruction by building its presenter from an
 * instruction id kept in the fragment arguments and a repository fetched from Koin.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments

import androidx.core.os.bundleOf
import com.welravia.mainapp.instructions.model.FrontDeskInstructionsRepository
import com.welravia.mainapp.instructions.presenter.FrontDeskInstructionConfirmationPresenter
import org.koin.core.KoinComponent
import org.koin.core.get

/**
 * Confirmation screen for a front desk instruction.
 */
class FrontDeskInstructionConfirmationFragment : BasePresenterFragment(), KoinComponent {

  override fun createPresenter(): FrontDeskInstructionConfirmationPresenter {
    // A missing argument becomes an empty id rather than null.
    val instructionId = arguments?.getString(PARAM_INSTRUCTION_ID).orEmpty()
    return FrontDeskInstructionConfirmationPresenter(
      instructionId,
      get<FrontDeskInstructionsRepository>()
    )
  }

  companion object {
    private const val PARAM_INSTRUCTION_ID = "instruction_id"

    private val TAG = FrontDeskInstructionConfirmationFragment::class.java.simpleName

    fun tag() = TAG

    /**
     * Builds a new instance of [FrontDeskInstructionConfirmationFragment] with the given
     * instruction id.
     *
     * @param instructionId is passed to the presenter.
     */
    fun newInstance(
      instructionId: String
    ): FrontDeskInstructionConfirmationFragment {
      return FrontDeskInstructionConfirmationFragment().apply {
        // Storing the id in the arguments rather than a field lets createPresenter read it again
        // when the framework recreates the fragment.
        arguments = bundleOf(
          PARAM_INSTRUCTION_ID to instructionId
        )
      }
    }
  }
}
