/*
 * Shows the result of a password reset. newInstance stores a success flag, a title and a message
 * as fragment arguments. onViewCreated reads the title and message back into text views and wires
 * the back button, while createPresenter builds a StatusColorPresenter from the flag, which can
 * recolor the title through updateTitleColor. Keeping the values in arguments lets them survive
 * fragment recreation.
 */
package com.welravia.mainapp.login.view.viewcontrollers.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf

import app.auth.view.TitleColorView
import com.welravia.mainapp.ViewIds
import com.welravia.mainapp.core.view.viewcontrollers.fragments.BaseMvpFragment
import com.welravia.mainapp.login.presenter.StatusColorPresenter
import com.welravia.src.R
import contract.AmenityModuleContract

class ResetPasswordStatusMessageFragment : BaseMvpFragment<AmenityModuleContract>(), TitleColorView {
    override fun getCallbacksClass(): Class<AmenityModuleContract> {
        return AmenityModuleContract::class.java
    }

    lateinit var presenter: StatusColorPresenter

    fun createPresenter(): StatusColorPresenter {
        // A missing bundle or a missing flag yields false.
        return StatusColorPresenter(arguments?.getBoolean(ResetPasswordStatusMessageFragment.isSuccessArg) ?: false)
    }

    /**
     * The value is applied unchanged as the title's text color.
     */
    override fun updateTitleColor(colorId: Int) {
        requireView()
            .findViewById<TextView>(ViewIds.titleText)
            .apply {
                setTextColor(colorId)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reset_password_status_message, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // If the arguments are missing, the title and message are set to null and show as empty
        // text.
        requireView().findViewById<TextView>(ViewIds.titleText)
            .text = arguments?.getString(titleArg)

        requireView().findViewById<TextView>(ViewIds.messageText)
            .text = arguments?.getString(messageArg)

        // Back is handed to the activity's own back handling, so where the user lands depends on
        // the host's back stack.
        requireView().findViewById<AppCompatButton>(ViewIds.backButton)
            .setOnClickListener { activity?.onBackPressed() }
    }

    companion object {

        /**
         * The simple class name, available to callers as a transaction tag.
         */
        val tag: String = ResetPasswordStatusMessageFragment::class.java.simpleName
        private const val isSuccessArg = "is_success_arg"
        private const val titleArg = "title_arg"
        private const val messageArg = "message_arg"


        /**
         * The argument keys are private to this class, so callers supply these values through this
         * factory.
         */
        fun newInstance(isSuccess: Boolean, title: String, message: String): com.welravia.mainapp.login.view.viewcontrollers.fragments.ResetPasswordStatusMessageFragment {
            return com.welravia.mainapp.login.view.viewcontrollers.fragments.ResetPasswordStatusMessageFragment().apply {
                    arguments = bundleOf(
                        isSuccessArg to isSuccess,
                        titleArg to title,
                        messageArg to message
                    )

            }
        }
    }
}
