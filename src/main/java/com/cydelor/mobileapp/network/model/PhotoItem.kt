/*
 * Holds one photo as a nullable saved path and a nullable local Uri, both mutable.
 */
package com.cydelor.mobileapp.network.model

import android.net.Uri

data class PhotoItem (
    var savedPath: String?,
    var localUri: Uri?
)
