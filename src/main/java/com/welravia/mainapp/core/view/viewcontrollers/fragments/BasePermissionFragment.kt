/*
 * Adds camera capture and photo-library picking to detail fragments, gated by runtime permissions.
 * startCameraOrRequest and startPhotoLibraryOrRequest launch at once when PermissionChecks reports
 * the permissions as granted, and otherwise ask through the two result launchers. On denial a
 * MessageDialogFragment offers either a retry, which repeats the request, or the app settings
 * screen. Which one depends on whether the system would still show a rationale. The captured
 * photo's file path is kept in photoPath and in saved instance state, and results come back
 * through onActivityResult to onPhotoCaptured or onGalleryImagePicked.
 */
package com.welravia.mainapp.core.view.viewcontrollers.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.welravia.mainapp.core.utils.ImageUtils
import com.welravia.mainapp.core.utils.PermissionChecks
import com.welravia.mainapp.core.utils.makeImageCaptureIntent
import com.welravia.mainapp.core.utils.makePickImageIntent
import com.welravia.mainapp.core.utils.resolveActivity
import com.welravia.src.R
import java.io.File
import java.io.IOException
import contract.AmenityModuleContract

abstract class BasePermissionFragment<T : AmenityModuleContract> : BaseDetailsFragment<T>() {

    @JvmField
    val permissionViewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Launchers are registered as fields because registerForActivityResult must be called before
     * the fragment is started.
     */
    private val singlePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) launchPhotoLibraryIntent()
        else {
            val showRationale = shouldShowRequestPermissionRationale(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
            )

            // No rationale after a denial is read as a lasting denial, so the dialog points to
            // settings instead of offering a retry.
            val confirmedDenial = !showRationale

            val message: String
            val positiveText: String
            val negativeText: String
            val callback: () -> Unit
            if (confirmedDenial) {
                message = getString(R.string.permission_storage_access_denied_completely_message)
                positiveText = getString(R.string.go_to_settings_button)
                negativeText = getString(R.string.cancel_button)
                callback = ::onSettingsClicked
            } else {
                message = getString(R.string.permission_storage_access_denied_once_message)
                positiveText = getString(R.string.retry_button)
                negativeText = getString(R.string.im_sure_button)
                callback = ::onStorageRetry
            }

            showPermissionsDialog(
                message = message,
                positiveText = positiveText,
                negativeText = negativeText,
                onPositive = callback
            )
        }
    }

    private val multiPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.values.all { it }) launchCameraIntent()
        else {
            val galleryPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }

            // If either permission can still show a rationale, the denial is treated as retryable.
            val showRationale = arrayOf(Manifest.permission.CAMERA, galleryPermission)
                .any { shouldShowRequestPermissionRationale(it) }
            val confirmedDenial = !showRationale

            val message: String
            val positiveText: String
            val negativeText: String
            val callback: () -> Unit
            if (confirmedDenial) {
                message = getString(R.string.permission_camera_access_denied_completely_message)
                positiveText = getString(R.string.go_to_settings_button)
                negativeText = getString(R.string.cancel_button)
                callback = ::onSettingsClicked
            } else {
                message = getString(R.string.permission_camera_access_denied_once_message)
                positiveText = getString(R.string.retry_button)
                negativeText = getString(R.string.im_sure_button)
                callback = ::onCameraRetry
            }

            showPermissionsDialog(
                message = message,
                positiveText = positiveText,
                negativeText = negativeText,
                onPositive = callback
            )
        }
    }

    /**
     * Path of the file the camera app writes to, read back when the capture result arrives.
     */
    private var photoPath: String? = null

    /**
     * This override replaces the parent's, so onDestroyView in both classes clears this map and
     * not the inherited viewCache.
     */
    override fun clearViewCache() {
        permissionViewCache.clear()
    }

    private fun onCameraRetry() {
        requestCameraPermissions()
    }

    private fun onStorageRetry() {
        requestStoragePermission()
    }

    /**
     * Open the app's settings where the user can manually grant permissions
     */
    private fun onSettingsClicked() {
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireContext().applicationContext.packageName, null),
        ).apply {
            startActivity(this)
        }
    }

    /**
     * Request permissions required to pick an image from the camera and/or from the device's photo library.
     *
     * Will launch the camera upon successful grant.
     */
    private fun requestCameraPermissions() {
        // Camera capture also asks for image read access, and a full grant leads to
        // launchCameraIntent in the launcher callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            multiPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES))
        } else {
            multiPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    /**
     * Request permission required to pick an image from the device's photo library.
     */
    private fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            singlePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            singlePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Show a dialog about a denied permission; the positive button runs [onPositive]
     */
    private fun showPermissionsDialog(
        message: String,
        title: String = getString(R.string.title_permission_dialog),
        positiveText: String,
        negativeText: String,
        onPositive: () -> Unit
    ) {
        MessageDialogFragment
            .newInstance(message, title, positiveText, negativeText)
            .also {
                // The positive button runs the given callback, either a retry or opening settings.
                it.setCallback(onPositive)
            }
            .show(childFragmentManager, MessageDialogFragment.tag)
    }

    @Suppress("deprecation")
    protected open fun launchCameraIntent() {
        makeImageCaptureIntent().resolveActivity { intent ->
            var imageFile: File? = null
            try {
                // The path is stored before the capture starts so that onActivityResult can report
                // it. An IllegalArgumentException deletes the new file and clears the path, while
                // an IOException shows a generic error toast.
                imageFile = ImageUtils.createImageFile()
                photoPath = imageFile.absolutePath
                intent.putExtra(MediaStore.EXTRA_OUTPUT, ImageUtils.getFileUri(imageFile))
                startActivityForResult(intent, REQUEST_PHOTO_CAPTURE)
            } catch (e: IllegalArgumentException) {
                imageFile?.delete()
                photoPath = null
            } catch (e: IOException) {
                Toast.makeText(context, getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
            }
        }
    }

    protected open fun onPhotoCaptured(filePath: String) { }

    protected open fun onGalleryImagePicked(uri: Uri) { }

    protected fun startCameraOrRequest() {
        // isAdded keeps a permission request from being launched while the fragment is not
        // attached.
        if (PermissionChecks.hasCameraPermission() && PermissionChecks.hasReadImagesPermission()) {
            launchCameraIntent()
        } else if (isAdded) {
            requestCameraPermissions()
        }
    }

    protected fun startPhotoLibraryOrRequest() {
        if (PermissionChecks.hasReadImagesPermission()) {
            launchPhotoLibraryIntent()
        } else if (isAdded) {
            requestStoragePermission()
        }
    }

    // The photo source popups' names for the two starts above.
    protected fun openPhotoLibrary() = startPhotoLibraryOrRequest()
    protected fun openCamera() = startCameraOrRequest()

    @Suppress("deprecation")
    protected open fun launchPhotoLibraryIntent() {
        makePickImageIntent().resolveActivity { intent ->
            startActivityForResult(intent, REQUEST_PHOTO_LIBRARY)
        }
    }

    @Suppress("deprecation")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the capture path after the fragment is recreated, so a result that arrives
        // later can still be reported.
        photoPath = savedInstanceState?.getString(PHOTO_PATH_BUNDLE_KEY)
    }

    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results that are not RESULT_OK are ignored, and a missing path or missing data Uri skips
        // the callback.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_PHOTO_CAPTURE -> photoPath?.let(::onPhotoCaptured)
                REQUEST_PHOTO_LIBRARY -> data?.data?.let(::onGalleryImagePicked)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearViewCache()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is written only when a capture is pending.
        photoPath?.let {
            outState.putString(PHOTO_PATH_BUNDLE_KEY, it)
        }
    }

    companion object {
        /**
         * Request codes that tell the two started activities apart in onActivityResult.
         */
        private const val REQUEST_PHOTO_CAPTURE = 101
        private const val REQUEST_PHOTO_LIBRARY = 100
        private const val PHOTO_PATH_BUNDLE_KEY = "photo_path_bundle_key"
    }
}
