package com.quavano.churchApp

import com.quavano.churchApp.Models.PreachingDetails

/**
 * One Sunday message as the database stores it; imageForAudioUrl is "" when it has no image.
 */
class SundayMessagesModel(
    var topic: String? = "",
    var preachingUrl: String? = "",
    var imageForAudioUrl: String = "",
    var preachingDetails: PreachingDetails? = null
)
