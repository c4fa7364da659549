/*
 * Makes Glide hand out AppRequestBuilder instances and keep its default options as
 * AppRequestOptions. Overriding as is the one point that swaps in the builder class, and the
 * asBitmap, asDrawable and loadUrl casts depend on the superclass building through it. Default
 * options pass through setRequestOptions, which wraps plain options so that chained calls on them
 * keep the app type.
 */
package com.welravia.mainapp.networkold.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    /**
     * Constructor for the class.
     *
     * @param glide               the glide to use
     * @param lifecycle           the lifecycle to attach to
     * @param treeNode            the tree node
     * @param context             the context
     */
    public AppRequestManager(Glide glide,
                                            Lifecycle lifecycle,
                                            RequestManagerTreeNode treeNode,
                                            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder this manager makes comes from here; without this override, the casts below
        // would throw ClassCastException.
        return new AppRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder<Bitmap>)super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return   (AppRequestBuilder<Drawable>) super.asDrawable();
    }

    public AppRequestBuilder<Drawable> loadUrl(@Nullable String string) {
        // The superclass loads through asDrawable, so the result is already an AppRequestBuilder
        // for Drawable.
        return (AppRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // A plain RequestOptions is copied into a fresh AppRequestOptions, so a set value such as
        // override(100, 100) carries over. Options that are already AppRequestOptions pass through
        // unchanged.
        super.setRequestOptions((!(options instanceof AppRequestOptions)) ?
            new AppRequestOptions().apply(options) :
            options);
    }
}
