/*
 * Narrows the return type of Glide's RequestBuilder, so chained option and load calls keep the
 * AppRequestBuilder type without a cast at each call site. Every override passes its arguments
 * straight to the superclass and casts what comes back. The cast holds only while the superclass
 * returns this builder or a copy of the same runtime class; a result of another class would throw
 * ClassCastException. AppRequestManager.as is where these builders are made.
 */
package com.welravia.mainapp.networkold.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Constructor for the class.
     *
     * @param glide                  the glide to use
     * @param requestManager         the request manager to use
     * @param transcodeClass         the transcode class
     * @param context                the context
     */
    AppRequestBuilder(Glide glide,
                                               RequestManager requestManager,
                                               Class<TranscodeType> transcodeClass,
                                               Context context) {
        // Package-private, so instances come from code in this package, such as
        // AppRequestManager.as, and not from callers elsewhere.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        // Unlike listener, addListener keeps listeners added earlier and appends this one, so
        // several callbacks can observe the same load.
        return (AppRequestBuilder)super.addListener(requestListener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        return (AppRequestBuilder<TranscodeType>) super.apply(options);
    }

    /**
     * With more than one transformation, the superclass chains them so each one runs on the output
     * of the previous one. A single one is applied alone. An empty call leaves the builder
     * unchanged.
     */
    public AppRequestBuilder setTransformations(Transformation... transformations) {
        return (AppRequestBuilder)super.transform(transformations);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        // The copy keeps this runtime class and its own option state, so one configured builder
        // can serve as a template for several loads without them affecting each other.
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        // Sets the class that the source data is decoded into before it is transcoded to
        // TranscodeType.
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(final DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }



    /**
     * Delegates to listener, not addListener above. If listener returns a builder of another class, the cast throws
     * ClassCastException.
     */
    public AppRequestBuilder<TranscodeType> addRequestListener(RequestListener<TranscodeType> requestListener) {
        // Unlike addListener, listener replaces every listener set earlier with this single one.
        return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // A null model does not throw here; Glide fails the request later and shows its fallback
        // or error placeholder.
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(@Nullable String model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override

    // Override selected methods from BaseRequestOptions to ensure return type is AppRequestBuilder

    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        // Optional variants are skipped when the decoded resource type has no matching
        // transformation, instead of failing the load.
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @Override

    public AppRequestBuilder<TranscodeType> override(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @Override

    public AppRequestBuilder<TranscodeType> override(int size) {
        // Uses one value for both sides, so override(200) requests a 200 by 200 image.
        return (AppRequestBuilder<TranscodeType>) super.override(size);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        // Decides which of the waiting loads start first; it does not cancel loads that are
        // already running.
        return (AppRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @NonNull
    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        // The key is mixed into the cache keys, so changing it forces a fresh load instead of
        // reusing cached data for the same model.
        return (AppRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Scales the target size by the factor, so 0.5 on a 400 by 300 target loads about 200 by
        // 150. Values outside 0 to 1 make the superclass throw IllegalArgumentException.
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // Passing true keeps this result out of the in-memory cache; disk caching still follows
        // diskCacheStrategy.
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @NonNull
    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        // Passing true decodes the frames of animated resources on Glide's separate animation
        // executor.
        return (AppRequestBuilder<TranscodeType>)  super.useAnimationPool(flag);
    }

}
