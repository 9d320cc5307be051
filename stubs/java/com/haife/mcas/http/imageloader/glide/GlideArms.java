// Stand-in for the "MCAS" MVP framework (com.haife.mcas, an MVPArms-like module), which no registry serves:
// the entry of Glide's generated API in this framework, as a facade over Glide 4:
// GlideArms.with(context).load(model).centerCrop().placeholder(drawable).into(imageView).
package com.haife.mcas.http.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class GlideArms {
    private GlideArms() {
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(Glide.with(context));
    }

    public static final class GlideRequests {
        private final RequestManager mRequestManager;

        GlideRequests(RequestManager requestManager) {
            this.mRequestManager = requestManager;
        }

        public GlideRequest load(Object model) {
            return new GlideRequest(mRequestManager.load(model));
        }

        public void clear(View view) {
            mRequestManager.clear(view);
        }
    }

    public static final class GlideRequest {
        private RequestBuilder<Drawable> mBuilder;

        GlideRequest(RequestBuilder<Drawable> builder) {
            this.mBuilder = builder;
        }

        public GlideRequest centerCrop() {
            mBuilder = mBuilder.centerCrop();
            return this;
        }

        public GlideRequest placeholder(Drawable drawable) {
            mBuilder = mBuilder.placeholder(drawable);
            return this;
        }

        /**
         * This stub's into returns nothing, while Glide's RequestBuilder.into(ImageView) returns
         * the ViewTarget it loads into.
         */
        public void into(ImageView view) {
            mBuilder.into(view);
        }
    }
}
