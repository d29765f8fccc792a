// Stand-in for the Kakao SDK's feed template model (not served).
package com.kakao.sdk.template.model

/**
 * Unlike the Kakao SDK's FeedTemplate, this stub has no objectType field, so its JSON carries no
 * object_type.
 */
data class FeedTemplate(val content: Content, val buttons: List<Button>? = null)

data class Content(val title: String? = null, val description: String? = null, val imageUrl: String? = null, val link: Link)

data class Button(val title: String, val link: Link)

data class Link(
    val webUrl: String? = null,
    val mobileWebUrl: String? = null,
    val androidExecutionParams: Map<String, String>? = null,
    val iosExecutionParams: Map<String, String>? = null
)
