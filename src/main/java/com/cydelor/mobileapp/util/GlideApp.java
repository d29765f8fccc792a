package com.cydelor.mobileapp.util;

import android.content.Context;
import androidx.annotation.NonNull;
import com.bumptech.glide.Glide;

/**
 * Entry point that returns Glide's request manager as GlideRequests (GeneratedAppGlideModuleImpl
 * makes Glide build them).
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
