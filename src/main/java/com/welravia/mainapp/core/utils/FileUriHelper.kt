package com.welravia.mainapp.core.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class FileUriHelper(applicationContext: Context) {

    private val context: Context = applicationContext

    private fun createExternalFile(
        parentType: String,
        name: String,
        childPath: String
    ): File {
        //Parent Directory
        val parent = File(context.getExternalFilesDir(parentType), childPath)
        //Create Child Sub-Directory if it does not exist
        if (!parent.exists()) {
            // mkdirs returns false when any directory on the path cannot be made.
            if (!parent.mkdirs()) {
                throw IOException("Cannot create a sub-directory with the path $parent")
            }
        }
        // An empty display name resolves to the parent itself, so it fails the check below.
        val file = File(parent, name)
        //The file must be placed directly within the sub-directory
        if (!file.canonicalPath.startsWith(parent.canonicalPath + File.separator)) {
            // The canonical path resolves "..", so a name like "../x" is rejected. The appended
            // separator stops a sibling such as "docs2" from matching "docs".
            throw IOException("Invalid file name $name for the path $parent")
        }
        return file
    }

    /**
     * The authority must match a FileProvider declared as "<package>.fileprovider". getUriForFile
     * throws IllegalArgumentException if it does not, or if the file is outside that provider's
     * configured paths.
     */
    private fun File.toContentUri(): Uri {
        return FileProvider.getUriForFile(
            //Global Context
            applicationContext,
            //Authority
            "${applicationContext.packageName}.fileprovider",
            //Actual File Object
            this
        )
    }

    /**
     * Returns a content Uri of a copy of an already existing Uri that was obtained by
     * using Intent.ACTION_OPEN_DOCUMENT.
     *
     * 1. Get ParcelFileDescriptor using content resolver and the passed Uri.
     * 2. Uses FileChannel instances to transfer the data.
     * 3. Uses FileOutputStream to get the toChannel that will write data in this channel.
     * 4. Uses FileInputStream to get the fromChannel that will read data in this channel
     * 5. Uses Context to get a File using [File] class. Uses [Environment.DIRECTORY_DOCUMENTS].
     *
     * @param uri Uri of the file. Scheme must be [ContentResolver.SCHEME_CONTENT], i.e. starts with "content://"
     * @param childPath Sub-directory the copy is placed in
     */
    @Throws(IOException::class, FileNotFoundException::class)
    fun copyUriToFile(uri: Uri, childPath: String): Uri {
        //Open a parcel file descriptor for the given Uri
        val parcelFileDescriptor = context
            .contentResolver
            .openFileDescriptor(uri, "r")

        //Extract the file name from the Uri
        val name = getDisplayName(uri)

        //Create an external file
        val file = try {
            createExternalFile(
                parentType = Environment.DIRECTORY_DOCUMENTS,
                name = name,
                childPath = childPath
            )
        } catch (e: Exception) {
            parcelFileDescriptor?.close()
            throw e
        }

        // The sub-directory has already been created by this point, so a null descriptor can leave
        // it behind.
        if (parcelFileDescriptor == null) {
            throw IOException("Parcel file descriptor for the Uri $uri is null")
        }

        //Our destination file
        val outputStream = FileOutputStream(file)

        //Use a FileDescriptor instead of a Uri
        FileInputStream(parcelFileDescriptor.fileDescriptor)
            .channel
            .use { fromChannel ->
                //Create a file channel from a FileOutputStream (our destination file)
                outputStream
                    .channel
                    .use { toChannel ->
                        //From Channel -> To Channel
                        toChannel.transferFrom(
                            //From Descriptor Channel (I.E. the file channel of the file we want to copy)
                            fromChannel,
                            //Starting Position
                            0,
                            //Number of bytes (I.E. the entire file)
                            fromChannel.size()
                        )
                    }
            }

        // This is a FileProvider Uri for the copy, not the Uri passed in. Closing each channel
        // also closes its stream.
        return file.toContentUri()
    }

    /**
     * Deleting a content Uri causes the data itself to be deleted, so this method is useful
     * after we have sent the data to the server, for example.
     *
     * @param uri String Uri. Scheme must be [ContentResolver.SCHEME_CONTENT], i.e. starts with "content://"
     * @return true if the document was deleted
     */
    fun deleteUri(uri: Uri): Boolean {
        // delete returns the number of rows removed, so this is true only when at least one was
        // removed.
        return (context.contentResolver.delete(uri, null, null) > 0)
    }

    /**
     * Returns the name of the file from the content query. Note that this is useful
     * when attempting to get the actual name associated with content because it may
     * not be the same name from uri.path.
     *
     * @param uri The Uri with a scheme content://
     * @return The actual name of the file associated with the content, or an empty string if not found.
     */
    fun getDisplayName(uri: Uri): String {
        //Get the specific key we want from the query. In this case, OpenableColumns.DISPLAY_NAME, which returns the file name.
        val displayNameKey = OpenableColumns.DISPLAY_NAME
        //Get the content resolver
        return context
            .contentResolver
            //Get the column using the key specified
            .query(uri, arrayOf(displayNameKey), null, null, null)
            ?.use { cursor ->
                //Move to the first row of the result set
                cursor.moveToFirst()
                // getColumnIndex returns -1 when the provider has no display name column, which
                // gives "", as does an empty cursor.
                val columnIndex = cursor.getColumnIndex(displayNameKey)
                if (columnIndex >= 0 && cursor.count > 0) cursor.getString(columnIndex) else ""
            }
            ?: ""
    }

    /**
     * Returns the size of the file from the content query. Note that this is useful
     * when attempting to get the actual size of the content.
     *
     * @param uri The Uri with a scheme content://
     * @return The actual size of the file associated with the content, or 0 if not found.
     */
    fun getFileSize(uri: Uri): Long {
        //Get the specific key we want from the query. In this case, OpenableColumns.SIZE, which returns the file size.
        val fileSizeKey = OpenableColumns.SIZE
        //Get the content resolver
        return context
            .contentResolver
            //Get the column using the key specified
            .query(uri, arrayOf(fileSizeKey), null, null, null)
            ?.use { cursor ->
                //Move to the first row of the result set
                cursor.moveToFirst()
                //Cursors are 0-based, so we get the key using a 0-based index (that would be the only result. We could use
                //cursor.getColumnIndex(fileSizeKey) as well.
                if (cursor.count > 0) cursor.getString(0)?.toLongOrNull() ?: 0L else 0L
            }
            ?: 0L
    }

}
