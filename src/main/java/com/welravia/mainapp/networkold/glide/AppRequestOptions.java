/*
 * Narrows the return type of Glide's RequestOptions, so chained calls keep AppRequestOptions. Each
 * override delegates to the superclass and casts the result. The cast holds because the superclass
 * returns this object or a clone, and a clone keeps the runtime class. The class is final, so no
 * subclass can change that. AppRequestManager wraps plain default options into this class.
 */
package com.welravia.mainapp.networkold.glide;

import android.graphics.Bitmap;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Custom Implementation to allow chaining of request options.
 */
public final class AppRequestOptions extends RequestOptions {

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> options) {
        // Only the values set in options are copied over. If this object holds priority HIGH and
        // options set only override(50, 50), the result keeps HIGH and gains 50 by 50.
        return (AppRequestOptions) super.apply(options);
    }

    @Override

    public AppRequestOptions autoClone() {
        // Locks this object, but later modifying calls work on a clone and return it, leaving the
        // locked original unchanged.
        return (AppRequestOptions) super.autoClone();
    }


    @Override
    public AppRequestOptions clone() {
        // Returns an unlocked copy, which can be changed even when this object is locked.
        return (AppRequestOptions) super.clone();
    }


    @Override
    public AppRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }


    @Override
    public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }


    @Override
    public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }



    @Override
    public AppRequestOptions lock() {
        // After lock, modifying calls throw IllegalStateException unless autoClone is on, which
        // keeps shared options from being changed in place.
        return (AppRequestOptions) super.lock();
    }


    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }


    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }


    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }




    @Override
    public AppRequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions override(int size) {
        // Uses one value for both sides, so override(64) behaves as override(64, 64).
        return (AppRequestOptions) super.override(size);
    }


    @Override
    public AppRequestOptions priority(@NonNull Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }



    @Override
    public <Y> AppRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions signature(@NonNull Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    public AppRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // Values outside 0 to 1 throw IllegalArgumentException. A factor of 0.25 on an 800 by 600
        // target loads about 200 by 150.
        return (AppRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean flag) {
        return  (AppRequestOptions) super.useAnimationPool(flag);
    }
}
