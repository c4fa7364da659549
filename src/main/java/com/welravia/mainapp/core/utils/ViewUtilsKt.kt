package com.welravia.mainapp.core.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.StaticLayout
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.BaseInterpolator
import android.view.animation.Transformation
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.children

import com.welravia.mainapp.core.view.listeners.AnimationEndListener
import com.welravia.mainapp.core.view.listeners.LinkMovementMethodTouchListener
import com.welravia.mainapp.networkold.glide.GlideHelper
import com.welravia.src.R
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar

import kotlin.math.pow
import kotlin.math.sqrt

/** Removes the [CompoundButton]'s checked change listener and sets the given [checked] state
 * After removing the listener the provided [listener] is added back.
 * @param checked the new state to set to [CompoundButton]
 * @param listener the listener handler for checked state change */
fun CompoundButton.setCheckedSilently(
	checked: Boolean,
	listener: (buttonView: CompoundButton, isChecked: Boolean) -> Unit,
) {
	// The listener is removed before the state changes, so setting isChecked does not fire the
	// previous listener. The given listener only sees changes made after this call.
	setOnCheckedChangeListener(null)
	isChecked = checked
	setOnCheckedChangeListener { button, isChecked ->
		notifyCheckedChanged(listener, button, isChecked)
	}
}

private fun notifyCheckedChanged(
	listener: (buttonView: CompoundButton, isChecked: Boolean) -> Unit,
	button: CompoundButton,
	isChecked: Boolean,
) {
	listener(button, isChecked)
}

/** Extension method to allow to set the enabled state of all the chip's views within a given [ChipGroup]
 * @param isEnabled the enabled state boolean value */
fun ChipGroup.setChipGroupEnabled(isEnabled: Boolean) {
	// This only changes direct children of the group.
	children.forEach { view -> view.isEnabled = isEnabled }
}

fun TextView.setClickableSpans(
	spanText: String,
	clickableText: Array<String>,
	onSpanClickListener: (view: View, text: String) -> Unit,
) {
	val spannableStringBuilder = SpannableStringBuilder(spanText)
	clickableText.forEach { clickableSubText ->
		val indexOfClickableText = spanText.indexOf(clickableSubText)
		if (indexOfClickableText >= 0) {
			spannableStringBuilder.setSpan(
				PressableSpan(clickableSubText, onSpanClickListener),
				indexOfClickableText,
				indexOfClickableText + clickableSubText.length,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
	}
	// LinkMovementMethod passes taps on clickable spans in the text to those spans.
	movementMethod = LinkMovementMethod.getInstance()
	setOnTouchListener(LinkMovementMethodTouchListener())
	text = spannableStringBuilder
}

inline fun Spinner.setOnItemSelectedListener(
	crossinline onItemSelected: (parent: AdapterView<*>, view: View, position: Int, id: Long) -> Unit,
	crossinline onNothingSelected: (parent: AdapterView<*>) -> Unit = {}
) {
	// The callbacks are crossinline because they are called from inside this listener object, not
	// from the inlined body.
	this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
		override fun onItemSelected(
			parent: AdapterView<*>,
			view: View,
			position: Int,
			id: Long
		) {
			onItemSelected.invoke(parent, view, position, id)
		}

		override fun onNothingSelected(parent: AdapterView<*>) {
			onNothingSelected.invoke(parent)
		}
	}
}

fun TextView.setTextEllipsized(source: CharSequence) {
	val originalText = source.toString().trim()
	if (this.text != originalText) {
		setOnTouchListener(LinkMovementMethodTouchListener())
		this.text = originalText
	}
	if (lineCount > maxLines) {
		val lastCharIndex: Int
		// The text used from here on is the trimmed text set above.
		val w = (width - compoundPaddingLeft - compoundPaddingRight).toFloat()
		// The view's current layout is used when it exists. Otherwise a StaticLayout is built at
		// the same width w that the ellipsizing uses below, so both measure the same way.
		val layout = layout ?: StaticLayout.Builder.obtain(
			originalText,
			0,
			originalText.length,
			paint,
			w.toInt()
		).build()
		lastCharIndex = layout.getLineStart(maxLines - 1)
		// Newlines and tabs in the tail become spaces, so the ellipsized tail stays on one line.
		val bufferString = originalText.substring(lastCharIndex).replace('\n', ' ').replace('\t', ' ')
		val lineToEllipsize: CharSequence =
			TextUtils.ellipsize(bufferString, paint, w, TextUtils.TruncateAt.END)
		val text = StringBuilder().append(originalText, 0, lastCharIndex)
		// If ellipsizing gives back nothing, the full text set above stays in place.
		if (lineToEllipsize.isNotEmpty()) {
			this.text = text.append(lineToEllipsize.toString())
		}
	}
}

/** Extension to check if a spoken feedback accessibility service is enabled or not
 * @param accessibilityManager the [AccessibilityManager] container
 * @return a [Boolean] value, **true** if it has no spoken feedback service currently setup */
fun hasNoAccessibilityServices(accessibilityManager: AccessibilityManager): Boolean {
	accessibilityManager.apply {
		// isNullOrEmpty treats a null list the same as an empty one, so both give true.
		return this.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
			.isNullOrEmpty()
	}
}

/** Extension method to show a [View] */
fun View.show() {
	this.visibility = View.VISIBLE
}

/** Extension method to show the input keyboard for a given [View] */
fun View.showKeyboard() {
	(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
		.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Extension that shows a popup with photo options.
 *  @param onLibraryClick the action to complete when the user selects to open the photo library
 *  @param onCameraClick the action to complete when the user selects to open the camera app
 *  @param showDeletePhoto a [Boolean] value to determine if the delete photo action should be present
 *  @param onDeletePhoto the action to complete when the user selects to delete the current photo */
fun View.showPhotoPopup(
	onLibraryClick: () -> Unit = {},
	onCameraClick: () -> Unit = {},
	showDeletePhoto: Boolean = false,
	onDeletePhoto: () -> Unit = {},
) {
	val popup = PopupMenu(this.context, this)
	popup.inflate(R.menu.popup_add_photo)

	// The delete item is shown only when showDeletePhoto is true. Its title is then replaced with
	// the same string colored red for the whole length.
	with(popup.menu.findItem(R.id.delete_photo)) {
		isVisible = showDeletePhoto
		if(showDeletePhoto) {
			val spannable = SpannableStringBuilder()
			val color = getColor(R.color.deep_red)
			val colorSpan = ForegroundColorSpan(color)
			val startIndex = spannable.length
			spannable.append(getStringResource(R.string.delete_photo))
			spannable.setSpan(colorSpan, startIndex, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
			title = SpannedString(spannable)
		}
	}

	popup.setOnMenuItemClickListener { item: MenuItem ->
		when (item.itemId) {
			R.id.photo_library -> {
				onLibraryClick()
				true
			}
			R.id.photo_camera -> {
				onCameraClick()
				true
			}
			R.id.delete_photo -> {
				onDeletePhoto()
				true
			}
			else -> {
				true
			}
		}
	}
	popup.show()
}

fun View.showSuccessMessage(@StringRes messageId: Int, length: Int = Snackbar.LENGTH_LONG) {
	showSuccessSnackbar(getStringResource(messageId), length)
}

/**
 * Shows a [CharSequence] message with a success color theme
 * @param confirmationMessage the confirmation message to show to the user
 * @param length the snack bar duration, default is [Snackbar.LENGTH_LONG]
 * */
fun View.showSuccessSnackbar(confirmationMessage: CharSequence, length: Int = Snackbar.LENGTH_LONG) {
	val spannable = SpannableStringBuilder()
	val color = getColor(R.color.success_message_text_color)
	val colorSpan = ForegroundColorSpan(color)
	// startIndex is 0 because the builder is empty, so the color span covers the whole message.
	val startIndex = spannable.length
	spannable.append(confirmationMessage)
	spannable.setSpan(colorSpan, startIndex, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

	// SpannedString makes an immutable copy of the colored text for the snackbar.
	val snackbar = Snackbar.make(this, SpannedString(spannable), length)
	snackbar.view.setBackgroundColor(getColor(R.color.success_message_background_color))

	snackbar.show()
}

/** Animates an Integer param of a view
 * @param fromValue the initial value of the param to animate
 * @param toValue the last value of the param to animate
 * @param duration the animation duration time in milliseconds, default is 300L
 * @param updateViewParam the function to invoke to update the animated param in index reference
 * @param interpolator the animation interpolator to be used, default is [AccelerateInterpolator]
 * @param onAnimationRepeat the function callback invoked on animator [Animator] repeated
 * @param onAnimationEnd the function callback invoked on animator [Animator] ended
 * @param onAnimationCancel the function callback invoked on animator [Animator] cancelled
 * @param onAnimationStart the function callback invoked on animator [Animator] started*/
fun animateViewParam(
	fromValue: Int,
	toValue: Int,
	duration: Long = 300L,
	updateViewParam: (index: Int) -> Unit,
	interpolator: BaseInterpolator = AccelerateInterpolator(),
	onAnimationRepeat: () -> Unit = {},
	onAnimationEnd: () -> Unit = {},
	onAnimationCancel: () -> Unit = {},
	onAnimationStart: () -> Unit = {}
) {
	val animator = ValueAnimator.ofInt(fromValue, toValue)
	animator.duration = duration
	animator.interpolator = interpolator
	animator.addUpdateListener { valueAnimator: ValueAnimator ->
		updateViewParamFromAnimator(updateViewParam, valueAnimator)
	}
	// The listener only forwards each animator event to its callback. Callbacks that are not
	// supplied do nothing.
	animator.addListener(
		object : Animator.AnimatorListener {
			override fun onAnimationStart(animation: Animator) = onAnimationStart.invoke()
			override fun onAnimationEnd(animation: Animator) = onAnimationEnd.invoke()
			override fun onAnimationCancel(animation: Animator) = onAnimationCancel.invoke()
			override fun onAnimationRepeat(animation: Animator) = onAnimationRepeat.invoke()
		}
	)
	animator.start()
}

/** Support function to get the animated index value from
 * the ValueAnimator animated int
 * @param updateViewParam the function to invoke to update the animated param in index reference
 * @param valueAnimator the animator to be used to animate the param */
private fun updateViewParamFromAnimator(
	updateViewParam: (index: Int) -> Unit,
	valueAnimator: ValueAnimator
) {
	// The cast holds because the animator was created with ofInt, so every animated value is an
	// Int. Each frame passes the value between fromValue and toValue at that point.
	val animatedValue = valueAnimator.animatedValue as Int
	updateViewParam(animatedValue)
}

/** Function to clamp a Number variable by a minimum and maximum number ranges
 * @param min the minimum number range
 * @param value the number to be used to clamp the range
 * @param max the maximum number range
 * @return the clamped number of type [T] */
fun <T : Number> clamp(min: T, value: T, max: T): T {
	// Values are compared as Double, whatever T is. A value equal to min or max is returned
	// unchanged. For example, clamp(0, 15, 10) returns 10.
	val clamped: T = when {
		value.toDouble() > max.toDouble() -> max
		value.toDouble() < min.toDouble() -> min
		else -> value
	}
	return clamped
}

/** Extension method to collapse a [View] with an animation transformation
 * @param onFinishCollapseListener the collapse animation end handler */
fun View.collapse(onFinishCollapseListener: () -> Unit = {}) {
	//Storing measure height of View
	val initialHeight = this.measuredHeight

	//Create animationSet
	val animationSet = AnimationSet(true)
	animationSet.interpolator = AccelerateInterpolator()
	animationSet.duration = 300L

	//Create height animation
	@Suppress("AnimationDuration")
	val animation = object : Animation() {
		override fun willChangeBounds(): Boolean {
			return true
		}

		override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

			//If interpolatedTime =1 do not perform animation. hide the view.
			if (interpolatedTime == 1f) {
				// On the last frame the view is made GONE rather than given height 0.
				// layoutParams.height keeps its last animated value, and expand() measures the
				// view again before it uses the height.
				hide()
			} else {
				//Calculate new height of hiddenView
				val newHeight =
					initialHeight - (initialHeight * interpolatedTime).toInt()
				val animatedHeight = if (newHeight != 0) newHeight else 1

				//Set calculated height to layout params of hiddenView
				layoutParams.height = animatedHeight
				//Update layout
				requestLayout()
			}
		}
	}

	//create alpha animation
	val alphaAnimation = AlphaAnimation(1.0f, 0.0f)

	//add animations to animationSet
	animationSet.addAnimation(animation)
	animationSet.addAnimation(alphaAnimation)

	//set animationEndListener for animationSet
	animationSet.setAnimationListener(AnimationEndListener { onFinishCollapseListener() })

	//Start of the animation
	this.startAnimation(animationSet)
}

fun ImageView.loadImage(
	url: String?,
	centerCrop: Boolean = true,
	cornerRadius: Int = getIntegerResource(R.integer.image_corner_radius),
	placeholderRes: Int = R.drawable.building_placeholder
) {
	// CenterCrop comes before RoundedCorners, so the corners are rounded on the cropped bitmap.
	// With no center crop and a radius of 0 or less, the image is cropped to a circle.
	val transformations: Array<BitmapTransformation> = when {
		centerCrop && cornerRadius > 0 -> arrayOf(CenterCrop(), RoundedCorners(cornerRadius))
		centerCrop -> arrayOf(CenterCrop())
		cornerRadius > 0 -> arrayOf(RoundedCorners(cornerRadius))
		else -> arrayOf(CircleCrop())
	}
	
	GlideHelper.with(context)
		.load(url)
		.placeholder(placeholderRes)
		.transform(*transformations)
		.into(this)
}

/**
 * For example, the distance from (0, 0) to (3, 4) is sqrt(9 + 16) = 5.0.
 */
fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Double {
	return sqrt((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0))
}

/** Extension function to expand a child view with an Alpha and Height animation
 * @param onFinishExpandListener callback for animation end */
fun View.expand(onFinishExpandListener: () -> Unit = {}) {
	//Set width of root_layout in widthSpec
	val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(
		(this.width.takeIf { it != 0 } ?: (parent as? ViewGroup)?.width) ?: 0, View.MeasureSpec.EXACTLY)
	//Set height of root_layout in heightSpec
	val wrapContentMeasureSpec =
		View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

	// The width is the view's own width, or the parent's width when the view has none yet, as
	// happens before its first layout. An UNSPECIFIED height lets the view report the height it
	// needs, so targetHeight is its natural height at that width.
	this.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
	val targetHeight = this.measuredHeight

	// Create AnimationSet
	val animationSet = AnimationSet(true)
	//Set Interpolator of AnimationSet
	animationSet.interpolator = AccelerateInterpolator()
	//Set duration of AnimationSet
	animationSet.duration = 300L

	// Create height animation
	@Suppress("AnimationDuration")
	val animation: Animation = object : Animation() {
		override fun willChangeBounds(): Boolean {
			return true
		}

		override fun applyTransformation(interpolatedTime: Float, t: Transformation) {

			//Calculate new height of hiddenView
			val targetHeightValue =
				if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
				else (targetHeight * interpolatedTime).toInt()

			// A frame that works out to 0 is set to 1 instead. WRAP_CONTENT is -2, so it passes
			// through unchanged.
			val newHeight =
				targetHeightValue.takeIf { it != 0 } ?: 1

			//Set calculated height to layout params of hiddenView
			layoutParams.height = newHeight
			//Update layout
			requestLayout()
		}
	}

	// create the AlphaAnimation for alpha changes.
	val alphaAnimation = AlphaAnimation(0.0f, 1.0f)

	// add animation & alphaAnimation to animationSet
	animationSet.addAnimation(animation)
	animationSet.addAnimation(alphaAnimation)

	// set animationListener to control events
	animationSet.setAnimationListener(AnimationEndListener { onFinishExpandListener() })

	//First set height 1
	layoutParams.height = 1

	//Then show hidden the view
	show()

	// Start Animation
	this.startAnimation(animationSet)
}

/** Extension method that focuses the given [view] and shows its input keyboard
 * when this [View] is clicked
 * @param view the view to focus and to show the keyboard for */
fun View.showKeyboardOnClick(view: View) {
	setOnClickListener {
		view.requestFocus()
		view.showKeyboard()
	}
}

/** Extension method to hide a [View] */
fun View.hide() {
	this.visibility = View.GONE
}

/** Shows a message in a snackbar on this view. */
fun View.snackbar(@StringRes messageRes: Int) = Snackbar.make(this, messageRes, Snackbar.LENGTH_LONG).show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

@JvmName("showView")
fun show(view: View) = view.show()

/** Extension method to hide the input keyboard for a given [View] */
fun View.hideKeyboard() {
	(context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
		.hideSoftInputFromWindow(windowToken, 0)
}

/** Fast way to call **LayoutInflater.from(context).inflate(...)**.
 * @param layoutRes the layout resource id representing a component View
 * @param attachToParent optional. Whether the inflated hierarchy should be attached to the
 * root parameter? If false, root is only used to create the correct subclass of LayoutParams
 * for the root view in the XML.
 * @return the newly created [View] object that was inflated from the XML */
fun ViewGroup.inflate2(@LayoutRes layoutRes: Int, attachToParent: Boolean = false)
		: View = LayoutInflater.from(context).inflate(layoutRes, this, attachToParent)

/** Extension method to make a [View] invisible, setting its visibility to [View.INVISIBLE] */
fun View.invisible() {
	this.visibility = View.INVISIBLE
}

/** Function to create an oval drawable
 * @param color the color int value to be used to create a oval gradient drawable for
 * backgrounds
 * @return the oval gradient drawable with the selected color as solid color */
fun createOvalDrawable(@ColorInt color: Int): GradientDrawable {
	val shape = GradientDrawable()
	shape.shape = GradientDrawable.OVAL
	shape.setColor(color)
	return shape
}

/** Extension function to scroll to the current checked layout within a HorizontalScrollView
 * @param chipGroup the base chip group used to find the checked chip */
fun HorizontalScrollView.scrollToCheckedChip(chipGroup: ChipGroup) {
	// Posting waits until chipGroup has been laid out, so each chip's left and top are set by the
	// time the scroll is worked out.
	chipGroup.post { scrollToFirstCheckedChip(chipGroup, this) }
}

/** Support function to scroll to the first checked child view with a [HorizontalScrollView]
 * @param chipGroup the chip group to be scrolled to its first checked child
 * @param scrollView the parent scroll view that holds the chipGroup */
private fun scrollToFirstCheckedChip(chipGroup: ChipGroup, scrollView: HorizontalScrollView) {
	// Only Chip children count. If no chip is checked, nothing scrolls.
	chipGroup.children.firstOrNull { view: View ->
		view is Chip && view.isChecked
	}?.let { chip: View ->
		chip as Chip
		scrollView.smoothScrollTo(
			chip.left - chip.paddingLeft,
			chip.top
		)
	}
}
