/*
 * Extends AppGlideModule without overriding anything, adding no Glide options.
 */
package com.cydelor.mobileapp.util

import com.bumptech.glide.module.AppGlideModule

class MyGlideApp: AppGlideModule() {
}
