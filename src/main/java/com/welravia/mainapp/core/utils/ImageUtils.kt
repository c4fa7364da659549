/*
 * Image helpers built on the package's application context. Photos are decoded downsampled, scaled
 * to a target width, rotated by EXIF, and re-encoded as JPEG bytes held as unsigned ints. CODE_128
 * barcodes are rendered at a size taken from the screen density. Content Uris are copied into
 * timestamped temp JPEGs in the app's pictures directory, and files are exposed through a
 * FileProvider.
 */
package com.welravia.mainapp.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.welravia.src.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import io.reactivex.Single
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

object ImageUtils {
/**
 * Rotates images to be correctly displayed, based on the EXIF orientation of the file at filePath.
 */
fun rotateImageByExif(image: Bitmap, filePath: String): Bitmap {
    val ei = ExifInterface(filePath)
    // A missing tag counts as normal. Mirrored and transposed orientations fall to the else branch
    // and return the same instance, while the rotating branches recycle the input.
    return when (ei.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL
    )) {
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(image, 90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(image, 180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(image, 270f)
        else -> image
    }
}


/**
 * Pipeline: downsample, rotate, JPEG at quality 100, then widen each byte to 0..255. Any exception
 * is logged and gives null.
 */
fun convertImageToIntArray(filePath: String): IntArray? {
    return try {
        val bitmap = decodeSampledBitmap(filePath)
        val rotatedBitmap = rotateImageByExif(bitmap, filePath)
        val stream = ByteArrayOutputStream()
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val byteArray = stream.toByteArray()

        val intArray = IntArray(byteArray.size)
        for (index in byteArray.indices) {
            // For example, byte -1 becomes 255 rather than -1.
            intArray[index] = byteArray[index].toInt() and 0xFF//Removes sign-extension
        }
        intArray
    } catch (e: Exception) {
        Log.e("convertImageToByteArray", e.message ?: "Error while converting the Image: $filePath")
        null
    }
}

/**
 * Generate a bitmap of a barcode using ZXing.
 * @param text the content of the barcode.
 * @return the bitmap of the barcode.
 */
fun generateBarcode(text: String): Bitmap? {
    val displayMetrics = applicationContext.resources.displayMetrics
    val milSecScreenWidth = displayMetrics.xdpi
    val milSecScreenHeight = displayMetrics.ydpi
    // The width is 0.35 inch plus 0.11 inch per character, turned into pixels with xdpi. For
    // example, "ABC" at 400 xdpi gives (3*11+35)*0.01*400 = 272 px. The height is 0.4 inch, so 160
    // px at 400 ydpi.
    val width = ((text.length * 11 + 35) * .01 * milSecScreenWidth).toInt()
    val height = (milSecScreenHeight * .4).toInt()

    val writer = MultiFormatWriter()
    return try {
        // Any exception from encoding or bitmap creation makes the method return null.
        val bitMatrix = writer.encode(text, BarcodeFormat.CODE_128, width, height)

        // Row-major buffer: row y starts at y*width, matching the stride passed to setPixels.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        bitmap
    } catch (e: Exception) {
        null
    }
}

@Throws(IOException::class)
fun createImageFile(): File {
    // Create an image file name
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val imageFileName = "JPEG_${timeStamp}_"
    val storageDir: File? = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile inserts generated characters between prefix and suffix, so two calls in the
    // same second still get distinct files. A null storageDir makes Java use its default temp
    // directory.
    return File.createTempFile(
        imageFileName,  /* prefix */
        ".jpg",         /* suffix */
        storageDir      /* directory */
    )
}

/**
 * Transform an [Uri] into a file and returns its [String] path async-ly.
 */
fun uriToFilePath(uri: Uri): Single<String> =
    Single
        .create<String> { emitter ->
            try {
                // If the resolver returns null, no copy happens and the result falls back to
                // uri.path, then "".
                val parcelFileDescriptor = applicationContext.contentResolver
                    .openFileDescriptor(uri, "r")
                val tempFile = try {
                    createImageFile()
                } catch (exception: Exception) {
                    // Closes the descriptor before rethrowing, because the use block below never
                    // runs on this path.
                    parcelFileDescriptor?.close()
                    throw exception
                }
                val path =
                    parcelFileDescriptor
                        ?.use { descriptor ->
                            val outputStream = FileOutputStream(tempFile)
                            // Copies from position 0 for the full channel size, replacing nothing
                            // already written, since the temp file is new.
                            FileInputStream(descriptor.fileDescriptor)
                                .channel
                                .use { fromChannel ->
                                    outputStream
                                        .channel
                                        .use { toChannel ->
                                            //Transfer bytes
                                            toChannel.transferFrom(
                                                fromChannel,
                                                0,
                                                fromChannel.size()
                                            )
                                        }
                                }
                            //We had a temporary file
                            tempFile.path
                        }
                emitter.onSuccess(path ?: uri.path ?: "")
            } catch (exception: Exception) {
                emitter.onError(exception)
            }
        }

private fun decodeSampledBitmap(filePath: String): Bitmap {
    // First decode with inJustDecodeBounds = true to check dimensions
    val options = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }
    // With inJustDecodeBounds set, this call only fills outWidth and outHeight.
    BitmapFactory.decodeFile(filePath, options)
    var actualHeight = options.outHeight
    var actualWidth = options.outWidth

    // target width is 800 for landscape images and 600 for portrait ones
    val newHeight = if (actualHeight < actualWidth) 800 else 600
    // Example: 4000x3000 is landscape, so the target is 800. Halving gives 2000 (sample 2), then
    // 1000 (sample 4), and stops since 500 is not above 800. The scale is 800/1000 = 0.8, so the
    // final width is 800. A portrait 3000x4000 targets 600: 1500, then 750, scale 0.8. An image
    // already narrower than the target keeps sample 1 and scale 1.
    val smallSide = min(actualWidth, newHeight)

    var inSampleSizeValue = 1
    while (actualWidth / 2 > smallSide) {
        actualWidth /= 2
        actualHeight /= 2
        inSampleSizeValue *= 2
    }
    val scale = smallSide.toFloat() / actualWidth.toFloat()

    // setting inSampleSize value allows to load a scaled down version of the original image
    options.apply {
        inJustDecodeBounds = false
        inSampleSize = inSampleSizeValue
        // Disables density scaling, so only inSampleSize and the later matrix decide the size.
        inScaled = false
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }

    //decoding the sampled down bitmap
    val bitmap = BitmapFactory.decodeFile(filePath, options)

    //scaling the bitmap to the target width
    val matrix = Matrix().apply { postScale(scale, scale) }
    // The filter flag smooths the downscale. The scale assumes the decoder honored the
    // power-of-two sample size.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    // A 90 or 270 degree rotation swaps width and height in the result.
    val rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    //recycling the original bitmap
    source.recycle()
    return rotatedBitmap
}

/**
 * getUriForFile throws IllegalArgumentException when the file lies outside the paths configured
 * for that provider authority.
 */
@Throws(IllegalArgumentException::class)
fun getFileUri(file: File): Uri = FileProvider.getUriForFile(
    applicationContext,
    getStringResource(R.string.file_provider_authority),
    file
)
}
